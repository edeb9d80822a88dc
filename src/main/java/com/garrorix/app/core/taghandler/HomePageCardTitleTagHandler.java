/*
 * Same tag-to-link scheme as CommondTagHandler, limited to user, restaurant and rank list tags,
 * with the span text color taken from a resource id the caller passes in. Each opening tag records
 * the text length. Each closing tag spans from that point to the current length and reads the id
 * from the part of the tag name after the single underscore. Clicks open the matching screen only
 * when an id was found.
 */
package com.garrorix.app.core.taghandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;

import com.garrorix.app.R;
import com.garrorix.app.core.ToActivities;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class HomePageCardTitleTagHandler implements Html.TagHandler {

    Context context;
    private int spanStart;
    private int spanEnd;
    /**
     * A color resource id, not a color value; it is resolved through the context's resources each
     * time a span is added.
     */
    private int colorRes;

    public HomePageCardTitleTagHandler(Context context, int colorRes) {
        this.context = context;
        this.colorRes = colorRes;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output,
            XMLReader xmlReader) {

        // Tags named activity are not handled here, so their text stays plain and unclickable.
        applyTag(tag, "user", opening, output, new spanClickedLinster() {
            @Override
            public void onSpanClicked(String value) {
                if (!TextUtils.isEmpty(value)) {
                    ToActivities.openPeoplePage(context, Long.valueOf(value));
                }
            }
        });
        applyTag(tag, "restaurant", opening, output, new spanClickedLinster() {
            @Override
            public void onSpanClicked(String value) {
                if (!TextUtils.isEmpty(value)) {
                    // Restaurant ids parse as int, user and list ids as long; a restaurant id
                    // beyond int range throws on click.
                    ToActivities.openRestaurant(context, Integer.valueOf(value));
                }
            }
        });
        applyTag(tag, "list", opening, output, new spanClickedLinster() {
            @Override
            public void onSpanClicked(String value) {
                if (!TextUtils.isEmpty(value)) {
                    ToActivities.openRankListDetail(context, Long.valueOf(value));
                }
            }
        });
    }

    private void applyTag(String tag, String currentTag, boolean opening, Editable output,
            spanClickedLinster spanClickedLinster) {
        // Lowercased before the prefix test, so the tag's case does not matter.
        if (tag.toLowerCase(Locale.getDefault()).startsWith(currentTag)) {
            if (opening) {
                markStart(output);
            } else {
                addSpan(tag, output, tag, spanClickedLinster);
            }
        }
    }

    public void markStart(Editable output) {
        spanStart = output.length();
    }

    public void addSpan(String tag, Editable output, String value,
            final spanClickedLinster spanClickedLinster) {
        spanEnd = output.length();
        mySpan span = new mySpan(value, spanClickedLinster);
        // Both spans cover the same range with flags 0, so the text is clickable through mySpan
        // and colored through ColorSpan.
        output.setSpan(span, spanStart, spanEnd, 0);
        ColorSpan colorSpan = new ColorSpan(context.getResources().getColor(colorRes),
                context.getResources().getColor(R.color.main_black));
        output.setSpan(colorSpan, spanStart, spanEnd, 0);
    }

    @SuppressLint("ResourceAsColor")
    class mySpan extends ClickableSpan implements OnClickListener {

        private spanClickedLinster listener;
        private String linkValue;

        public mySpan(String linkvalue, spanClickedLinster listener) {
            this.listener = listener;
            String[] tagvalue = linkvalue.split("_");
            // Without exactly two parts linkValue stays null, and the isEmpty checks in the
            // callbacks turn the click into a no-op.
            if (tagvalue == null || tagvalue.length != 2) {
                return;
            }

            this.linkValue = tagvalue[1];
        }

        @Override
        public void onClick(View widget) {
            listener.onSpanClicked(linkValue);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides ClickableSpan's default without calling it, dropping the underline and
            // link color so ColorSpan decides the color.
            ds.setUnderlineText(false);
        }
    }

    /*
    * 设置字体颜色
    */
    class ColorSpan extends CharacterStyle {

        private int color;//分享字体显示的颜色
        private int highlightColor;

        public ColorSpan(int color, int highlightColor) {
            this.highlightColor = highlightColor;
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setColor(color);
        }
    }

    public interface spanClickedLinster {

        public void onSpanClicked(String value);
    }
}
