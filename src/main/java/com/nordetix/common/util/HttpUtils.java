package com.nordetix.common.util;

import java.io.IOException;

public class HttpUtils {

	/**
	 * Posts the JSON and answers the response's body as text.
	 */
	public static String post(String url, String json) throws IOException {
		return new String(ProtoRequestUtils.send(url, "application/json; charset=utf-8", json.getBytes("UTF-8")), "UTF-8");
	}
}
