/*
 * ButterKnife 6 injector for FeedDetailActivity (written by hand for its @InjectView fields and its
 * @OnClick(add_comment) method).
 */
package com.garrorix.app.ui.feed.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.custom.CollectButton;
import com.manuelpeinado.fadingactionbar.view.ParallaxListView;

/**
 * Fills FeedDetailActivity's view fields from source and hooks up the add-comment button; reset
 * clears those fields again.
 */
public class FeedDetailActivity$$ViewInjector implements butterknife.ButterKnife.Injector<FeedDetailActivity> {
  /**
   * The finder decides how source is searched. findRequiredView throws when an id is missing and
   * names the field in its message, so the layout must contain every id used below.
   */
  public void inject(ButterKnife.Finder finder, final FeedDetailActivity target, Object source) {
    View view;
    // Each cast must match the view type in the layout; otherwise a ClassCastException stops
    // injection part way and leaves the later fields null.
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.feed_header_layout, "field 'feedHeaderLayout'");
    target.feedHeaderLayout = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (ParallaxListView) view;
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.header_content, "field 'headerContent'");
    // headerContent, noContentView, netErrorView and bottomActionView are stored as plain Views,
    // so any view type in the layout fits them.
    target.headerContent = view;
    view = finder.findRequiredView(source, R.id.bottom_collect_button, "field 'collectButton'");
    target.collectButton = (CollectButton) view;
    view = finder.findRequiredView(source, R.id.comment_edit_text_bg, "field 'commentEditBackground'");
    target.commentEditBackground = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.feed_title, "field 'feedTitle'");
    target.feedTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.feed_avatar, "field 'feedAvatar'");
    target.feedAvatar = (AvatarView) view;
    view = finder.findRequiredView(source, R.id.feed_user_name, "field 'feedUserName'");
    target.feedUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.feed_time, "field 'feedTime'");
    target.feedTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.feed_no_content, "field 'noContentView'");
    target.noContentView = view;
    view = finder.findRequiredView(source, R.id.net_error, "field 'netErrorView'");
    target.netErrorView = view;
    view = finder.findRequiredView(source, R.id.feed_error, "field 'feedErrorView'");
    target.feedErrorView = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_share_button, "field 'shareButton'");
    target.shareButton = (Button) view;
    // The bottom_favorite_button id fills the field bottomActionView, so a search by either name
    // alone misses the other.
    view = finder.findRequiredView(source, R.id.bottom_favorite_button, "field 'bottomActionView'");
    target.bottomActionView = view;
    view = finder.findRequiredView(source, R.id.evaluate_avatar, "field 'commentAvatar'");
    target.commentAvatar = (AvatarView) view;
    view = finder.findRequiredView(source, R.id.evaluate, "field 'commentEdit'");
    target.commentEdit = (EditText) view;
    // This one view backs both the field and the click method, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.add_comment, "field 'addCommentButton' and method 'comment'");
    target.addCommentButton = (ImageButton) view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap runs comment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is declared final so this listener can reach it; the clicked view is passed on
        // unchanged.
        target.comment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
  }

  /**
   * Nulls each injected field so the activity no longer holds its views; the click listener set on
   * add_comment is left on that view.
   */
  public void reset(FeedDetailActivity target) {
    target.rootView = null;
    target.feedHeaderLayout = null;
    target.listView = null;
    target.bottomLayout = null;
    target.headerContent = null;
    target.collectButton = null;
    target.commentEditBackground = null;
    target.feedTitle = null;
    target.feedAvatar = null;
    target.feedUserName = null;
    target.feedTime = null;
    target.noContentView = null;
    target.netErrorView = null;
    target.feedErrorView = null;
    target.shareButton = null;
    target.bottomActionView = null;
    target.commentAvatar = null;
    target.commentEdit = null;
    target.addCommentButton = null;
    target.toolbar = null;
  }
}
