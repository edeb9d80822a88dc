/*
 * Backs the timeline header pager with an ordered list of banners and keeps a synthetic "More"
 * banner at the tail. Callers feed banners through addBanner, which removes any equal entry,
 * places the banner by type, re-appends the "More" entry and notifies the pager. Because
 * getItemPosition returns POSITION_NONE, each notify rebuilds every page through instantiateItem.
 * Each page is a HeaderView bound to the banner at its position. Taps on a page go to the listener
 * supplied at construction.
 */
package com.garrorix.app.ui.timeline.controller;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixBanner;
import com.garrorix.app.data.api.model.GarrorixBanner.BannerType;
import com.squareup.otto.Bus;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.LinkedList;

public class TimelineHeaderAdapter extends PagerAdapter implements IconPagerAdapter {
    private LinkedList<GarrorixBanner> banners;
    private final Context context;
    private final Bus bus;
    private LayoutInflater inflater;
    final TimelineHeaderAdapter$OnBannerClickListener listener;

    public TimelineHeaderAdapter(Context context, Bus bus, TimelineHeaderAdapter$OnBannerClickListener listener) {
        banners = new LinkedList<>();
        this.context = context;
        this.bus = bus;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 添加Banner
     */
    public void addBanner(GarrorixBanner garrorixBanner) {

        if (garrorixBanner == null) {
            return;
        }

        // contains and remove use GarrorixBanner.equals, so re-adding an equal banner moves it
        // rather than duplicating it.
        if (banners.contains(garrorixBanner)) {
            banners.remove(garrorixBanner);
        }


        if (garrorixBanner.getBannerType() == GarrorixBanner.BannerType.WELCOME) {
            banners.addFirst(garrorixBanner);
        } else if (garrorixBanner.getBannerType() == GarrorixBanner.BannerType.MORE) {
            banners.addLast(garrorixBanner);
        } else {
            // For a LinkedList, add appends like addLast, so other types land at the tail, and
            // addMoreBanner then pushes "More" back behind them.
            banners.add(garrorixBanner);
        }


        // Runs after every insert so a "More" entry equal to this one ends up last once again.
        addMoreBanner();
        notifyDataSetChanged();
    }

    /**
     * Does not notify the pager; the pager only sees the change on the next addBanner or
     * notifyDataSetChanged.
     */
    public void clearBanners() {
        banners.clear();
    }


    public void removeBannerOfType(GarrorixBanner.BannerType bannerType) {
        if (bannerType == null) {
            return;
        }

        boolean isDelete = false;
        // Only the first banner of the given type is removed.
        for (GarrorixBanner garrorixBanner : banners) {
            if (garrorixBanner.getBannerType() == bannerType) {
                banners.remove(garrorixBanner);
                isDelete = true;
                // The break exits the for-each right after the list is modified, so the iterator
                // is never advanced over the changed list.
                break;
            }
        }

        if (isDelete) {
            notifyDataSetChanged();
        }
    }

    private void addMoreBanner() {
        GarrorixBanner banner = new GarrorixBanner();
        banner.setBannerType(GarrorixBanner.BannerType.MORE);
        banner.setTitle("More");
        banner.setDescription("点击查看附近更多餐馆");
        // Drops an equal "More" entry left by a previous call, so repeated adds keep only one of
        // it at the end.
        if (banners.contains(banner)) {
            banners.remove(banner);
        }

        banners.addLast(banner);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as gone, so a data change destroys and re-instantiates all
        // pages and a reordered list is shown in its new order.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without a parent and attached by hand below, so the pager owns the
        // add and the remove in destroyItem.
        HeaderView headerView = (HeaderView) inflater.inflate(R.layout.include_timeline_header_view, null, false);
        GarrorixBanner banner = getBanner(position);
        headerView.setBanner(banner);
        bindClickListener(headerView, banner);
        container.addView(headerView);
        return headerView;
    }

    private void bindClickListener(View view, final GarrorixBanner banner) {
        // With a null listener the pages get no click handler at all.
        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBannerClick(banner);
                }
            });
        }
    }

    /**
     * 根据位置点获取Banner
     */
    public GarrorixBanner getBanner(int pos) {
        // Out-of-range positions yield null rather than throwing.
        if (pos >= 0 && pos < banners.size()) {
            return banners.get(pos);
        }

        return null;
    }

    @Override
    public int getIconResId(int index) {
        // Every page shows the same indicator icon.
        return R.drawable.icon_indicator;
    }

}
