/*
 * Shows a user's favorite restaurants as a pull-to-refresh list. When the viewed user id equals
 * the signed-in user's id, it also lets the user multi-select rows and delete those favorites.
 * Arguments read in onAttach, plus the login state and last location captured in
 * onActivityCreated, feed the loader. The loader pages through restaurantService using the shared
 * cursor field, or for a guest with no user id reads favCache. Loaded pages go through
 * onDataLoaded into an ExploreRestaurantListAdapter, whose checked set the action mode reads and
 * clears. Deletion runs against favCache when not logged in and against favoritesService
 * otherwise, behind a progress dialog.
 */
package com.garrorix.app.ui.collect;

import android.app.Activity;
import android.content.Loader;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garrorix.app.R;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.events.CollectListModeEvent;
import com.garrorix.app.core.loader.ThrowableLoader;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.GarrorixRestaurantListResult;
import com.garrorix.app.data.api.service.FavoritesService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.garrorix.app.ui.base.PtrItemListFragment;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.explore.search.ExploreRestaurantListAdapter;
import com.garrorix.app.utils.FavCache;
import com.garrorix.app.utils.ToastHelper;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

public class FriendCollectEateryListSortFragment extends PtrItemListFragment {

  @Inject UserManager userManager;
  @Inject RestaurantService restaurantService;
  @Inject FavoritesService favoritesService;
  @Inject GarrorixLocationManager locationManager;
  @Inject FavCache favCache;
  @Inject Bus bus;
  @Inject CacheManager cacheManager;

