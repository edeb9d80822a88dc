/*
 * Callback handed to the restaurant list fragment through setOnLoadFinishedListener, signalling
 * that a load has finished.
 */
package com.garrorix.app.ui.explore.search;

interface ExploreRestaurantListFragment$onLoadFinishedLinster
{
    void onLoadFinished();
}
