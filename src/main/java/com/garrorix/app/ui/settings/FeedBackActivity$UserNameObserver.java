package com.garrorix.app.ui.settings;

import com.garrorix.app.utils.Strings;

import rx.Observer;

/**
 * Collects account lines from the concatenated stream and hands a finished section to submitReport
 * once, either on completion or on error.
 */
abstract class FeedBackActivity$UserNameObserver
    implements Observer
{

    public FeedBackActivity$UserNameObserver()
    {
        // Created fresh in each observer, so each instance serves one subscription.
        names = new StringBuilder();
    }

    @Override
    public void onCompleted()
    {
        // Wraps the collected lines in a heading and a trailing break; with no lines, only the
        // heading is sent.
        submitReport((new StringBuilder()).append("\u5DF2\u7ED1\u5B9A\u5FAE\u535A\uFF1A</br>").append(names.toString()).append("</br>").toString());
    }

    @Override
    public void onError(Throwable throwable)
    {
        // On error the whole section is dropped, but the report still goes out.
        submitReport("");
    }

    @Override
    public void onNext(Object name)
    {
        appendName((String)name);
    }

    public void appendName(String name)
    {
        // Lines that Strings.isEmpty reports as empty are skipped.
        if(!Strings.isEmpty(name))
            names.append(name);
    }

    public abstract void submitReport(String namesSection);

    private StringBuilder names;
}
