package com.zalrerex.sdk.offline.mode;

import java.io.InputStream;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * A local server answer: status, mime type, body and headers.
 */
public class ResponseModel {
    private NanoHTTPD.Response.IStatus statusCode = NanoHTTPD.Response.Status.OK;
    private String mime = "application/octet-stream";
    private InputStream inputStream;
    private Map<String, String> header;

    public NanoHTTPD.Response.IStatus getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(NanoHTTPD.Response.IStatus statusCode) {
        this.statusCode = statusCode;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }
}
