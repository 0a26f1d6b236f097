/*
 * Contract for running tasks on a worker thread or runnables on the UI thread, with optional
 * delays, cancellation and access to the executor.
 */
package io.github.lorlabex.swrvpns.common.os;

import java.util.concurrent.Executor;

public interface IThreads {
	void runOnWorkThread(Task task);

	void runOnWorkThread(Task task, long delayInMs);

	void runOnUiThread(Runnable runnable);

	void runOnUiThread(Runnable runnable, long delayMs);

	void removeDelayedAction(Runnable runnable);

	Executor getThreadPoolExecutor();
}
