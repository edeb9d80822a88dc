/*
 * Adds nothing to GarrorixActivity; all its behavior comes from the base class.
 */
package com.garrorix.app.ui.restaurant;

import com.garrorix.app.ui.base.GarrorixActivity;

public class RestaurantFavFriendListActivity extends GarrorixActivity {
}
