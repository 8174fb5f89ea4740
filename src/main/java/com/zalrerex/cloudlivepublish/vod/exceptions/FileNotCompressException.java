package com.zalrerex.cloudlivepublish.vod.exceptions;

/**
 * A recording was to be uploaded before it was compressed.
 */
public class FileNotCompressException extends Exception {
    public FileNotCompressException() {
        super("file not compressed");
    }
}
