/*
 * Base of the paged list screens (rank lists, user timeline, restaurant feeds, local event feeds).
 * Its root R.layout.fragment_paged_list is a BetterViewAnimator with four panes: a progress bar, the
 * list container, an empty text and an error view whose button retries. The content layout (set
 * with setContentLayout / setLayoutId / setLayoutResId before onCreateView) is inflated into the
 * list container and must hold a ListView with id R.id.garrorix_listview.
 * Pages are requested through an Observable<Integer> of the page number (first page 1):
 * subclasses turn it into the page's data in createPageObservable (or transformRequest), and each
 * page arrives through this Observer's onNext/onError on the main thread. The next page is asked
 * for when the list is scrolled near its end, until setLoadMoreEnabled(false) or a page adds no row.
 */
package com.garrorix.app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.BetterViewAnimator;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.observables.AndroidObservable;

public abstract class PagedListFragment<T> extends GarrorixFragment implements Observer<T> {

    private static final int FIRST_PAGE = 1;
    private static final int LOAD_MORE_THRESHOLD = 3;

    private int contentLayoutId = R.layout.layout_paged_list_content;
    private BetterViewAnimator animator;
    private ListView listView;
    private TextView emptyTextView;
    private String emptyText;

    private int nextPage = FIRST_PAGE;
    private boolean loading;
    private volatile boolean loadMoreEnabled = true;
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_paged_list, container, false);
        animator = (BetterViewAnimator) root.findViewById(R.id.paged_list_animator);
        ViewGroup listContainer = (ViewGroup) root.findViewById(R.id.listview_container);
        inflater.inflate(contentLayoutId, listContainer, true);
        listView = (ListView) listContainer.findViewById(R.id.garrorix_listview);
        listView.setOnScrollListener(new LoadMoreScrollListener());
        emptyTextView = (TextView) root.findViewById(R.id.empty_text);
        if (emptyText != null) {
            emptyTextView.setText(emptyText);
        }
        root.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        loading = false;
        super.onDestroyView();
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Turns the page requests into the pages; the default hands them to transformRequest.
     */
    protected Observable<T> createPageObservable(Observable<Integer> pages) {
        return transformRequest(pages);
    }

    protected Observable<T> transformRequest(Observable<Integer> pages) {
        return Observable.empty();
    }

    public void setContentLayout(int layoutId) {
        contentLayoutId = layoutId;
    }

    public void setEmptyText(String text) {
        emptyText = text;
        if (emptyTextView != null) {
            emptyTextView.setText(text);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Shows the progress pane and asks for the first page.
     */
    public void loadFirstPage() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        loading = false;
        nextPage = FIRST_PAGE;
        loadMoreEnabled = true;
        showLoadingView();
        requestPage(FIRST_PAGE);
    }

    protected void loadNextPage() {
        if (loadMoreEnabled && !loading && nextPage > FIRST_PAGE) {
            requestPage(nextPage);
        }
    }

    private void retry() {
        if (nextPage == FIRST_PAGE || getRowCount() == 0) {
            loadFirstPage();
        } else {
            showContentView();
            requestPage(nextPage);
        }
    }

    private void requestPage(final int page) {
        loading = true;
        final int rowsBefore = getRowCount();
        subscription = AndroidObservable.bindFragment(this, createPageObservable(Observable.just(page)))
            .subscribe(new Subscriber<T>() {
                @Override
                public void onCompleted() {
                    loading = false;
                    nextPage = page + 1;
                    if (page > FIRST_PAGE && getRowCount() == rowsBefore) {
                        loadMoreEnabled = false;
                    }
                    PagedListFragment.this.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    loading = false;
                    PagedListFragment.this.onError(e);
                }

                @Override
                public void onNext(T t) {
                    PagedListFragment.this.onNext(t);
                }
            });
    }

    private int getRowCount() {
        ListAdapter adapter = listView != null ? listView.getAdapter() : null;
        return adapter != null ? adapter.getCount() : 0;
    }

    public void showLoadingView() {
        showPane(R.id.garrorix_progressbar);
    }

    public void showContentView() {
        showPane(R.id.listview_container);
    }

    public void showEmptyView() {
        showPane(R.id.empty_container);
    }

    public void showErrorView() {
        showPane(R.id.error_container);
    }

    private void showPane(int id) {
        if (animator != null) {
            animator.setDisplayedChildId(id);
        }
    }

    private class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (totalItemCount > 0 && firstVisibleItem + visibleItemCount + LOAD_MORE_THRESHOLD >= totalItemCount) {
                loadNextPage();
            }
        }
    }
}
