package com.garrorix.app.ui.settings;

import com.garrorix.app.data.api.service.tencent.QQUser;

import rx.functions.Func1;

/**
 * Maps a QQ profile to one line of the names section: a fixed label, the nickname and a "</br>"
 * break. buildSnsNamesObservable uses it for the QQ lookup.
 */
class FeedBackActivity$3
    implements Func1<QQUser, String>
{

    @Override
    public String call(QQUser user)
    {
        return formatQqUser(user);
    }

    public String formatQqUser(QQUser user)
    {
        return (new StringBuilder()).append("\u817E\u8BAF\u5FAE\u535A - ").append(user.getNickName()).append("</br>").toString();
    }

    final FeedBackActivity activity;

    FeedBackActivity$3(FeedBackActivity activity)
    {
        this.activity = activity;
    }
}
