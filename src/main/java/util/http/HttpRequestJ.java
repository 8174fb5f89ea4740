package util.http;

import util.base.JsonParser;

/**
 * A request whose body is the JSON of an entity.
 */
public class HttpRequestJ extends HttpRequest {

	protected JsonParser jsonParser;

	public HttpRequestJ(JsonParser jsonParser) {
		this.jsonParser = jsonParser;
		this.contentType = "application/json; charset=utf-8";
	}

	/** The entity's JSON text, or "" without an entity. */
	@Override
	public String getParamsText() throws HttpClientException {
		return jsonParser == null ? "" : jsonParser.toObject().toString();
	}
}
