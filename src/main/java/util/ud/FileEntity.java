package util.ud;

import java.util.ArrayList;
import java.util.List;

import util.http.HttpClientException;
import util.http.HttpRequest;

/**
 * One file to download: the request that fetches it, the folder (path) and name it is saved
 * under, and its state. The tag (the request's address and parameters) tells two requests for
 * the same file apart from others.
 */
public class FileEntity {

	public enum FileStatus {
		WAITING, DOING, SUCCESS, FAIL, CANCEL
	}

	private HttpRequest httpRequest;
	private String path;
	private String name;
	private String tag;
	private long range;
	private int progress;
	private boolean cancel;
	private FileStatus fileLoadStatus = FileStatus.WAITING;
	private List<FileCallback> fileCallbacks = new ArrayList<FileCallback>();

	public FileEntity(HttpRequest httpRequest, String path, String name) throws HttpClientException {
		this.httpRequest = httpRequest;
		this.path = path;
		this.name = name;
		this.tag = httpRequest.getRequestUrl() + httpRequest.getParamsText();
	}

	public HttpRequest getHttpRequest() {
		return httpRequest;
	}

	/** The folder the file is saved in. */
	public String getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	public String getFullPath() {
		return path + name;
	}

	public String getTag() {
		return tag;
	}

	/** Bytes already on disk, where a resumed download starts. */
	public long getRange() {
		return range;
	}

	public void setRange(long range) {
		this.range = range;
	}

	public int getProgress() {
		return progress;
	}

	/** Progress in percent; a download that reports progress is DOING. */
	public void setProgress(int progress) {
		this.progress = progress;
		this.fileLoadStatus = FileStatus.DOING;
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public FileStatus getFileLoadStatus() {
		return fileLoadStatus;
	}

	public void setFileLoadStatus(FileStatus fileLoadStatus) {
		this.fileLoadStatus = fileLoadStatus;
	}

	public List<FileCallback> getFileCallbacks() {
		return fileCallbacks;
	}

	public void addFileCallback(FileCallback fileCallback) {
		fileCallbacks.add(fileCallback);
	}

	public void notifyFileStatus() {
		for (int i = 0; i < fileCallbacks.size(); i++) {
			fileCallbacks.get(i).notifyFileStatus(this);
		}
	}
}
