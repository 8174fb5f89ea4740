package util.http;

/**
 * The request could not be made on this side (its body could not be built or written), or the
 * server answered with a 4xx status.
 */
public class HttpClientException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpClientException() {
		super();
	}
}
