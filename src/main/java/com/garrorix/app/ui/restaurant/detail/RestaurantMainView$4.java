package com.garrorix.app.ui.restaurant.detail;

import android.view.View;

import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.ShowLoginDialogEvent;

/**
 * Click listener that puts the comment dialog behind login.
 */
class RestaurantMainView$4
    implements android.view.View.OnClickListener
{

    RestaurantMainView$4(RestaurantMainView restaurantMainView)
    {
        mainView = restaurantMainView;
    }

    public void onClick(View view)
    {
        // For a signed-out user, a new ShowLoginDialogEvent is handed to BusProvider's instance
        // instead of opening the dialog. showCommentDialog only runs when userManager reports a
        // logged-in user.
        if (!mainView.userManager.isLoggedIn())
            BusProvider.getBus().post(new ShowLoginDialogEvent());
        else
            mainView.showCommentDialog();
    }

    final RestaurantMainView mainView;
}
