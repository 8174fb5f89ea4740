/*
 * Wraps an ftp4j FTPClient to connect, upload a single file into a remote directory with resume
 * support, abort, and disconnect. connect stores its settings so that uploadFile can reconnect on
 * its own. uploadFile makes sure the directory exists and reads the size of a same-named remote
 * file to choose a resume offset. It wraps the caller's FTPDataTransferProxyListener in
 * MyTransferListener, which adds that offset to the byte counts it reports.
 */
package com.zalrerex.cloudlivepublish.vod.loader;

import android.text.TextUtils;

import it.sauronsoftware.ftp4j.FTPAbortedException;
import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferException;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;
import it.sauronsoftware.ftp4j.FTPException;
import it.sauronsoftware.ftp4j.FTPFile;
import it.sauronsoftware.ftp4j.FTPIllegalReplyException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FTP4JUploader {
    private static String TAG = FTP4JUploader.class.getCanonicalName();
    /**
     * One client per instance, reused across connect and disconnect cycles.
     */
    private FTPClient client = new FTPClient();

    /**
     * Kept from the last connect so uploadFile can reconnect after a dropped session.
     */
    private String host;
    private int port;
    private String username;
    private String password;


    /**
     * progress receives the file's total size and the absolute number of bytes on the server, not
     * per-chunk increments.
     */
    public static interface FTPDataTransferProxyListener {

        void started();

        void completed();

        void aborted();

        void failed();

        void progress(long totalSize, long progress);
    }

    /**
     * Starts the count at the resume offset and adds each chunk ftp4j reports: with total 10000,
     * start 6000 and a 1000-byte chunk, it reports progress(10000, 7000).
     */
    static class MyTransferListener implements FTPDataTransferListener {

        private long totalSize = 0;
        private long transferredSize = 0;

        private FTPDataTransferProxyListener proxyListener;

        public MyTransferListener(long total, long start, FTPDataTransferProxyListener proxyListener) {
            totalSize = total;
            transferredSize = start;
            this.proxyListener = proxyListener;
        }

        public void aborted() {
            if (proxyListener != null) {
                proxyListener.aborted();
            }
        }

        public void completed() {
            if (proxyListener != null) {
                proxyListener.completed();
            }
        }

        public void failed() {
            if (proxyListener != null) {
                proxyListener.failed();
            }
        }

        public void started() {
            if (proxyListener != null) {
                proxyListener.started();
            }
        }

        public void transferred(int length) {
            transferredSize += length;
            if (proxyListener != null) {
                proxyListener.progress(totalSize, transferredSize);
            }
        }
    }

    /**
     * 检测指定目录是否存在
     * @param client FTP客户端
     * @param directory 目录路径
     * @return 0 存在但不是目录，1 存在且是目录，-1不存在
     */
    private static int checkDirectory(FTPClient client, String directory) {
        try {
            // More than one entry counts as a directory. A single directory entry counts as a
            // directory. For any other single entry, listing directory/name again and getting
            // exactly one entry also counts as a directory, while other results give 0. An empty
            // listing falls back to the change-directory probe below, and a listing error gives
            // -1.
            FTPFile[] dataFiles = client.list(directory);
            if (dataFiles.length > 1) {
                return 1;
            }
            if (dataFiles.length == 1) {
                FTPFile file = dataFiles[0];
                if (file.getType() == FTPFile.TYPE_DIRECTORY) {
                    return 1;
                } else {
                    // File.separator is '/' on Android, which matches FTP path syntax.
                    String subFName = directory + File.separator + file.getName();
                    try {
                        dataFiles = client.list(subFName);
                        return dataFiles.length == 1 ? 1 : 0;
                    } catch (Exception e) {
                        return 0;
                    }
                }
            }
            // 没有目录或文件
            try {
                client.changeDirectory(directory);
                // Stepping back up leaves the session in its original working directory after the
                // probe.
                client.changeDirectoryUp();
                return 1;
            } catch (Exception e) {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public void abort() {
        if (client == null) {
            return;
        }
        try {
            // Passing true sends ABOR, so an upload blocked in uploadFile ends with
            // FTPAbortedException; errors during the abort are only logged.
            client.abortCurrentDataTransfer(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean connect(String host, int port, String username, String password) throws FTPException, IOException, FTPIllegalReplyException {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        // An existing session is closed first, so reconnecting replaces it instead of failing.
        if (client.isConnected()) {
            disConnect();
        }
        client.connect(host, port);
        client.login(username, password);
        // Binary mode stops line-ending translation of the video bytes; gbk is the charset ftp4j
        // uses for commands and file names.
        client.setType(FTPClient.TYPE_BINARY);//设置传输模式为 bin
        client.setCharset("gbk");
        //进入被动模式
        client.setPassive(true);
        return true;
    }

    public boolean disConnect() {
        if (client == null) {
            return true;
        }
        if (client.isConnected()) {
            try {
                // Tries an orderly QUIT first and falls back to dropping the connection; returns
                // true even when both attempts fail.
                client.disconnect(true);
                return true;
            } catch (Exception e) {
                try {
                    client.disconnect(false);
                    return true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return true;
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void uploadFile(String localPath, String ftpDir, FTPDataTransferProxyListener proxyListener) throws IOException, FTPException, FTPIllegalReplyException, FTPDataTransferException, FTPAbortedException {
        File localFile = new File(localPath);
        if (!localFile.exists()) {
            throw new FileNotFoundException(localFile.getAbsolutePath());
        }
        // Reconnects with the stored settings when the session has dropped, and throws
        // IllegalStateException if connect was never called.
        if (!isConnected()) {
            if (TextUtils.isEmpty(host)) {
                throw new IllegalStateException("FTPClient not connected");
            }
            connect(host, port, username, password);
        }

        String localFileName = localFile.getName();
        long totalSize = localFile.length();
        long checkpointOffset = 0;
        try {
            // Only -1 (not found) creates the directory; a result of 0 goes straight to
            // changeDirectory.
            boolean existsDir = checkDirectory(client, ftpDir) != -1;
            if (!existsDir) {
                client.createDirectory(ftpDir);
            }
            client.changeDirectory(ftpDir);

            try {
                // The size of a same-named remote file is the resume point; any error, such as no
                // file existing, leaves the offset at 0 and the upload starts fresh.
                checkpointOffset = client.fileSize(localFileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //如果本地文件不大于服务器上的文件，则重新上传文件
            if (checkpointOffset > 0 && totalSize <= checkpointOffset) {
                client.deleteFile(localFileName);
                checkpointOffset = 0;
            }

            FTPDataTransferListener listener = new MyTransferListener(totalSize, checkpointOffset, proxyListener);

            if (checkpointOffset > 0) {
                FileInputStream fileInputStream = new FileInputStream(localFile);
                // The offset is passed both as the restart point on the server and as the number
                // of bytes to skip in the local stream, so the server appends from where it
                // stopped.
                client.upload(localFileName, fileInputStream, checkpointOffset, checkpointOffset, listener);
            } else {
                client.upload(localFile, listener);
            }
        } catch (FTPDataTransferException e2) {
            throw e2;
        } catch (FTPAbortedException e3) {
            throw e3;
        } catch (Exception e) {
            throw e;
        }
    }
}
