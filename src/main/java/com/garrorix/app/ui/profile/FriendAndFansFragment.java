/*
 * Two tabs over one user (argument extra_user): the users they follow and their fans, each a
 * RelationshopListView in a ViewPager under a PagerSlidingTabStrip; argument position picks the
 * first tab shown.
 */
package com.garrorix.app.ui.profile;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.PagerSlidingTabStrip;

import javax.inject.Inject;

public class FriendAndFansFragment extends GarrorixFragment {

    @Inject
    UserManager userManager;

    /**
     * The user comes from the extra_user argument; onViewCreated calls it without a null check, so
     * the argument must be present.
     */
    private GarrorixUser user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (GarrorixUser) getArguments().getSerializable("extra_user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_people_friend_fans, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On one's own profile the title is the generic relations string; otherwise it is the
        // other user's nickname.
        boolean own = user.isCurrentLoginUser(userManager);
        setActionBarTitle(own ? getString(R.string.people_my_relations) : user.getNickName());

        final String[] titles = {getString(R.string.people_tab_following), getString(R.string.people_tab_fans)};
        ViewPager pager = (ViewPager) view.findViewById(R.id.people_friendfans_viewpager);
        // This plain PagerAdapter uses views, not fragments. A page is inflated in instantiateItem
        // and removed in destroyItem, so a page scrolled away and back is rebuilt and init runs
        // again.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                RelationshopListView list = (RelationshopListView) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.layout_relationshop_list, container, false);
                // The page position doubles as the list mode, 0 following and 1 fans, matching the
                // order of titles; reordering titles would swap the lists under their labels.
                list.init(getActivity(), user.getUserId(), position);
                container.addView(list);
                return list;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is also its own key object, so identity is the test.
                return view == object;
            }
        });
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.people_friendfans_tabs);
        // setShouldExpand spreads the two tabs across the strip's full width.
        tabs.setShouldExpand(true);
        tabs.setViewPager(pager);
        // This runs after the strip is attached so its indicator follows the jump. With no
        // position argument the following tab opens, and ViewPager clamps values outside 0..1.
        pager.setCurrentItem(getArguments().getInt("position", 0));
    }
}
