/*
 * Shows a list of notifications fetched from NotificationService, with pull-to-refresh for newer
 * items and endless scrolling for older ones. Four panes (list, empty, error, progress) share the
 * screen, and the show methods keep exactly one of them visible. Three observers feed the one
 * adapter: initialObserver fills it on the first load, refreshObserver puts items fetched with
 * sinceId at the top, and moreObserver adds items fetched with maxId at the bottom. Every batch
 * first goes through formatNotifications, which builds each item's tagged display text and drops
 * any item that fails, so the adapter only ever receives formatted items.
 */
package com.garrorix.app.ui.notification.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garrorix.app.R;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixIDType;
import com.garrorix.app.data.api.model.GarrorixNotification;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.NotificationService;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.service.BackgroundService;
import com.garrorix.app.ui.base.EndlessScrollListener;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.personaltailor.ActivityDetailActvity;
import com.garrorix.app.utils.Utils;
import com.garrorix.app.utils.ViewHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;

/**
 * Implements OnRefreshListener so that the swipe gesture, wired in setupRefresh, ends up in
 * onRefresh and then reloadNotifications.
 */
public class NotificationListFragment extends GarrorixFragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * The view fields are assigned by ButterKnife.inject in onCreateView, so they are unset before
   * that call and must not be touched earlier.
   */
  @InjectView(R.id.lv_garrorix_listview)
  ListView listView;

  @InjectView(R.id.swipe_ptr_layout)
  SwipeRefreshLayout refreshLayout;

  @InjectView(R.id.empty_container)
  FrameLayout emptyContainer;

  @InjectView(R.id.error_container)
  FrameLayout errorContainer;

  @InjectView(R.id.pb_progressbar)
  View progressBar;

  /**
   * Both services are set by the generated inject adapter before the view is created, and the
   * fragment never assigns them itself.
   */
  @Inject
  NotificationService notificationService;

  @Inject
  UserService userService;

  /**
   * Created in onViewCreated; every observer and the scroll listener dereference it, so no request
   * may be subscribed before it exists.
   */
  NotificationListFragment$NotificationAdapter adapter;

  private Bus bus = BusProvider.getBus();

  /**
   * Adds each further page to the end of the list. An error leaves the list and the visible pane
   * unchanged.
   */
  final Observer<List<GarrorixNotification>> moreObserver = new RetrofitObserver<List<GarrorixNotification>>() {

    @Override
    public void onNext(List<GarrorixNotification> notifications) {
      handleResult(notifications);
    }

    @Override
    public void onGarrorixError(GarrorixException exception) {
    }

    public void handleResult(List<GarrorixNotification> notifications) {
      formatNotifications(notifications);
      adapter.addNotifications(notifications);
    }
  };

  /**
   * Used only for the first load. On an API error it shows the error pane, whose retry button then
   * goes through reloadNotifications.
   */
  private final Observer<List<GarrorixNotification>> initialObserver = new RetrofitObserver<List<GarrorixNotification>>() {

    @Override
    public void onNext(List<GarrorixNotification> notifications) {
      handleResult(notifications);
    }

    @Override
    public void onGarrorixError(GarrorixException exception) {
      showError();
    }

    // The pane is chosen from the adapter's total count after adding. For example, three items
    // with one failing to format add two and show the list, while three that all fail leave the
    // count at 0 and show the empty pane.
    public void handleResult(List<GarrorixNotification> notifications) {
      formatNotifications(notifications);
      adapter.addNotifications(notifications);
      if (adapter.getCount() == 0) {
        showEmpty();
      } else {
        showList();
      }
    }
  };

  /**
   * A plain Observer, so any Throwable reaches onError here rather than only GarrorixException.
   */
  private final Observer<List<GarrorixNotification>> refreshObserver = new Observer<List<GarrorixNotification>>() {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
      if (refreshLayout.isRefreshing()) {
        refreshLayout.setRefreshing(false);
      }
      // The error pane replaces the screen only when nothing has loaded yet; otherwise the
      // existing list stays visible.
      if (adapter.getCount() == 0) {
        showError();
      }
    }

    @Override
    public void onNext(List<GarrorixNotification> notifications) {
      handleResult(notifications);
    }

    public void handleResult(List<GarrorixNotification> notifications) {
      // The refresh indicator is cleared on both success and failure, so it stops once the request
      // ends.
      if (refreshLayout.isRefreshing()) {
        refreshLayout.setRefreshing(false);
      }
      formatNotifications(notifications);
      // Inserting at position 0 puts the items fetched with sinceId above those already shown.
      // Either pane shown here also leaves the progress pane that the retry button switched to.
      adapter.insertNotifications(notifications, 0);
      if (adapter.getCount() == 0) {
        showEmpty();
      } else {
        showList();
      }

    }
  };
  /**
   * Paging cursors passed to listNotifications. Each request sets at most one of them: the first
   * load uses neither, a refresh sets sinceId from the first item, and load-more sets maxId from
   * the last item.
   */
  Long sinceId = null;
  Long maxId = null;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.pt_activitynotification_notification_feedcomment, null);
    ButterKnife.inject(this, view);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    bus.register(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    TextView emptyView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.common_view_empty, null);
    setEmptyView(emptyView);
    emptyView.setText(getString(R.string.nouser_new_empty));
    View errorView = getActivity().getLayoutInflater().inflate(R.layout.common_view_error, null);
    setErrorView(errorView);
    ((Button) errorView.findViewById(R.id.retry_button)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showProgress();
        reloadNotifications();
      }

    });
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClicked(parent, position);

      }
    });

    adapter = new NotificationListFragment$NotificationAdapter(getActivity(), userService, null);
    listView.setAdapter(adapter);
    setupScrollListener();
    setActionBarTitle(R.string.nouser_action_new);
    setupRefresh();
    // The first load uses both cursors null, and its result goes to initialObserver.
    GarrorixObservable.bindFragment(this, notificationService.listNotifications(sinceId, maxId)).subscribe(initialObserver);
  }

  private void setupRefresh() {
    refreshLayout.setOnRefreshListener(this);
  }

  /**
   * Clearing the container first means repeated calls replace the view rather than stacking
   * several.
   */
  protected void setEmptyView(View emptyView) {
    emptyContainer.removeAllViews();
    emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    emptyContainer.addView(emptyView);
  }

  protected void setErrorView(View errorView) {
    errorContainer.removeAllViews();
    errorView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    errorContainer.addView(errorView);
  }

  private void setupScrollListener() {
    // The next page is cursored at the id of the last item shown. For example, with ids 50 down to
    // 41 on screen, maxId becomes 41. It reads the last item, so the adapter must already hold at
    // least one.
    listView.setOnScrollListener(new EndlessScrollListener() {
      @Override
      public void onLoadMore(int page, int totalItemsCount) {
        List<GarrorixNotification> notifications = adapter.getNotifications();
        // sinceId is cleared so that a cursor left by an earlier refresh is never sent together
        // with maxId.
        sinceId = null;
        maxId = notifications.get(notifications.size() - 1).getNotificationId();
        GarrorixObservable.bindFragment(NotificationListFragment.this, notificationService.listNotifications(sinceId, maxId)).subscribe(moreObserver);
      }
    });
  }

  final void reloadNotifications() {
    // Reading the adapter through the ListView gives the same object as the adapter field set in
    // onViewCreated.
    List<GarrorixNotification> notifications = ((NotificationListFragment$NotificationAdapter) listView.getAdapter()).getNotifications();
    if (notifications != null && notifications.size() > 0) {
      // With the first item's id at 50, the request goes out with sinceId 50 and maxId null. An
      // empty adapter sends both as null, which repeats the first load.
      sinceId = notifications.get(0).getNotificationId();
    } else {
      sinceId = null;
    }
    maxId = null;
    GarrorixObservable.bindFragment(this, notificationService.listNotifications(sinceId, maxId)).subscribe(refreshObserver);
  }

  /**
   * Each show method makes one pane visible and hides the other three, so a new pane must be added
   * to all four.
   */
  protected void showList() {
    ViewHelper.show(listView);
    ViewHelper.hide(emptyContainer);
    ViewHelper.hide(errorContainer);
    ViewHelper.hide(progressBar);
  }

  protected void showError() {
    ViewHelper.show(errorContainer);
    ViewHelper.hide(emptyContainer);
    ViewHelper.hide(listView);
    ViewHelper.hide(progressBar);
  }

  protected void showProgress() {
    ViewHelper.show(progressBar);
    ViewHelper.hide(emptyContainer);
    ViewHelper.hide(listView);
    ViewHelper.hide(errorContainer);
  }

  protected void showEmpty() {
    ViewHelper.show(emptyContainer);
    ViewHelper.hide(errorContainer);
    ViewHelper.hide(listView);
    ViewHelper.hide(progressBar);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Starts BackgroundService with only an action string and no extras, once each time the host
    // activity is created.
    Intent intent = new Intent(getActivity().getApplicationContext(), BackgroundService.class);
    intent.setAction("com.garrorix.activity.notification.reset.count");
    getActivity().startService(intent);
  }

  @Subscribe
  public void onresetNitificationCount(NotificationListFragment$resetNotificationCountEvent event) {
    // Sets RESULT_OK on the host activity, so the activity that started it for a result receives
    // OK when it finishes.
    getActivity().setResult(Activity.RESULT_OK);
  }

  /**
   * Builds the formatted text, starting with "<a>", and stores it on the notification with
   * setFormatText. User, list and restaurant names are wrapped by Utils.wrapXmlElement with their
   * id. A type outside the cases, or a refer id that is neither RANKINGLIST nor FEED, leaves the
   * text unset. A missing nested object throws a NullPointerException, which formatNotifications
   * catches.
   */
  public void formatNotification(GarrorixNotification notification) {
    StringBuffer userLinkHtml = new StringBuffer("<a>");
    switch (notification.getType()) {
      case LIKE:
        // The branch depends on what kind of id referId is, not on the notification type, so one
        // type can point at either a ranking list or a feed.
        if (GarrorixIDType.getTypeById(notification.getReferId()) == GarrorixIDType.RANKINGLIST) {
          userLinkHtml.append(formatUserName(notification.getFromUser()))
              .append(" 赞了你榜单 ")
              .append(Utils.wrapXmlElement("list", notification.getRankinglist().getRankingListName(),
                  notification.getRankinglist().getRankingListId() + ""));
          notification.setFormatText(userLinkHtml.toString());
        } else if (GarrorixIDType.getTypeById(notification.getReferId()) == GarrorixIDType.FEED) {
          userLinkHtml.append(formatUserName(notification.getFromUser()));
          userLinkHtml.append(" 赞了你在 ");
          userLinkHtml.append(Utils.wrapXmlElement("restaurant", notification.getBaseFeed().getRestaurant().getRestaurantName(),
              notification.getBaseFeed().getRestaurant().getRestaurantId() + "")).append(" 的点评");
          notification.setFormatText(userLinkHtml.toString());
        }
        break;
      case FAV:
        if (GarrorixIDType.getTypeById(notification.getReferId()) == GarrorixIDType.RANKINGLIST) {
          userLinkHtml.append(formatUserName(notification.getFromUser()))
              .append(" 收藏了你的榜单 ")
              .append(Utils.wrapXmlElement("list", notification.getRankinglist().getRankingListName(),
                  notification.getRankinglist().getRankingListId() + ""));
          notification.setFormatText(userLinkHtml.toString());
        } else if (GarrorixIDType.getTypeById(notification.getReferId()) == GarrorixIDType.FEED) {
          userLinkHtml.append(formatUserName(notification.getFromUser()))
              .append(" 收藏了你点评的 ")
              .append(Utils.wrapXmlElement("restaurant", notification.getBaseFeed().getRestaurant().getRestaurantName(),
                  notification.getBaseFeed().getRestaurant().getRestaurantId() + ""));
          notification.setFormatText(userLinkHtml.toString());
        }
        break;
      case COMMENT:
        if (GarrorixIDType.getTypeById(notification.getReferId()) == GarrorixIDType.RANKINGLIST) {
          userLinkHtml.append(formatUserName(notification.getFromUser())).append(" 评论了你的榜单：").append(notification.getText());
          notification.setFormatText(userLinkHtml.toString());
        } else if (GarrorixIDType.getTypeById(notification.getReferId()) == GarrorixIDType.FEED) {
          userLinkHtml.append(formatUserName(notification.getFromUser())).append(" 评论了你的点评：").append(notification.getText());
          notification.setFormatText(userLinkHtml.toString());
        }
        break;
      // WITH reads the base feed's restaurant without checking referId, so it always needs a feed
      // with a restaurant.
      case WITH:
        userLinkHtml.append(formatUserName(notification.getFromUser())).append(" 在对 ").append(
            Utils.wrapXmlElement("restaurant", notification.getBaseFeed().getRestaurant().getRestaurantName(),
                notification.getBaseFeed().getRestaurant().getRestaurantId() + "")).append(" 的点评中提到了你");
        notification.setFormatText(userLinkHtml.toString());
        break;
      case JOIN:
        userLinkHtml.append(formatUserName(notification.getFromUser())).append(" 加入了饭本，你可能认识他");
        notification.setFormatText(userLinkHtml.toString());
        break;
      case FOLLOW:
        userLinkHtml.append(formatUserName(notification.getFromUser())).append(" 关注了你");
        notification.setFormatText(userLinkHtml.toString());
        break;
      case REPLY_COMMENT:
        userLinkHtml.append(formatUserName(notification.getFromUser())).append(" 回复了你的评论：").append(notification.getText());
        notification.setFormatText(userLinkHtml.toString());
        break;
      // These two types carry no user link and use only the server text.
      case SYSTEM_NOTIFICATION:
        userLinkHtml.append("系统通知：").append(notification.getText());
        notification.setFormatText(userLinkHtml.toString());
        break;
      case GARRORIX_ACTIVITY:
        userLinkHtml.append(notification.getText());
        notification.setFormatText(userLinkHtml.toString());
        break;
      default:
        break;
    }
  }

  /**
   * Works in place on the caller's list, so the observers pass the trimmed list on to the adapter.
   */
  public void formatNotifications(List<GarrorixNotification> notifications) {
    // The loop walks backwards so that removing index i never shifts an item not yet visited. For
    // example, if item 1 of 3 fails, it is removed and index 0 is still the same item.
    for (int i = notifications.size() - 1; i >= 0; i--) {
      GarrorixNotification notification = notifications.get(i);
      try {
        formatNotification(notification);
      } catch (Exception e) {
        // we remove the notification here so that the acting logic will not crash.
        notifications.remove(i);
      }
    }

  }

  @Override
  public void onRefresh() {
    reloadNotifications();
  }

  /**
   * The item is read from the clicked AdapterView's own adapter by position. SYSTEM_NOTIFICATION
   * and any unlisted type fall to default and open nothing.
   */
  public void onItemClicked(AdapterView<?> parent, int position) {
    GarrorixNotification notification = (GarrorixNotification) parent.getAdapter().getItem(position);
    switch (notification.getType()) {
      case LIKE:
      case FAV:
      case COMMENT:
      case WITH:
      case REPLY_COMMENT:
        // For these types the target again depends on the kind of referId; any other kind does
        // nothing.
        if (GarrorixIDType.getTypeById(notification.getReferId()) == GarrorixIDType.RANKINGLIST) {
          ToActivities.openRankListDetail(getActivity().getApplicationContext(), notification.getReferId());
        } else if (GarrorixIDType.getTypeById(notification.getReferId()) == GarrorixIDType.FEED) {
          ToActivities.openFeedDetail(getActivity(), notification.getBaseFeed(), notification.getReferId());
        }

        break;
      case JOIN:
      case FOLLOW:
        ToActivities.openPeoplePage(getActivity(), notification.getFromUser().getUserId());
        break;
      case GARRORIX_ACTIVITY:
        Intent intent = new Intent(getActivity(), ActivityDetailActvity.class);

        // The refer id is passed as the activity id under the extra key "extra_user_activity_id".
        intent.putExtra("extra_user_activity_id", notification.getReferId());
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    bus.unregister(this);
  }

  /**
   * Wraps the nickname in a "user" element carrying the user id. A null fromUser throws here,
   * which formatNotifications catches.
   */
  private String formatUserName(GarrorixUser fromUser) {
    return Utils.wrapXmlElement("user", fromUser.getNickName(), fromUser.getUserId() + "");
  }

  /**
   * Makes the view visible before setting its text, so a view hidden earlier shows the new text.
   */
  static void showText(TextView textView, String text) {
    textView.setVisibility(View.VISIBLE);
    textView.setText(text);
  }

}
