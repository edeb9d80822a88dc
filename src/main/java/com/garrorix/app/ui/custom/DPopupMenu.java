/*
 * Shows a two-column drop-down menu in a PopupWindow: a primary list of items and, beside it, a
 * secondary list with the sub-items of a clicked or selected item. setMenuItems must be given a
 * non-empty list before show is called; show builds a fresh adapter and anchors the popup below
 * the given view, or below the activity's decor view when the anchor is null. Clicks from both
 * lists arrive in onItemClick. An item with sub-items fills the secondary list, reveals it and
 * doubles the popup width. Any other item goes to the listener and closes the popup. selectedName
 * and filterType steer highlighting in the adapter, which can also open the secondary list on its
 * own while rendering rows.
 */
package com.garrorix.app.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrorix.app.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DPopupMenu implements AdapterView.OnItemClickListener {
    /**
     * Popup width in pixels. The constructor replaces the 240 default with half the display width,
     * and the popup grows to twice this value once the secondary list opens.
     */
    int popupWidth = 240;
    Context context;
    LayoutInflater inflater;
    private WindowManager windowManager;
    PopupWindow popupWindow;
    private List<? extends AbsPopMenuItem> menuItems;
    ListView secondaryList;
    private ListView primaryList;
    private View contentView;
    private OnItemSelectedListener selectedListener;
    /**
     * Set by getView after it opens the secondary list for a highlighted row, so later getView
     * calls do not rebuild that list.
     */
    boolean subMenuShown;
    /**
     * Name of the current selection. Together with filterType it decides which rows are painted
     * red on white and which row's sub-list opens automatically.
     */
    String selectedName;
    RestPopItem.FilterType filterType;

    /**
     * Creates the popup menu and inflates its content view.
     *
     * @param context the current Context.
     */
    public DPopupMenu(final Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Example: a display 1080 pixels wide gives a 540-pixel popup, and a 1080-pixel popup when
        // both columns show.
        this.popupWidth = metrics.widthPixels / 2;
        menuItems = new ArrayList<AbsPopMenuItem>();

        this.popupWindow = new PopupWindow(context);
        // A background drawable is needed for PopupWindow to react to outside touches on older
        // Android versions.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        // Touches outside the popup and cancelled gestures close it and are consumed. Every other
        // event returns false, so the lists handle it normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The layout is inflated without a parent, so its root layout params are ignored; the
        // popup's size is set in setupPopup instead.
        View view = inflater.inflate(R.layout.popup_menu, null);
        initContentView(view);
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public void setFilterType(RestPopItem.FilterType type) {
        filterType = type;
    }

    private void initContentView(View view) {
        this.contentView = view;
        primaryList = (ListView) contentView.findViewById(R.id.list_primary);
        secondaryList = (ListView) contentView.findViewById(R.id.list_secondary);
        primaryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // This checks the first row before any adapter exists. setupPopup later installs a new
        // adapter.
        primaryList.setItemChecked(0, true);

        popupWindow.setContentView(contentView);
    }

    /**
     * The list is kept as given, not copied. An empty list makes show throw.
     */
    public void setMenuItems(List<? extends AbsPopMenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    /**
     * Each call rebuilds the primary adapter, so changes to the items or to the selection appear
     * the next time the popup opens. With a null anchor the context must be an Activity, or the
     * cast fails.
     */
    public void show(View anchor) {
        setupPopup();

        View parent = anchor;
        if (parent == null) {
            parent = ((Activity) context).getWindow().getDecorView();
        }
        popupWindow.showAsDropDown(parent);
    }

    private void setupPopup() {
        // Throws before anything is shown, so an empty popup never opens.
        if (menuItems.size() == 0) {
            throw new IllegalStateException("PopupMenu#add was not called with a menu item to display.");
        }

        popupWindow.setWidth(popupWidth);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // A new adapter starts with no clicked position (-1), so highlighting comes only from
        // selectedName and filterType until a row is clicked.
        MenuItemAdapter adapter = new MenuItemAdapter(context, menuItems);
        primaryList.setAdapter(adapter);
        primaryList.setOnItemClickListener(this);
        primaryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored until a listener is set. A primary-list click stores the position and
        // invalidates the adapter, so getView repaints that row as selected and the other rows as
        // default.
        if (selectedListener != null) {
            if (parent == primaryList) {
                ((MenuItemAdapter) primaryList.getAdapter()).setSelectedPosition(position);
                ((MenuItemAdapter) primaryList.getAdapter()).notifyDataSetInvalidated();
            }
            // The item is read from whichever list was clicked. A secondary item that has its own
            // sub-items therefore replaces the secondary list's content.
            AbsPopMenuItem item = (AbsPopMenuItem) parent.getAdapter().getItem(position);
            if (item.getSubItems() != null && !item.getSubItems().isEmpty()) {
                MenuItemAdapter adapter = new MenuItemAdapter(context, item.getSubItems());
                adapter.setHighlighted();
                secondaryList.setAdapter(adapter);
                secondaryList.setOnItemClickListener(this);
                // The width doubles to fit both columns; the height still wraps the content.
                popupWindow.update(popupWidth * 2, LayoutParams.WRAP_CONTENT);
                secondaryList.setVisibility(View.VISIBLE);
            } else {
                secondaryList.setVisibility(View.GONE);
                // An item without sub-items notifies the listener first and then dismisses the
                // popup.
                selectedListener.onItemSelected(item);
                popupWindow.dismiss();
            }
        }

    }

    /**
     * Keeps a row's icon and title views in the row's tag, so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        ImageView icon;
        TextView title;
    }

    public static interface OnItemSelectedListener {

        /**
         * Fired when an item is selected in the popup menu.
         *
         * @param item menu item selected by the user.
         */
        void onItemSelected(AbsPopMenuItem item);
    }

    /**
     * Adapter responsible with displaying each item in the DPopupMenu.
     */
    public final class MenuItemAdapter extends BaseAdapter {

        private List<? extends AbsPopMenuItem> items;
        private int selectedPosition = -1;
        private boolean highlighted = false;

        /**
         * The Context argument is not stored; the outer class's context and inflater are used
         * instead. A raw List is accepted so that sub-item lists can be passed straight in.
         */
        public MenuItemAdapter(Context context, List items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers tell rows apart by position.
            return 0;
        }

        public AbsPopMenuItem getItemAt(int position) {
            return items.get(position);
        }

        /**
         * Marks this adapter as the secondary list's adapter; getView then paints all of its rows
         * white at the end.
         */
        public void setHighlighted() {
            this.highlighted = true;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            View v = convertView;
            if (v == null) {
                v = inflater.inflate(R.layout.menu_list_item, null);
                vh = new ViewHolder();
                vh.icon = (ImageView) v.findViewById(R.id.menu_item_icon);
                vh.title = (TextView) v.findViewById(R.id.menu_item_title);
                v.setTag(vh);
            } else {
                vh = (ViewHolder) v.getTag();
            }
            Timber.d("getView");

            // Rows are cast to RestPopItem, so every item and sub-item given to this menu must be
            // a RestPopItem.
            RestPopItem item = (RestPopItem) getItemAt(position);
            if (item.getIcon() != null) {
                vh.icon.setImageDrawable(item.getIcon());
                vh.icon.setVisibility(View.VISIBLE);
            } else {
                vh.icon.setVisibility(View.GONE);
            }
            String name = item.getName();
            vh.title.setText(name);

            // True once any child matches the current selection, or this row was clicked.
            boolean needHighlightedChild = false;
            if (item.getSubItems() != null) {
                int size = item.getSubItems().size();
                for (int i = 0; i < size; i++) {
                    RestPopItem child = (RestPopItem) item.getSubItems().get(i);
                    String childName = child.getName();
                    // A child matches when selectedName is non-empty and both its name and its
                    // filterType equal the selection. The clicked-row test does not depend on the
                    // child, so a clicked row with at least one sub-item always sets the flag. A
                    // row with null or empty sub-items never sets it.
                    if (((!TextUtils.isEmpty(selectedName)) && childName.equals(selectedName) && (filterType == child.getFilterType())) || (selectedPosition == position)) {
                        needHighlightedChild = true;
                    }
                }
            }

            // Only the first flagged row to be rendered opens the secondary list. subMenuShown
            // then stops redraws, such as scrolling or notifyDataSetInvalidated, from rebuilding
            // it.
            if (needHighlightedChild && !subMenuShown) {
                subMenuShown = true;
                MenuItemAdapter adapter = new MenuItemAdapter(context, item.getSubItems());
                adapter.setHighlighted();
                secondaryList.setAdapter(adapter);
                secondaryList.setOnItemClickListener(DPopupMenu.this);
                popupWindow.update(popupWidth * 2, LayoutParams.WRAP_CONTENT);
                secondaryList.setVisibility(View.VISIBLE);
            }
            // Default colours apply unless the row is flagged, or its own name and filterType
            // equal the selection. Example: with selectedName "A" and type X, a row "A" of type X
            // turns red on white, while a row "A" of type Y stays default.
            if (!needHighlightedChild && ((TextUtils.isEmpty(selectedName))
                || (!name.equals(selectedName)) || (filterType != item.getFilterType()))) {
                vh.title.setTextColor(context.getResources().getColor(R.color.main_front_color));
                v.setBackgroundResource(R.color.background_color);
            } else {
                vh.title.setTextColor(context.getResources().getColor(R.color.garrorix_red));
                v.setBackgroundResource(R.color.white);
                // Once any row has been clicked, every other row falls back to default colours,
                // even a row that matches selectedName.
                if (selectedPosition != -1 && selectedPosition != position) {
                    vh.title.setTextColor(context.getResources().getColor(R.color.main_front_color));
                    v.setBackgroundResource(R.color.background_color);
                }
            }

            // For secondary-list rows this overrides the background chosen above; the text colour
            // still follows the selection rules.
            if (this.highlighted) {
                v.setBackgroundResource(R.color.white);
            }
            return v;
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.selectedListener = listener;
    }
}
