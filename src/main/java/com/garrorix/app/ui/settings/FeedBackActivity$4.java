/*
 * Maps a Sina profile to one line of the names section: an HTML anchor built from the profile URL
 * value, with the user's name as its text, followed by a break.
 */
package com.garrorix.app.ui.settings;

import com.garrorix.app.data.api.service.weibo.WeiboUser;

import rx.functions.Func1;

class FeedBackActivity$4
    implements Func1
{

    @Override
    public Object call(Object user)
    {
        // Raw Func1, so the argument is cast, and anything other than a WeiboUser throws
        // ClassCastException.
        return formatWeiboUser((WeiboUser)user);
    }

    public String formatWeiboUser(WeiboUser user)
    {
        // Starts empty so that a failing getProfileUrl still yields a line, with an empty path in
        // the link.
        String profileUrl = "";
        try
        {
            profileUrl = user.getProfileUrl();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return (new StringBuilder()).append("\u65B0\u6D6A\u5FAE\u535A - <a href='http://www.weibo.com/").append(profileUrl).append("' target='_blank'>").append(user.getName()).append("</a></br>").toString();
    }

    final FeedBackActivity activity;

    FeedBackActivity$4(FeedBackActivity activity)
    {
        this.activity = activity;
    }
}
