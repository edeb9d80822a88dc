/*
 * Entry of the restaurant filter pop-up menu (DPopupMenu): a name, the filter it belongs to and
 * the value it selects (a sort type, city area, food category or distance), plus optional data.
 */
package com.garrorix.app.ui.custom;

public class RestPopItem extends AbsPopMenuItem {

    public enum FilterType {
        SORT, AREA, DISTANCE, FOOD, HOT
    }

    private final FilterType filterType;
    private Object value;
    private Object data;

    public RestPopItem(FilterType filterType, String name) {
        super(0L, name);
        this.filterType = filterType;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public String getName() {
        return getTitle();
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
