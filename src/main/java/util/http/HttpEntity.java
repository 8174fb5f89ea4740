package util.http;

import java.io.Serializable;

/**
 * The envelope of a server answer: whether the call succeeded, its message, and the part of the
 * text that holds the payload. Subclasses read these from the answer text.
 */
public abstract class HttpEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private String message = "";

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Reads the envelope from the answer text and returns the payload text ("" when there is
	 * none).
	 */
	public String parseResponse(String content) throws Exception {
		success = parseHeadInfo(content);
		message = parseMessage(content);
		return getResult(content);
	}

	/** The payload text of the answer. */
	protected abstract String getResult(String content) throws Exception;

	/** Whether the answer reports success. */
	protected abstract boolean parseHeadInfo(String content) throws Exception;

	/** The message of the answer. */
	protected abstract String parseMessage(String content) throws Exception;
}
