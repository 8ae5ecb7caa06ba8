package com.nordetix.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small jobs, one after another, off the main thread.
 */
public class BackgroundExecutor {
	private static final BackgroundExecutor instance = new BackgroundExecutor();
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static BackgroundExecutor getInstance() {
		return instance;
	}

	public void execute(Runnable job) {
		executor.execute(job);
	}
}
