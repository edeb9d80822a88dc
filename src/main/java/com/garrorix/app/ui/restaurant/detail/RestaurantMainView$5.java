package com.garrorix.app.ui.restaurant.detail;

/**
 * One-shot layout listener that measures the time section and stores its expanded height in the
 * shared expandedHeight field of RestaurantMainView.
 */
class RestaurantMainView$5
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    RestaurantMainView$5(RestaurantMainView restaurantMainView)
    {
        mainView = restaurantMainView;
    }

    public void onGlobalLayout()
    {
        // Measure the expanded height once, then collapse the time layout
        int i = mainView.timeTextView.getHeight();
        // The stored value is the measured text height plus collapsedHeight, so 120 px of text
        // with collapsedHeight 48 gives 168.
        mainView.expandedHeight = i + mainView.collapsedHeight;
        mainView.timeLayout.setVisibility(android.view.View.GONE);
        mainView.timeTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    final RestaurantMainView mainView;
}
