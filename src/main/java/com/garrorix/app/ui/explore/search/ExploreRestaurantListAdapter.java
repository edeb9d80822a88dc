/*
 * A list adapter that shows one restaurant per row, with a per-position checked state that tints
 * the row and drives bulk removal and id collection. newView inflates a row and stores a
 * ViewHolder in its tag, and bindView reads it back to fill text, up to five photo thumbnails, an
 * optional sixth "more" image, feature badges and one summary tag. bindTag chooses the tag in a
 * fixed priority order: first the mode set through setMode, then a trusted feed's author, then
 * media or celebrity tags, then enjoy or recommend ratio, then the high-rating feature, and
 * otherwise it hides the tag. Photo loads go through Picasso with a transformation sized by
 * imageSize, which the constructor reads once.
 */
package com.garrorix.app.ui.explore.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.RestaurantFeature;
import com.garrorix.app.data.api.model.RestaurantPhoto;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;
import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.garrorix.app.ui.images.ImageLoader;
import com.garrorix.app.ui.photos.Intents;
import com.garrorix.app.ui.photos.Intents$PhotoViewIntentBuilder;
import com.garrorix.app.ui.restaurant.RestaurantHandler;
import com.garrorix.app.ui.restaurant.gallery.ImageGalleryActivity;
import com.garrorix.app.utils.DistanceUtils;
import com.garrorix.app.utils.FeedTypeUtils;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

public class ExploreRestaurantListAdapter extends ItemBaseAdapter<GarrorixRestaurant> {

    private List<GarrorixRestaurant> items;
    private int mode;
    Activity activity;
    int imageSize;
    /**
     * Keys are list positions, not restaurant ids, so entries become stale whenever items shift.
     */
    private SparseBooleanArray checkedItems;

    public void setChecked(int position, boolean checked) {
        checkedItems.put(position, checked);
        notifyDataSetChanged();
    }

    public boolean isChecked(int position) {
        // Unset positions read as false from the sparse array.
        Boolean check = checkedItems.get(position);
        if (check == null) {
            return false;
        }
        return check.booleanValue();
    }

