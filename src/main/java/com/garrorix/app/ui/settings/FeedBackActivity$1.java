/*
 * Completes a signed-in user's feedback body once the account names are known. It appends the
 * names section, then the contact if one was given, then a system section with the app version,
 * device maker and model, and OS release. Finally it sends the body with the subject built in
 * submit.
 */
package com.garrorix.app.ui.settings;

import android.os.Build;

import com.garrorix.app.utils.Strings;

class FeedBackActivity$1 extends FeedBackActivity$UserNameObserver
{

    @Override
    public void submitReport(String namesSection)
    {
        buffer.append(namesSection).append("</br>");
        // An empty contact adds nothing.
        if(!Strings.isEmpty(contact))
            buffer.append((new StringBuilder()).append("\u8054\u7CFB\u65B9\u5F0F\uFF1A").append(contact).toString()).append("</br>");
        buffer.append("</br>").append("\u7CFB\u7EDF\u76F8\u5173").append("</br>");
        // Each system line is wrapped on its own, so a failure in one still lets the rest and the
        // send go through.
        try
        {
            buffer.append("\u5E94\u7528\u7248\u672C\uFF1A").append("2.3.2").append("</br>");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        try
        {
            // Maker and model each go through Strings.truncate with a limit of 20 before being
            // joined with a space.
            buffer.append("\u673A\u578B\uFF1A").append(Strings.truncate(Build.MANUFACTURER, 20)).append(" ").append(Strings.truncate(Build.MODEL, 20)).append("</br>");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        try
        {
            buffer.append("\u7CFB\u7EDF\u7248\u672C\uFF1A").append(Build.VERSION.RELEASE).append("</br>");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Always reached, even on the error path where the names section is empty.
        activity.sendFeedback(subject, buffer.toString());
    }

    final FeedBackActivity activity;
    final StringBuffer buffer;
    final String contact;
    final String subject;

    FeedBackActivity$1(FeedBackActivity activity, StringBuffer buffer, String contact, String subject)
    {
        super();
        this.activity = activity;
        this.buffer = buffer;
        this.contact = contact;
        this.subject = subject;
    }
}
