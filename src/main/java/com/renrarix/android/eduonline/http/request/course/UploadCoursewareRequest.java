/*
 * Sends one courseware file and a user id as a multipart POST, with the token in the query string.
 * write streams the header text from getParamsText, then the file through the inherited writeFile,
 * then a closing delimiter. getContentLength adds up the same three pieces, so a change to any one
 * must be mirrored in the other.
 */
package com.renrarix.android.eduonline.http.request.course;

import android.content.Context;

import com.renrarix.android.eduonline.manager.GlobalManager;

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

public class UploadCoursewareRequest extends HttpRequestN {
	/**
	 * Used only in the Content-Type header. The body's delimiter lines are separate literals, so
	 * changing the boundary means editing those literals too.
	 */
	public static final String BOUNDARY = "---------------------------7d4a6d158c9";

	public UploadCoursewareRequest(Context context, String userId, String fileName, String filePath) {
		hostAddress = "https://edu-service.example:8443/v1/api/";
		hostAddressType = "tutor/courseware/";
		action = "uploadCourseware?token=" + GlobalManager.getToken(context);
		httpMethod = HttpRequest.HttpMethod.POST;
		okHttp = false;
		contentType = "multipart/form-data; boundary=" + BOUNDARY;
		params.put("userId", "" + userId);
		params.put("fileName", "" + fileName);

		List<String> files = new ArrayList<>();
		files.add(filePath);
		this.files = files;
	}

	@Override
	public void write(OutputStream out) throws HttpClientException {
		// getParamsText always begins with a delimiter line, so it never returns empty text here.
		String paramText = getParamsText();
		if (!StringUtil.isEmpty(paramText)) {
			try {
				out.write(paramText.getBytes());
			} catch (IOException e) {
				throw new HttpClientException();
			}
		}
		writeFile(out);
		try {
			String last = "\r\n" + "-----------------------------7d4a6d158c9" + "--\r\n";
			LogUtil.e("last", last);
			out.write(last.getBytes());
		} catch (IOException e) {
			throw new HttpClientException();
		}
	}

	/**
	 * Example: userId "42" and fileName "a.pdf" yield a delimiter, the userId part header, a blank
	 * line, 42, a second delimiter, then a file part header naming a.pdf with its type lines and a
	 * blank line.
	 */
	@Override
	public String getParamsText() throws HttpClientException {
		String boundary = "-----------------------------7d4a6d158c9";
		String disposition = "Content-Disposition:       form-data; name=\"";
		String fileDisposition = "Content-Disposition:       form-data; name=\"file\"; filename=\"";
		String type = "Content-Type:              application/octet-stream" + "\n" + "Content-Transfer-Encoding: binary";
		String newline = "\r\n";

		String result = "";
		result += boundary + newline;
		result += disposition + "userId" + "\"" + newline + newline + "" + (String) params.get("userId") + newline;
		result += boundary + newline;
		result += fileDisposition + ((String) params.get("fileName")) + "\"" + newline + type + newline + newline;

		return result;
	}

	@Override
	public String getContentLength() throws HttpClientException {
		String last = "\r\n" + "-----------------------------7d4a6d158c9" + "--\r\n";
		long totalLength = 0;
		totalLength += getParamsText().getBytes().length;
		// Only files.get(0) is counted, matching the single path the constructor adds.
		totalLength += IOUtil.getFileLength(files.get(0));
		totalLength += last.getBytes().length;
		return totalLength + "";
	}
}
