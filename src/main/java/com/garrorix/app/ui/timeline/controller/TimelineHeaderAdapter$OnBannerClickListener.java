/*
 * Callback contract through which the banner pager reports which banner a user tapped.
 */
package com.garrorix.app.ui.timeline.controller;

import com.garrorix.app.data.api.model.GarrorixBanner;

interface TimelineHeaderAdapter$OnBannerClickListener {

        /**
         * 点击Banner回调
         */
        void onBannerClick(GarrorixBanner banner);
    }