    public void removeChecked(int position) {
        checkedItems.delete(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the array instead of clearing it, and refreshes the list so tinted rows redraw.
     */
    public void clearChecked() {
        checkedItems = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void removeCheckedItems() {

        // Walks from the last position down so each removal shifts only entries already visited.
        // Example: with positions 1 and 3 checked in five items, 3 is removed first and 1 still
        // names the same row.
        for (int position = getCount() - 1; position >= 0; position--) {
            if (isChecked(position)) {
                getItems().remove(position);
            }
        }
        // The old positions no longer match the shortened list, so every check is dropped.
        checkedItems = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * Return the checked restaurant's ids
     */
    public List<Long> getCheckedRestaurantIds() {
        // Ids are collected in ascending position order.
        List<Long> selection = new ArrayList<Long>();
        for (int i = 0, lim = getCount(); i < lim; i++) {
            if (isChecked(i)) {
                selection.add(getItem(i).getRestaurantId());
            }
        }
        return selection;
    }

    public ExploreRestaurantListAdapter(Activity activity, List<GarrorixRestaurant> items) {
        super(activity, items);
        this.items = GarrorixCollections.newArrayList();
        // Minus one matches no case in bindByMode, so rows use the default tag priority until
        // setMode is called.
        mode = -1;
        checkedItems = new SparseBooleanArray();
        this.activity = activity;
        // Pixel height that every loaded thumbnail is scaled to; it is also part of the image
        // cache key.
        imageSize = activity.getResources().getDimensionPixelSize(R.dimen.search_item_pic_height);
    }

    @Override
    public View newView(int position, View convertView) {
        // A fresh row is inflated on each call and convertView is not used. The holder stored as
        // the tag is what bindView casts back.
        View convert = getInflater().inflate(R.layout.layout_explore_restaurant_item, null);
        convert.setTag(new ViewHolder(convert));
        return convert;
    }

    @Override
    public void bindView(int position, View view) {

        ViewHolder holder = (ViewHolder) view.getTag();
        final GarrorixRestaurant restaurant = getItem(position);

        // check if it has been checked
        if (checkedItems.get(position)) {
            holder.layout.setBackgroundColor(activity.getResources().getColor(R.color.common_selected_color));
        } else {
            holder.layout.setBackgroundColor(activity.getResources().getColor(R.color.card_background_color));
        }

        holder.title.setText(restaurant.getRestaurantName());
        holder.food.setText(restaurant.getCategoryName());

        // Adds the "人均" prefix only when the price lacks it and is non-empty. Example: "50"
        // becomes "人均50", while "人均50" stays unchanged.
        if (restaurant.getPrice().startsWith("人均")) {
            holder.price.setText(restaurant.getPrice());
        } else {
            holder.price.setText(TextUtils.isEmpty(restaurant.getPrice()) ? "" : "人均" + restaurant.getPrice());
        }

        if (DistanceUtils.isInvalid(restaurant.getDistance())) {
            holder.distance.setText("");
        } else {
            holder.distance.setText(formatDistance(restaurant.getDistance()));
        }

        final List<RestaurantPhoto> restaurantPhotos = restaurant.getRestaurantPhotos();

        final ImageView[] imageViews = new ImageView[]{
                holder.image1, holder.image2, holder.image3, holder.image4, holder.image5
        };

        // init
        holder.image1.setVisibility(View.GONE);
        holder.image2.setVisibility(View.GONE);
        holder.image3.setVisibility(View.GONE);
        holder.image4.setVisibility(View.GONE);
        holder.image5.setVisibility(View.GONE);

        if (GarrorixCollections.isEmpty(restaurantPhotos)) {
            holder.imageLayout.setVisibility(View.GONE);
        } else if (restaurantPhotos.size() == 6) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            bindPhotos(restaurantPhotos, imageViews);

            loadPhoto(restaurantPhotos.get(5), holder.imageMore, true);

            holder.imageMoreLayout.setVisibility(View.VISIBLE);
            holder.imageMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ImageGalleryActivity.class);
                    // The gallery receives new photo objects that carry only the image URL.
                    List<RestaurantPhoto> images = GarrorixCollections.newArrayList();
                    for (int i = 0, lim = restaurantPhotos.size(); i < lim; i++) {
                        RestaurantPhoto photo = new RestaurantPhoto();
                        photo.setImageUrl(restaurantPhotos.get(i).getImageUrl());
                        images.add(photo);
                    }
                    intent.putExtra("extra_image_list", (ArrayList) images);
                    // Needed because the adapter's context, unlike activity, may not be an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("extra_restaurant_id", restaurant.getRestaurantId());
                    getContext().startActivity(intent);

                }
            });
            // Resets the horizontal strip to its start so a reused row does not keep an earlier
            // scroll offset.
            holder.imageLayout.scrollTo(0, 0);
        } else {
            holder.imageMoreLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);
            bindPhotos(restaurantPhotos, imageViews);
            holder.imageLayout.scrollTo(0, 0);
        }

        holder.favImage.setVisibility(restaurant.isFavorited() ? View.VISIBLE : View.GONE);

        // Each badge is shown or hidden from its own feature index in this state value, so several
        // can be visible together.
        int featureState = restaurant.getFeatureState();
        holder.enjoyTag.setVisibility(RestaurantFeature.isEnabled(RestaurantFeature.ENJOY.getIndex(), featureState) ? View.VISIBLE : View.GONE);
        holder.hotTag.setVisibility(RestaurantFeature.isEnabled(RestaurantFeature.HOT.getIndex(), featureState) ? View.VISIBLE : View.GONE);
        holder.waitTag.setVisibility(RestaurantFeature.isEnabled(RestaurantFeature.WAIT.getIndex(), featureState) ? View.VISIBLE : View.GONE);
        holder.newTag.setVisibility(RestaurantFeature.isEnabled(RestaurantFeature.NEW.getIndex(), featureState) ? View.VISIBLE : View.GONE);

        bindTag(restaurant, holder);
    }

    private void bindPhotos(final List<RestaurantPhoto> photos, final ImageView[] imageViews) {
        // Always loops over five slots and skips slots past the list size. With seven photos, only
        // the first five are used.
        for (int i = 0; i < 5; i++) {

            if (i >= photos.size()) {
                continue;
            }

            imageViews[i].setVisibility(View.VISIBLE);

            loadPhoto(photos.get(i), imageViews[i], false);

            // A final copy of the loop index for the click listener, which opens the photo viewer
            // with just that one photo.
            final int j = i;
            imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intents$PhotoViewIntentBuilder intentBuilder = Intents.createBuilder(activity);
                    intentBuilder.setPhotos(GarrorixCollections.newArrayListOf(
                            photos.get(j)));
                    activity.startActivity(intentBuilder.build());
                }
            });

        }
    }

    private void loadPhoto(final RestaurantPhoto photo, ImageView imageView, final boolean square) {
        // The placeholder is set first, so an empty URL leaves the placeholder and a reused view
        // never shows an older image.
        imageView.setImageResource(R.drawable.ic_list_photo_placeholder);
        if (!TextUtils.isEmpty(photo.getImageUrl())) {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            ImageLoader.getPicasso(getContext())
                    .load(photo.getImageUri()).placeholder(R.drawable.ic_list_photo_placeholder)
                    .error(R.drawable.ic_list_photo_placeholder)
                    .transform(new Transformation() {

                        @Override
                        public Bitmap transform(Bitmap source) {
                            int size = imageSize;
                            // Height is always imageSize. Width is imageSize for a square, or else
                            // it keeps the aspect ratio with integer division. Example: an 800x600
                            // source with imageSize 200 gives width 800*200/600 = 266.
                            int targetWidth = square ? size : source.getWidth() * size / source.getHeight();
                            Bitmap result = ThumbnailUtils.extractThumbnail(source, targetWidth, size);
                            // extractThumbnail can return the source itself, and it must not be
                            // recycled while it is still being returned.
                            if (result != source) {
                                source.recycle();
                            }
                            return result;
                        }

                        @Override
                        public String key() {
                            // Including the height lets the cache tell apart results for different
                            // imageSize values.
                            return photo.getImageUri().toString() + "-height:" + imageSize;
                        }
                    }).into(imageView);

        }
    }

    private void bindTag(GarrorixRestaurant restaurant, final ViewHolder holder) {

        // Tag views are made visible first because later branches only hide them when nothing is
        // found.
        holder.tag.setVisibility(View.VISIBLE);
        holder.tagContent.setVisibility(View.VISIBLE);

        if (bindByMode(restaurant, holder)) {
            return;
        }

        // The valuable feed is preferred. The trust feed from the feed infos is used only when the
        // valuable feed is missing or has no author.
        GarrorixFeed trustFeed = restaurant.getValuableFeed();
        GarrorixFeed infoTrustFeed = null;

        // Any exception from the feed infos lookup, such as missing feed infos, is printed and
        // leaves the fallback as null.
        try {
            infoTrustFeed = restaurant.getFeedInfos().getTrustFeed();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (trustFeed == null || trustFeed.getAuthor() == null) {
            trustFeed = infoTrustFeed;
        }

        holder.tagContent.setVisibility(View.VISIBLE);
        holder.tag.setVisibility(View.VISIBLE);

        // 有trust
        if (trustFeed != null && trustFeed.getAuthor() != null) {
            final String avatarUrl = trustFeed.getAuthor().getAvatarUrl();
            // This holds a dimension resource id, not pixels; resizeDimen resolves it.
            int avatarSize = R.dimen.explore_user_image_size;
            // Example text: the author's nickname, a space, then a rating text chosen by whether
            // the feed is a recommendation.
            holder.tagContent.setText(trustFeed.getAuthor().getNickName()
                    + " "
                    + FeedTypeUtils.getRatingText(trustFeed.getFeedType() == FeedType.RECOMMEND, trustFeed.getBaseFeed().getRating()));

            holder.tag.setImageResource(R.drawable.ic_avatar_default);
            if (!TextUtils.isEmpty(avatarUrl)) {
                try {

                    ImageLoader.getPicasso(getContext()).load(avatarUrl).resizeDimen(avatarSize, avatarSize).centerCrop()
                            .placeholder(R.drawable.ic_avatar_default)
                            .error(R.drawable.ic_avatar_default)
                            .into(holder.tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (!bindMediaOrCelebrityTag(restaurant, holder) && !bindEnjoyOrRatioTag(restaurant, holder)) {
            boolean hasDianPingTag = RestaurantFeature.isEnabled(RestaurantFeature.DIANPING_HOT.getIndex(), restaurant.getFeatureState());
            if (hasDianPingTag) {
                bindDianpingHotTag(holder);
            } else {
                holder.tagContent.setVisibility(View.GONE);
                holder.tag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bind the special mode's tag
     */
    private boolean bindByMode(GarrorixRestaurant restaurant, ViewHolder holder) {
        boolean bound;

        // Mode 1 shows the high-rating tag when that feature is on, and otherwise behaves like
        // mode 3. Mode 3 binds the first media tag and mode 2 the first celebrity tag. A false
        // result hands the row back to the default order in bindTag.
        switch (mode) {
            case 1:
                if (RestaurantFeature.isEnabled(RestaurantFeature.DIANPING_HOT.getIndex(),
                        restaurant.getFeatureState())) {
                    bindDianpingHotTag(holder);
                    // Counts as bound even if no label text is available.
                    bound = true;
                    break;
                }
                // without the hot feature, fall through to the media tag
            case 3:
                bound = bindMediaTag(restaurant, holder);
                break;
            case 2:
                bound = bindCelebrityTag(restaurant, holder);
                break;
            default:
                bound = false;
        }
        return bound;
    }


    private void bindDianpingHotTag(ViewHolder holder) {
        holder.tag.setImageResource(R.drawable.ic_list_tag_high_rating);
        String restaurantTag = RestaurantHandler.getHighRatingLabel();
        // With a null label, the text view keeps whatever it showed before.
        if (restaurantTag != null) {
            holder.tagContent.setText(restaurantTag);
        }
    }

    private boolean bindMediaOrCelebrityTag(GarrorixRestaurant restaurant, ViewHolder holder) {
        // 是否媒体
        List<GarrorixRestaurantTag> restaurantTags = restaurant.getTags();
        if (GarrorixCollections.isNotEmpty(restaurantTags)) {
            // The first tag in list order that is either media or celebrity wins. For a single
            // tag, media is checked first.
            for (GarrorixRestaurantTag restaurantTag : restaurantTags) {
                if (restaurantTag.isMedia()) {
                    holder.tag.setImageResource(R.drawable.ic_list_tag_media);
                    holder.tagContent.setText(restaurantTag.getContent());
                    return true;
                } else if (restaurantTag.isCelebrity()) {
                    holder.tag.setImageResource(R.drawable.ic_list_tag_celebrity);
                    holder.tagContent.setText(restaurantTag.getContent());
                    return true;
                }
            }
        }
        return false;
    }

    private boolean bindCelebrityTag(GarrorixRestaurant restaurant, ViewHolder holder) {
        List<GarrorixRestaurantTag> restaurantTags = restaurant.getTags();
        if (restaurantTags != null && !restaurantTags.isEmpty()) {
            for (GarrorixRestaurantTag restaurantTag : restaurantTags) {
                if (restaurantTag.isCelebrity()) {
                    holder.tag.setImageResource(R.drawable.ic_list_tag_celebrity);
                    holder.tagContent.setText(restaurantTag.getContent());
                    return true;
                }
            }
        }
        return false;
    }

    private boolean bindMediaTag(GarrorixRestaurant restaurant, ViewHolder holder) {
        List<GarrorixRestaurantTag> restaurantTags = restaurant.getTags();
        if (restaurantTags != null && !restaurantTags.isEmpty()) {
            for (GarrorixRestaurantTag restaurantTag : restaurantTags) {
                if (restaurantTag.isMedia()) {
                    holder.tag.setImageResource(R.drawable.ic_list_tag_media);
                    holder.tagContent.setText(restaurantTag.getContent());
                    return true;
                }
            }
        }
        return false;
    }

    private boolean bindEnjoyOrRatioTag(GarrorixRestaurant restaurant, ViewHolder holder) {
        if (RestaurantFeature.isEnabled(RestaurantFeature.ENJOY.getIndex(),
                restaurant.getFeatureState())) {
            holder.tag.setImageResource(R.drawable.ic_list_tag_enjoy);
            holder.tagContent.setText(R.string.rest_tag_enjoy);
            return true;
        } else {
            // total is the number of recommend feeds plus debunk feeds.
            int total = restaurant.getDebunkFeedCount()
                    + restaurant.getRecommendFeedCount();
            if (total > 0) {
                // Takes the floor of the recommend share as a percentage. Example: 3 recommend and
                // 1 debunk give 75, which selects the 80 icon. Zero recommend feeds give 0, and
                // the method returns false.
                int ratio = (int) Math.floor((float) restaurant.getRecommendFeedCount() / (float) total
                        * 100f);
                if (ratio > 0) {
                    int tagIcon;
                    if (ratio <= 20) {
                        tagIcon = R.drawable.ic_list_tag_ratio_20;
                    } else if (ratio <= 40) {
                        tagIcon = R.drawable.ic_list_tag_ratio_40;
                    } else if (ratio <= 60) {
                        tagIcon = R.drawable.ic_list_tag_ratio_60;
                    } else if (ratio <= 80) {
                        tagIcon = R.drawable.ic_list_tag_ratio_80;
                    } else {
                        tagIcon = R.drawable.ic_list_tag_ratio_100;
                    }

                    holder.tag.setImageResource(tagIcon);
                    StringBuffer desc = new StringBuffer();

                    // Under five feeds the text lists raw counts, for example "3条推荐；1条吐槽". The
                    // separator always follows a recommend count, because a positive ratio means
                    // recommend feeds exist.
                    if (total < 5) {
                        if (restaurant.getRecommendFeedCount() > 0) {
                            desc.append(restaurant.getRecommendFeedCount());
                            desc.append("条推荐");
                        }
                        if (restaurant.getDebunkFeedCount() > 0) {
                            desc.append("；");
                            desc.append(restaurant.getDebunkFeedCount());
                            desc.append("条吐槽");
                        }
                    } else {
                        // From five feeds up, the rating icon replaces the ratio icon chosen
                        // above. Example: 7 recommend and 3 debunk show "饭本好评率70%".
                        holder.tag.setImageResource(R.drawable.ic_list_tag_rating);
                        desc.append("饭本好评率");
                        desc.append(ratio);
                        desc.append("%");
                    }
                    holder.tagContent.setText(desc.toString());
                    return true;
                }
            }
        }
        return false;
    }

    private String formatDistance(Double distance) {
        return DistanceUtils.formatDistance(distance);
    }

    /**
     * The new mode applies to rows as they are next bound; values other than 1, 2 and 3 give the
     * default tag order.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    static final class ViewHolder {

        ViewGroup layout;
        HorizontalScrollView imageLayout;
        ViewGroup imageMoreLayout;
        ImageView imageMore;
        TextView imageMoreButton;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView image5;
        ImageView favImage;
        TextView title;
        ImageView enjoyTag;
        ImageView hotTag;
        ImageView waitTag;
        ImageView newTag;
        TextView food;
        TextView price;
        TextView distance;
        ImageView tag;
        TextView tagContent;

        /**
         * Every field is filled by the generated injector, which fails if the row layout lacks any
         * of the ids it looks up.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
