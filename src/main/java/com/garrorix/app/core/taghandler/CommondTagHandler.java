/*
 * Html.TagHandler that turns custom tags in HTML text into gray, non-underlined clickable spans
 * that open a user, restaurant, rank list or activity screen. Html calls handleTag once when a tag
 * opens and once when it closes. The opening call records the current text length in spanStart,
 * and the closing call spans from there to the new length. The id comes from the tag name itself,
 * not its content: the name is split on an underscore and the second part goes to the click
 * callback.
 */
package com.garrorix.app.core.taghandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.garrorix.app.ui.events.LocalManDetailActivity;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class CommondTagHandler implements Html.TagHandler {

    Context context;
    private int spanStart = 0;
    private int spanEnd = 0;

    public CommondTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output,
            XMLReader xmlReader) {

        // The four prefixes never prefix each other, so at most one applyTag call acts on a given
        // tag.
        applyTag(tag, "user", opening, output, new spanClickedLinster() {
            @Override
            public void onSpanClicked(String value) {
                if (!TextUtils.isEmpty(value)) {
                    // Long.valueOf throws on a non-numeric id; a missing id arrives as null and is
                    // skipped by isEmpty.
                    ToActivities.openPeoplePage(context, Long.valueOf(value));
                }
            }
        });
        applyTag(tag, "restaurant", opening, output, new spanClickedLinster() {
            @Override
            public void onSpanClicked(String value) {
                if (!TextUtils.isEmpty(value)) {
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
        applyTag(tag, "activity", opening, output, new spanClickedLinster() {
            @Override
            public void onSpanClicked(String value) {
                if (!TextUtils.isEmpty(value)) {
                    Intent actiprops = new Intent(context, LocalManDetailActivity.class);
                    // Needed because the context may not be an Activity, and starting an activity
                    // from such a context requires a new task.
                    actiprops.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    actiprops.putExtra("key_activity_id", Long.valueOf(value));
                    context.startActivity(actiprops);
                }
            }
        });
    }

    private void applyTag(String tag, String currentTag, boolean opening, Editable output,
            spanClickedLinster spanClickedLinster) {
        // Prefix match on the lowercased name, so user_42 and any longer name starting with user
        // both apply.
        if (tag.toLowerCase(Locale.getDefault()).startsWith(currentTag)) {
            if (opening) {
                markStart(output);
            } else {
                // The raw tag name goes in as the value; mySpan extracts the id from it.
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
        // Example: an opening user_42 tag at length 5, then the text Tom, then the close at length
        // 8, gives a span over 5 to 8 whose click passes 42.
        output.setSpan(span, spanStart, spanEnd, 0);
        ColorSpan colorSpan = new ColorSpan(context.getResources().getColor(R.color.gray10));
        output.setSpan(colorSpan, spanStart, spanEnd, 0);
    }

    @SuppressLint("ResourceAsColor")
    class mySpan extends ClickableSpan implements OnClickListener {

        private spanClickedLinster listener;
        private String linkValue;

        public mySpan(String linkvalue, spanClickedLinster listener) {
            this.listener = listener;
            String[] tagvalue = linkvalue.split("_");
            // Names without exactly one underscore, such as user or user_4_2, leave linkValue null
            // and make the click a no-op.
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
            // Does not call the superclass, so the link color and underline it would apply are
            // skipped and ColorSpan alone sets the color.
            ds.setUnderlineText(false);
        }
    }

    /*
    * 设置字体颜色
    */
    class ColorSpan extends CharacterStyle {

        private int color;//分享字体显示的颜色

        public ColorSpan(int color) {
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
