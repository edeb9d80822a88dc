/*
 * One entry of the navigation drawer. The type tells HomeActivity which screen to show (0 timeline,
 * 1 explore, 2 favorites, 3 find friends, 4 settings, 5 activities, 6 splash page, 7 notifications)
 * and is also the entry's position in the drawer list.
 */
package com.garrorix.app.ui.drawer;

import com.garrorix.app.R;

/**
 * An immutable value holding a type plus a title and icon resource.
 */
public class DrawerItem {

    /**
     * The values equal each entry's index in createItems. Callers index the adapter by list
     * position and compare types, so the two must stay aligned.
     */
    public static final int TIMELINE = 0;
    public static final int EXPLORE = 1;
    public static final int FAVORITE = 2;
    public static final int FIND_FRIEND = 3;
    public static final int SETTING = 4;
    public static final int USER_ACTIVITY = 5;
    public static final int SPLASH = 6;
    public static final int MESSAGE = 7;

    /**
     * One of the constants above. It is also used as the adapter's item id.
     */
    private final int type;
    private final int titleRes;
    private final int iconRes;

    public DrawerItem(int type, int titleRes, int iconRes) {
        this.type = type;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getType() {
        return type;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returns a new array on each call. The order here must match the constant values: moving an
     * entry breaks the type-equals-position rule that the drawer and the host rely on.
     */
    public static DrawerItem[] createItems() {
        return new DrawerItem[]{
                new DrawerItem(TIMELINE, R.string.title_timeline, R.drawable.ic_drawer_timeline),
                new DrawerItem(EXPLORE, R.string.drawer_item_explore, R.drawable.ic_drawer_explore),
                new DrawerItem(FAVORITE, R.string.collect_detail_my_collect, R.drawable.ic_drawer_favorite),
                new DrawerItem(FIND_FRIEND, R.string.drawer_item_find_friend, R.drawable.ic_drawer_find_friend),
                new DrawerItem(SETTING, R.string.menu_setting, R.drawable.ic_drawer_setting),
                new DrawerItem(USER_ACTIVITY, R.string.drawer_item_user_activity, R.drawable.ic_drawer_user_activity),
                new DrawerItem(SPLASH, R.string.personal_tailor_introduction, R.drawable.ic_drawer_splash),
                new DrawerItem(MESSAGE, R.string.drawer_item_message, R.drawable.ic_drawer_message)
        };
    }
}
