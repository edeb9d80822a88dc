/*
 * Assigns the wrapper's two Button fields by resource id through ButterKnife's finder, which fails
 * when a required view is absent; reset sets both back to null.
 */
package com.garrorix.app.ui.custom;

import android.widget.Button;

import butterknife.ButterKnife;

public class RateButtonWrapper$$ViewInjector implements ButterKnife.Injector<RateButtonWrapper>
{
    public void inject(ButterKnife.Finder finder, RateButtonWrapper wrapper, Object source)
    {
        wrapper.selectedButton = ((Button)finder.findRequiredView(source, 2131559045, "field 'mSelectedBtn'"));
        wrapper.unselectedButton = ((Button)finder.findRequiredView(source, 2131559046, "field 'mUnSelectdBtn'"));
    }

    public void reset(RateButtonWrapper wrapper)
    {
        wrapper.selectedButton = null;
        wrapper.unselectedButton = null;
    }
}
