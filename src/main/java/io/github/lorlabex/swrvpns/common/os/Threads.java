/*
 * Process-wide singleton that runs tasks on a cached thread pool and posts runnables to the main
 * looper.
 */
package io.github.lorlabex.swrvpns.common.os;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's worker pool and main-thread handler.
 */
public class Threads implements IThreads {
	private static final Threads INSTANCE = new Threads();

	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static Threads instance() {
		return INSTANCE;
	}

	@Override
	public void runOnWorkThread(Task task) {
		executor.execute(task);
	}

	@Override
	public void runOnWorkThread(Task task, long delayInMs) {
		// The delay is timed by the main-thread handler, and only when it fires is the task handed
		// to the pool, so the task itself does not run on the main thread.
		mainHandler.postDelayed(() -> executor.execute(task), delayInMs);
	}

	@Override
	public void runOnUiThread(Runnable runnable) {
		mainHandler.post(runnable);
	}

	@Override
	public void runOnUiThread(Runnable runnable, long delayMs) {
		mainHandler.postDelayed(runnable, delayMs);
	}

	@Override
	public void removeDelayedAction(Runnable runnable) {
		// Cancels only what was posted to the main handler; a delayed work task is wrapped in a
		// new lambda, so passing the task here does not match it.
		mainHandler.removeCallbacks(runnable);
	}

	@Override
	public Executor getThreadPoolExecutor() {
		return executor;
	}
}
