/*
 * Holds one pop-up menu entry: an id and a title fixed at construction, plus an optional icon and
 * an optional list of child entries for nested menus.
 */
package com.garrorix.app.ui.custom;

import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class AbsPopMenuItem {

    private long itemId;
    private Drawable icon;
    private String title;
    /**
     * Stays null until setSubItems is called, so callers should treat null as having no children.
     */
    private List<? extends AbsPopMenuItem> subItems;

    public AbsPopMenuItem(long itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public List<? extends AbsPopMenuItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<? extends AbsPopMenuItem> subItems) {
        this.subItems = subItems;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
