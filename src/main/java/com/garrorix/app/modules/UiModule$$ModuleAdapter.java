/*
 * Describes UiModule to the Dagger 1 object graph purely as a set of injection targets: it adds no
 * provider bindings, only the keys of classes whose @Inject fields the graph may fill. Each key is
 * "members/" followed by the binary class name, so nested classes appear with "$", as in
 * LocalManCityListActivity$LocalManCityFragment. The graph reads the static arrays through the
 * constructor and asks newModule() for the instance; nothing else is stored. A class absent from
 * this list is refused when it is passed to the graph for injection, so every newly injected
 * screen, service, adapter or view needs its own entry here.
 */
package com.garrorix.app.modules;

import dagger.internal.ModuleAdapter;

/**
 * Lists the injectable members (Activities, Fragments, Views, etc.) of {@code UiModule}.
 */
public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {

  // Modules included by this module.
  private static final Class<?>[] INCLUDES = {
  };

  /**
   * The injectable types of {@code UiModule}. This
   * includes Activities, Fragments, Views, etc.
   */
  private static final String[] INJECTABLE_TYPES = {
    "members/com.garrorix.app.core.thirdparty.sina.SinaBindActivity",
    "members/com.garrorix.app.core.thirdparty.sns.SendShareActivity",
    "members/com.garrorix.app.ui.HomeActivity",
    "members/com.garrorix.app.ui.LandingActivity",
    "members/com.garrorix.app.ui.collect.FriendCollectEateryListActivity",
    "members/com.garrorix.app.ui.collect.MyCollectionListActivity",
    "members/com.garrorix.app.ui.explore.ExploreRestaurantActivity",
    "members/com.garrorix.app.ui.explore.search.ExploreRestaurantListActivity",
    "members/com.garrorix.app.ui.explore.search.ExploreSearchListActivity",
    "members/com.garrorix.app.ui.feed.post.PickSnsActivity",
    "members/com.garrorix.app.ui.feed.post.PostFeedActivity",
    "members/com.garrorix.app.ui.images.crop.CropImageActivity",
    "members/com.garrorix.app.ui.magicimage.LocalImageGalleryActivity",
    "members/com.garrorix.app.ui.notification.list.NotificationListActivity",
    "members/com.garrorix.app.ui.others.AboutActivity",
    "members/com.garrorix.app.ui.others.SelectCityActivity",
    "members/com.garrorix.app.ui.others.WebLoadPicViewActivity",
    "members/com.garrorix.app.ui.others.WebViewActivity",
    "members/com.garrorix.app.ui.photos.picker.AlbumListActivity",
    "members/com.garrorix.app.ui.photos.picker.ImageGridActivity",
    "members/com.garrorix.app.ui.profile.ChoiceCuisinesActivity",
    "members/com.garrorix.app.ui.profile.ChoiceFriendsActivity",
    "members/com.garrorix.app.ui.profile.ContactsListActivity",
    "members/com.garrorix.app.ui.profile.FindFriendByWeiboActivity",
    "members/com.garrorix.app.ui.profile.FindWeiboActivity",
    "members/com.garrorix.app.ui.profile.FriendAndFansActivity",
    "members/com.garrorix.app.ui.profile.PeopleLevelActivity",
    "members/com.garrorix.app.ui.profile.PeoplePageActivity",
    "members/com.garrorix.app.ui.profile.SearchPeopleActivity",
    "members/com.garrorix.app.ui.profile.StandingsActivity",
    "members/com.garrorix.app.ui.ranklist.RankListActivity",
    "members/com.garrorix.app.ui.ranklist.RankListCommentActivity",
    "members/com.garrorix.app.ui.ranklist.RankListDetailActivity",
    "members/com.garrorix.app.ui.ranklist.RankListEditActivity",
    "members/com.garrorix.app.ui.ranklist.UserRankListActivity",
    "members/com.garrorix.app.ui.restaurant.RestaurantFavFriendListActivity",
    "members/com.garrorix.app.ui.restaurant.RestaurantFeedListActivity",
    "members/com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity",
    "members/com.garrorix.app.ui.restaurant.detail.RestaurantMapActivity",
    "members/com.garrorix.app.ui.photos.ImageGalleryActivity",
    "members/com.garrorix.app.ui.restaurant.pick.RestaurantPickerForListActivity",
    "members/com.garrorix.app.ui.restaurant.pick.RestaurantPickerForPostActivity",
    "members/com.garrorix.app.ui.restaurant.pick.RestaurantPickerForSearchActivity",
    "members/com.garrorix.app.ui.settings.AppSettingActivity",
    "members/com.garrorix.app.ui.settings.AppSettingNotificationActivity",
    "members/com.garrorix.app.ui.settings.PeopleSettingActivity",
    "members/com.garrorix.app.ui.timeline.UserTimelineActivity",
    "members/com.garrorix.app.ui.unlogin.LoginActivity",
    "members/com.garrorix.app.ui.unlogin.LoginAgreementActivity",
    "members/com.garrorix.app.ui.unlogin.RegistrationActivity",
    "members/com.garrorix.app.ui.unlogin.RegistrationRecommendFriendActivity",
    "members/com.garrorix.app.ui.unlogin.RegistrationSNSFriendActivity",
    "members/com.garrorix.app.ui.unlogin.SplashActivity",
    "members/com.garrorix.app.ui.wxapi.WXEntryActivity",
    "members/com.garrorix.app.ui.restaurant.detail.RestaurantActivity",
    "members/com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty",
    "members/com.garrorix.app.ui.restaurant.gallery.ImageGalleryActivity",
    "members/com.garrorix.app.ui.settings.FeedBackActivity",
    "members/com.garrorix.app.ui.restaurant.RestaurantFeedback",
    "members/com.garrorix.app.ui.personaltailor.ActivityDetailActvity",
    "members/com.garrorix.app.ui.personaltailor.SignUpActivity",
    "members/com.garrorix.app.ui.personaltailor.MoreDetailActivity",
    "members/com.garrorix.app.ui.personaltailor.PayActivity",
    "members/com.garrorix.app.ui.personaltailor.PayDetailActivity",
    "members/com.garrorix.app.ui.personaltailor.SignUpDeatilActivity",
    "members/com.garrorix.app.ui.restaurant.RestaurantFeedback",
    "members/com.garrorix.app.ui.feed.detail.FeedDetailActivity",
    "members/com.garrorix.app.ui.events.LocalManDetailActivity",
    "members/com.garrorix.app.ui.events.LocalManDetailFragment",
    "members/com.garrorix.app.ui.events.LocalManListMoreActivity",
    "members/com.garrorix.app.ui.events.LocalManListMoreFragment",
    "members/com.garrorix.app.ui.events.LocalManMoreUserFragment",
    "members/com.garrorix.app.ui.events.LocalManCityListActivity",
    "members/com.garrorix.app.ui.events.LocalManCityListActivity$LocalManCityFragment",
    "members/com.garrorix.app.ui.collect.CollectionTabAdapter",
    "members/com.garrorix.app.ui.base.PtrItemListFragment",
    "members/com.garrorix.app.ui.collect.FriendCollectEateryListSortFragment",
    "members/com.garrorix.app.ui.collect.MyCollectListFragment",
    "members/com.garrorix.app.ui.collect.MyCollectListFragment",
    "members/com.garrorix.app.ui.explore.ExploreRestaurantFragment",
    "members/com.garrorix.app.ui.explore.search.ExploreRanklistSearchFragment",
    "members/com.garrorix.app.ui.explore.search.ExploreRestaurantListFragment",
    "members/com.garrorix.app.ui.feed.detail.FeedDetailFragment",
    "members/com.garrorix.app.ui.feed.detail.gallery.DetailImageFragment",
    "members/com.garrorix.app.ui.magicimage.ImageDetailFragment",
    "members/com.garrorix.app.ui.notification.list.NotificationListFragment",
    "members/com.garrorix.app.ui.photos.fragment.ImageFragment",
    "members/com.garrorix.app.ui.photos.fragment.ScalableImageFragment",
    "members/com.garrorix.app.ui.profile.FindFriendByWeiboFragment",
    "members/com.garrorix.app.ui.profile.FindFriendFragment",
    "members/com.garrorix.app.ui.profile.FriendAndFansFragment",
    "members/com.garrorix.app.ui.profile.PeoplePageFragment",
    "members/com.garrorix.app.ui.ranklist.CreateRankListBaseFragment",
    "members/com.garrorix.app.ui.ranklist.CreateRankListOneFragment",
    "members/com.garrorix.app.ui.ranklist.CreateRankListThreeFragment",
    "members/com.garrorix.app.ui.ranklist.CreateRankListTwoFragment",
    "members/com.garrorix.app.ui.ranklist.CreatedRankListFragment",
    "members/com.garrorix.app.ui.ranklist.FavRankListFragment",
    "members/com.garrorix.app.ui.ranklist.MyFavRankListFragment",
    "members/com.garrorix.app.ui.ranklist.RankListFragment",
    "members/com.garrorix.app.ui.restaurant.BaseRestaurantFeedListFragment",
    "members/com.garrorix.app.ui.restaurant.RestaurantFriendFeedFragment",
    "members/com.garrorix.app.ui.restaurant.RestaurantNotFriendFeedFragment",
    "members/com.garrorix.app.ui.restaurant.detail.BaseTagFragment",
    "members/com.garrorix.app.ui.restaurant.detail.CardTagFragment",
    "members/com.garrorix.app.ui.restaurant.detail.GroupTagFragment",
    "members/com.garrorix.app.ui.restaurant.detail.MediaTagFragment",
    "members/com.garrorix.app.ui.restaurant.detail.MotherFuckerTagFragment",
    "members/com.garrorix.app.ui.restaurant.detail.TomatoTagFragment",
    "members/com.garrorix.app.ui.feed.detail.gallery.DetailImageFragment",
    "members/com.garrorix.app.ui.settings.AppSettingFragment",
    "members/com.garrorix.app.ui.timeline.TimelineFragment",
    "members/com.garrorix.app.ui.timeline.UserTimelineFragment",
    "members/com.garrorix.app.ui.unlogin.LoginFragment",
    "members/com.garrorix.app.ui.unlogin.RegistrationFragment",
    "members/com.garrorix.app.ui.restaurant.gallery.DetailImageFragment",
    "members/com.garrorix.app.ui.explore.search.ExploreSearchListActivity$SearchExploreRestaurantFragment",
    "members/com.garrorix.app.ui.drawer.NavigationDrawerFragment",
    "members/com.garrorix.app.ui.personaltailor.ActivityDetailFragment",
    "members/com.garrorix.app.ui.personaltailor.UserActivityFragment",
    "members/com.garrorix.app.service.BackgroundService",
    "members/com.garrorix.app.service.PostFeedService",
    "members/com.garrorix.app.service.PostRankinglistService",
    "members/com.garrorix.app.service.PostShareService",
    "members/com.garrorix.app.service.CreateFeedService",
    "members/com.garrorix.app.service.PostSnsFeedService",
    "members/com.garrorix.app.service.PostFeedService2",
    "members/com.garrorix.app.ui.collect.FriendCollectEateryListSortFragment",
    "members/com.garrorix.app.ui.collect.FriendCollectEateryListFragment",
    "members/com.garrorix.app.ui.timeline.controller.lbs.LBSController",
    "members/com.garrorix.app.ui.drawer.DrawerUserView",
    "members/com.garrorix.app.core.thirdparty.sns.TencentAuthorize",
    "members/com.garrorix.app.ui.notification.NotificationFactory",
    "members/com.garrorix.app.ui.notification.NotificationFetcher",
    "members/com.garrorix.app.ui.notification.PushHandler",
    "members/com.garrorix.app.ui.timeline.NotificationIndicator",
    "members/com.garrorix.app.ui.timeline.TimelineActions",
    "members/com.garrorix.app.ui.others.RefreshLocationView",
    "members/com.garrorix.app.ui.timeline.controller.TimelineViewBinder",
    "members/com.garrorix.app.ui.profile.RelationshopListView",
    "members/com.garrorix.app.ui.profile.PeopleListAdapter",
    "members/com.garrorix.app.service.DashClockExtensionService",
    "members/com.garrorix.app.ui.notification.MiPushMessageReceiver",
    "members/com.garrorix.app.ui.ranklist.RankListAdapter",
    "members/com.garrorix.app.ui.ranklist.RankListHadImageAdapter",
    "members/com.garrorix.app.ui.personaltailor.UserActivityAdapter",
    "members/com.garrorix.app.ui.timeline.controller.TimelineHeaderView",
    "members/com.garrorix.app.ui.ranklist.RankListAdapter",
    "members/com.garrorix.app.ui.ranklist.RankListHadImageAdapter",
    "members/com.garrorix.app.ui.custom.AvatarView",
    "members/com.garrorix.app.ui.custom.AvatarStrokeView",
    "members/com.garrorix.app.ui.feed.post.ImageListAdapter",
    "members/com.garrorix.app.ui.restaurant.detail.RestaurantMainView",
    "members/com.garrorix.app.ui.events.LocalManAdapter",
    "members/com.garrorix.app.ui.events.LocalManMoreFeedFragment",
    "members/com.garrorix.app.ui.profile.StandingsAdapter",
    "members/com.garrorix.app.ui.events.LocalManCityListActivity$LocalManCityFragment$CityListAdapter",
    "members/com.garrorix.app.ui.personaltailor.transformation.CustomImageView",
    "members/com.garrorix.app.ui.timeline.controller.TimelineEnjoyOnlineView",
    "members/com.garrorix.app.ui.restaurant.detail.RestaurantContentView",
    "members/com.garrorix.app.ui.timeline.controller.HeaderView"
  };

  // Classes with static injections.
  private static final Class<?>[] STATIC_INJECTIONS = { } ;

  /**
   * Hands the static arrays to the base class; they are shared by every adapter instance, so all
   * instances report the same injection targets, no included modules and no classes that need
   * static injection. Because INCLUDES is empty, every binding the listed classes depend on has to
   * come from other modules added to the same graph, not from anything reached through this
   * module.
   */
  public UiModule$$ModuleAdapter() {
    // The arguments run, in order: module class, injection keys, static-injection classes,
    // overrides flag, included modules, complete flag, library flag. overrides is false, so this
    // module cannot replace bindings contributed by other modules. complete is false, so graph
    // validation accepts that the listed classes need bindings this module does not provide and
    // looks for them in the rest of the graph. library is false, which would matter only for
    // provider bindings left unused, and this module contributes none.
    super(UiModule.class, INJECTABLE_TYPES, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  /**
   * Gives the graph the module instance paired with this adapter; a new UiModule is returned on
   * each call. This adapter does not override getBindings, so the instance is not used to produce
   * any values here.
   */
  @Override public UiModule newModule() {
    // No arguments are needed because UiModule declares no constructor and so has the implicit
    // public no-argument one.
    return new UiModule();
  }
}
