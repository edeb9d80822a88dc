/*
 * A profile subview that pages through the users one user follows, or the users who follow them,
 * with list, empty and error states. The constructor pulls userManager and userService from the
 * app's injection graph, onFinishInflate binds the child views, and init must then supply the
 * activity, user id and list type before the view is attached. onAttachedToWindow resets paging,
 * installs the adapter and listeners, picks the empty text and requests the first page. loadPage
 * and the observer in RelationshopListView$4 then share nextCursor and adapter.
 */
package com.garrorix.app.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.model.GarrorixUserListResult;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.utils.ViewHelper;

import javax.inject.Inject;

import rx.Observable;

public class RelationshopListView extends FrameLayout {

  @Inject
  UserService userService;

  public RelationshopListView(Context context, AttributeSet attrs) {
    // Delegates with defStyle -1, so both constructors end in the same injection call.
    this(context, attrs, -1);
  }

  /**
   * Cursor sent with the next request: 0 for the first page, then replaced by each result's next
   * cursor, and -1 once there are no more pages.
   */
  int nextCursor = 0;

  PeopleListAdapter adapter;

  private Long userId;

  @Inject
  UserManager userManager;

  // 0 lists the users this user follows, any other value lists the followers
  private int listType;

  private Activity activity;

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    nextCursor = 0;
    adapter = new PeopleListAdapter(activity, true, true);
    mListView.setAdapter(adapter);

    mListView.setOnScrollListener(new RelationshopListView$1(this));

    mListView.setOnItemClickListener(new RelationshopListView$2(this));

    mTryButton.setOnClickListener(new RelationshopListView$3(this));

    long currentId = userManager.getUserId();
    if (listType == 0) {
      // The null check must come first, because comparing currentId with the Long userId unboxes
      // it and would throw on null. A null or different id picks the wording for someone else's
      // list; a matching id picks the wording addressed to the current user.
      if (userId == null || currentId != userId) {
        mEmptyView.setText("目前没有关注");
      } else {
        mEmptyView.setText("你目前还没关注任何人, 关注些大户获得更多美食资讯。");
      }
    } else {
      if (userId == null || currentId != userId) {
        mEmptyView.setText("目前没有粉丝");
      } else {
        mEmptyView.setText("目前还没有用户关注你，多发一些靠谱的点评可以吸引更多人关注你的更新。");
      }
    }

    // Loading starts only after the adapter and listeners are in place, so the first page has
    // somewhere to land.
    loadPage();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Views must be bound here, before onAttachedToWindow uses mListView, mEmptyView and
    // mTryButton.
    ButterKnife.inject(this);
  }

  View mProgressBar;

  ListView mListView;

  TextView mEmptyView;

  View mErrorLayout;

  TextView mTryTextView;

  Button mTryButton;

  public RelationshopListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    GarrorixApp.get(context).inject(this);
  }

  /**
   * Must run before the view is attached, because onAttachedToWindow and loadPage read all three
   * values.
   */
  public void init(Activity activity, long userId, int listType) {
    this.activity = activity;
    this.userId = userId;
    this.listType = listType;
  }

  final void loadPage() {
    Observable<GarrorixUserListResult> observable;
    if (listType == 0) {
      // Followings are requested 20 per page; followers use the service's call without a page
      // size.
      observable = userService.getFollowings(userId, nextCursor, 20);
    } else {
      observable = userService.getFollowers(userId, nextCursor);
    }

    // The request is wrapped with the activity given to init, and its result lands in
    // RelationshopListView$4.
    GarrorixObservable.bindActivity(activity, observable)
        .subscribe(new RelationshopListView$4(this));
  }

  /**
   * Each of the three show methods makes one of the error, list or empty views visible and hides
   * the other two along with the progress bar.
   */
  final void showErrorLayout() {
    ViewHelper.show(mErrorLayout);
    ViewHelper.hide(mListView);
    ViewHelper.hide(mProgressBar);
    ViewHelper.hide(mEmptyView);
  }

  final void showListLayout() {
    ViewHelper.show(mListView);
    ViewHelper.hide(mErrorLayout);
    ViewHelper.hide(mProgressBar);
    ViewHelper.hide(mEmptyView);
  }

  final void showEmptyLayout() {
    ViewHelper.show(mEmptyView);
    ViewHelper.hide(mListView);
    ViewHelper.hide(mErrorLayout);
    ViewHelper.hide(mProgressBar);
  }
}
