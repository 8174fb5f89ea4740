/*
 * Stand-in for ftp4j's FTPException (ftp4j is not served): a checked exception of the FTP client.
 */
package it.sauronsoftware.ftp4j;

public class FTPException extends Exception {
    public FTPException() {
    }

    public FTPException(String message) {
        super(message);
    }
}
