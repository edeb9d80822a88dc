/*
 * Keeps a wrapping row of keyed child views followed by one EditText that is hidden by default.
 * initViews adds the EditText first, so it stays the last child. addKeyedView records each new
 * view under its key and inserts it just before the EditText, and removeKeyedView drops a view by
 * its key. getLastPositionButton returns the view right before the EditText. setShowEditview
 * toggles the EditText, and while it is shown a touch down on the layout makes it focusable again.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garrorix.app.R;

import java.util.HashMap;
import java.util.Map;

public class LineBreakLayout extends FlowLayout {
    /**
     * Maps each key to its view; addKeyedView ignores a key that is already present, so each key
     * maps to at most one child.
     */
    private Map<String, View> keyedViews = new HashMap<>();
    private LayoutInflater inflater;
    private EditText editText;
    private boolean editVisible;

    public LineBreakLayout(Context context) {
        super(context);
        initViews(context);
    }

    public LineBreakLayout(Context context, AttributeSet arrts) {
        super(context, arrts);
        initViews(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focusability is restored only on a touch down and only while the EditText is shown; the
        // event still goes on to FlowLayout.
        if (event.getAction() == MotionEvent.ACTION_DOWN && editVisible) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        }
        return super.onTouchEvent(event);
    }

    public void setShowEditview(boolean isShowEditview) {
        editVisible = isShowEditview;
        if (editVisible) {
            editText.setVisibility(VISIBLE);
        } else {
            editText.setVisibility(GONE);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void addKeyedView(View view, String str) {
        if (null == keyedViews.get(str)) {
            keyedViews.put(str, view);
            // Index count minus one puts the view just before the EditText, e.g. with children [A,
            // edit] the new view B lands at 1, giving [A, B, edit].
            super.addView(view, getChildCount() - 1);
        }
    }

    public View getLastPositionButton() {
        // With children [A, B, edit] end is 2 and child 1, B, is returned; with fewer than two
        // children there is no keyed view, so null is returned.
        int end = getChildCount() - 1;
        if (end < 1)
            return null;
        return this.getChildAt(end - 1);
    }

    private android.widget.ScrollView scrollView;

    /**
     * The ScrollView this layout sits in.
     */
    public void setScrollView(android.widget.ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void removeKeyedView(String str) {
        View targetView = keyedViews.get(str);
        if (targetView != null) {
            keyedViews.remove(str);
            super.removeView(targetView);
        }
    }

    private void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        editText = (EditText) inflater.inflate(R.layout.tag_select_item, null).findViewById(R.id.edittext_tag);
        editText.setVisibility(View.GONE);
        // Added first and hidden, the EditText stays the last child, since addKeyedView always
        // inserts before it.
        this.addView(editText);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get FlowLayout$LayoutParams built from (1, 1).
        return new FlowLayout$LayoutParams(1, 1);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only FlowLayout$LayoutParams pass; ViewGroup regenerates params for children added with
        // any other kind.
        return p instanceof FlowLayout$LayoutParams;
    }
}
