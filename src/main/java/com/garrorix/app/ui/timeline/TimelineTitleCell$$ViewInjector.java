/*
 * Looks up four required child views of a TimelineTitleCell by resource id and stores them in its
 * package-private fields; reset sets them back to null.
 */
package com.garrorix.app.ui.timeline;

import butterknife.ButterKnife;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.makeramen.RoundedImageView;

/**
 * TimelineTitleCell 的 view 注入器
 */
public class TimelineTitleCell$$ViewInjector implements ButterKnife.Injector<TimelineTitleCell> {
  public void inject(Finder finder, final TimelineTitleCell target, Object source) {
    // findRequiredView fails with the quoted field name in its message when the id is not found
    // under source.
    target.titleImageView = (RoundedImageView) finder.findRequiredView(source, 2131558942, "field 'titleImageView'");
    target.primaryTextView = (TextView) finder.findRequiredView(source, 2131559228, "field 'primaryTextView'");
    target.secondaryTextView = (TextView) finder.findRequiredView(source, 2131559229, "field 'secondaryTextView'");
    target.actionButton = (Button) finder.findRequiredView(source, 2131559225, "field 'actionButton'");
  }

  /**
   * Clearing the fields drops the cell's references to its child views.
   */
  public void reset(TimelineTitleCell target) {
    target.titleImageView = null;
    target.primaryTextView = null;
    target.secondaryTextView = null;
    target.actionButton = null;
  }
}
