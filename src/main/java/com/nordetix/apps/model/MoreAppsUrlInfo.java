package com.nordetix.apps.model;

/**
 * Where the more-apps page is, and when the server last changed it.
 */
public class MoreAppsUrlInfo {
	private final String htmlUrl;
	private final long lastUpdateTime;

	public MoreAppsUrlInfo(String htmlUrl, long lastUpdateTime) {
		this.htmlUrl = htmlUrl;
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getHtmlUrl() {
		return htmlUrl;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}
}
