/*
 * Restaurant tab of the search screen, built on ExploreRestaurantListFragment. onViewCreated reads
 * the query, fills the empty-state text and the create button, and replaces the inherited footer
 * with a create-restaurant footer that starts hidden. It also registers a listener that reveals
 * this footer once loading ends with no more pages. Both the create button and the footer rows
 * lead to CreateRrestaurantActivity.
 */
package com.garrorix.app.ui.explore.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity;

public class ExploreSearchListActivity$SearchExploreRestaurantFragment extends ExploreRestaurantListFragment
{
    Button createButton;
    TextView emptyText;
    private View footerView2;
    /**
     * Holds the "extra_query_key" argument; the create-button handler reads it.
     */
    String query;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_search_explore_restaurant, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load once the activity exists; refreshLocationAndLoad is inherited.
        refreshLocationAndLoad();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id)
    {
        // Positions from the adapter's item count on lie past the data items. They open the
        // creation screen named after the "extra_actionbar_title" argument. Every other position
        // goes to the inherited handler.
        if (position >= getAdapter().getCount())
        {
            Intent intent = new Intent(getActivity().getApplicationContext(), CreateRrestaurantActivity.class);
            intent.putExtra("name", getArguments().getString("extra_actionbar_title"));
            startActivity(intent);
            return;
        } else
        {
            super.onListItemClick(listView, view, position, id);
            return;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        view = getView();
        if (view != null)
        {
            query = getArguments().getString("extra_query_key");
            emptyText = (TextView)view.findViewById(R.id.empty_text);
            createButton = (Button)view.findViewById(R.id.back_button);
            if (getArguments() != null)
            {
                emptyText.setText((new StringBuilder()).append("找不到你想要的餐馆。\n是否创建新餐馆\"").append(query).append("\"?").toString());
            }
            createButton.setText((new StringBuilder()).append("\u521B\u5EFA\u9910\u9986").toString());
            createButton.setOnClickListener(new ExploreSearchListActivity$SearchExploreRestaurantFragment$1(this));
            // Inflated with the application context and no parent. loadCachedMetaData hides it at
            // once after it is added, so it shows only after bindViews.
            footerView2 = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.item_listview_create_footer, null);
            listView.addFooterView(footerView2);
            loadCachedMetaData();
            View spacerView = new View(getActivity());
            spacerView.setLayoutParams(new AbsListView.LayoutParams(1, (int)(GarrorixApp.get(getActivity()).getDensity() * 40.0F)));
            // Removes the inherited footerView, so the create-restaurant footer is the list's own
            // footer.
            listView.removeFooterView(footerView);
            setOnLoadFinishedListener(new ExploreSearchListActivity$SearchExploreRestaurantFragment$2(this));
        }
    }

    // Shows the create-restaurant footer.
    final void bindViews()
    {
        footerView2.setVisibility(View.VISIBLE);
        footerView2.findViewById(R.id.listview_creat_footer_imageview).setVisibility(View.VISIBLE);
        footerView2.findViewById(R.id.listview_creat_footer_textview).setVisibility(View.VISIBLE);
    }

    // Hides the create-restaurant footer.
    private void loadCachedMetaData()
    {
        footerView2.setVisibility(View.GONE);
        footerView2.findViewById(R.id.listview_creat_footer_imageview).setVisibility(View.GONE);
        footerView2.findViewById(R.id.listview_creat_footer_textview).setVisibility(View.GONE);
        footerView2.clearAnimation();
    }

    public ExploreSearchListActivity$SearchExploreRestaurantFragment()
    {
    }
}
