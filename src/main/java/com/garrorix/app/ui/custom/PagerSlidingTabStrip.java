/*
 * Tab strip for a ViewPager: one text tab per page (the adapter's page titles), a coloured line
 * under the current tab that follows the pager's scrolling, and a tap on a tab selects its page.
 * With setShouldExpand(true) the tabs share the strip's width equally.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorix.app.R;

/**
 * Horizontal scroller holding a single LinearLayout of tab TextViews; the pager listener updates
 * currentPosition and currentPositionOffset, onDraw turns them into the indicator's position, and
 * the listener also scrolls to keep the current tab centred.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final Paint underlinePaint = new Paint();
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private int tabCount;
    private int currentPosition;
    private float currentPositionOffset;
    private boolean shouldExpand;
    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;
    private final int textColor;
    private final int selectedTextColor;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport lets the tab row stretch to the strip's width, which the weighted tabs of
        // shouldExpand need; setWillNotDraw(false) is needed because a ViewGroup without a
        // background skips onDraw, where both lines are painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // Sizes are given in dp and truncated to whole pixels: at density 1.5 the indicator is 4
        // px (4.5 cut down), the underline 1 px and the tab padding 24 px.
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        underlineHeight = (int) (1 * density);
        tabPadding = (int) (16 * density);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(getResources().getColor(R.color.garrorix_red));
        underlinePaint.setColor(0x1A000000);
        textColor = 0xFF666666;
        selectedTextColor = getResources().getColor(R.color.garrorix_red);
    }

    /**
     * An adapter is required because notifyDataSetChanged reads it at once; the listener is moved
     * off any earlier pager so that only the new one drives the strip.
     */
    public void setViewPager(ViewPager pager) {
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Tab layout params are fixed when tabs are created, so a change rebuilds them; before a pager
     * is attached only the flag is stored.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds every tab from the adapter and needs a pager, so it must be called after
     * setViewPager; a null page title gives an empty tab, and the indicator restarts at the
     * pager's current item with no offset.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles();
        requestLayout();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        // Each listener captures its own position, so a tap selects exactly that page; the pager's
        // listener then moves the indicator.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        // Expanding tabs get width 0 and weight 1, so each takes an equal share; otherwise each is
        // as wide as its text plus padding.
        LinearLayout.LayoutParams lp = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, position, lp);
    }

    private void updateTabStyles() {
        // Colours follow the pager's selected item, not currentPosition, which changes throughout
        // every scroll.
        int selected = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(i == selected ? selectedTextColor : textColor);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        if (child != null) {
            // Scrolls so that the child's centre, shifted by offset, sits at the strip's centre:
            // left 300, width 100, strip width 400 and offset 0 give 300 - 200 + 50 = 150;
            // HorizontalScrollView clamps the value to its scroll range.
            scrollTo(child.getLeft() + offset - getWidth() / 2 + child.getWidth() / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        int height = getHeight();
        // Drawn in content coordinates, so the faint underline spans the whole tab row and scrolls
        // with it.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, underlinePaint);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // While a swipe is part way to the next page, the indicator blends linearly between the
        // two tabs: offset 0.25 from a tab at 0–100 toward one at 100–220 gives 25 to 130.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left page of the visible pair, and positionOffset is the fraction
            // scrolled toward the next page, from 0 up to but not including 1.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View child = tabsContainer.getChildAt(position);
            if (child != null) {
                // The scroll target moves by the same fraction of the current tab's width, so the
                // strip slides along with the pages.
                scrollToChild(position, (int) (positionOffset * child.getWidth()));
            }
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once scrolling stops, the selected tab is centred with no fractional offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyles();
        }
    }
}
