/*
 * Calls onLoadMore with the next page number once the list is scrolled to within five rows of its
 * end, then waits for the item count to grow before it can ask again.
 */
package com.garrorix.app.ui.base;

import android.widget.AbsListView;

/**
 * Asks for the next page when the list is scrolled to within a few items of its end.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private final int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A shrinking count means the data was replaced, so paging starts over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        // Example: rows 10 to 15 visible of 21 gives 10 + 6 + 5 = 21, which reaches the end and
        // asks for page currentPage + 1.
        if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
            onLoadMore(currentPage + 1, totalItemCount);
            loading = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
