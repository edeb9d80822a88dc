/*
 * Round user avatar. Loads the avatar URL with Picasso over a default picture; when it is bound
 * to a user (id > 0) a tap opens that user's page. A listener set by the caller stays in place, but
 * the view takes taps only while bound to a user (id > 0): otherwise they go to the row it sits in.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.data.model.enums.ImageSizeType;
import com.garrorix.app.utils.ImageHelper;
import com.makeramen.RoundedImageView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class AvatarView extends RoundedImageView implements View.OnClickListener {

    @Inject
    Picasso picasso;

    private long userId;

    public AvatarView(Context context) {
        super(context);
        init();
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOval(true);
        setScaleType(ScaleType.CENTER_CROP);
        setOnClickListener(this);
        if (!isInEditMode()) {
            GarrorixApp.get(getContext()).inject(this);
        }
    }

    public void setAvatar(String avatarUrl, long userId) {
        loadAvatar(avatarUrl, userId, ImageSizeType.IMAGE_SIZE_140);
    }

    public void loadAvatar(String avatarUrl, long userId, ImageSizeType sizeType) {
        this.userId = userId;
        setClickable(userId > 0);
        if (TextUtils.isEmpty(avatarUrl)) {
            picasso.cancelRequest(this);
            setImageResource(R.drawable.default_avatar);
            return;
        }
        String[] size = sizeType.getName().split("x");
        picasso.load(ImageHelper.getSizedImageUrl(avatarUrl, sizeType))
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .resize(Integer.parseInt(size[0]), Integer.parseInt(size[1]))
                .centerCrop()
                .into(this);
    }

    @Override
    public void onClick(View v) {
        if (userId > 0) {
            ToActivities.openPeoplePage(getContext(), userId);
        }
    }
}
