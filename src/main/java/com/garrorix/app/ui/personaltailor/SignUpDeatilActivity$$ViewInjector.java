/*
 * Binds the detail screen's six text views and its cancel control by ID, and nulls those view
 * fields again in reset. findRequiredView fails when an ID is absent from the layout, so the
 * layout and these IDs must be kept in step.
 */
package com.garrorix.app.ui.personaltailor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpDeatilActivity$$ViewInjector implements ButterKnife.Injector<SignUpDeatilActivity>
{
  public void inject(ButterKnife.Finder finder, final SignUpDeatilActivity activity, Object source)
  {
    activity.userNameView = ((TextView)finder.findRequiredView(source, 2131558544, "field 'userNameView'"));
    activity.phoneNumView = ((TextView)finder.findRequiredView(source, 2131558545, "field 'phoneNumView'"));
    activity.shortNameView = ((TextView)finder.findRequiredView(source, 2131558548, "field 'shortNameView'"));
    activity.depositView = ((TextView)finder.findRequiredView(source, 2131558549, "field 'depositView'"));
    activity.amountView = ((TextView)finder.findRequiredView(source, 2131558550, "field 'amountView'"));
    activity.totalFeeView = ((TextView)finder.findRequiredView(source, 2131558552, "field 'totalFeeView'"));
    ((View) finder.findRequiredView(source, 2131558553, "method 'cancelSign'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view) {
        activity.cancelSign();
      }
    });
  }

  public void reset(SignUpDeatilActivity activity)
  {
    // Only the view fields are nulled; the click listener set in inject stays on its view.
    activity.userNameView = null;
    activity.phoneNumView = null;
    activity.shortNameView = null;
    activity.depositView = null;
    activity.amountView = null;
    activity.totalFeeView = null;
  }
}
