/*
 * Stand-in for ftp4j's FTPDataTransferException (ftp4j is not served): a checked exception of the FTP client.
 */
package it.sauronsoftware.ftp4j;

public class FTPDataTransferException extends Exception {
    public FTPDataTransferException() {
    }

    public FTPDataTransferException(String message) {
        super(message);
    }
}
