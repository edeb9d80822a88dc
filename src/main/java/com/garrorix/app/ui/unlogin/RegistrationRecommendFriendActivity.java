/*
 * Registration step where the user picks which kinds of accounts to follow, shown as four
 * checkable picture rows under a header. Pressing the next menu button turns the checked rows into
 * a comma-separated tag list and sends a follow request. If nothing is checked, a dialog asks
 * first, and its answer either follows every tag or skips ahead. The request's observer dismisses
 * the progress dialog and, on success, calls openNextScreen, which picks the next page by whether
 * a Sina account is bound and finishes this one.
 */
package com.garrorix.app.ui.unlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.model.enums.TagType;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.ui.custom.dialog.FollowUserDialogFragment;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RegistrationRecommendFriendActivity extends GarrorixActivity implements DialogResultListener {

    @Inject
    UserService userService;
    @Inject
    GarrorixLocationManager locationManager;

    RegistrationRecommendFriendActivity$RegistrationRecommendAdapter adapter;
    private ProgressDialogCommonFragment progressDialog;
    private List<RegistrationRecommendFriendActivity$RecommendBean> recommendBeans = new ArrayList<RegistrationRecommendFriendActivity$RecommendBean>();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_empty_screen_shop_detail, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and does nothing, so this step can only be left through the next button
        // or the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handed = true;
        switch (item.getItemId()) {
            case R.id.button_next:
                StringBuffer sb = new StringBuffer();
                SparseBooleanArray checkStates = adapter.getCheckedStates();
                int count = adapter.getCount();
                for (int i = 0; i < count; i++) {
                    // Absent entries count as checked, matching the adapter's default.
                    if (checkStates.get(i, true)) {
                        // positions follow the order of the items added in addRecommendBeans()
                        switch (i) {
                            case 3:
                                FlurryAgentUtils.logEvent("注册统计", "注册成功关注类型", "美食达人");
                                sb.append(TagType.FOODFAMOUS.getIndex()).append(",");
                                break;
                            case 0:
                                FlurryAgentUtils.logEvent("注册统计", "注册成功关注类型", "美食评论人");
                                sb.append(TagType.FOODCOMMENTATOR.getIndex()).append(",");
                                break;
                            case 1:
                                FlurryAgentUtils.logEvent("注册统计", "注册成功关注类型", "餐馆老板大厨");
                                sb.append(TagType.FOODCHEF.getIndex()).append(",");
                                break;
                            case 2:
                                FlurryAgentUtils.logEvent("注册统计", "注册成功关注类型", "美食媒体");
                                sb.append(TagType.FOODMEDIA.getIndex()).append(",");
                                break;
                        }
                    }
                }
                // When no row is checked, this shows the follow prompt with request code 1221, and
                // its answer arrives in onDialogResult.
                if (sb.length() == 0) {
                    FollowUserDialogFragment.show(getActivity(), 1221);
                    break;
                }
                // Drops the trailing comma, so two checked rows produce "a,b," and then "a,b" for
                // the request.
                sb.deleteCharAt(sb.length() - 1);
                loadRecommendFriends(sb.toString());
                break;
            default:
                handed = super.onOptionsItemSelected(item);
                break;
        }
        return handed;
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle data) {
        super.onDialogResult(requestCode, resultCode, data);
        // Confirming follows a fixed list of four tags; any other result skips the follow request
        // and moves on.
        if (1221 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                loadRecommendFriends("1000,1001,1002,1003");
            } else {
                openNextScreen();
            }
        }
    }

    private void loadRecommendFriends(String tagType) {
        showProgress("关注中");
        Integer cityId = locationManager.getLastLocation().getCityId();
        // A city id of 1 is sent as null, so in that case the request carries no city.
        if(cityId != null && cityId == 1) {
            cityId = null;
        }
        // The observer dismisses the progress dialog opened just above, whatever the outcome.
        GarrorixObservable.bindActivity(this, userService.followUsersByTags(tagType, cityId))
                .subscribe(new RegistrationRecommendFriendActivity$1(this));
    }

    final void openNextScreen() {
        Intent intent = new Intent();
        // 没有绑定sina,跳转到主页
        if (!SnsPreferencesHelper.getInstance(getApplicationContext()).isSinaBound()) {
            // CLEAR_TOP removes activities above an existing HomeActivity in the task instead of
            // stacking another one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // 需要从本activity中跳转到新的activity中
            intent.setClass(getActivity().getApplicationContext(), HomeActivity.class);
        } else {
            // 主动绑定sina用户,跳转到关注人绑定页
            intent.setClass(getActivity().getApplicationContext(), RegistrationSNSFriendActivity.class);
        }
        startActivity(intent);
        // Finishing removes this step from the back stack, so pressing back on the next page does
        // not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeAsUpEnabled(false);
        // The beans must exist before setupListView, because the adapter takes the list and sizes
        // its state array from it.
        addRecommendBeans();
        ListView listView = new ListView(this);
        setupListView(listView);
        setContentView(listView);
        setTitle("关注达人");
    }

    /**
     * Does nothing when showProgress was never called.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress(String text) {
        // Keeps the returned dialog so dismissProgress can close it later.
        progressDialog = ProgressDialogCommonFragment.show(getActivity(), text);
    }

    private void setupListView(ListView listView) {
        View headView = getLayoutInflater().inflate(R.layout.activity_registration_recommend_head_view, null);
        ((ImageView) headView.findViewById(R.id.registration_image_head)).setImageResource(R.drawable.ic_register_title);
        ((TextView) headView.findViewById(R.id.registration_text_head)).setText("关注饭本上的专业人士与美食达人，可以轻松获取城中最新的美食资讯。");
        // Adding the header shifts every item's list position up by one, which the item click
        // listener subtracts back out.
        listView.addHeaderView(headView);
        adapter = new RegistrationRecommendFriendActivity$RegistrationRecommendAdapter(recommendBeans, getActivity());
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new RegistrationRecommendFriendActivity$2(this));
    }

    /**
     * Insertion order sets each row's index, which onOptionsItemSelected maps to a tag type;
     * reordering these lines changes which tag each row sends.
     */
    private void addRecommendBeans() {
        recommendBeans.add(new RegistrationRecommendFriendActivity$RecommendBean("美食评论人", R.drawable.ic_recommend_follow_critic_holo, getApplicationContext()));
        recommendBeans.add(new RegistrationRecommendFriendActivity$RecommendBean("餐馆老板与大厨", R.drawable.ic_recommend_follow_diningowner_holo, getApplicationContext()));
        recommendBeans.add(new RegistrationRecommendFriendActivity$RecommendBean("美食媒体", R.drawable.ic_recommend_follow_media_holo, getApplicationContext()));
        recommendBeans.add(new RegistrationRecommendFriendActivity$RecommendBean("美食达人", R.drawable.ic_recommend_follow_bloger_holo, getApplicationContext()));
    }
}
