package util.ud;

/**
 * Told each time a download changes state or makes progress; called on the download thread.
 */
public interface FileCallback {

	void notifyFileStatus(FileEntity fileEntity);
}
