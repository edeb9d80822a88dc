/*
 * Creates and fills one timeline row for a GarrorixFeed. A row is inflated once and keeps a
 * ViewHolder in its tag; every later call rebinds all of its views for the current item. bindView
 * picks one of three shapes (base feed, ranking list or enjoy deal), and each shape writes its own
 * text, visibility and click listeners. After that, the content click, the shared-info line and
 * the action button are bound for every shape. Rows are reused, so any view that a branch does not
 * set still shows the previous item's state. Click handlers start activities from the stored
 * Activity, or post a login-dialog event on the injected Bus.
 */
package com.garrorix.app.ui.timeline.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.events.ShowLoginDialogEvent;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.EnjoyDeal;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.model.enums.ImageSizeType;
import com.garrorix.app.ui.events.LocalManDetailActivity;
import com.garrorix.app.ui.feed.detail.FeedDetailActivity;
import com.garrorix.app.ui.profile.PeoplePageActivity;
import com.garrorix.app.ui.ranklist.RankListDetailActivity;
import com.garrorix.app.ui.restaurant.detail.RestaurantActivity;
import com.garrorix.app.ui.timeline.TimelineActions;
import com.garrorix.app.ui.timeline.TimelineImageView;
import com.garrorix.app.ui.timeline.UserTimelineActivity;
import com.garrorix.app.ui.timeline.util.FeedParseHelper;
import com.garrorix.app.utils.FeedTypeUtils;
import com.garrorix.app.utils.ImageHelper;
import com.garrorix.app.utils.Strings;
import com.garrorix.app.utils.Utils;
import com.garrorix.app.utils.ViewHelper;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import android.content.Context;

import javax.inject.Inject;

public class TimelineViewBinder {

  /**
   * These four fields are filled by the injection call in the constructor and stay null until it
   * runs.
   */
  @Inject Picasso picasso;
  @Inject UserManager userManager;
  @Inject Bus bus;
  @Inject SharedPreferences preferences;


  /**
   * Used to build the rating icons and to start every detail screen from the click handlers.
   */
  Activity activity;
  /**
   * Right margin in pixels after each rating icon, read once when the binder is built.
   */
  private final int starMargin;
  /**
   * Handed to each row's TimelineActions as the button visibility; a change only affects rows
   * bound after it.
   */
  private boolean actionsEnabled = true;
  /**
   * Read once from the "is_developer" preference. When true, the shared-info line also shows the
   * item's relative creation time and its source.
   */
  private boolean developerMode;
  private LayoutInflater inflater;

  public TimelineViewBinder(Activity activity) {
    this.activity = activity;
    // Injection has to come before the preferences read at the end of this constructor, which
    // would otherwise find a null field.
    GarrorixApp.get(activity).inject(this);
    // Inflation uses the application context; activity-bound work such as the icons and
    // startActivity uses activity.
    inflater = LayoutInflater.from(activity.getApplicationContext());
    starMargin = activity.getResources().getDimensionPixelSize(R.dimen.timeline_rate_level_margin);
    developerMode = preferences.getBoolean("is_developer", false);
  }

  public void setActionsEnabled(boolean actionsEnabled) {
    this.actionsEnabled = actionsEnabled;
  }

  /**
   * A given convertView is rebound as it is, and only a freshly inflated row gets a new
   * ViewHolder. The layout is chosen from rf only at creation, so a reused row keeps the image or
   * no-image layout it was first inflated with.
   */
  public View getView(GarrorixFeed rf, int position, View convertView, ViewGroup parent) {
    View currentView = null;
    if (null == convertView) {
      currentView = createView(inflater, rf, position, parent);
      // Storing the holder in the tag lets bindView reach every child view without another lookup.
      currentView.setTag(new ViewHolder(currentView));
    } else {
      currentView = convertView;
    }
    bindView(rf, position, currentView);
    return currentView;
  }

  /**
   * Inflating with a null root means the XML root's layout attributes are not resolved against
   * parent.
   */
  private View createView(LayoutInflater inflater, GarrorixFeed rf, int position, ViewGroup parent) {
    View view;
    // layout with or without the image area
    view = FeedParseHelper.hasImage(rf) ? inflater.inflate(R.layout.layout_timeline_normal_item, null)
        : inflater.inflate(R.layout.layout_timeline_normal_item_no_image, null);
    return view;
  }

