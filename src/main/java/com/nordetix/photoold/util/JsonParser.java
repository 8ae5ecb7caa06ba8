package com.nordetix.photoold.util;

import com.google.gson.Gson;

public class JsonParser {
	private static final Gson gson = new Gson();

	/**
	 * Fills a new object of the class from the JSON; null or empty JSON gives null.
	 */
	public static <T> T parse(String json, Class<T> cls) {
		return json == null ? null : gson.fromJson(json, cls);
	}
}
