package util.http;

/**
 * The server answered with a 5xx status.
 */
public class HttpServerException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpServerException() {
		super();
	}
}