  private void bindView(GarrorixFeed item, int position, View convertView) {
    // The cast needs the tag that getView set; a convertView carrying no ViewHolder makes it fail.
    ViewHolder holder = (ViewHolder) convertView.getTag();
    // profile layout
    if (item.isBaseFeed()) {
      holder.profileLayout.setVisibility(View.VISIBLE);
      bindBaseFeed(holder, item.getBaseFeed(), item);
      // The enjoy badge shows when either product id is positive. For example, inner 0 and outer
      // 17 show it, while 0 and 0 hide it.
      long activityId = item.getBaseFeed().getProductId();
      long dealId = item.getProductId();
      holder.enjoyView.setText("");
      if (activityId > 0 || dealId > 0) {
        holder.enjoyView.setVisibility(View.VISIBLE);
      } else {
        holder.enjoyView.setVisibility(View.GONE);
      }
    } else if (item.isRankinglistFeed()) {
      holder.enjoyView.setVisibility(View.GONE);
      holder.profileLayout.setVisibility(View.VISIBLE);
      bindRankinglist(holder, item.getRankinglist(), item);
    } else {
      // deal
      holder.enjoyView.setVisibility(View.VISIBLE);
      holder.enjoyView.setText("");
      holder.profileLayout.setVisibility(View.GONE);
      bindEnjoyDeal(holder, item.getBaseFeed().getEnjoyDeal(), item);
    }

    // These three bindings run for every shape, after the shape-specific branch.
    bindContentClick(holder, item);
    bindSharedInfo(holder, item);
    bindActionButton(position, holder.actionButton, item);
  }

  private void bindBaseFeed(ViewHolder holder, BaseGarrorixFeed feed, final GarrorixFeed item) {
    // image view
    if (GarrorixCollections.isNotEmpty(feed.getImageUrls())) {
      String url = feed.getImageUrls().get(0);
      loadImage(holder, url);
    }
    bindRestaurant(holder, feed.getRestaurant());
    bindAuthor(holder, feed.getAuthor(), item);
    // Removes the left icon that bindRankinglist may have set on this reused view.
    holder.secondaryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    String describeText = FeedTypeUtils.getRatingText(feed.getFeedType() == FeedType.RECOMMEND, feed.getRating());
    holder.secondaryTextView.setText(describeText);
    int level = feed.getRating();
    // A rating from 1 to 3 draws three icons and dims those with index at or above level to 30%
    // alpha. For example, level 2 gives two full icons and one dimmed. Any other value, including
    // 0, hides the container.
    if (level >= 1 && level <= 3) {
      // Recommend feeds use the recommend icon; every other feed type uses the hate icon.
      int drawableId = feed.getFeedType() == FeedType.RECOMMEND ? R.drawable.ic_timeline_rate_recommend : R.drawable.ic_timeline_rate_hate;
      // rating
      holder.rateLevelContainer.removeAllViews();
      holder.rateLevelContainer.setVisibility(View.VISIBLE);
      for (int i = 0; i < 3; i++) {
        ImageView star = new ImageView(activity);
        star.setImageResource(drawableId);
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, starMargin, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        star.setLayoutParams(layoutParams);
        if (i >= level) {
          star.setAlpha(0.3f);
        }
        holder.rateLevelContainer.addView(star);
      }
    } else {
      holder.rateLevelContainer.setVisibility(View.GONE);
    }

    if (TextUtils.isEmpty(feed.getContent())) {
      holder.contentView.setVisibility(View.GONE);
    } else {
      holder.contentView.setVisibility(View.VISIBLE);
      holder.contentView.setText(feed.getContent());
    }
  }

