/*
 * Presenter contract with a single start entry point.
 */
package io.github.lorlabex.swrvpns.common.mvp;

public interface BasePresenter {
	void start();
}
