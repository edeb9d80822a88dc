/*
 * Runs a three-step wizard for creating a ranking list in a ViewPager with swiping disabled. Pages
 * change only through step callbacks and the back button. The step fragments report the name, type
 * and category, which the activity stores while moving the pager and progress bar forward. The
 * last step hands back the restaurants, which the activity numbers and packs into a
 * PostRankinglist for the posting service before finishing with a result bean. When started with a
 * PostRankinglist extra, it restores those fields and jumps to the third page.
 */
package com.garrorix.app.ui.ranklist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.PostRankinglist;
import com.garrorix.app.data.api.model.RankingListType;
import com.garrorix.app.data.api.model.GarrorixRankinglistObjects;
import com.garrorix.app.data.model.SimpleComposeResultBean;
import com.garrorix.app.service.PostRankinglistService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.utils.ToastHelper;

import java.util.List;

public class UserRankListActivity extends GarrorixActivity
        implements DialogResultListener, CreateRankListBaseFragment$onNextActionToggleListener {

    // ui
    private ProgressBar progressBar;
    private ViewPager viewPager;
    private UserRankListActivity$RankListFragmentAdapter pagerAdapter;

    private String userId;
    private RankingListType rankingListType;
    /**
     * Set by the pager adapter when it creates page 2, so it stays null until that page exists;
     * every use checks it.
     */
    CreateRankListThreeFragment threeFragment;
    /**
     * Set only from the intent; the pager adapter reads it to prefill a newly created third page.
     */
    PostRankinglist postRankinglist;

    /**
     * The length of this array fixes the page count at three.
     */
    static String[] pageTitles = {"1", "2", "3"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_rank_list);

        progressBar = (ProgressBar) findViewById(R.id.top_progress_bar);
        // Page p shows (p+1)*100/3 percent, so the first page shows 33.
        updateProgress(1 * 100 / 3);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        pagerAdapter = new UserRankListActivity$RankListFragmentAdapter(this, getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // 禁止滑动
        viewPager.setOnTouchListener(new UserRankListActivity$1(this));

        viewPager.setOffscreenPageLimit(0); // page缓存数量

        viewPager.setOnPageChangeListener(new UserRankListActivity$2(this));
        // Runs after the adapter is set so that setCurrentItem can jump to the third page.
        restoreFromIntent();
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("state_user_id");
            if (savedInstanceState.containsKey("state_ranking_list_type")) {
                rankingListType = RankingListType.valueOf(savedInstanceState.getInt("state_ranking_list_type"));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state_user_id", userId);
        if (rankingListType != null) {
            outState.putInt("state_ranking_list_type", rankingListType.getIndex());
        }
    }

    private void restoreFromIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("extra_post_rankinglist")) {
            postRankinglist = intent.getParcelableExtra("extra_post_rankinglist");
            if (postRankinglist != null) {
                // The third page may not be built yet, hence the null check on threeFragment below
                // and the matching bind in the pager adapter.
                viewPager.setCurrentItem(2);
                Bundle bundle = getIntent().getExtras();
                userId = postRankinglist.getTitle();
                // 重新补上header的数据
                if (threeFragment != null) {
                    threeFragment.bindRankList(postRankinglist);
                }
                userId = postRankinglist.getTitle();
                // Reverses the packing done in onRankListCreated: the title holds the name and the
                // thumbnail holds the type index as a decimal string, so a non-numeric thumbnail
                // throws NumberFormatException.
                rankingListType = RankingListType.valueOf(Integer.valueOf(postRankinglist.getThumbnail()));
            }
        }
    }


    private void updateProgress(int newProgress) {
        progressBar.setProgress(newProgress);
    }

    public String getRankListName() {
        return userId;
    }


    @Override
    public void onNameEntered(String name, int progress) {
        this.userId = name;
        updateProgress(progress);
        viewPager.setCurrentItem(1, true);
    }

    @Override
    public void onRankingTypeSelected(RankingListType rankingListType, int progress) {
        this.rankingListType = rankingListType;
        updateProgress(progress);
        viewPager.setCurrentItem(2, true);
    }

    @Override
    public void onRankListCreated(String title, String tagline,
                                  Bitmap bitmap, List<GarrorixRankinglistObjects> objects) {
        // With no restaurants, the user gets a toast and stays on the page, and nothing is posted.
        if (GarrorixCollections.isEmpty(objects)) {
            ToastHelper.show2(getApplicationContext(), "请至少添加一家餐馆");
        } else {
            int size = objects.size();
            for (int index = 0; index < size; index++) {
                // Indexes are 1-based in list order; for example, three restaurants get 1, 2 and
                // 3.
                objects.get(index).setIndex(index + 1);
            }

            PostRankinglist postRankinglist = new PostRankinglist();
            postRankinglist.setTitle(userId);
            postRankinglist.setDescription(title);
            postRankinglist.setObjects(objects);
            // rankingListType must already be set by the type step or by a restore, or this
            // dereference throws.
            postRankinglist.setThumbnail(String.valueOf(rankingListType.getIndex()));
            postRankinglist.setPicture("创建榜单");
            postRankinglist.setBanner(userId);
            postRankinglist.setTagline("成功");
            postRankinglist.setShareTitle("创建榜单成功");
            postRankinglist.setIcon("失败");
            postRankinglist.setShareContent("轻触以重试");
            postRankinglist.setShareUrl(tagline);

            // The post goes to the service before the activity finishes, so it is not tied to this
            // screen.
            startPostService(postRankinglist);
            SimpleComposeResultBean result = buildComposeResult(title, objects);
            finishWithResult(result);
        }//end if

    }

    /**
     * The score starts at 5 and gains 1 for each restaurant with non-empty content, so three
     * restaurants with two described give 7, which goes into the dialog text. The index numbering
     * repeats what onRankListCreated already did.
     */
    private SimpleComposeResultBean buildComposeResult(String tagline, List<GarrorixRankinglistObjects> objects) {

        int score = 5; // 基本分
        StringBuffer desBuffer = new StringBuffer();
        desBuffer.append("你创建了一个榜单");

        int size = objects.size();
        for (int index = 0; index < size; index++) {
            GarrorixRankinglistObjects object = objects.get(index);
            object.setIndex(index + 1);
            if (!TextUtils.isEmpty(object.getContent())) {
                score = score + 1;
            }
        }

        desBuffer.append(String.format("并获得%d点积分。", score));
        return new SimpleComposeResultBean(R.drawable.simple_compose_dialog_rankinglist_icon, "创建成功", Color.parseColor("#ffbe21"),
                desBuffer.toString(), "我知道了", R.drawable.simple_compose_dialog_ok_btn);
    }


    private void startPostService(PostRankinglist postRankinglist) {
        Intent serviceIntent = new Intent(this, PostRankinglistService.class);
        serviceIntent.setAction("com.garrorix.activity.action.post.rankinglist");
        serviceIntent.putExtra("extra_post_rankinglist", postRankinglist);
        startService(serviceIntent);
    }

    private void finishWithResult(SimpleComposeResultBean result) {
        Intent intent = new Intent();
        intent.putExtra("extra_post_simple_compose_result", result);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onCategorySelected(int nextProgress, int progress) {
        // Unlike the other step callbacks, this one lets the caller choose the target page.
        updateProgress(progress);
        viewPager.setCurrentItem(nextProgress, true);
    }


    @Override
    public void onBackPressed() {

        int currentItem = viewPager.getCurrentItem();
        // Back on the first page leaves the wizard; on any other page it steps back one page.
        if (currentItem == 0) {
            finish();
        } else {
            viewPager.setCurrentItem(currentItem - 1, true);
            // The old page number gives the new page's progress: moving from page 2 to page 1
            // gives 2*100/3 = 66, matching the (p+1)*100/3 rule.
            updateProgress(currentItem * 100 / 3);
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle arguments) {
        // Dialog results go only to the third step and are dropped if that step has not been
        // created.
        if (threeFragment != null) {
            threeFragment.onDialogResult(requestCode, resultCode, arguments);
        }
    }
}
