/*
 * Runnable base that sets the running thread's priority before calling onRun.
 */
package io.github.lorlabex.swrvpns.common.os;

import android.os.Process;

public abstract class Task implements Runnable {
	private final static int DEFAULT_PRIORITY = 9;

	private int priority;

	public Task() {
		priority = DEFAULT_PRIORITY;
	}

	public Task(int priority) {
		this.priority = priority;
	}

	@Override
	public void run() {
		// The priority is applied to the current thread and stays set after onRun returns, so a
		// reused pool thread keeps it.
		Process.setThreadPriority(priority);
		onRun();
	}

	public abstract void onRun();
}
