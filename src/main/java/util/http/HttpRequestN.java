package util.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A request whose body is its parameters as a form (name=value&amp;...); subclasses may build
 * another body from params and files.
 */
public class HttpRequestN extends HttpRequest {

	public HttpRequestN() {
		this.contentType = "application/x-www-form-urlencoded";
	}

	@Override
	public String getParamsText() throws HttpClientException {
		StringBuilder text = new StringBuilder();
		try {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (text.length() > 0) {
					text.append('&');
				}
				text.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new HttpClientException();
		}
		return text.toString();
	}
}
