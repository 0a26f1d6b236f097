/*
 * View contract that receives its presenter of type T.
 */
package io.github.lorlabex.swrvpns.common.mvp;

public interface BaseView<T extends BasePresenter> {
	void setPresenter(T presenter);
}
