/*
 * Builds a multipart/form-data POST to a fixed HTTPS upload host that carries a token, a key and
 * one file. The constructor puts the three text values into params and the file path as the only
 * entry of files. write streams the part headers from getParamsText, then the file bytes through
 * writeFile, then the closing delimiter. getContentLength adds up the byte lengths of those same
 * three pieces, so the header text and closing delimiter must stay byte-for-byte the same in both
 * methods, or the declared length will not match the bytes sent.
 */
package com.renrarix.android.eduonline.http.request.app;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import util.base.IOUtil;
import library.androidbase.util.android.LogUtil;
import library.androidbase.util.java.StringUtil;
import util.http.HttpClientException;
import util.http.HttpRequest;
import util.http.HttpRequestN;

public class QNUploadFileRequest extends HttpRequestN
{
	/**
	 * Each delimiter in the body is this value with two more leading dashes, as multipart framing
	 * requires, and the closing delimiter also adds two trailing dashes; the Content-Type header
	 * uses the bare value.
	 */
	public static final String BOUNDARY = "---------------------------7d4a6d158c9";

	public QNUploadFileRequest(String key, String token, String filename, String path)
	{
		hostAddress = "https://upload.qiniu.com";
		httpMethod = HttpRequest.HttpMethod.POST;
		okHttp = false;
		contentType = "multipart/form-data; boundary=" + BOUNDARY;

		// Appending an empty string stores a null argument as the text "null" instead of as null.
		params.put("token", token + "");
		params.put("key", key + "");
		params.put("file", filename + "");

		List<String> files = new ArrayList<String>();
		files.add(path);
		this.files = files;
	}

	@Override
	public void write(OutputStream out) throws HttpClientException
	{
		String paramsText = getParamsText();

		if (!StringUtil.isEmpty(paramsText))
		{
			try
			{
				out.write(paramsText.getBytes());
			}
			catch (IOException e)
			{
				throw new HttpClientException();
			}
		}

		writeFile(out);

		try
		{
			String last = "\r\n-----------------------------7d4a6d158c9--\r\n";
			LogUtil.e("last", last);
			out.write(last.getBytes());
		}
		catch (IOException e)
		{
			throw new HttpClientException();
		}
	}

	@Override
	public String getParamsText() throws HttpClientException
	{
		String boundary = "-----------------------------7d4a6d158c9";

		String crlf = "\r\n";
		String dispositionStart = "Content-Disposition:       " + "form-data; name=" + "\"";
		String dispositionEnd = "\"" + "\r\n\r\n";
		String fileHeaders = "Content-Type:              application/octet-stream\nContent-Transfer-Encoding: binary";

		String text = boundary + crlf;
		text += dispositionStart + "token" + dispositionEnd + params.get("token") + crlf;

		text += boundary + crlf;
		text += dispositionStart + "key" + dispositionEnd + params.get("key") + crlf;

		text += boundary + crlf;
		// The file part ends its header block with a blank line, so the raw file bytes that write
		// sends next through writeFile start the part's content directly.
		text += dispositionStart + "file" + "\"; " + "filename=" + "\"" + params.get("file") + "\"" + crlf + fileHeaders + crlf + crlf;

		return text;
	}

	@Override
	public String getContentLength() throws HttpClientException
	{
		String crlf = "\r\n";
		String paramsText = getParamsText();
		String boundary = "-----------------------------7d4a6d158c9";
		String last = crlf + boundary + "--" + crlf;

		long length = paramsText.getBytes().length;
		length += IOUtil.getFileLength(files.get(0));
		length += last.getBytes().length;

		LogUtil.e("length", length + "");
		return length + "";
	}
}
