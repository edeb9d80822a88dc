/*
 * Extends ListView with a load-more callback for when scrolling reaches the last item, and with
 * item swiping handled by SwipeHelper, for which this class is the callback. The list registers
 * itself as its own scroll listener. onScrollStateChanged stores the state that onScroll checks
 * before firing onLoadMore, and the loading flag then blocks further calls until finishLoading
 * runs. Touch events go to SwipeHelper first only when swiping is on and the optional
 * itemEnableSwipe listener allows the touched position. SwipeHelper then asks back for the touched
 * child and reports swipes, which are passed to the item swipe listener.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list view that notifies a listener when it is scrolled to its end and
 * supports swiping its items.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener, SwipeHelper$Callback {

    private LayoutInflater inflater;

    /**
     * Set when onLoadMore fires and cleared only by finishLoading, so one reach of the end
     * triggers one load.
     */
    private boolean loading = false;

    private LoadMoreListView$OnLoadMoreListener loadMoreListener;

    private SwipeHelper swipeHelper;
    private LoadMoreListView$OnItemSwipeListener itemSwipeListener;
    private LoadMoreListView$OnSwipeItemClickListener swipeItemClickListener;
    private boolean swipeEnabled = false;
    private LoadMoreListView$onScrollStateChangedLinster scrollStateListener;
    /**
     * Last state from onScrollStateChanged; it starts at 0, SCROLL_STATE_IDLE, so no load fires
     * before the user scrolls.
     */
    private int scrollState;
    private int lastFirstVisibleItem = 0;
    private long lastScrollTime = 0;
    /**
     * Items per second, computed in onScroll from the time between changes of the first visible
     * item.
     */
    private double scrollSpeed = 0;
    LoadMoreListView$itemEnableSwipeLinstener swipeEnableListener;


    public LoadMoreListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        float densityScaleFactor = getResources().getDisplayMetrics().density;
        float pagingTouchSlopScaleFactor = ViewConfiguration.get(context)
                .getScaledPagingTouchSlop();
        // SwipeHelper gets the density and the scaled paging touch slop; onConfigurationChanged
        // refreshes both when the display changes.
        swipeHelper = new SwipeHelper(context, 0, this,
                densityScaleFactor, pagingTouchSlopScaleFactor);
        setItemsCanFocus(true);

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setFooterDividersEnabled(true);
        // The list listens to its own scrolling; outside code gets scroll state and speed through
        // scrollStateListener.
        super.setOnScrollListener(this);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        float densityScaleFactor = getResources().getDisplayMetrics().density;
        swipeHelper.setDensityScale(densityScaleFactor);
        float pagingTouchSlopScaleFactor = ViewConfiguration.get(
                getContext()).getScaledPagingTouchSlop();
        swipeHelper.setPagingTouchSlop(pagingTouchSlopScaleFactor);
    }

    public void setOnItemSwipeListener(LoadMoreListView$OnItemSwipeListener swipeListener){
        this.itemSwipeListener = swipeListener;
    }
    public void setOnSwipeItemClickListener(LoadMoreListView$OnSwipeItemClickListener swipeItemClickListener){
        this.swipeItemClickListener = swipeItemClickListener;
    }
    public void setItemEnableSwipeLinstener(LoadMoreListView$itemEnableSwipeLinstener swipeEnableListener){
        this.swipeEnableListener = swipeEnableListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean filteredEvent = false;

        if (swipeEnabled) {
            // pointToPosition gives INVALID_POSITION when the touch is on no item, and that value
            // is still passed to isSwipeEnabled.
            int position = pointToPosition((int)ev.getX(), (int)ev.getY());

            if (swipeEnableListener != null && !swipeEnableListener.isSwipeEnabled(position)) {

                filteredEvent = super.onInterceptTouchEvent(ev);
            } else {
                // SwipeHelper sees the event first; if it intercepts, the short-circuit skips
                // ListView's own interception.
                filteredEvent = swipeHelper.onInterceptTouchEvent(ev)
                        || super.onInterceptTouchEvent(ev);
            }
        } else {
            filteredEvent = super.onInterceptTouchEvent(ev);
        }
        return filteredEvent;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean filteredEvent = false;

        if (swipeEnabled) {
            int position = pointToPosition((int)ev.getX(), (int)ev.getY());

            if (swipeEnableListener != null && ! swipeEnableListener.isSwipeEnabled(position)) {


                filteredEvent = super.onTouchEvent(ev);
            } else {
                // When SwipeHelper consumes the event, ListView's scrolling and click handling
                // never see it.
                filteredEvent = swipeHelper.onTouchEvent(ev) || super.onTouchEvent(ev);
            }
        } else {
            filteredEvent = super.onTouchEvent(ev);
        }
        return filteredEvent;
    }

    /*
     * 返回当前所触碰的ListView的item
     */
    @Override
    public View getChildAtPosition(MotionEvent ev) {
        // Bounds are inclusive and GONE children are skipped, so with items spanning 0 to 100 and
        // 100 to 200 a touch at y 100 returns the first.
        int count = getChildCount();
        int touchY = (int)ev.getY();
        for (int i = 0; i < count; i++) {
            View item = getChildAt(i);

            if (item.getVisibility() == View.GONE) {

            } else if ((touchY >= item.getTop())
                    && (touchY <= item.getBottom())) {
                return item;
            }
        }
        return null;
    }

    // Returns the item following the touched one.
    @Override
    public View getNextChildAtPosition(MotionEvent ev) {
        int count = getChildCount();
        int touchY = (int)ev.getY();
        for (int i = 0; i < count; i++) {
            View item = getChildAt(i);

            if (item.getVisibility() == View.GONE) {

            } else if ((touchY >= item.getTop())
                    && (touchY <= item.getBottom())) {
                // For the last child this asks for index count, for which getChildAt yields null.
                if ((i + 1 <= getChildCount())) {
                    item = getChildAt(i + 1);
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public View getChildContentView(View v) {
        return v;
    }

    @Override
    public void onSwipeFinished() {
    }
    @Override
    public boolean canChildBeSwiped(View v) {
        return true;
    }

    @Override
    public void onChildSwiped(View v) {
        if (v != null && itemSwipeListener != null) {
            itemSwipeListener.onItemSwiped(v);
        }
    }


    @Override
    public void onSwipeCancelled(View v) {

    }

    @Override
    public void onBeginSwipe(View decor) {
        // Stops ancestors from taking over the gesture while an item is being swiped.
        requestDisallowInterceptTouchEvent(true);
    }


    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }


    public void setOnLoadMoreListener(LoadMoreListView$OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public LoadMoreListView$onScrollStateChangedLinster getScrollStateChangedLinster() {
        return scrollStateListener;
    }

    public void setScrollStateChangedLinster(
            LoadMoreListView$onScrollStateChangedLinster scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (scrollStateListener != null) {
            // The speed reported here comes from the previous change of the first visible item,
            // since it is only updated below.
            scrollStateListener.onScrollSpeedChanged((int) scrollSpeed);
        }
        if (lastFirstVisibleItem != firstVisibleItem) {
            long currentTime = System.currentTimeMillis();
            long timeToScrollOneElement = currentTime - lastScrollTime;
            // One item moved in the elapsed milliseconds, e.g. 250 ms gives 1/250*1000 = 4 items
            // per second.
            double speed = ((double) 1 / timeToScrollOneElement) * 1000;
            lastFirstVisibleItem = firstVisibleItem;
            lastScrollTime = currentTime;
            scrollSpeed = speed;
        }

        if (loadMoreListener != null) {

            // Skipped when all items fit on screen, so a short list never asks for more.
            if (visibleItemCount != totalItemCount) {
                // E.g. first 15, visible 5 and total 20 give 20 >= 20, so the end is reached.
                boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
                if (!loading && loadMore && scrollState != SCROLL_STATE_IDLE) {
                    loading = true;

                    notifyLoadMore();
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (scrollStateListener != null) {
            scrollStateListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Calls the listener without touching the loading flag, so a direct call neither blocks nor
     * unblocks automatic loads.
     */
    public void notifyLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Must be called after each load, or onScroll never fires onLoadMore again.
     */
    public void finishLoading() {
        this.loading = false;
    }

}
