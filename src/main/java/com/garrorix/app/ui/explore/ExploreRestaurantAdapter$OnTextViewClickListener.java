/*
 * Receives the word of a tapped keyword (a search history entry or a hot keyword).
 */
package com.garrorix.app.ui.explore;

public interface ExploreRestaurantAdapter$OnTextViewClickListener {
    void onTextViewClick(String text);
}
