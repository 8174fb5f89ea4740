/*
 * Stand-in for ftp4j's FTPClient (ftp4j is not served; the upload server is a remote service that
 * can't be had here): a plain client that keeps its session, directories and uploaded file sizes in
 * memory. Uploads read the whole source and report started / transferred / completed (or aborted)
 * through the listener, as the real client does.
 */
package it.sauronsoftware.ftp4j;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FTPClient {
    public static final int TYPE_AUTO = 0;
    public static final int TYPE_TEXTUAL = 1;
    public static final int TYPE_BINARY = 2;

    /** Directory path -> (file name -> size), shared by the clients of this process. */
    private static final Map<String, Map<String, Long>> SERVER = new HashMap<>();

    private boolean connected;
    private boolean loggedIn;
    private String current = "/";
    private volatile boolean abort;

    public void connect(String host, int port) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        if (connected) throw new IllegalStateException("Client already connected");
        if (host == null || host.isEmpty()) throw new IOException("no host");
        connected = true;
    }

    public void login(String username, String password) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        checkConnected();
        loggedIn = true;
    }

    public void setType(int type) {
    }

    public void setCharset(String charset) {
    }

    public void setPassive(boolean passive) {
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect(boolean sendQuitCommand) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        checkConnected();
        connected = false;
        loggedIn = false;
        current = "/";
    }

    public FTPFile[] list(String path) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException, FTPDataTransferException, FTPAbortedException {
        checkLoggedIn();
        String dir = resolve(path);
        List<FTPFile> files = new ArrayList<>();
        synchronized (SERVER) {
            Map<String, Long> own = SERVER.get(dir);
            if (own != null) {
                for (String name : own.keySet()) files.add(new FTPFile(name, FTPFile.TYPE_FILE));
            } else {
                String parent = parent(dir);
                Map<String, Long> up = SERVER.get(parent);
                if (up != null && up.containsKey(name(dir))) {
                    files.add(new FTPFile(name(dir), FTPFile.TYPE_FILE));
                } else {
                    throw new FTPException("550 " + path + ": No such file or directory");
                }
            }
            for (String d : SERVER.keySet()) {
                if (!d.equals(dir) && parent(d).equals(dir)) files.add(new FTPFile(name(d), FTPFile.TYPE_DIRECTORY));
            }
        }
        return files.toArray(new FTPFile[0]);
    }

    public void changeDirectory(String path) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        checkLoggedIn();
        String dir = resolve(path);
        synchronized (SERVER) {
            if (!dir.equals("/") && !SERVER.containsKey(dir)) throw new FTPException("550 " + path + ": No such directory");
        }
        current = dir;
    }

    public void changeDirectoryUp() throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        checkLoggedIn();
        current = parent(current);
    }

    public void createDirectory(String path) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        checkLoggedIn();
        String dir = resolve(path);
        synchronized (SERVER) {
            for (String d = dir; !d.equals("/"); d = parent(d)) {
                if (!SERVER.containsKey(d)) SERVER.put(d, new HashMap<>());
            }
        }
    }

    public long fileSize(String path) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        checkLoggedIn();
        String file = resolve(path);
        synchronized (SERVER) {
            Map<String, Long> dir = SERVER.get(parent(file));
            Long size = dir == null ? null : dir.get(name(file));
            if (size == null) throw new FTPException("550 " + path + ": No such file");
            return size;
        }
    }

    public void deleteFile(String path) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        checkLoggedIn();
        String file = resolve(path);
        synchronized (SERVER) {
            Map<String, Long> dir = SERVER.get(parent(file));
            if (dir == null || dir.remove(name(file)) == null) throw new FTPException("550 " + path + ": No such file");
        }
    }

    public void upload(File file, FTPDataTransferListener listener) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException, FTPDataTransferException, FTPAbortedException {
        if (!file.exists()) throw new java.io.FileNotFoundException(file.getAbsolutePath());
        try (InputStream in = new FileInputStream(file)) {
            upload(file.getName(), in, 0, 0, listener);
        }
    }

    public void upload(String fileName, InputStream inputStream, long restartAt, long streamOffset, FTPDataTransferListener listener) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException, FTPDataTransferException, FTPAbortedException {
        checkLoggedIn();
        abort = false;
        if (listener != null) listener.started();
        long size = restartAt;
        try {
            if (streamOffset > 0 && inputStream.skip(streamOffset) < streamOffset) throw new FTPDataTransferException("offset beyond the source");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                if (abort) {
                    if (listener != null) listener.aborted();
                    throw new FTPAbortedException();
                }
                size += n;
                if (listener != null) listener.transferred(n);
            }
        } catch (IOException e) {
            if (listener != null) listener.failed();
            throw new FTPDataTransferException(e.getMessage());
        }
        synchronized (SERVER) {
            Map<String, Long> dir = SERVER.get(current);
            if (dir == null) SERVER.put(current, dir = new HashMap<>());
            dir.put(fileName, size);
        }
        if (listener != null) listener.completed();
    }

    public void abortCurrentDataTransfer(boolean sendAborCommand) throws IOException, FTPIllegalReplyException {
        abort = true;
    }

    private void checkConnected() {
        if (!connected) throw new IllegalStateException("Client not connected");
    }

    private void checkLoggedIn() {
        checkConnected();
        if (!loggedIn) throw new IllegalStateException("Client not authenticated");
    }

    private String resolve(String path) {
        String p = path.startsWith("/") ? path : (current.endsWith("/") ? current : current + "/") + path;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static String parent(String path) {
        int i = path.lastIndexOf('/');
        return i <= 0 ? "/" : path.substring(0, i);
    }

    private static String name(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
