/*
 * Handles taps on the rows of a share list for RestaurantMainView, sending each row position to
 * the matching share action on the view's shareHelper.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.view.View;
import android.widget.AdapterView;

import com.garrorix.app.core.analytics.FlurryAgentUtils;

class RestaurantMainView$14
    implements android.widget.AdapterView.OnItemClickListener
{

    RestaurantMainView$14(RestaurantMainView restaurantMainView)
    {
        mainView = restaurantMainView;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Positions 0 and 1 need WeChat: if shareHelper reports it unavailable, the case breaks
        // out, so the tap does nothing and no event is logged. Position 2 needs no check, and any
        // other position is ignored.
        switch (position)
        {
        default:
            return;

        case 0:
            if (mainView.shareHelper.isWeixinInstalled())
            {
                FlurryAgentUtils.logEvent("app\u4f7f\u7528\u7edf\u8ba1\u70b9", "\u5206\u4eab", "\u5206\u4eab\u9910\u9986--\u5fae\u4fe1\u597d\u53cb");
                mainView.shareHelper.shareToWeixinFriend();
                return;
            }
            break;

        case 1:
            if (mainView.shareHelper.isWeixinInstalled())
            {
                FlurryAgentUtils.logEvent("app\u4f7f\u7528\u7edf\u8ba1\u70b9", "\u5206\u4eab", "\u5206\u4eab\u699c\u5355--\u5fae\u4fe1\u670b\u53cb\u5708");
                mainView.shareHelper.shareToWeixinTimeline();
                return;
            }
            break;

        case 2:
            mainView.shareHelper.shareByIntent();
            return;
        }
    }

    final RestaurantMainView mainView;
}
