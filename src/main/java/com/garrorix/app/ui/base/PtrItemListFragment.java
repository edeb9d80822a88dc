/*
 * Base of the item lists that load their pages through a Loader into a pull-to-refresh
 * DragSortListView. The subclass layout holds a SwipeRefreshLayout (R.id.ptr_layout) around the
 * list (android.R.id.list), a progress view (R.id.ptr_progress), an empty view (android.R.id.empty;
 * setEmptyText sets its text when it is a TextView) and an error view (R.id.ptr_error) whose click
 * retries. Pulling the list sets refreshing and calls onRefresh; scrolling to the end calls
 * onLoadMore while more pages are expected.
 */
package com.garrorix.app.ui.base;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garrorix.app.R;
import com.garrorix.app.core.loader.ThrowableLoader;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the paging state: hasMore and loadingMore gate scroll-triggered loads, and refreshing
 * marks that the next loaded page replaces the rows instead of adding to them.
 */
public abstract class PtrItemListFragment<T> extends GarrorixFragment implements LoaderManager.LoaderCallbacks<List<T>> {

    protected DragSortListView listView;
    /**
     * Handed to createAdapter, then pointed at the adapter's own list after each load.
     */
    protected List<T> items = new ArrayList<T>();
    public boolean hasMore = true;
    protected boolean isFirstLoad = true;
    protected boolean refreshing;

    private SwipeRefreshLayout refreshLayout;
    private View progressView;
    private View emptyView;
    private View errorView;
    private ItemBaseAdapter<T> adapter;
    private boolean loadingMore;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (DragSortListView) view.findViewById(android.R.id.list);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ptr_layout);
        progressView = view.findViewById(R.id.ptr_progress);
        emptyView = view.findViewById(android.R.id.empty);
        errorView = view.findViewById(R.id.ptr_error);

        adapter = createAdapter(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                onListItemClick(listView, itemView, position, id);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires only when the last row is on screen: rows 12 to 19 of 20 give 12 + 8 = 20.
                // An empty adapter, a pending refresh or a load already under way blocks it, and
                // loadingMore stays set until loadFinished.
                if (hasMore && !loadingMore && !refreshing && !adapter.isEmpty()
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadingMore = true;
                    onLoadMore();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before the subclass's onRefresh so the page that comes back replaces the
                // rows; hasMore is reset because the list starts over.
                refreshing = true;
                hasMore = true;
                PtrItemListFragment.this.onRefresh();
            }
        });
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error view and shows progress while the retry runs.
                setListShown(false, false);
                onRetry();
            }
        });
        // Starts with only the progress view shown until the first page is loaded.
        setListShown(false, false);
    }

    protected abstract ItemBaseAdapter<T> createAdapter(List<T> items);

    @Override
    public void onLoaderReset(Loader<List<T>> loader) {
    }

    /**
     * The subclass's loader finished a page; used by subclasses that route onLoadFinished here.
     */
    public void onDataLoaded(Loader<List<T>> loader, List<T> data) {
        // Drops the page when the fragment is detached; a loader exception instead shows the error
        // and skips the rows.
        if (!isUsable() || handleException(getException(loader))) {
            return;
        }
        if (refreshing) {
            refreshing = false;
            // A refresh replaces all rows and leaves paging enabled; other loads append.
            adapter.setItems(data);
            items = adapter.getItems();
        } else {
            appendItems(data);
        }
        showList();
    }

    public ItemBaseAdapter<T> getAdapter() {
        return adapter;
    }

    public SwipeRefreshLayout getRefreshListView() {
        return refreshLayout;
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    protected void onRefresh() {
        // With nothing to reload by default, the refresh is ended at once.
        refreshing = false;
        refreshLayout.setRefreshing(false);
    }

    protected void onRetry() {
    }

    protected void onLoadMore() {
        // Restarts loader 0, so the subclass's onCreateLoader must build the request for the next
        // page from its own state.
        getLoaderManager().restartLoader(0, null, this);
    }

    protected void appendItems(List<T> newItems) {
        // An empty or null page ends paging until the next pull to refresh.
        if (newItems == null || newItems.isEmpty()) {
            hasMore = false;
        } else {
            adapter.addItems(newItems);
        }
        items = adapter.getItems();
        loadFinished();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * animate is not used. Either way the empty and error views are hidden; callers show them
     * afterwards.
     */
    public void setListShown(boolean shown, boolean animate) {
        progressView.setVisibility(shown ? View.GONE : View.VISIBLE);
        refreshLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void showList() {
        updateEmptyView();
    }

    public void updateEmptyView() {
        loadFinished();
        setListShown(true, false);
        // The empty view appears only when the adapter has no rows after a load.
        emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void setEmptyText(String text) {
        if (emptyView instanceof TextView) {
            ((TextView) emptyView).setText(text);
        }
    }

    public void showError(Exception e) {
        loadFinished();
        // With no rows the error view replaces the list; with rows already shown they stay and a
        // short toast reports the failure.
        if (adapter.isEmpty()) {
            setListShown(false, false);
            progressView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.ptr_load_error, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean handleException(Exception e) {
        if (e == null) {
            return false;
        }
        showError(e);
        return true;
    }

    public Exception getException(Loader<?> loader) {
        if (loader instanceof ThrowableLoader) {
            // Only a ThrowableLoader carries an exception; any other loader counts as having
            // succeeded.
            return ((ThrowableLoader<?>) loader).takeException();
        }
        return null;
    }

    public boolean isUsable() {
        // True only while the fragment is attached to an activity; load results arriving otherwise
        // are dropped.
        return getActivity() != null && isAdded();
    }

    public boolean isViewAvailable() {
        return isUsable() && getView() != null && listView != null;
    }

    private void loadFinished() {
        // Clears the load-more guard so the next scroll to the end can load again, and stops the
        // refresh spinner.
        loadingMore = false;
        refreshLayout.setRefreshing(false);
    }
}
