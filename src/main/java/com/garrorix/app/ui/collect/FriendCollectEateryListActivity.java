/*
 * Single-pane screen whose only content is a FriendCollectEateryListSortFragment, which receives
 * the Intent extras as arguments through the base activity.
 */
package com.garrorix.app.ui.collect;

import android.app.Fragment;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

/**
 * 我喜爱的餐厅 || 顾客收藏的餐厅 主页面
 */
public class FriendCollectEateryListActivity extends SimpleSinglePaneActivity {
  @Override
  protected Fragment createFragment() {
    return new FriendCollectEateryListSortFragment();
  }
}
