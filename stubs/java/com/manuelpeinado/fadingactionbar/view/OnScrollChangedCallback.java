/*
 * Stand-in for FadingActionBar's scroll callback (com.manuelpeinado.fadingactionbar, not served
 * in its appcompat form): told the new scroll position of an ObservableScrollView.
 */
package com.manuelpeinado.fadingactionbar.view;

public interface OnScrollChangedCallback {

    void onScroll(int l, int t);
}
