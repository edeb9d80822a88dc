/*
 * Shows a restaurant's tomato-marked tag in a small section, and hides the section when there is
 * no such tag. onViewCreated caches the container and divider views that bindTags uses, so
 * bindTags must be called after the view exists. bindTags filters the list through
 * filterTomatoTags and fills the container through bindTag. A subclass can change the result by
 * overriding the protected filter and icon methods.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;
import com.garrorix.app.ui.base.GarrorixFragment;

import java.util.List;

public class TomatoTagFragment extends GarrorixFragment
{

    public TomatoTagFragment()
    {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // Inflated without a parent, so the root view gets no layout params from the fragment's
        // container.
        return inflater.inflate(R.layout.fragment_tomato_tags, null);
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        view = getView();
        if (view != null)
        {
            // bindTags uses both fields, so it depends on this step having run with a non-null
            // view.
            container = (ViewGroup)view.findViewById(R.id.layout);
            divider = view.findViewById(R.id.tag_line);
        }
    }

    public boolean bindTags(List<GarrorixRestaurantTag> list, boolean hideDivider)
    {
        // Returns true when at least one tomato tag exists, and false when the container was
        // hidden instead. A true hideDivider also hides the divider.
        boolean result = false;
        List<GarrorixRestaurantTag> tomatoTags = filterTomatoTags(list);
        if (!GarrorixCollections.isNotEmpty(tomatoTags))
        {
            container.setVisibility(View.GONE);
        } else
        {
            boolean hasTag;
            // The first tomato tag is bound into the container, also when there are two or more.
            if (tomatoTags.size() >= 1)
                hasTag = true;
            else
                hasTag = false;
            if (hasTag)
                bindTag(tomatoTags.get(0), container, R.id.tag_title);
            if (hideDivider)
                divider.setVisibility(View.GONE);
            result = true;
        }
        return result;
    }

    private void bindTag(GarrorixRestaurantTag tag, View view, int textViewId)
    {
        bindTag(tag, view, textViewId, false);
    }

    private void bindTag(GarrorixRestaurantTag tag, View view, int textViewId, boolean hideIcon)
    {
        if (tag != null && view != null)
        {
            ((TextView)view.findViewById(textViewId)).setText(tag.getContent());
            ImageView iconView = (ImageView)view.findViewById(R.id.icon);
            // INVISIBLE hides the icon but keeps its space in the layout.
            // Otherwise the icon comes from getTomatoIconResId.
            if (hideIcon)
                iconView.setVisibility(View.INVISIBLE);
            else
                iconView.setImageResource(getTomatoIconResId());
            onBindTag(view, tag);
        }
    }

    private void onBindTag(View view, GarrorixRestaurantTag tag)
    {
    }

    protected List<GarrorixRestaurantTag> filterTomatoTags(List<GarrorixRestaurantTag> list)
    {
        List<GarrorixRestaurantTag> tomatoTags;
        // A null list yields null rather than an empty list. Otherwise a new list keeps, in input
        // order, the tags whose isTomatoes is true. For example, three tags where only the second
        // is a tomato give a one-element list.
        if (list == null)
        {
            tomatoTags = null;
        } else
        {
            tomatoTags = GarrorixCollections.newArrayList();
            if (GarrorixCollections.isNotEmpty(list))
            {
                for (GarrorixRestaurantTag tag : list)
                {
                    if (tag.isTomatoes())
                        tomatoTags.add(tag);
                }
            }
        }
        return tomatoTags;
    }

    protected int getTomatoIconResId()
    {
        // Protected so a subclass can supply a different icon resource. bindTag reads it for every
        // icon it does not hide.
        return R.drawable.ic_tag_tomato;
    }

    ViewGroup container;
    View divider;
}
