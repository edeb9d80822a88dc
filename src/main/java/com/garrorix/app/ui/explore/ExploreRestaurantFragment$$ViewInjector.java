/*
 * Binds the fragment's five view fields to views found by resource id in an inflated layout and
 * routes item clicks on the main list to the fragment's onListItemClick; reset drops those
 * references again.
 */
package com.garrorix.app.ui.explore;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

public class ExploreRestaurantFragment$$ViewInjector implements butterknife.ButterKnife.Injector<com.garrorix.app.ui.explore.ExploreRestaurantFragment> {
  public void inject(ButterKnife.Finder finder, final com.garrorix.app.ui.explore.ExploreRestaurantFragment target, Object source) {
    View view;
    // The description text only feeds the error that findRequiredView raises when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, 2131558909, "field 'mListView' and method 'OnItemClick'");
    target.listView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          target.onListItemClick(parent, itemView, position, id);
        }
      }
    );
    target.autoCompleteListView = (ListView) finder.findRequiredView(source, 2131558910, "field 'mAutoCompleteListView'");
    target.searchButton = (ImageButton) finder.findRequiredView(source, 2131559204, "field 'mSearchButton'");
    target.autoCompleteTextView = (EditText) finder.findRequiredView(source, 2131559203, "field 'mAutoCompleteTextView'");
    target.citySelector = (Button) finder.findRequiredView(source, 2131558574, "field 'mCitySelector'");
  }

  /**
   * Clears every bound view so the fragment keeps no views once its view hierarchy is gone.
   */
  public void reset(com.garrorix.app.ui.explore.ExploreRestaurantFragment target) {
    target.listView = null;
    target.autoCompleteListView = null;
    target.searchButton = null;
    target.autoCompleteTextView = null;
    target.citySelector = null;
  }
}
