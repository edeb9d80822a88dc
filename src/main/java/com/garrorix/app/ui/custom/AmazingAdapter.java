/*
 * Base list adapter for sectioned, paged lists: subclasses supply row views, the
 * section-to-position mapping and page loading, and getView drives all three. Each getView call
 * builds the row, asks for the next page when the last row is shown while more pages are flagged,
 * then binds the row with a flag saying whether it starts its section. As the scroll listener, it
 * passes the first visible position to an AmazingListView so that view can update its header.
 */
package com.garrorix.app.ui.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

public abstract class AmazingAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer {

    public static final String TAG = AmazingAdapter.class.getSimpleName();
    AmazingAdapter$HasMorePagesListener pagesListener;
    int currentPage = 1;
    int startPage = 1;
    boolean hasMore = false;

    void setHasMorePagesListener(AmazingAdapter$HasMorePagesListener pagesListener) {
        this.pagesListener = pagesListener;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public abstract void bindSection(View view, int position, int state);

    public abstract int getPositionForSection(int section);

    public abstract int getSectionForPosition(int position);

    /**
     * 0: no row, 2: last row of a section, 1: any other row.
     */
    public int getSectionRowType(int position) {
        if ((position < 0) || (getCount() == 0)) {
            return 0;
        }
        // Finds where the next section starts; the row just before it is the last row of this
        // section. For example, if position 4 is in section 0 and section 1 starts at 5, then 4 ==
        // 5 - 1 and the type is 2. A result of -1 means there is no next section, so rows of the
        // last section fall through to type 1.
        int i = getPositionForSection(1 + getSectionForPosition(position));
        if ((i != -1) && (position == i + -1)) {
            return 2;
        }
        return 1;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if ((view instanceof AmazingListView)) {
            ((AmazingListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = getItemView(position, convertView, parent);
        // Runs only for the last row and only while hasMore is set, and it asks for page
        // currentPage + 1. This method does not change currentPage itself.
        if ((position == -1 + getCount()) && hasMore) {
            loadPage(currentPage + 1);
        }
        // A row starts its section when its position equals the first position of its own section.
        bindItemView(itemView, position, position == getPositionForSection(getSectionForPosition(position)));
        return itemView;
    }

    protected abstract void loadPage(int page);

    protected abstract void bindItemView(View view, int position, boolean isSectionStart);
}
