/*
 * Search-results screen with two tabs. onCreate reads the search title from the intent and shows
 * it in the toolbar. It then wires a SearchFragmentAdapter into the ViewPager and the tab strip.
 * The adapter passes this activity's intent extras to each tab's fragment as arguments, so every
 * extra the activity receives reaches both tabs.
 */
package com.garrorix.app.ui.explore.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.PagerSlidingTabStrip;

public class ExploreSearchListActivity extends GarrorixActivity implements ExploreRanklistSearchFragment$onContentEmptyListener
{
    private String actionBarTitle;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_feed_list);
        actionBarTitle = getIntent().getStringExtra("extra_actionbar_title");
        // An empty or missing title leaves the toolbar title from the layout in place.
        if (!TextUtils.isEmpty(actionBarTitle))
        {
            Toolbar toolbar = (Toolbar)findViewById(R.id.action_bar);
            toolbar.setTitle((new StringBuilder()).append("\u641C\u7D22\u201C").append(actionBarTitle).append("\u201D").toString());
        }
        ExploreSearchListActivity$SearchFragmentAdapter adapter = new ExploreSearchListActivity$SearchFragmentAdapter(this, getFragmentManager());
        viewPager = (ViewPager)findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip)findViewById(R.id.tabs);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
    }

}
