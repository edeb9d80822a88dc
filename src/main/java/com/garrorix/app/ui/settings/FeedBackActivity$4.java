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
    public Object call(Object obj)
    {
        // Raw Func1, so the argument is cast, and anything other than a WeiboUser throws
        // ClassCastException.
        return formatWeiboUser((WeiboUser)obj);
    }

    public String formatWeiboUser(WeiboUser weibouser)
    {
        // Starts empty so that a failing getProfileUrl still yields a line, with an empty path in
        // the link.
        String s = "";
        String s1;
        try
        {
            s = weibouser.getProfileUrl();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        s1 = (new StringBuilder()).append("\u65B0\u6D6A\u5FAE\u535A - <a href='http://www.weibo.com/").append(s).append("' target='_blank'>").append(weibouser.getName()).append("</a></br>").toString();
        return s1;
    }

    final FeedBackActivity activity;

    FeedBackActivity$4(FeedBackActivity feedbackactivity)
    {
        activity = feedbackactivity;
    }
}