  private void bindEnjoyDeal(ViewHolder holder, EnjoyDeal item, final GarrorixFeed feed) {
    if (FeedParseHelper.hasImage(feed)) {
      // Whenever FeedParseHelper reports an image for this feed, the first image in the deal's
      // image list is used.
      String imgUrl = item.getDealExtension().getDealImageList().get(0).getImageUrl();
      loadImage(holder, imgUrl);
    }
    holder.titleView.setText(item.getDealExtension().getRestaurantName());
    holder.titleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Login state is checked at click time, so logging in after the row was bound takes
        // effect.
        if (userManager.isLoggedIn()) {
          Intent intent = new Intent(activity, RestaurantActivity.class);
          // The restaurant id is read from the feed at click time, following the same
          // getBaseFeed().getEnjoyDeal() path that bindView used to obtain item.
          intent.putExtra("extra_restaurant_id", feed.getBaseFeed()
              .getEnjoyDeal()
              .getDealExtension()
              .getRestaurantId());
          activity.startActivity(intent);
        } else {
          bus.post(new ShowLoginDialogEvent());
        }
      }
    });

    // Deal rows have no author, so the primary line is blanked and made non-clickable.
    holder.primaryTextView.setText("");
    holder.primaryTextView.setClickable(false);
    holder.rateLevelContainer.setVisibility(View.GONE);
    String content = item.getDealExtension().getDescription();
    if (TextUtils.isEmpty(content)) {
      holder.contentView.setVisibility(View.GONE);
    } else {
      holder.contentView.setVisibility(View.VISIBLE);
      holder.contentView.setText(content);
    }
  }

  private void bindRankinglist(ViewHolder holder, GarrorixRankinglist rankinglist, GarrorixFeed item) {
    loadImage(holder, rankinglist.getImageUrl());
    bindRankingListTitle(holder, rankinglist);
    // Editor-choice rows show the feed's author; other ranking-list rows show the list's own
    // author.
    if (item.getFeedType() == FeedType.EDITOR_CHOICE) {
      bindAuthor(holder, item.getAuthor(), item);
    } else {
      bindAuthor(holder, rankinglist.getAuthor(), item);
    }
    holder.rateLevelContainer.setVisibility(View.GONE);
    holder.secondaryTextView.setText("");
    // Ranking-list rows mark the secondary line with a left icon instead of rating text.
    holder.secondaryTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timeline_rankinglist, 0, 0, 0);
    String content = rankinglist.getContent();
    if (TextUtils.isEmpty(content)) {
      holder.contentView.setVisibility(View.GONE);
    } else {
      holder.contentView.setVisibility(View.VISIBLE);
      holder.contentView.setText(content);
    }
  }

  private void bindContentClick(ViewHolder holder, final GarrorixFeed feed) {
    holder.feedContentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The item's shape is checked in the same order as in bindView, so each click goes to the
        // screen that matches how the row was drawn.
        if (feed.isBaseFeed()) {
          // An activity of type 2 that is shown on the timeline opens the event detail screen with
          // its activity id. The return stops the click from also opening feed detail.
          if (feed.getBaseFeed().getActivityType() == 2 && feed.getBaseFeed().isTimelineShowItem()) {
            Intent intent = new Intent(activity, LocalManDetailActivity.class);
            intent.putExtra("key_activity_id", feed.getBaseFeed().getActivityId());
            activity.startActivity(intent);
            return;
          }
          Intent intent = new Intent(activity, FeedDetailActivity.class);
          long feedId = feed.getFeedId();
          // a restaurant fav feed is opened by its referId
          if (feed.getFeedType().getIndex() == FeedType.RESTAURANT_FAV.getIndex()) {
            feedId = feed.getReferId();
          }
          intent.putExtra("extra_feed", feed.getBaseFeed());
          intent.putExtra("extra_feed_id", feedId);
          // Request code 1 lets the host activity recognise the return from the detail screen in
          // its result callback; the ranking-list branch uses the same code.
          activity.startActivityForResult(intent, 1);
        } else if (feed.isRankinglistFeed()) {
          Intent intent = new Intent(activity, RankListDetailActivity.class);
          intent.putExtra("extra_feed_id", feed.getFeedId());
          intent.putExtra("extra_ranklist_id", feed.getRankinglist().getRankingListId());
          intent.putExtra("extra_ranklist", feed.getRankinglist());
          // For editor-choice lists, an analytics event records the author's nickname and the list
          // name joined by "--".
          if (feed.getFeedType().getIndex() == FeedType.EDITOR_CHOICE.getIndex()) {
            FlurryAgentUtils.logEvent("", "",
                feed.getAuthor().getNickName()
                    + "--"
                    + feed.getRankinglist().getRankingListName());
          }
          activity.startActivityForResult(intent, 1);
        } else {
          // All remaining items open the deal detail screen for the deal's product id.
          Utils.startDealDetail(activity, feed.getBaseFeed().getEnjoyDeal().getProductId());
        }
      }
    });
  }

  /**
   * Row images are loaded by the custom image view, while avatars go through Picasso in
   * bindAuthor.
   */
  private void loadImage(ViewHolder holder, String imgUrl) {
    holder.image.loadImage(imgUrl);
  }

  private void bindAuthor(ViewHolder holder, GarrorixUser author, GarrorixFeed feed) {
    if (author != null) {
      holder.primaryTextView.setText(author.getNickName());
      holder.primaryTextView.setClickable(true);
      // avatar
      String avartarUrl = author.getAvatarUrl();
      // Requests the 140 size variant of the avatar URL. Picasso then resizes it to the 40 size
      // dimension with a center crop and shows the default avatar until the load finishes.
      String url = ImageHelper.getSizedImageUrl(avartarUrl, ImageSizeType.IMAGE_SIZE_140);
      picasso
          .load(url)
          .placeholder(R.drawable.ic_avatar_default)
          .resizeDimen(R.dimen.user_avatar_size_40, R.dimen.user_avatar_size_40)
          .centerCrop()
          .into(holder.avatarView);
      holder.avatarView.setOnClickListener(null);

      // Both listeners capture the login state at bind time, unlike the title listeners. The
      // editor listener uses the feed's author, which for editor-choice rows is the same author
      // passed in by bindRankinglist.
      EditorAvatarClickListener editorAvatarClickListener =
          new EditorAvatarClickListener(activity, userManager.isLoggedIn(),
              feed.getAuthor().getUserId(), feed.getAuthor().getNickName());
      AvatarClickListener avatarClickListener =
          new AvatarClickListener(activity, userManager.isLoggedIn(), author.getUserId());
      // Editor-choice rows open the user's timeline titled with their nickname; all other rows
      // open the people page.
      if (feed.getFeedType().getIndex() == FeedType.EDITOR_CHOICE.getIndex()) {
        holder.primaryTextView.setOnClickListener(editorAvatarClickListener);
        holder.avatarView.setOnClickListener(editorAvatarClickListener);
      } else {
        holder.primaryTextView.setOnClickListener(avatarClickListener);
        holder.avatarView.setOnClickListener(avatarClickListener);
      }
    }
  }

  private void bindRestaurant(ViewHolder holder, final GarrorixRestaurant restaurant) {
    // When there is no restaurant, the title and its listener are cleared, so a reused row cannot
    // open the previous item's restaurant.
    if (restaurant != null) {
      holder.titleView.setText(restaurant.getRestaurantName());
      holder.titleView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (userManager.isLoggedIn()) {
            Intent intent = new Intent(activity, RestaurantActivity.class);
            // Both the restaurant object and its id are passed to RestaurantActivity.
            intent.putExtra("extra_restaurant", restaurant);
            intent.putExtra("extra_restaurant_id", restaurant.getRestaurantId());
            activity.startActivity(intent);
          } else {
            bus.post(new ShowLoginDialogEvent());
          }
        }
      });
    } else {
      holder.titleView.setText("");
      holder.titleView.setOnClickListener(null);
    }

  }

  private void bindRankingListTitle(ViewHolder holder, final GarrorixRankinglist rankinglist) {
    holder.titleView.setText(rankinglist.getRankingListName());
    holder.titleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Unlike the restaurant titles, this click needs no login and passes only the list id.
        Intent intent = new Intent(activity, RankListDetailActivity.class);
        intent.putExtra("extra_ranklist_id", rankinglist.getRankingListId());
        activity.startActivity(intent);
      }
    });
  }

  private void bindSharedInfo(ViewHolder holder, GarrorixFeed feed) {
    // The cases are checked in order. Enjoy items hide the line, and a type 2 activity shown on
    // the timeline displays its activity name. Everything else gets merged-share or favourite
    // text.
    if (feed.isEnjoy()) {
      ViewHelper.hide(holder.sharedInfoView);
    } else if (feed.isBaseFeed() && feed.getBaseFeed().getActivityType() == 2 && feed.getBaseFeed().isTimelineShowItem()) {
      holder.sharedInfoView.setText("" + feed.getBaseFeed().getActivityName() + "");
      ViewHelper.show(holder.sharedInfoView);
    } else {
      // An item counts as merged only when it is flagged and its sharer list is non-empty, so the
      // get(0) calls below always have an element.
      boolean isMerged = feed.isFeedMerged() && GarrorixCollections.isNotEmpty(feed.getSharedByUsers());
      int feedType = feed.getFeedType().getIndex();
      int feedFavId = FeedType.RANKING_LIST_FAV.getIndex();
      int restaurantFavId = FeedType.RESTAURANT_FAV.getIndex();
      String restaurantFavName = "";
      if (feed.isRankinglistFeed()) {
        restaurantFavName = "";
      }
      if (isMerged) {
        ViewHelper.show(holder.sharedInfoView);
        StringBuilder builder = new StringBuilder();
        // With several sharers, the first nickname is followed by the count. For example, three
        // sharers give the first user's name and 3, while a single sharer gives the name alone.
        if (feed.getSharedByUsers().size() > 1) {
          builder.append(feed.getSharedByUsers().get(0).getNickName());
          builder.append("");
          builder.append(feed.getSharedByUsers().size());
          builder.append("");
        } else {
          builder.append(feed.getSharedByUsers().get(0).getNickName());
        }
        builder.append("").append(restaurantFavName);
        holder.sharedInfoView.setText(builder.toString());
      } else if (feedType == feedFavId || feedType == restaurantFavId) {
        ViewHelper.show(holder.sharedInfoView);
        StringBuilder builder = new StringBuilder();
        builder.append(feed.getAuthor().getNickName()).append("").append(restaurantFavName);
        holder.sharedInfoView.setText(builder.toString());
      } else {
        holder.sharedInfoView.setText("");
        ViewHelper.hide(holder.sharedInfoView);
      }

      // Developer mode appends time and source under whatever text was just set, and it makes the
      // line visible even when the branch above hid it.
      if (developerMode) {
        setSharedInfoText(holder, feed, holder.sharedInfoView.getText());
      }
    }
  }

  /**
   * sharePrefix is the text already on the view. The newline is added only when that text is
   * non-empty, so a hidden line starts directly with the time.
   */
  private void setSharedInfoText(ViewHolder holder, GarrorixFeed feed, CharSequence sharePrefix) {
    holder.sharedInfoView.setVisibility(View.VISIBLE);
    StringBuilder builder = new StringBuilder();
    if (!Strings.isEmpty(sharePrefix)) {
      builder.append(sharePrefix).append("\n");
    }
    long time = 0;
    // Base feeds take their time from getCreateAt; all other items take it from the ranking list's
    // getCrateAt.
    if (feed.isBaseFeed()) {
      time = feed.getBaseFeed().getCreateAt();
    } else {
      time = feed.getRankinglist().getCrateAt();
    }
    // The timestamp is rendered as a span relative to the current time.
    builder.append(DateUtils.getRelativeTimeSpanString(time));
    builder.append("").append(feed.getSource());
    holder.sharedInfoView.setText(builder.toString());
  }

  private void bindActionButton(int position, Button actionButton, GarrorixFeed feed) {
    // A new TimelineActions is built on each bind with this row's feed and position, so the button
    // always reflects the current item.
    TimelineActions actions = new TimelineActions(activity, userManager, actionButton, feed, position);
    actions.setVisible(actionsEnabled);
    actions.updateButton();
  }

  /**
   * ButterKnife fills these fields from the row view once, when the row is created, and the holder
   * then lives in the row's tag.
   */
  static class ViewHolder {
    @InjectView(R.id.profile) ViewGroup profileLayout;
    @InjectView(R.id.card_view) View feedContentView;
    @InjectView(R.id.img) TimelineImageView image;
    @InjectView(R.id.title) TextView titleView;
    @InjectView(R.id.avatar_view) ImageView avatarView;
    @InjectView(R.id.primary) TextView primaryTextView;
    @InjectView(R.id.secondary) TextView secondaryTextView;
    @InjectView(R.id.feed_action_button) Button actionButton;
    @InjectView(R.id.content) TextView contentView;
    @InjectView(R.id.shared_info) TextView sharedInfoView;
    @InjectView(R.id.rating_levels) LinearLayout rateLevelContainer;
    @InjectView(R.id.enjoy_image_view) TextView enjoyView;

    public ViewHolder(View currentView) {
      ButterKnife.inject(this, currentView);
    }
  }

  /**
   * On click, opens the people page for the user id captured at bind time. The login flag is kept
   * for the subclass.
   */
  static class AvatarClickListener implements View.OnClickListener {
    protected Context context;
    protected long userId;
    protected boolean loggedIn;

    public AvatarClickListener(Context context, boolean loggedIn, long userId) {
      this.context = context;
      this.userId = userId;
      this.loggedIn = loggedIn;
    }

    @Override
    public void onClick(View v) {
      Intent intent = new Intent(context, PeoplePageActivity.class);
      intent.putExtra("extra_user_id", userId);
      context.startActivity(intent);
    }
  }

  /**
   * Opens the user's timeline, titled with the captured nickname, only if the user was logged in
   * when the row was bound; otherwise the click does nothing.
   */
  static class EditorAvatarClickListener extends AvatarClickListener {
    private String actionBarTitle;

    public EditorAvatarClickListener(Context context, boolean loggedIn, long userId, String actionBarTitle) {
      super(context, loggedIn, userId);
      this.actionBarTitle = actionBarTitle;
    }

    @Override
    public void onClick(View v) {
      Intent intent = null;
      if (loggedIn) {
        intent = new Intent(context, UserTimelineActivity.class);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_actionbar_title", actionBarTitle);
        context.startActivity(intent);
      }
    }
  }

}
