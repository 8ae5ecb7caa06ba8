/*
 * Sends a POST body over HttpURLConnection and returns the whole response body as bytes. post
 * sends protobuf, and HttpUtils.post goes through the same send with a JSON content type.
 */
package com.nordetix.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ProtoRequestUtils {

	/**
	 * Posts a protobuf message and answers the response's bytes.
	 */
	public static byte[] post(String url, byte[] body) throws IOException {
		return send(url, "application/x-protobuf", body);
	}

	/**
	 * Posts the body; a status other than 200 throws.
	 */
	static byte[] send(String url, String contentType, byte[] body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// A connect or read that takes longer than 15 seconds throws SocketTimeoutException, which
		// is an IOException.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", contentType);
		OutputStream out = connection.getOutputStream();
		try {
			out.write(body);
		} finally {
			// The request body is closed before the status is read, and reading the status sends
			// the request.
			out.close();
		}
		// Only 200 counts as success, so other 2xx statuses such as 204 also throw.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
		}
		InputStream in = connection.getInputStream();
		try {
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// The body is copied in 4096-byte chunks until read returns -1, so the whole response
			// is held in memory.
			for (int n; (n = in.read(buffer)) != -1;) {
				response.write(buffer, 0, n);
			}
			return response.toByteArray();
		} finally {
			in.close();
		}
	}
}
