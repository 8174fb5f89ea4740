package com.zalrerex.sdk.offline.mode;

import java.util.Map;

/**
 * A request to the local server: its address (path and query) and headers.
 */
public class RequestModel {
    private final String uri;
    private final Map<String, String> header;

    public RequestModel(String uri, Map<String, String> header) {
        this.uri = uri;
        this.header = header;
    }

    public String getUri() {
        return uri;
    }

    public Map<String, String> getHeader() {
        return header;
    }
}
