/*
 * Forwards each scroll change of the ScrollView to every registered callback as a delta, e.g. top
 * moving from 100 to 130 gives deltaY 30.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

public class ObservableScrollView extends ScrollView {

    private ArrayList<ObservableScrollView$Callbacks> callbacks = new ArrayList<ObservableScrollView$Callbacks>();

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop){
        super.onScrollChanged(left, top, oldLeft, oldTop);
        for (ObservableScrollView$Callbacks listener : callbacks) {
            listener.onScrollChanged(left - oldLeft, top - oldTop);
        }
    }

    @Override
    public int computeVerticalScrollRange(){
        return super.computeVerticalScrollRange();
    }

    public void addCallbacks(ObservableScrollView$Callbacks listener) {
        // A listener that is already registered, by equals, is not added twice, so each one gets a
        // single call per change.
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }
}
