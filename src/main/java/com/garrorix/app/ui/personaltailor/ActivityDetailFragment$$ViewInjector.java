package com.garrorix.app.ui.personaltailor;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Finds the fragment's views in an inflated layout and stores them in its fields, and binds two
 * clickable layouts to inspectMoreDetail. reset clears those field references again. inject must
 * run only after the layout that holds every listed id has been inflated, because each lookup is
 * required. The quoted description strings only name the target in the failure message.
 */
public class ActivityDetailFragment$$ViewInjector implements ButterKnife.Injector<ActivityDetailFragment> {
  public void inject(ButterKnife.Finder finder, final com.garrorix.app.ui.personaltailor.ActivityDetailFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, so a layout that drops any of
    // these views fails here rather than later with a null field.
    view = finder.findRequiredView(source, 2131558679, "field 'scrollView'");
    // The cast fixes the view's class, and an element of another class fails at this point with a
    // ClassCastException.
    target.scrollView = (com.manuelpeinado.fadingactionbar.view.ObservableScrollView) view;
    view = finder.findRequiredView(source, 2131558681, "field 'titleView'");
    target.titleView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131558683, "field 'unitPriceView'");
    target.unitPriceView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131558685, "field 'depositView'");
    target.depositView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131558687, "field 'activityIntroductionView'");
    target.activityIntroductionView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131558691, "field 'activityRuleView'");
    target.activityRuleView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131558694, "field 'activityTimeView'");
    target.activityTimeView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131559142, "field 'signUpView'");
    target.signUpView = (android.widget.TextView) view;
    // This single view both fills a field and receives a click listener.
    view = finder.findRequiredView(source, 2131559141, "field 'signUpContentView' and method 'inspectMoreDetail'");
    target.signUpContentView = (android.widget.RelativeLayout) view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap starts only one screen.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          // The cast requires the clicked view to be a RelativeLayout; inspectMoreDetail then
          // tells the two bound layouts apart by their id.
          target.inspectMoreDetail((android.widget.RelativeLayout) clicked);
        }
      });
    view = finder.findRequiredView(source, 2131558558, "field 'networkErrorView'");
    // Stored without a cast, since the field is typed as a plain View.
    target.networkErrorView = view;
    view = finder.findRequiredView(source, 2131558416, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, 2131558916, "field 'overLayoutHeaderView'");
    target.overLayoutHeaderView = (com.garrorix.app.ui.personaltailor.transformation.HeaderImageView) view;
    // Uses the platform's shared empty id instead of an app id, so the layout must declare that
    // id.
    view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.emptyView = (android.widget.TextView) view;
    // This view only gets the listener and is stored in no field; the same cast applies, so it
    // must also be a RelativeLayout.
    view = finder.findRequiredView(source, 2131558688, "method 'inspectMoreDetail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.inspectMoreDetail((android.widget.RelativeLayout) clicked);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on their views.
   */
  public void reset(ActivityDetailFragment target) {
    target.scrollView = null;
    target.titleView = null;
    target.unitPriceView = null;
    target.depositView = null;
    target.activityIntroductionView = null;
    target.activityRuleView = null;
    target.activityTimeView = null;
    target.signUpView = null;
    target.signUpContentView = null;
    target.networkErrorView = null;
    target.loadingView = null;
    target.overLayoutHeaderView = null;
    target.emptyView = null;
  }
}
