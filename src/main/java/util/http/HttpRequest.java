package util.http;

import com.renrarix.android.eduonline.ServerSetting;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import util.base.IOUtil;

/**
 * A request: its address (host + type + action + URL parameters), method, headers and body.
 * The body is the parameter text (getParamsText) followed by the bytes of the files.
 */
public abstract class HttpRequest {

	public enum HttpMethod {
		GET, POST;

		public static String getMethod(HttpMethod httpMethod) {
			return httpMethod == POST ? "POST" : "GET";
		}
	}

	protected String hostAddress = "";
	protected String hostAddressType = "";
	protected String action = "";
	protected String urlParams = "";
	protected HttpMethod httpMethod = HttpMethod.GET;
	/** true: sent with OkHttp; false: with HttpURLConnection and write(). */
	protected boolean okHttp = false;

	protected Map<String, Object> params = new LinkedHashMap<String, Object>();
	protected List<String> files = new ArrayList<String>();

	protected boolean useCaches = false;
	protected boolean redirect = true;
	protected int connectTimeout = 15000;
	protected int readTimeout = 30000;
	protected String connection = "Keep-Alive";
	protected String accept = "*/*";
	protected String acceptCharset = "utf-8";
	protected String acceptEncoding;
	protected String acceptLanguage;
	protected String authorization;
	protected String userAgent;
	protected String contentEncoding;
	protected String contentLanguage;
	protected String contentType;

	/** The address the request goes to, read through the app's server setting. */
	public String getRequestUrl() {
		return ServerSetting.url(hostAddress + hostAddressType + action + urlParams);
	}

	/** The address for the log. */
	public String getFullUrl() {
		return getRequestUrl();
	}

	/** The parameters as the body text. */
	public abstract String getParamsText() throws HttpClientException;

	/** Length of the body write() sends, as text. */
	public String getContentLength() throws HttpClientException {
		long length = getParamsText().getBytes().length;
		for (String file : files) {
			length += IOUtil.getFileLength(file);
		}
		return length + "";
	}

	/** Writes the body: the parameter text, then the files. */
	public void write(OutputStream out) throws HttpClientException {
		try {
			out.write(getParamsText().getBytes());
		} catch (IOException e) {
			throw new HttpClientException();
		}
		writeFile(out);
	}

	/** Writes the bytes of each file, in order. */
	protected void writeFile(OutputStream out) throws HttpClientException {
		for (String file : files) {
			InputStream is = null;
			try {
				is = new FileInputStream(file);
				IOUtil.write(is, out);
			} catch (IOException e) {
				throw new HttpClientException();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public String getHostAddress() {
		return hostAddress;
	}

	public void setHostAddress(String hostAddress) {
		this.hostAddress = hostAddress;
	}

	public HttpMethod getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(HttpMethod httpMethod) {
		this.httpMethod = httpMethod;
	}

	public boolean isOkHttp() {
		return okHttp;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public boolean isUseCaches() {
		return useCaches;
	}

	public boolean isRedirect() {
		return redirect;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public String getConnection() {
		return connection;
	}

	public String getAccept() {
		return accept;
	}

	public String getAcceptCharset() {
		return acceptCharset;
	}

	public String getAcceptEncoding() {
		return acceptEncoding;
	}

	public String getAcceptLanguage() {
		return acceptLanguage;
	}

	public String getAuthorization() {
		return authorization;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getContentEncoding() {
		return contentEncoding;
	}

	public String getContentLanguage() {
		return contentLanguage;
	}

	public String getContentType() {
		return contentType;
	}
}
