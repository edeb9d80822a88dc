/*
 * Timeline header banner: a FrameLayout that shows a banner's title, description and background
 * image. setBanner fills the text views and prepares a Picasso request, but the request is sent
 * only from onMeasure, once the width is known. It is then cleared, so each setBanner call loads
 * its image once. A placeholder drawable is sized to the measured area and painted over the
 * children in draw, which is why verifyDrawable also accepts it. Picasso is injected in the
 * constructor, and the child views are bound in onFinishInflate.
 */
package com.garrorix.app.ui.timeline.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.ColorRandom;
import com.garrorix.app.core.transformation.TimelineTransformation;
import com.garrorix.app.data.api.model.GarrorixBanner;
import com.garrorix.app.ui.custom.ForegroundImageView;
import com.garrorix.app.utils.Strings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import javax.inject.Inject;

public class HeaderView extends FrameLayout {
    ForegroundImageView background;

    TextView titleView;

    TextView contentView;

    @Inject
    Picasso picasso;

    private RequestCreator requestCreator;

    private ColorRandom colorRandom;

    private Drawable placeholder;

    private int radius;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection has to happen here, before bindBanner can use picasso.
        GarrorixApp.get(context).inject(this);
        colorRandom = new ColorRandom(getContext());
        // Loaded once per view. Its bounds are set in onMeasure, and it is painted on top of the
        // children in draw.
        placeholder = getResources().getDrawable(R.drawable.placeholder);
        radius = getResources().getDimensionPixelSize(
                R.dimen.timeline_image_radius);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Lets the placeholder invalidate this view, since this view draws it by hand rather than
        // as a background.
        return super.verifyDrawable(who) || placeholder == who;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds background, titleView and contentView. Calling setBanner before inflation finishes
        // would reach null fields.
        ButterKnife.inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBanner(GarrorixBanner data) {
        bindBanner(data);
        // Forces a measure pass so onMeasure sends the pending image request with the current
        // width.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height comes from a fixed dimension resource, not from heightMeasureSpec. The width
        // is taken from the parent's spec.
        final int measureHeight = getResources().getDimensionPixelSize(R.dimen.timeline_header_view_size);
        // the image request is deferred until the target size is known
        if (requestCreator != null) {
            requestCreator
                    .placeholder(colorRandom.getDrawable())
                    .resize(measureWidth, measureHeight)
                    .transform(new TimelineTransformation(radius, 0)).centerCrop()
                    .into(background);
            // Cleared so that later measure passes do not reload the same image.
            requestCreator = null;
        }

        if (placeholder != null) {
            // Done on every measure pass, so the placeholder always covers the latest measured
            // width and the fixed height.
            placeholder.setBounds(0, 0, measureWidth, measureHeight);
            invalidate();
        }
    }

    private void bindBanner(GarrorixBanner data) {
        // A null banner leaves the text and any pending request unchanged.
        if (data != null) {
            // An empty title or description keeps whatever text the view already held.
            if (!Strings.isEmpty(data.getTitle())) {
                titleView.setText(data.getTitle());
            }
            if (!Strings.isEmpty(data.getDescription())) {
                contentView.setText(data.getDescription());
            }
            if (!Strings.isEmpty(data.getImage())) {
                // Remote image, with the generic header drawable shown if loading fails.
                requestCreator = picasso.load(data.getImage()).error(R.drawable.placeholder_header_bar_bg);
            } else {
                // Without an image URL, a MORE banner uses its own local drawable and every other
                // type uses the generic one.
                if (data.getBannerType() == GarrorixBanner.BannerType.MORE) {
                    requestCreator = picasso.load(R.drawable.placeholder_header_bar_more);
                } else {
                    requestCreator = picasso.load(R.drawable.placeholder_header_bar_bg);
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Drawn after super.draw, so the placeholder sits above the child views.
        if (placeholder != null) {
            placeholder.draw(canvas);
        }
    }
}