  private View emptyView;
  boolean isLoggedIn;
  GarrorixLocation location;
  private ProgressDialogCommonFragment progressDialog;
  private long sumNumber;
  Long userId;
  int sortType;
  /**
   * Paging cursor sent with each request and replaced by the response's next cursor; the value -1
   * stops further requests.
   */
  int cursor = 0;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Missing keys fall back to defaults: user id 0, sum number -1 and sort type 0 from getInt. A
    // bundle without a user id therefore leaves userId at 0, which sends loading to favCache
    // unless the user is logged in.
    Bundle bundle = getArguments();
    if (bundle != null) {
      userId = bundle.getLong("extra_user_id", 0);
      sumNumber = bundle.getLong("extra_sum_number", -1);
      sortType = bundle.getInt("extra_sort_type");
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Captured here, before initLoader, because the loader reads isLoggedIn and location on its
    // background pass instead of asking the managers itself.
    isLoggedIn = userManager.isLoggedIn();
    location = locationManager.getLastLocation();
    getLoaderManager().initLoader(0, null, this);

    setEmptyText(getString(R.string.collect_no_list));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    emptyView = view.findViewById(R.id.error_loading);

    // Selection and deletion are only wired up when the viewed user is the signed-in user; for
    // anyone else the list stays read-only and clicks only open restaurants.
    if (userManager.getUserId() == userId) {
      listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
          // Toggles the row using the adapter's own checked state as the source of truth, so a
          // long-press on a checked row unchecks it.
          listView.setItemChecked(i, !((ExploreRestaurantListAdapter) getAdapter()).isChecked(i));
          return false;
        }
      });

      listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
      listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
        // Running count of checked rows for the action mode title; reset when the mode starts and
        // after a successful delete.
        private int selectedCount = 0;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
          // Tells bus.a that the list entered selection mode; onDestroyActionMode sends the
          // matching false event and clears the adapter's checks.
          bus.post(new CollectListModeEvent(true));
          selectedCount = 0;
          MenuInflater inflater = getActivity().getMenuInflater();
          inflater.inflate(R.menu.activity_my_collect_delete, menu);
          return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
          bus.post(new CollectListModeEvent(false));
          ((ExploreRestaurantListAdapter) getAdapter()).clearChecked();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
          return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
          switch (item.getItemId()) {
            case R.id.menu_item_delete:
              // Nothing checked means there is nothing to delete, so the click is consumed without
              // a dialog or request.
              final List<Long> restaurantIds= ((ExploreRestaurantListAdapter) getAdapter()).getCheckedRestaurantIds();
              if (restaurantIds == null || restaurantIds.size() == 0) {
                return true;
              }
              // Joins the ids into a comma list: for checked ids 12 and 7 the loop builds "12,7,"
              // and the trailing comma is dropped below, giving "12,7".
              StringBuffer sb = new StringBuffer();
              int size = restaurantIds.size();
              for (int i = 0; i < size; i++) {
                sb.append(restaurantIds.get(i)).append(",");
              }
              if (sb.length() == 0) {
                return true;
              }
              sb.deleteCharAt(sb.length() - 1);

              showProgressDialog("批量删除中");
              // 如果未登录，，到本地数据库中进行删除
              if (!userManager.isLoggedIn()) {
                // 判断是否有收藏到本地
                if (cacheManager.contains("key_collect_restaurant")) {
                  // Matching below builds a restaurant holding only the id, so contains and remove
                  // rely on GarrorixRestaurant's equality letting that bare object match a cached
                  // entry.
                  List<GarrorixRestaurant> mRestaurant = favCache.getFavoriteRestaurants();
                  for (int i = 0, len = restaurantIds.size(); i < len; i++) {
                    GarrorixRestaurant mRestaurants = new GarrorixRestaurant();
                    mRestaurants.setRestaurantId(restaurantIds.get(i));

                    if (mRestaurant.contains(mRestaurants)) {
                      mRestaurant.remove(mRestaurants);
                    }
                  }

                  selectedCount = 0;
                  ((ExploreRestaurantListAdapter) getAdapter()).removeCheckedItems();
                  mode.finish();
                  // The cache is cleared and rebuilt from the pruned list, with one
                  // updateRestaurantFavorite call per remaining restaurant, rather than edited in
                  // place.
                  favCache.clearFavoriteRestaurants();
                  for (GarrorixRestaurant restaurant : mRestaurant) {
                    favCache.updateRestaurant(restaurant);
                  }
                }
                // Reached whether or not the cache key existed; when it did not, nothing is
                // removed and the action mode stays open.
                dismissProgressDialog();
                return true;
              }

              // Logged-in users delete on the server in one batch call with the joined id string;
              // the list only changes once the server reports success.
              GarrorixObservable.bindFragment(FriendCollectEateryListSortFragment.this, favoritesService.destroyRestaurantFavoritesBatch(sb.toString())).subscribe(new RetrofitObserver<CommonResult>() {
                @Override public void onNext(CommonResult commonResult) {
                  handleResult(commonResult);
                }

                @Override public void onGarrorixError(GarrorixException e) {
                  dismissProgressDialog();
                  // Only error code 2 produces a toast; any other error just closes the dialog and
                  // keeps the selection and the action mode.
                  if (e.getErrorCode() == 2) {
                    ToastHelper.show2(getActivity(), "网络不给力，删除失败");
                  }
                }

                public void handleResult(CommonResult result) {
                  dismissProgressDialog();
                  // A result that is not successful closes the dialog but leaves the rows checked.
                  if (result.isSuccess()) {
                    selectedCount = 0;
                    ((ExploreRestaurantListAdapter) getAdapter()).removeCheckedItems();
                    mode.finish();
                  }
                }
              });
              break;
          }
          // Returned for unhandled items and after starting the server delete, whose outcome
          // arrives later through the observer.
          return false;
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
          // Mirrors the ListView's check state into the adapter; checking three rows and then
          // unchecking one shows "2 selected".
          if (checked) {
            selectedCount++;
            ((ExploreRestaurantListAdapter) getAdapter()).setChecked(position, checked);
          } else {
            selectedCount--;
            ((ExploreRestaurantListAdapter) getAdapter()).removeChecked(position);
          }
          mode.setTitle(selectedCount + " selected");
        }
      });
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent, so the root's layout attributes are not applied against the
    // container.
    return inflater.inflate(R.layout.fragment_collect_restaurant, null);
  }

  @Override
  public Loader<List<GarrorixRestaurant>> onCreateLoader(int id, Bundle args) {
    return new ThrowableLoader<List<GarrorixRestaurant>>(getActivity()) {
      @Override
      public List<GarrorixRestaurant> loadData() {
        return loadRestaurants();
      }

      public List<GarrorixRestaurant> loadRestaurants() {
        List<GarrorixRestaurant> GarrorixRestaurants = null;
        // A logged-in viewer or any positive user id loads from the server; otherwise the guest's
        // local favorites come from favCache in one piece.
        if (isLoggedIn || userId > 0) {
          // Once the server has returned -1 as the next cursor, no request is made and the method
          // returns null.
          if (cursor != -1) {
            GarrorixRestaurantListResult response = restaurantService.listFavoriteRestaurants(userId, location.getLatitude(), location.getLongitude(), cursor, sortType);
            cursor = response.getNextCursor();
            GarrorixRestaurants = response.getGarrorixRestaurantList();
          }
        } else {
          GarrorixRestaurants = favCache.getFavoriteRestaurants();
          // the cache is the whole list: no further page
          hasMore = false;
        }
        return GarrorixRestaurants;
      }
    };
  }

  @Override
  public void onDataLoaded(Loader loader, List data) {
    emptyView.setVisibility(View.VISIBLE);
    if (isUsable()) {
      // Bails out before touching the adapter if the list has not created one yet.
      if (getAdapter() == null) {
        return;
      }
      Exception e = getException(loader);
      // A load that threw is handed to handleException, and when that reports the error handled,
      // the data is ignored.
      if (handleException(e)) {
        return;
      }
      // A refresh replaces the list and other loads append. Pages are taken as 20 items, so a
      // refreshed page of 13 sets hasMore to false.
      if (refreshing) {
        refreshing = false;
        // has next page
        if (data == null || data.size() < 20) {
          hasMore = false;
        }
        getAdapter().setItems(data);
      } else {
        appendItems(data);
      }
      // Keeps the base class's items in step with the adapter after either path.
      items = getAdapter().getItems();

      showList();

    }
  }

  @Override
  protected ItemBaseAdapter createAdapter(List items) {
    return new ExploreRestaurantListAdapter(getActivity(), items);
  }

  @Override
  protected void onRefresh() {
    // onRefresh restarts loader 0 from the first page; onRetry reruns loadRestaurants with the
    // current cursor.
    cursor = 0;
    getLoaderManager().restartLoader(0, null, this);
  }

  @Override
  protected void onRetry() {
    getLoaderManager().restartLoader(0, null, this);
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);
    GarrorixRestaurant GarrorixRestaurant = (GarrorixRestaurant) l.getAdapter().getItem(position);
    // Passes both the id and the clicked row's restaurant object to
    // ToActivities.openRestaurantWithData.
    ToActivities.openRestaurantWithData(getActivity(), GarrorixRestaurant.getRestaurantId(), GarrorixRestaurant);
  }

  public void dismissProgressDialog() {
    // Null until showProgressDialog has run once; a later dismiss targets the most recently shown
    // dialog.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  public void showProgressDialog(String message) {
    progressDialog = ProgressDialogCommonFragment.show(getActivity(), message);
  }

  @SuppressWarnings("unchecked")
  @Override public void onLoadFinished(Loader restaurantLoader, Object data) {
    // Loader callback entry point; casts the raw result to a List and routes it through
    // onDataLoaded.
    onDataLoaded(restaurantLoader, (List) data);

  }
}
