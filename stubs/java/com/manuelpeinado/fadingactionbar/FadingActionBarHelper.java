/*
 * Stand-in for FadingActionBar's helper in its appcompat form (com.manuelpeinado.fadingactionbar,
 * not served in that form). It does the same job in a small way: the header (and its overlay on
 * top of it) become the first row of the content's ListView, or the top of its
 * ObservableScrollView; as the content scrolls, the header's views move up at half speed and the
 * action bar background fades in, fully opaque once the header has scrolled under the action bar.
 */
package com.manuelpeinado.fadingactionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.manuelpeinado.fadingactionbar.view.ObservableScrollView;
import com.manuelpeinado.fadingactionbar.view.OnScrollChangedCallback;

public class FadingActionBarHelper {

    private Drawable actionBarBackground;
    private int headerLayoutResId;
    private int headerOverlayLayoutResId;
    private int contentLayoutResId;
    private boolean parallax = true;

    private FrameLayout container;
    private FrameLayout headerContainer;
    private int lastAlpha = -1;

    public FadingActionBarHelper actionBarBackground(Drawable drawable) {
        actionBarBackground = drawable;
        return this;
    }

    public FadingActionBarHelper headerLayout(int layoutResId) {
        headerLayoutResId = layoutResId;
        return this;
    }

    public FadingActionBarHelper headerOverlayLayout(int layoutResId) {
        headerOverlayLayoutResId = layoutResId;
        return this;
    }

    public FadingActionBarHelper contentLayout(int layoutResId) {
        contentLayoutResId = layoutResId;
        return this;
    }

    /** The library picks its default action bar background by this; callers always give one. */
    public FadingActionBarHelper lightActionBar(boolean value) {
        return this;
    }

    public FadingActionBarHelper parallax(boolean value) {
        parallax = value;
        return this;
    }

    public void initActionBar(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null && actionBarBackground != null) {
            actionBar.setBackgroundDrawable(actionBarBackground);
            setActionBarAlpha(0);
        }
    }

    public View createView(LayoutInflater inflater) {
        Context context = inflater.getContext();
        container = new FrameLayout(context);
        headerContainer = new FrameLayout(context);
        for (int layoutResId : new int[]{headerLayoutResId, headerOverlayLayoutResId}) {
            if (layoutResId != 0) {
                headerContainer.addView(inflater.inflate(layoutResId, headerContainer, false));
            }
        }
        View content = inflater.inflate(contentLayoutResId, container, false);
        container.addView(content);

        ListView listView = findView(content, ListView.class);
        ObservableScrollView scrollView = findView(content, ObservableScrollView.class);
        // Content with neither a ListView nor an ObservableScrollView gets its header inflated but
        // never shown and no fading, whereas the library also handles a web view.
        if (listView != null) {
            attachToList(listView);
        } else if (scrollView != null) {
            attachToScrollView(scrollView);
        }
        return container;
    }

    /**
     * The frame that holds the content; callers may add views over it.
     */
    public FrameLayout getContentContainer() {
        return container;
    }

    private void attachToList(ListView listView) {
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.addHeaderView(headerContainer, null, false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View topChild = view.getChildAt(0);
                if (topChild == null) {
                    onNewScroll(0);
                } else if (topChild == headerContainer) {
                    onNewScroll(-topChild.getTop());
                } else {
                    onNewScroll(headerContainer.getHeight());
                }
            }
        });
    }

    private void attachToScrollView(ObservableScrollView scrollView) {
        View child = scrollView.getChildCount() > 0 ? scrollView.getChildAt(0) : null;
        LinearLayout column;
        if (child instanceof LinearLayout && ((LinearLayout) child).getOrientation() == LinearLayout.VERTICAL) {
            column = (LinearLayout) child;
        } else {
            column = new LinearLayout(scrollView.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            if (child != null) {
                scrollView.removeView(child);
                column.addView(child);
            }
            scrollView.addView(column, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        column.addView(headerContainer, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setOnScrollChangedCallback(new OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                onNewScroll(t);
            }
        });
    }

    private void onNewScroll(int scrolled) {
        int headerHeight = headerContainer.getHeight();
        if (headerHeight <= 0) {
            return;
        }
        int offset = Math.min(Math.max(scrolled, 0), headerHeight);
        float shift = parallax ? offset / 2f : 0f;
        for (int i = 0; i < headerContainer.getChildCount(); i++) {
            headerContainer.getChildAt(i).setTranslationY(shift);
        }
        Context context = container.getContext();
        ActionBar actionBar = context instanceof AppCompatActivity ? ((AppCompatActivity) context).getSupportActionBar() : null;
        int actionBarHeight = actionBar == null ? 0 : actionBar.getHeight();
        int fadeRange = Math.max(headerHeight - actionBarHeight, 1);
        setActionBarAlpha(Math.min(offset, fadeRange) * 255 / fadeRange);
    }

    private void setActionBarAlpha(int alpha) {
        if (actionBarBackground != null && alpha != lastAlpha) {
            lastAlpha = alpha;
            actionBarBackground.setAlpha(alpha);
            actionBarBackground.invalidateSelf();
        }
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
