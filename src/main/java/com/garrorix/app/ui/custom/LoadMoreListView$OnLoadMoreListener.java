package com.garrorix.app.ui.custom;

/**
 * Lets another element know that the list was scrolled to its end.
 */
public interface LoadMoreListView$OnLoadMoreListener {

	/**
	 * Called when more items should be loaded.
	 */
	public abstract void onLoadMore();
}
