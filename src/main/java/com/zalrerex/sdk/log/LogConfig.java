package com.zalrerex.sdk.log;

/**
 * Log settings.
 */
public class LogConfig {

    /**
     * The user a log line belongs to (e.g. the owner of a download), written before the message.
     */
    public static class User {
        public String id;
        public String token;

        public User(String id, String token) {
            this.id = id;
            this.token = token;
        }

        @Override
        public String toString() {
            return "[" + id + "]";
        }
    }
}
