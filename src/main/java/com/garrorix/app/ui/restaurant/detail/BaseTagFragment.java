/*
 * Shows a restaurant's tags of one kind, chosen by a subclass, either as a single row or as a
 * header row that expands into a list of the other tags. onCreateView inflates the layout, and
 * onViewCreated looks up the views and wires the header click to toggleExpanded, so bindTags needs
 * those fields set first. bindTags runs the subclass's filterTags, then fills the rows through
 * bindTagContent, which sets the text, icon and source line, and a click that opens the tag's
 * refer URL in WebViewActivity. The expanded flag and the container's visibility are shared state
 * that toggleExpanded flips together.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.others.WebViewActivity;

import java.util.List;

public abstract class BaseTagFragment extends GarrorixFragment {

    /**
     * Cached from getView in onViewCreated; bindTags uses it to hide the header views.
     */
    View rootView;
    private View singleTagView;
    private View multiTagView;
    private LinearLayout tagContainer;
    private ImageView expandIcon;

    /**
     * Copied from the container's layout-params height at the end of multi-tag binding.
     */
    private int collapsedHeight;
    /**
     * Starts false to match the container being hidden after binding; each header click flips it.
     */
    private boolean expanded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the inflater does not apply the root's layout_* attributes
        // from the XML.
        return inflater.inflate(R.layout.base_tag_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = getView();
        // If getView is null the view fields stay null, and bindTags relies on them being set
        // here.
        if (rootView != null) {
            singleTagView = rootView.findViewById(R.id.single_tag_item);
            multiTagView = rootView.findViewById(R.id.multi_tag_item);
            tagContainer = (LinearLayout) rootView.findViewById(R.id.tag_container);
            expandIcon = (ImageView) rootView.findViewById(R.id.expand_icon);
            // Only the multi-tag header expands; the single-tag row has no toggle.
            multiTagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleExpanded();
                }
            });
        }

    }

    /**
     * Returns true whenever the filtered list is non-empty, and false when it is null or empty, in
     * which case all three parts are hidden. shouldHideTitle hides tag_header in the one-tag case
     * and single_tag_header in the many-tag case.
     */
    public boolean bindTags(List<GarrorixRestaurantTag> tags, boolean shouldHideTitle) {

        // 过滤出某一类型的 Tag
        tags = filterTags(tags);

        // Reset first so that a second call does not stack child rows from an earlier list.
        singleTagView.setVisibility(View.GONE);
        tagContainer.removeAllViews();

        if (GarrorixCollections.isNotEmpty(tags)) {

            // Since the list is non-empty, this means exactly one tag; the shown subclasses add a
            // summary head only for two or more, so a lone tag is shown directly.
            boolean onlyHasOneTag = tags.size() <= 1;

            if (onlyHasOneTag) {
                if (shouldHideTitle) {
                    rootView.findViewById(R.id.tag_header).setVisibility(View.GONE);
                }

                singleTagView.setVisibility(View.VISIBLE);
                multiTagView.setVisibility(View.GONE);

                tagContainer.setVisibility(View.GONE);

                bindTag(tags.get(0), singleTagView, R.id.tag_content_item_tv, R.id.tag_content_item_icon);
            } else {
                if (shouldHideTitle) {
                    rootView.findViewById(R.id.single_tag_header).setVisibility(View.GONE);
                }

                singleTagView.setVisibility(View.GONE);
                multiTagView.setVisibility(View.VISIBLE);
                // In the shown subclasses element 0 is the summary head, which becomes the
                // clickable header row.
                bindTag(tags.get(0), multiTagView, R.id.tag_header_item_tv, R.id.tag_header_item_icon);

                // index counts every element, null or nameless ones included, so only position 0
                // is skipped.
                int index = 0;

                for (GarrorixRestaurantTag tag : tags) {
                    if (index == 0) {
                        // 跳过第一个
                        index++;
                        continue;
                    }
                    index++;

                    if (tag == null || TextUtils.isEmpty(tag.getTagName())) {
                        continue;
                    }

                    // Body rows pass showNoIcon true, so the icon is INVISIBLE and keeps its space
                    // in the row.
                    View childView = getActivity().getLayoutInflater().inflate(R.layout.multi_tag_body_item, null);
                    bindTagContent(tag, childView, R.id.tag_content_item_tv, R.id.tag_content_item_icon, true);
                    // Adding at the current child count appends, which keeps the list order.
                    int lastChildIndex = tagContainer.getChildCount();
                    tagContainer.addView(childView, lastChildIndex);
                }

                tagContainer.requestLayout();
                collapsedHeight = tagContainer.getLayoutParams().height;
                // The container starts hidden; the header click reveals it through toggleExpanded.
                tagContainer.setVisibility(View.GONE);
            }

            return true;
        } else {
            singleTagView.setVisibility(View.GONE);
            multiTagView.setVisibility(View.GONE);
            tagContainer.setVisibility(View.GONE);
        }
        return false;
    }

    private void bindTag(GarrorixRestaurantTag tag, View rootView, int contentViewId, int contentIconId) {
        bindTagContent(tag, rootView, contentViewId, contentIconId, false);
    }

    /**
     * Does nothing for a null tag, leaving the row as its layout had it. With showNoIcon the icon
     * is hidden instead of loaded from getIconResource.
     */
    private void bindTagContent(GarrorixRestaurantTag tag, View rootView, int contentViewId, int contentIconId,
                                boolean showNoIcon) {
        if (tag == null || rootView == null) {
            return;
        }

        TextView contentView = (TextView) rootView.findViewById(contentViewId);
        contentView.setText(tag.getContent());

        ImageView icon = (ImageView) rootView.findViewById(contentIconId);
        if (showNoIcon) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setImageResource(getIconResource());
        }

        bindTagSource(tag, rootView);
        bindTagClick(contentView, tag);
    }

    /**
     * Subclasses may override this. Layouts without tag_content_item_source are skipped, and a
     * null or empty source hides the line.
     */
    protected void bindTagSource(GarrorixRestaurantTag tag, View view) {
        String sourceString = tag.getSource();
        TextView sourceView = (TextView) view.findViewById(R.id.tag_content_item_source);
        if (sourceView != null) {
            if (TextUtils.isEmpty(sourceString)) {
                sourceView.setVisibility(View.GONE);
            } else {
                sourceView.setVisibility(View.VISIBLE);
                sourceView.setText(sourceString);
            }
        }
    }

    /**
     * Only tags with a refer URL become clickable; the URL and the tag name go to WebViewActivity
     * as extra_url and extra_actionbar_title.
     */
    private void bindTagClick(View contentView, final GarrorixRestaurantTag tag) {
        if (TextUtils.isEmpty(tag.getReferUrl())) {
            contentView.setClickable(false);
        } else {
            contentView.setClickable(true);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tag != null && !TextUtils.isEmpty(tag.getReferUrl())) {
                        Intent intent = new Intent(getActivity().getApplicationContext(), WebViewActivity.class);
                        intent.putExtra("extra_url", tag.getReferUrl());
                        intent.putExtra("extra_actionbar_title", tag.getTagName());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Flips expanded, swaps the arrow between up and down, and shows or hides the container to
     * match.
     */
    final void toggleExpanded() {
        expanded = !expanded;
        int imageRes = expanded ? R.drawable.shape_arrow_up : R.drawable.shape_arrow_down;
        expandIcon.setImageResource(imageRes);
        setViewVisible(expanded, tagContainer);
    }

    // false -> gone
    private void setViewVisible(boolean value, View view) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }


    /**
     * Drawable for the header and single-row icons.
     */
    protected abstract int getIconResource();

    /**
     * Returns this fragment's kind of tags, or null; bindTags treats null and empty alike.
     */
    protected abstract List<GarrorixRestaurantTag> filterTags(List<GarrorixRestaurantTag> tags);

}
