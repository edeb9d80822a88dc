/*
 * Links the activity's nine view fields to views in its inflated layout, for ButterKnife. inject
 * looks up each id through the finder, which fails with the quoted field text when a view is
 * missing, and casts the view to the field's type. reset sets the same nine fields back to null.
 */
package com.garrorix.app.ui.restaurant.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.garrorix.app.R;

/**
 * Class that handles view injection for {@link com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty}.
 */
public class RestaurantPickerBaseAcitivty$$ViewInjector implements butterknife.ButterKnife.Injector<com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty> {

    /**
     * source is the object searched for views; the activity passes itself through
     * ButterKnife.inject(this). The quoted names differ from the fields and appear only in the
     * error for a missing view.
     */
    public void inject(final ButterKnife.Finder finder, final com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_city_selector_tab_bar_select_city_button, "field 'mCitySelector'");
        target.citySelector = (android.widget.Button)view;
        view = finder.findRequiredView(source, R.id.layout_abstract_search_bar_edit_text, "field 'mEditText'");
        target.editText = (android.widget.EditText)view;
        view = finder.findRequiredView(source, R.id.layout_abstract_search_bar_search_button, "field 'mSearchButton'");
        target.searchButton = (android.widget.ImageButton)view;
        view = finder.findRequiredView(source, R.id.garrorix_listview, "field 'mGarrorixListview'");
        // The cast fails with ClassCastException if the layout's view at this id is not a
        // LoadMoreListView.
        target.listView = (com.garrorix.app.ui.custom.LoadMoreListView)view;
        // The empty view uses the platform id android.R.id.empty, not one of the app's own ids.
        view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmpty'");
        target.emptyView = (android.view.View)view;
        view = finder.findRequiredView(source, R.id.textView_empty_prompt_text, "field 'mEmptyTextView'");
        target.emptyTextView = (android.widget.TextView)view;
        view = finder.findRequiredView(source, R.id.btn_try, "field 'mTryButton'");
        target.tryButton = (android.widget.Button)view;
        view = finder.findRequiredView(source, R.id.pd_loading, "field 'mPdLoading'");
        target.loadingView = (android.view.View)view;
        view = finder.findRequiredView(source, R.id.layout_restaurant_picker_error_container, "field 'mNetworkErrorContainer'");
        target.networkErrorContainer = (android.view.View)view;
    }

    public void reset(com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty target) {
        // Clearing the fields drops the activity's references to its views.
        target.citySelector = null;
        target.editText = null;
        target.searchButton = null;
        target.listView = null;
        target.emptyView = null;
        target.emptyTextView = null;
        target.tryButton = null;
        target.loadingView = null;
        target.networkErrorContainer = null;
    }
}
