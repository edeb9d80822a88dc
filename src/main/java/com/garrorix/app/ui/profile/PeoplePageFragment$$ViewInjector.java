/*
 * Binds PeoplePageFragment's @InjectView fields from the view the fading action bar helper builds
 * (header, its overlay and the content).
 */
package com.garrorix.app.ui.profile;

import com.garrorix.app.R;

import butterknife.ButterKnife.Finder;

public class PeoplePageFragment$$ViewInjector implements butterknife.ButterKnife.Injector<PeoplePageFragment> {
  public void inject(Finder finder, final PeoplePageFragment target, Object source) {
    target.coverImage = (android.widget.ImageView) finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    target.settingsView = finder.findRequiredView(source, R.id.activity_profile_settings, "field 'settingsView'");
    target.avatarView = (com.garrorix.app.ui.custom.AvatarStrokeView) finder.findRequiredView(source, R.id.activity_profile_imageview_avatar, "field 'avatarView'");
    target.nicknameView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_profile_textview_nickname, "field 'nicknameView'");
    target.genderView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_profile_textview_gender, "field 'genderView'");
    target.verifiedView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_profile_textview_verified, "field 'verifiedView'");
    target.verifyReasonView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_profile_verify_reason, "field 'verifyReasonView'");
    target.cityView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_profile_textview_city, "field 'cityView'");
    target.levelView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_profile_textview_level, "field 'levelView'");
    target.followText = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_profile_button_follow, "field 'followText'");
    target.followContainer = (android.view.ViewGroup) finder.findRequiredView(source, R.id.activity_profile_button_follow_container, "field 'followContainer'");
    target.friendsLabel = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_peopleroot_textview_following, "field 'friendsLabel'");
    target.friendsCountView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_peopleroot_textview_following_count, "field 'friendsCountView'");
    target.friendsContainer = (android.view.ViewGroup) finder.findRequiredView(source, R.id.activity_peopleroot_following_container, "field 'friendsContainer'");
    target.fansLabel = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_peopleroot_textview_fans, "field 'fansLabel'");
    target.fansCountView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_peopleroot_textview_fans_count, "field 'fansCountView'");
    target.fansContainer = (android.view.ViewGroup) finder.findRequiredView(source, R.id.activity_peopleroot_fans_container, "field 'fansContainer'");
    target.pointsLabel = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_peopleroot_textview_point, "field 'pointsLabel'");
    target.pointsCountView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_peopleroot_textview_point_count, "field 'pointsCountView'");
    target.pointsContainer = (android.view.ViewGroup) finder.findRequiredView(source, R.id.activity_peopleroot_point_container, "field 'pointsContainer'");
    target.favRestaurantContainer = (android.view.ViewGroup) finder.findRequiredView(source, R.id.activity_peopleroot_fav_restaurant_container, "field 'favRestaurantContainer'");
    target.favRankListContainer = (android.view.ViewGroup) finder.findRequiredView(source, R.id.activity_peopleroot_fav_ranklist_container, "field 'favRankListContainer'");
    target.feedCommentsContainer = (android.view.ViewGroup) finder.findRequiredView(source, R.id.activity_peopleroot_timeline_container, "field 'feedCommentsContainer'");
    target.rankListContainer = (android.view.ViewGroup) finder.findRequiredView(source, R.id.activity_peopleroot_ranklist_container, "field 'rankListContainer'");
    target.actionButton = (android.widget.Button) finder.findRequiredView(source, R.id.activity_profile_fading_button, "field 'actionButton'");
    target.placeholderView = finder.findRequiredView(source, R.id.activity_profile_placeholder, "field 'placeholderView'");
    target.titleView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_peopleroot_fading_title, "field 'titleView'");
    target.subtitleView = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_peopleroot_fading_subtitle, "field 'subtitleView'");
    target.coverShadowView = finder.findRequiredView(source, R.id.cover_shadow_view, "field 'coverShadowView'");
  }

  public void reset(PeoplePageFragment target) {
    target.coverImage = null;
    target.settingsView = null;
    target.avatarView = null;
    target.nicknameView = null;
    target.genderView = null;
    target.verifiedView = null;
    target.verifyReasonView = null;
    target.cityView = null;
    target.levelView = null;
    target.followText = null;
    target.followContainer = null;
    target.friendsLabel = null;
    target.friendsCountView = null;
    target.friendsContainer = null;
    target.fansLabel = null;
    target.fansCountView = null;
    target.fansContainer = null;
    target.pointsLabel = null;
    target.pointsCountView = null;
    target.pointsContainer = null;
    target.favRestaurantContainer = null;
    target.favRankListContainer = null;
    target.feedCommentsContainer = null;
    target.rankListContainer = null;
    target.actionButton = null;
    target.placeholderView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.coverShadowView = null;
  }
}
