/*
 * Binds four views of the inflated PostFeedAnimationLayout to its fields by resource id and clears
 * them again. inject must run before the layout uses those fields, and after reset all four are
 * null.
 */
package com.garrorix.app.ui.timeline.animation;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

public class PostFeedAnimationLayout$$ViewInjector implements ButterKnife.Injector<com.garrorix.app.ui.timeline.animation.PostFeedAnimationLayout> {
  /**
   * Each lookup is required, so an id missing from source makes the finder fail instead of leaving
   * a field null.
   */
  public void inject(Finder finder, final com.garrorix.app.ui.timeline.animation.PostFeedAnimationLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558567, "field 'indicatorView'");
    target.indicatorView = (ImageView) view;
    view = finder.findRequiredView(source, 2131558863, "field 'likeFeedLayout'");
    target.likeFeedLayout = (AnimationLayout) view;
    view = finder.findRequiredView(source, 2131558864, "field 'hateFeedLayout'");
    target.hateFeedLayout = (AnimationLayout) view;
    view = finder.findRequiredView(source, 2131558865, "field 'rankinglistLayout'");
    target.rankinglistLayout = (AnimationLayout) view;
  }

  public void reset(com.garrorix.app.ui.timeline.animation.PostFeedAnimationLayout target) {
    target.indicatorView = null;
    target.likeFeedLayout = null;
    target.hateFeedLayout = null;
    target.rankinglistLayout = null;
  }
}
