package com.zalrerex.cloudlivepublish.whiteboard;

/**
 * Fetches the stored commands of whiteboard pages; its requests report through CommandCallback.
 */
public class CommandFetcher {

    public interface CommandCallback {
        void getCommandSuccess(String commands);

        void getCommandError(int code, String errorInfo);
    }
}
