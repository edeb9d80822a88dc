/*
 * Renders tall shareable images for a local post, a server feed and a ranking list, each onto one
 * ARGB_8888 bitmap. Each public builder works in two passes. It first sums the height of every
 * block (header, title, address, reason text, author row, photos, footer) from the same margin,
 * spacing and blockSize constants. Then it allocates the bitmap and draws the blocks top to
 * bottom, moving a running top offset. drawUserInfo and drawRankingObject never return a new
 * offset, so callers advance it themselves. Images come from Picasso's blocking get(), which
 * Picasso refuses on the main thread.
 */
package com.garrorix.app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.PostFeed;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRankinglistObjects;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.model.enums.ImageSizeType;
import com.garrorix.app.data.model.enums.UserLevelType;
import com.garrorix.app.ui.photos.data.LocalImage;
import com.garrorix.app.utils.ImageHelper;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RBShareBitmapUtils {

    /**
     * Pixel sizes shared by the measuring and drawing passes; blockSize is the height of an author
     * or ranking-item row and matches the 80 px avatar.
     */
    static int margin = 40;
    static int spacing = 20;
    static int blockSize = 80;

    /**
     * Builds the share image for a post whose photos are local files. The author row shows the
     * passed user, not anything read from the feed.
     */
    public static Bitmap createPostFeedBitmap(Context context, UserService userService, PostFeed feed, GarrorixUser user, Picasso picasso) {
        Bitmap headerBitmap = null;
        // Recommend feeds get the header variant with the reason artwork; every other feed type
        // gets the plain header.
        if (feed.getFeedType() == FeedType.RECOMMEND) {
            BitmapDrawable headerDrawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.share_feed_header_reason));
            headerBitmap = headerDrawable.getBitmap();
        } else {
            BitmapDrawable headerDrawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.share_feed_header));
            headerBitmap = headerDrawable.getBitmap();
        }
        BitmapDrawable footerDrawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.share_footer));
        Bitmap footerBitmap = footerDrawable.getBitmap();


        TextPaint titlePaint = createTitlePaint(48);
        TextPaint hightlightPaint = createHighlightPaint(34);
        TextPaint hintPaint = createHintPaint(24);
        TextPaint bodyPaint = createBodyPaint(32);
        TextPaint nickPaint = createTitlePaint(32);
        TextPaint dividerPaint = createDividerPaint();


        // The header's width fixes the width of the whole image. All text wraps to width minus two
        // margins; for example, a 640 px header leaves 560 px for text.
        int width = headerBitmap.getWidth();
        int height = 0;
        height = headerBitmap.getHeight() + margin;

        // The name is ellipsized to one line's width first, so this layout is always a single
        // line. The address below is not ellipsized and may wrap onto several lines.
        StaticLayout restaurantNameLayout = new StaticLayout((String) TextUtils.ellipsize(feed.getRestaurant().getRestaurantName(), titlePaint, width - margin - margin, TextUtils.TruncateAt.END)
                , titlePaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        height = height + restaurantNameLayout.getHeight() + spacing;
        StaticLayout restaurantAddressLayout = new StaticLayout(feed.getRestaurant().getRestaurantAddress()
                , hintPaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        // The extra margin + 1 covers the gap under the address and the 1 px divider drawn after
        // it.
        height = height + restaurantAddressLayout.getHeight() + margin + 1;


        String shareContent = feed.getFeedContent();

        StaticLayout contentLayout, labrlLayout;

        contentLayout = null;
        labrlLayout = null;
        int postHeight = 0;
        // The label and reason text exist only when the content is non-empty. Otherwise postHeight
        // stays 0 and the whole block is left out of the height.
        if (!TextUtils.isEmpty(shareContent)) {
            contentLayout =
                    new StaticLayout(shareContent, bodyPaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.5F, 0.0F, true);
            String label;
            if (feed.getFeedType() == FeedType.RECOMMEND) {
                label = "推荐原因";
            } else {
                label = "吐槽原因";
            }
            labrlLayout = new StaticLayout(label,
                    hightlightPaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            postHeight = contentLayout.getHeight();
        }
        if (postHeight != 0) {
            // Matches the drawing pass step for step: margin, label, spacing, content, margin,
            // divider.
            height = height + margin + labrlLayout.getHeight() + spacing + contentLayout.getHeight() + margin + 1;
        }
        //获取图片
        ArrayList<LocalImage> images = feed.getUploadImags();
        int imageNum = 0;
        if (images != null) {
            imageNum = images.size();
        }
        // Must stay equal to the literal 560 used for decoding and advancing in the draw loop.
        // Each photo takes margin + 560, plus one trailing margin; three photos add (40 + 560) * 3
        // + 40 = 1840 px.
        int imageSize = 560;

        if (imageNum > 0) {
            height = height + (margin + imageSize) * imageNum + margin;
        }

        // Author row: margin above, an 80 px block, margin below, and a 1 px divider.
        height = height + margin + 1 + blockSize + margin;

        height = height + footerBitmap.getHeight();

        // The whole image lives in memory at 4 bytes per pixel; a 640 x 3000 result takes about
        // 7.7 MB.
        Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bit);
        int colorBg = context.getResources().getColor(R.color.color_ffffff);
        // A new bitmap starts fully transparent, so it is filled with the color_ffffff resource
        // before anything is drawn.
        canvas.drawColor(colorBg);

        int top = 0;

        canvas.drawBitmap(headerBitmap, 0, top, null);
        top = top + headerBitmap.getHeight() + margin;
        // StaticLayout draws at the canvas origin. The canvas is shifted to the block's corner and
        // then restored, so later draws keep using absolute coordinates.
        canvas.save();
        canvas.translate(margin, top);
        restaurantNameLayout.draw(canvas);
        canvas.restore();
        top = top + restaurantNameLayout.getHeight() + spacing;
        canvas.save();
        canvas.translate(margin, top);
        restaurantAddressLayout.draw(canvas);
        canvas.restore();
        top = top + restaurantAddressLayout.getHeight() + margin;
        // The divider is counted as exactly 1 px in the height sum, so top moves by 1 after it.
        canvas.drawLine(margin, top, width - margin, top + 1, dividerPaint);
        top = top + 1;

        if (!TextUtils.isEmpty(shareContent)) {
            top = top + margin;
            canvas.save();
            canvas.translate(margin, top);
            labrlLayout.draw(canvas);
            canvas.restore();
            top = top + labrlLayout.getHeight() + spacing;
            canvas.save();
            canvas.translate(margin, top);
            contentLayout.draw(canvas);
            canvas.restore();
            top = top + contentLayout.getHeight() + margin;
            canvas.drawLine(margin, top, width - margin, top + 1, dividerPaint);
            top = top + 1;
        }

        // drawUserInfo works on its own copy of top. The caller advances by the same margin +
        // blockSize + margin that the row uses inside.
        drawUserInfo(context, userService, user, picasso, canvas, top, width, nickPaint, hintPaint);
        top = top + margin + blockSize + margin;
        canvas.drawLine(margin, top, width - margin, top + 1, dividerPaint);
        top = top + 1;

        // A photo with an empty path, or one that decodes to nothing, leaves a blank 560 px slot,
        // because top still advances by a full slot.
        if (imageNum > 0) {
            top = top + margin;
            for (int i = 0; i < imageNum; i++) {
                LocalImage image = images.get(i);
                String path = image.filePath;

                Bitmap feedBitmap = null;
                if (!TextUtils.isEmpty(path)) {
                    feedBitmap = ImageHelper.decodeScaledBitmap(path, 560);
                } else {
                    feedBitmap = null;
                }
                if (feedBitmap != null) {
                    canvas.drawBitmap(feedBitmap, margin, top, null);
                }
                top += (margin + 560);
            }
        }

        // When both passes agree, top here equals height minus the footer's height, so the footer
        // ends exactly at the bottom edge.
        canvas.drawBitmap(footerBitmap, 0, top, null);
        return bit;

    }


    /**
     * Same layout as the local-post builder, but the text comes from getContent, the author from
     * the feed itself, and the photos are image URLs downloaded through Picasso.
     */
    public static Bitmap createBaseFeedBitmap(Context context, UserService userService, BaseGarrorixFeed feed, Picasso picasso) {
        Bitmap headerBitmap = null;
        if (feed.getFeedType() == FeedType.RECOMMEND) {
            BitmapDrawable headerDrawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.share_feed_header_reason));
            headerBitmap = headerDrawable.getBitmap();
        } else {
            BitmapDrawable headerDrawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.share_feed_header));
            headerBitmap = headerDrawable.getBitmap();
        }

        BitmapDrawable footerDrawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.share_footer));
        Bitmap footerBitmap = footerDrawable.getBitmap();


        TextPaint titlePaint = createTitlePaint(48);
        TextPaint hightlightPaint = createHighlightPaint(34);
        TextPaint hintPaint = createHintPaint(24);
        TextPaint bodyPaint = createBodyPaint(32);
        TextPaint nickPaint = createTitlePaint(32);
        TextPaint dividerPaint = createDividerPaint();

        int width = headerBitmap.getWidth();
        int height = 0;
        height = headerBitmap.getHeight() + margin;

        StaticLayout restaurantNameLayout = new StaticLayout((String) TextUtils.ellipsize(feed.getRestaurant().getRestaurantName(), titlePaint, width - margin - margin, TextUtils.TruncateAt.END)
                , titlePaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        height = height + restaurantNameLayout.getHeight() + spacing;
        StaticLayout restaurantAddressLayout = new StaticLayout(feed.getRestaurant().getRestaurantAddress()
                , hintPaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        height = height + restaurantAddressLayout.getHeight() + margin + 1;


        String shareContent = feed.getContent();

        StaticLayout contentLayout, labrlLayout;

        contentLayout = null;
        labrlLayout = null;
        int postHeight = 0;
        if (!TextUtils.isEmpty(shareContent)) {
            contentLayout =
                    new StaticLayout(shareContent, bodyPaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.5F, 0.0F, true);
            String label;
            if (feed.getFeedType() == FeedType.RECOMMEND) {
                label = "推荐原因";
            } else {
                label = "吐槽原因";
            }
            labrlLayout = new StaticLayout(label,
                    hightlightPaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            postHeight = contentLayout.getHeight();
        }
        if (postHeight != 0) {
            height = height + margin + labrlLayout.getHeight() + spacing + contentLayout.getHeight() + margin + 1;
        }
        //获取图片
        List<String> images = feed.getImageUrls();
        int imageNum = 0;
        if (images != null) {
            imageNum = images.size();
        }
        int imageSize = 560;

        if (imageNum > 0) {
            height = height + (margin + imageSize) * imageNum + margin;
        }

        height = height + margin + 1 + blockSize + margin;

        height = height + footerBitmap.getHeight();

        Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bit);
        int colorBg = context.getResources().getColor(R.color.color_ffffff);
        canvas.drawColor(colorBg);

        int top = 0;

        canvas.drawBitmap(headerBitmap, 0, top, null);
        top = top + headerBitmap.getHeight() + margin;
        canvas.save();
        canvas.translate(margin, top);
        restaurantNameLayout.draw(canvas);
        canvas.restore();
        top = top + restaurantNameLayout.getHeight() + spacing;
        canvas.save();
        canvas.translate(margin, top);
        restaurantAddressLayout.draw(canvas);
        canvas.restore();
        top = top + restaurantAddressLayout.getHeight() + margin;
        canvas.drawLine(margin, top, width - margin, top + 1, dividerPaint);
        top = top + 1;

        if (!TextUtils.isEmpty(shareContent)) {
            top = top + margin;
            canvas.save();
            canvas.translate(margin, top);
            labrlLayout.draw(canvas);
            canvas.restore();
            top = top + labrlLayout.getHeight() + spacing;
            canvas.save();
            canvas.translate(margin, top);
            contentLayout.draw(canvas);
            canvas.restore();
            top = top + contentLayout.getHeight() + margin;
            canvas.drawLine(margin, top, width - margin, top + 1, dividerPaint);
            top = top + 1;
        }

        drawUserInfo(context, userService, feed.getAuthor(), picasso, canvas, top, width, nickPaint, hintPaint);
        top = top + margin + blockSize + margin;
        canvas.drawLine(margin, top, width - margin, top + 1, dividerPaint);
        top = top + 1;

        if (imageNum > 0) {
            top = top + margin;
            for (int i = 0; i < imageNum; i++) {
                String path = images.get(i);
                Bitmap feedBitmap = null;
                if (!TextUtils.isEmpty(path)) {
                    try {
                        // Requests the 620 x 620 sized URL and squeezes the result to 560 x 560 to
                        // fit the slot. An IOException is only logged and leaves the slot blank.
                        feedBitmap = picasso.load(ImageHelper.getSizedImageUrl(path, ImageSizeType.IMAGE_SIZE_620_620)).get();
                        feedBitmap = ImageHelper.resizeBitmap(feedBitmap, 560, 560);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    feedBitmap = null;
                }
                if (feedBitmap != null) {
                    canvas.drawBitmap(feedBitmap, margin, top, null);
                }
                top += (margin + 560);
            }
        }

        canvas.drawBitmap(footerBitmap, 0, top, null);
        return bit;

    }

    /**
     * Builds a ranking-list image: a cover or header, the title, the author row, optional text,
     * then one row per listed restaurant.
     */
    public static Bitmap createRankinglistBitmap(Context context, UserService userService, GarrorixRankinglist rankinglist, Picasso picasso) {

        boolean hasRankingListImgUrl = !TextUtils.isEmpty(rankinglist.getImageUrl());
        BitmapDrawable headerDrawable = null;
        Bitmap headerBitmap = null;

        // With a cover URL, the header drawable is later drawn over the downloaded cover. Without
        // one, a separate no-image header supplies the top block and its own height.
        if (hasRankingListImgUrl) {
            headerDrawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.share_rankinglist_header));
            headerBitmap = headerDrawable.getBitmap();
        } else {
            headerDrawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.share_rankinglist_header_noimg));
            headerBitmap = headerDrawable.getBitmap();
        }
        BitmapDrawable footerDrawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.share_footer));
        Bitmap footerBitmap = footerDrawable.getBitmap();

        int width = headerBitmap.getWidth();

        TextPaint titlePaint = createTitlePaint(48);
        TextPaint nickPaint = createTitlePaint(32);
        TextPaint hintPaint = createHintPaint(24);
        TextPaint bodyPaint = createBodyPaint(32);
        TextPaint dividerPaint = createDividerPaint();

        int height = 0;
        if (hasRankingListImgUrl) {
            // 352 matches the 640 x 352 resize of the cover and the size of the placeholder
            // rectangle, not the header's own height.
            height = 352;
        } else {
            height = headerBitmap.getHeight();
        }
        height = height + margin;
        //标题
        StaticLayout rankingNameLayout = new StaticLayout(rankinglist.getRankingListName()
                , titlePaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.1F, 0.0F, true);
        // The title uses a 1.1 line-spacing multiplier. The author row's margin + blockSize +
        // margin and the 1 px divider are added here because the drawing pass places the row
        // directly under the title.
        height = height + rankingNameLayout.getHeight() + margin + blockSize + margin + 1;

        //配文
        String content = rankinglist.getContent();

        StaticLayout contentLayout;

        contentLayout = null;
        int postHeight = 0;
        if (!TextUtils.isEmpty(content)) {
            contentLayout =
                    new StaticLayout(content, bodyPaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.5F, 0.0F, true);
            postHeight = contentLayout.getHeight();
        }
        // Optional list text adds its height and a trailing margin.
        if (postHeight != 0) {
            postHeight = postHeight + margin;
            height = height + postHeight;
        }

        List<GarrorixRankinglistObjects> garrorixRankinglistObjects = rankinglist.getRankingListObjects();
        // The list of ranked objects must be non-null, because size() is called on it directly.
        int folderNum = garrorixRankinglistObjects.size();

        // This loop builds each item's note only to measure it; the drawing loop builds it again.
        // An item without a note takes 40 + 80 + 40 + 1 = 161 px; with a 96 px note it takes 161 +
        // 96 + 40 = 297 px.
        for (int i = 0; i < folderNum; i++) {
            String shareContent = garrorixRankinglistObjects.get(i).getContent();

            StaticLayout labrlLayout;
            labrlLayout = null;
            int contentHeight = 0;

            if (!TextUtils.isEmpty(shareContent)) {
                labrlLayout =
                        new StaticLayout(shareContent, bodyPaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.5F, 0.0F, true);
                contentHeight = labrlLayout.getHeight();
            }
            height = height + margin + blockSize + margin + 1;
            if (contentHeight != 0) {
                height = height + contentHeight + margin;
            }
        }

        height = height + footerBitmap.getHeight();

        Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bit);
        int colorBg = context.getResources().getColor(R.color.color_ffffff);
        canvas.drawColor(colorBg);

        int top = 0;

        if (hasRankingListImgUrl) {
            String rankingListImgUrl = rankinglist.getImageUrl();
            String compressUrl = ImageHelper.getSizedImageUrl(rankingListImgUrl, ImageSizeType.IMAGE_SIZE_620_620);


            try {
                // A blocking download of the 620-sized cover, stretched to 640 x 352. On
                // IOException a flat #f5f5f5 rectangle of the same size is drawn instead, so the
                // layout does not shift.
                Bitmap rankListBitmap = picasso.load(compressUrl).get();
                rankListBitmap = ImageHelper.resizeBitmap(rankListBitmap, 640, 352);
                canvas.drawBitmap(rankListBitmap, 0, top, null);
            } catch (IOException e) {
                Paint p = new Paint();
                p.setColor(Color.parseColor("#f5f5f5"));
                canvas.drawRect(0, 0, 640, 352, p);
                e.printStackTrace();
            }
            top = top + 352;
        } else {
            top = top + headerBitmap.getHeight();

        }
        // Always drawn at the origin after the cover, so in the cover case the header artwork sits
        // on top of the photo.
        canvas.drawBitmap(headerBitmap, 0, 0, null);
        top = top + margin;
        canvas.save();
        canvas.translate(margin, top);
        rankingNameLayout.draw(canvas);
        canvas.restore();
        // No margin is added after the title, because drawUserInfo adds its own top margin.
        top = top + rankingNameLayout.getHeight();

        drawUserInfo(context, userService, rankinglist.getAuthor(), picasso, canvas, top, width, nickPaint, hintPaint);
        // With text, the text starts below the author row, and top ends after the text plus a
        // margin. Without it, top just skips the row. The divider follows in both cases.
        if (contentLayout != null) {
            top = top + margin + blockSize + margin;
            canvas.save();
            canvas.translate(margin, top);
            contentLayout.draw(canvas);
            canvas.restore();
            top = top + contentLayout.getHeight() + margin;
        } else {
            top = top + margin + blockSize + margin;
        }
        canvas.drawLine(margin, top, width - margin, top + 1, dividerPaint);
        top = top + 1;


        for (int i = 0; i < folderNum; i++) {
            int rankingLabrlHeight = 0;
            GarrorixRankinglistObjects garrorixRankinglistObject = garrorixRankinglistObjects.get(i);
            String shareContent = garrorixRankinglistObject.getContent();
            StaticLayout labrlLayout;
            labrlLayout = null;
            if (!TextUtils.isEmpty(shareContent)) {
                labrlLayout =
                        new StaticLayout(shareContent, bodyPaint, width - margin - margin, Layout.Alignment.ALIGN_NORMAL, 1.5F, 0.0F, true);
                rankingLabrlHeight = labrlLayout.getHeight();
            }
            // drawRankingObject gets the top of this item and places its own divider, but it does
            // not return a position. The advance below repeats its arithmetic and adds the 1 px
            // divider.
            drawRankingObject(context, picasso, canvas, top, width, labrlLayout, dividerPaint, nickPaint, hintPaint, garrorixRankinglistObject);

            if (rankingLabrlHeight != 0) {
                //有配注
                top = top + margin + blockSize + margin + rankingLabrlHeight + margin + 1;
            } else {
                top = top + margin + blockSize + margin + 1;
            }
        }

        canvas.drawBitmap(footerBitmap, 0, top, null);

        return bit;

    }

    /**
     * Each factory returns a new anti-aliased TextPaint in a fixed opaque color. The builders
     * create their own paints, so text sizes never carry over between images.
     */
    private static TextPaint createTitlePaint(float textSize) {
        TextPaint paint = new TextPaint();
        paint.setARGB(255, 68, 68, 68);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        return paint;
    }

    private static TextPaint createHighlightPaint(float textSize) {
        TextPaint paint = new TextPaint();
        paint.setARGB(255, 234, 85, 25);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        return paint;
    }

    private static TextPaint createHintPaint(float textSize) {
        TextPaint paint = new TextPaint();
        paint.setARGB(255, 153, 153, 153);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        return paint;
    }

    private static TextPaint createBodyPaint(float textSize) {
        TextPaint paint = new TextPaint();
        paint.setARGB(255, 102, 102, 102);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * No stroke width is set, so dividers are drawn as hairlines; anti-aliasing is also left off.
     */
    private static TextPaint createDividerPaint() {
        TextPaint paint = new TextPaint();
        paint.setARGB(255, 191, 191, 191);
        return paint;
    }

    /**
     * Draws one ranked restaurant at the given top. The row has a 10 px wide, 80 px tall accent
     * bar, the name and address beside it (each ellipsized to one line), an optional note under
     * the row, and a divider. Changing top inside has no effect on the caller.
     */
    private static void drawRankingObject(Context context, Picasso picasso, Canvas canvas, int top, int width,
                                          StaticLayout labrlLayout, TextPaint dividerPaint, TextPaint nickPaint, TextPaint hintPaint,
                                          GarrorixRankinglistObjects garrorixRankinglistObjects) {


        Paint p = new Paint();
        // The bar's top-left is (margin, top + margin) and its height of 80 matches blockSize.
        p.setColor(context.getResources().getColor(R.color.ranking_item_num_bg));
        canvas.drawRect(margin, margin + top, margin + 10, margin + top + 80, p);
        // Leaves room for the left margin, the 10 px bar, a gap and a right margin; a 640 px width
        // gives 640 - 130 = 510 px.
        int textMaxwidth = width - (margin + 10 + margin + margin);
        String restaurantName = (String) TextUtils.ellipsize(garrorixRankinglistObjects.getGarrorixRestaurant().getRestaurantName(),
                nickPaint, textMaxwidth, TextUtils.TruncateAt.END);
        StaticLayout restaurantNameLayout = new StaticLayout(restaurantName
                , nickPaint, textMaxwidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        canvas.translate(margin + 10 + margin, margin + top);
        restaurantNameLayout.draw(canvas);
        canvas.restore();

        String resAddres = (String) TextUtils.ellipsize(garrorixRankinglistObjects.getGarrorixRestaurant().getRestaurantAddress(),
                hintPaint, textMaxwidth, TextUtils.TruncateAt.END);
        StaticLayout resAddresframeworkLayout = new StaticLayout(resAddres
                , hintPaint, textMaxwidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        // The address is placed 10 px below the bottom of the name's layout.
        canvas.translate(margin + 10 + margin, margin + top + restaurantNameLayout.getHeight() + 10);
        resAddresframeworkLayout.draw(canvas);
        canvas.restore();


        if (labrlLayout != null) {
            canvas.save();
            // The note starts below the row: one margin, the 80 px block, and another margin.
            canvas.translate(margin, margin + top + 80 + margin);
            labrlLayout.draw(canvas);
            canvas.restore();
            top = top + margin + blockSize + margin + labrlLayout.getHeight() + margin;
        } else {
            top = top + margin + blockSize + margin;
        }
        // The divider falls after the row's bottom margin, or after the note's trailing margin
        // when a note exists.
        canvas.drawLine(margin, top, width - margin, top + 1, dividerPaint);

    }


    /**
     * Draws the author row at the given top. It shows an 80 px avatar, then the nickname and an
     * info line centered vertically in the 80 px block, plus a badge after the nickname for
     * verified users. The user must be non-null.
     */
    private static void drawUserInfo(Context context, UserService userService, GarrorixUser user, Picasso picasso, Canvas canvas,
                                     int top, int width, TextPaint nickPaint, TextPaint hintPaint) {
        Bitmap userBitmap = null;
        // A failed avatar download is swallowed, and the default head image is drawn instead.
        try {
            String avatarUrl = user.getAvatarUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                userBitmap = picasso.load(ImageHelper.getSizedImageUrl(avatarUrl, ImageSizeType.IMAGE_SIZE_80)).get();
                userBitmap = ImageHelper.createAvatarBitmap(userBitmap);
            }
        } catch (IOException ex) {

        }
        top = top + margin;

        if (userBitmap != null) {
            canvas.drawBitmap(userBitmap, margin, top, null);
        } else {

            BitmapDrawable noAvatar = (BitmapDrawable) (context.getResources()
                    .getDrawable(R.drawable.default_head));
            Bitmap noAvatarBitmap = noAvatar.getBitmap();
            // Scaled to 80 px wide with the aspect ratio kept, to match a downloaded avatar's
            // slot.
            noAvatarBitmap = scaleBitmap(noAvatarBitmap, 80);
            canvas.drawBitmap(noAvatarBitmap, margin, top, null);

        }

        BitmapDrawable verifyDrawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.desc_ic_v));
        Bitmap verifyBitmap = verifyDrawable.getBitmap();

        // For verified users the badge width plus one spacing is taken off the nickname width, so
        // the ellipsized name leaves room for the badge.
        int verWidth = 0;
        if (user.isVerify()) {
            verWidth = spacing + verifyBitmap.getWidth();
        }
        // With a 640 px width and no badge this is 640 - (80 + 40 + 20 + 20) = 480 px.
        int nickMaxwidth = width - (blockSize + margin + spacing + spacing + verWidth);
        String nick = (String) TextUtils.ellipsize(user.getNickName(), nickPaint, nickMaxwidth, TextUtils.TruncateAt.END);
        StaticLayout nickLayout = new StaticLayout(nick
                , nickPaint, nickMaxwidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

        String info;
        int infoMaxWidth = width - (blockSize + margin + spacing + spacing);
        // Verified users show their verify reason. Other users get a level and review-count line
        // built from userService.getUserInfoNow, with the level taken from their point value.
        if (user.isVerify()) {
            info = (String) TextUtils.ellipsize(user.getVerifyReason(), hintPaint, infoMaxWidth, TextUtils.TruncateAt.END);
        } else {
            GarrorixUser userInfo = userService.getUserInfoNow(user.getUserId());
            UserLevelType userLevelType = UserLevelType.getByPoint(userInfo.getPointValue());
            info = userLevelType.getLevel() + "级吃货，发表了" + userInfo.getFeedCount() + "篇点评";
            info = (String) TextUtils.ellipsize(info, hintPaint, infoMaxWidth, TextUtils.TruncateAt.END);
        }

        StaticLayout infoLayout = new StaticLayout(info, hintPaint, infoMaxWidth
                , Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        int widthOffset = 8;
        // Centers both lines and the 8 px gap inside the block, using integer division. With a 38
        // px nickname and a 28 px info line: (80 - 74) / 2 = 3.
        int verticalOffset = (blockSize - (nickLayout.getHeight() + infoLayout.getHeight() + widthOffset)) / 2;

        canvas.save();
        canvas.translate(margin + blockSize + spacing, top + verticalOffset);
        nickLayout.draw(canvas);
        canvas.restore();
        canvas.save();
        canvas.translate(margin + blockSize + spacing, top + verticalOffset + nickLayout.getHeight() + widthOffset);
        infoLayout.draw(canvas);
        canvas.restore();


        if (user.isVerify()) {
            // The badge's x is the text start plus a spacing plus the measured width of the
            // ellipsized nickname, so it follows the visible text. It sits 7 px below the
            // nickname's top.
            canvas.drawBitmap(verifyBitmap, margin + blockSize + spacing + spacing + Layout.getDesiredWidth(nick, nickPaint), top + verticalOffset + 7, null);
        }


    }

    /**
     * Scales uniformly so the width becomes size and the height follows by the same factor; a 120
     * x 90 bitmap scaled to 80 becomes about 80 x 60. The last argument to createBitmap turns on
     * filtering while scaling.
     */
    public static Bitmap scaleBitmap(Bitmap bms, float size) {
        float scaleFactor = (size / (float) (bms.getWidth()));

        Matrix mx = new Matrix();
        mx.postScale(scaleFactor, scaleFactor);
        bms = Bitmap.createBitmap(bms, 0, 0, bms.getWidth(), bms.getHeight(), mx, true);
        return bms;


    }

}
