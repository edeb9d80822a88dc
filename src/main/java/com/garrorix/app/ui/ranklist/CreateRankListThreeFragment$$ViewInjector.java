/*
 * Binds the fragment's header views by id onto its fields and wires their clicks. inject finds
 * each required view in the given source, assigns the field, and gives the cover image and the
 * add-image layout debouncing click listeners that call the fragment's two image-click methods;
 * reset nulls all these fields. The fragment passes its header view as the source, so every id
 * must exist in that header layout.
 */
package com.garrorix.app.ui.ranklist;

import com.garrorix.app.R;

public class CreateRankListThreeFragment$$ViewInjector implements butterknife.ButterKnife.Injector<com.garrorix.app.ui.ranklist.CreateRankListThreeFragment> {
  public void inject(butterknife.ButterKnife.Finder finder, final com.garrorix.app.ui.ranklist.CreateRankListThreeFragment target, Object source) {
    android.view.View view;
    // findRequiredView fails when the id is absent; the quoted text only names the field in that
    // failure message.
    target.titleView = (android.widget.TextView) finder.findRequiredView(source, R.id.creat_ranklist_title_textview, "field 'mCreatRanklistTitleTextview'");
    target.userAvatar = (com.garrorix.app.ui.custom.AvatarView) finder.findRequiredView(source, R.id.user_avatar, "field 'mUserAvatar'");
    target.nameView = (android.widget.TextView) finder.findRequiredView(source, R.id.creat_ranklist_name_textview, "field 'mCreatRanklistNameTextview'");
    target.levelView = (android.widget.TextView) finder.findRequiredView(source, R.id.creat_ranklist_level_view, "field 'mCreatRanklistLevelView'");
    target.infoView = (android.widget.TextView) finder.findRequiredView(source, R.id.creat_ranklist_info_textview, "field 'mCreatRanklistInfoTextview'");
    target.editText = (android.widget.EditText) finder.findRequiredView(source, R.id.edittext, "field 'mEdittext'");
    view = finder.findRequiredView(source, R.id.creat_ranklist_imageview, "field 'mCreatRanklistImageview' and method 'onRanklistImageClicked'");
    target.imageView = (android.widget.ImageView) view;
    // The debouncing listener drops rapid repeat taps, so one tap opens a single image chooser.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRanklistImageClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ranklist_add_image_layout, "field 'mRanklistAddImageLayout' and method 'onRanklistImageClicked2'");
    target.addImageLayout = (android.view.ViewGroup) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRanklistImageClicked2();
        }
      });
  }

  /**
   * After reset the bound fields are null, so code that touches them outside the view's lifetime
   * must check first, as bindRankList does.
   */
  public void reset(com.garrorix.app.ui.ranklist.CreateRankListThreeFragment target) {
    target.titleView = null;
    target.userAvatar = null;
    target.nameView = null;
    target.levelView = null;
    target.infoView = null;
    target.editText = null;
    target.imageView = null;
    target.addImageLayout = null;
  }
}
