/*
 * Shows a user's collected restaurants together with an optional sort label. The arguments supply
 * the user id and a count. onViewCreated shows the label only when the id is the logged-in user's
 * own, and always loads a sort fragment with sort type 0. Choosing a popup entry updates the label
 * and replaces that fragment with a new one for the chosen CollectionSortType index, passing on
 * the same id and count.
 */
package com.garrorix.app.ui.collect;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.model.enums.CollectionSortType;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.AbsPopMenuItem;
import com.garrorix.app.ui.custom.DPopupMenu;
import com.garrorix.app.ui.custom.RestPopItem;

import java.util.List;

import javax.inject.Inject;

public class FriendCollectEateryListFragment extends GarrorixFragment implements DPopupMenu.OnItemSelectedListener {

  @Inject
  UserManager userManager;

  private List<RestPopItem> popItems = GarrorixCollections.newArrayList();
  private TextView sortLabel;
  private int sortType;
  private Long userId;
  private long sumNumber;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Missing keys give an id of 0 and a count of -1. With no Bundle at all, userId stays null
      // and sumNumber stays 0.
      userId = bundle.getLong("extra_user_id", 0);
      sumNumber = bundle.getLong("extra_sum_number", -1);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    sortLabel = (TextView) view.findViewById(R.id.eateries_sort_label);
    // 默认不显示
    sortLabel.setVisibility(View.GONE);
    // 只有本人可见
    if (userId == userManager.getUserId() && userManager.isLoggedIn()) {
      sortLabel.setVisibility(View.VISIBLE);
      initSortItems();

      // 设置排序项目效果长度
      WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      Point size = new Point();
      display.getSize(size);
      // The label is a third of the display width; for example, 1080 px wide gives 360 px.
      sortLabel.getLayoutParams().width = size.x / 3;

      sortLabel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showSortMenu(v);
        }
      });
    }

    showSortFragment(0);
  }

  private void initSortItems() {
    // Items are built only once per fragment instance, so reopening the menu reuses the same list.
    if (GarrorixCollections.isEmpty(popItems)) {
      for (CollectionSortType type : CollectionSortType.values()) {
        RestPopItem item = new RestPopItem(RestPopItem.FilterType.SORT, type.getName());
        item.setData(type);
        popItems.add(item);
      }
    }
  }

  private void showSortMenu(View anchor) {
    // A new menu is built on every tap, with this fragment as its selection listener.
    final DPopupMenu menu = new DPopupMenu(getActivity());
    menu.setOnItemSelectedListener(this);
    menu.setMenuItems(popItems);
    menu.show(anchor);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.item_list_with_header, null);
  }


  @Override
  public void onItemSelected(AbsPopMenuItem item) {
    RestPopItem realItem = (RestPopItem) item;
    sortLabel.setText(realItem.getTitle());
    // The item data is the CollectionSortType stored in initSortItems, and its index becomes the
    // sort type passed on.
    sortType = ((CollectionSortType) realItem.getData()).getIndex();
    showSortFragment(sortType);
  }

  private void showSortFragment(int sortType) {
    Fragment fragment = new FriendCollectEateryListSortFragment();
    Bundle bundle = new Bundle();
    bundle.putLong("extra_user_id", userId);
    bundle.putLong("extra_sum_number", sumNumber);
    bundle.putInt("extra_sort_type", sortType);
    fragment.setArguments(bundle);

    // replace removes whatever fragment is in that container, so each selection swaps in a fresh
    // list instead of stacking a new one on top.
    getFragmentManager().beginTransaction().replace(R.id.layout_simple_singlepane_container, fragment).commit();
  }
}
