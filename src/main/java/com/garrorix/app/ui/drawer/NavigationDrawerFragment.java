/*
 * The navigation drawer of HomeActivity (the shape of the "Navigation Drawer Activity" template):
 * the current user on top, the screens below. Picking an entry closes the drawer and hands the
 * entry to the host, which must implement NavigationDrawerCallbacks. The picked position survives
 * recreation; the first pick is made once the host has finished onCreate.
 */
package com.garrorix.app.ui.drawer;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garrorix.app.R;

/**
 * Its state is the selected position plus the drawer views that the host hands in through setUp.
 * Until setUp runs, open, close and isDrawerOpen do nothing or return false.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Bundle key for the selected position across recreation.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Set in onAttach and cleared in onDetach. selectItem checks it for null.
     */
    private NavigationDrawerCallbacks callbacks;
    private DrawerLayout drawerLayout;
    /**
     * The drawer panel passed to DrawerLayout's open and close calls. It is null until setUp.
     */
    private View fragmentContainerView;
    private ListView drawerListView;
    private DrawerUserView drawerUserView;
    private DrawerAdapter drawerAdapter;
    /**
     * Starts at 0, the timeline, unless a saved state overrides it.
     */
    private int currentSelectedPosition = 0;

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(DrawerItem item);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host does not implement
        // NavigationDrawerCallbacks.
        callbacks = (NavigationDrawerCallbacks) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the position saved in onSaveInstanceState. After rotation on favorites, this is
        // 2.
        if (savedInstanceState != null) {
            currentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_view, container, false);
        drawerUserView = (DrawerUserView) view.findViewById(R.id.drawer_user_view);
        drawerListView = (ListView) view.findViewById(R.id.drawer_navigation_list);
        // The adapter is built here, so selectItem, which returns early while it is null, works
        // from onActivityCreated on.
        drawerAdapter = new DrawerAdapter(getActivity(), DrawerItem.createItems());
        drawerListView.setAdapter(drawerAdapter);
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first pick is sent to the host here, after its onCreate. The restored position
        // reopens the same screen.
        selectItem(currentSelectedPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login and logout happen on other screens, so the user header is brought up to date here.
        drawerUserView.update();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the callbacks so a later selection cannot reach a detached activity.
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only real screens are saved, because the splash entry never updates this field.
        outState.putInt(STATE_SELECTED_POSITION, currentSelectedPosition);
    }

    /**
     * fragmentId is the drawer panel inside drawerLayout that holds this fragment.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // The host must call this after the fragment is in the activity. The id must be the drawer
        // panel inside drawerLayout.
        this.fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        // The host must be an ActionBarActivity with a support action bar. The home button is
        // enabled to toggle the drawer.
        ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // setDrawerListener replaces any listener set earlier on this DrawerLayout.
        drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // isAdded guards against events arriving after the fragment left its activity,
                // when getActivity() would be null.
                if (isAdded()) {
                    getActivity().invalidateOptionsMenu();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (isAdded()) {
                    getActivity().invalidateOptionsMenu();
                }
            }
        });
    }

    /**
     * The splash entry opens a screen of its own, so it does not become the selected entry.
     */
    public void selectItem(int position) {
        // selectItem can be called before onCreateView, in which case it is ignored.
        if (drawerAdapter == null) {
            return;
        }
        // The position indexes the adapter's array directly. An out-of-range value throws.
        DrawerItem item = drawerAdapter.getItem(position);
        if (item.getType() != DrawerItem.SPLASH) {
            currentSelectedPosition = position;
            drawerAdapter.setSelectedPosition(position);
            drawerListView.setItemChecked(position, true);
        }
        // The drawer is closed before the host switches screens. This is a no-op before setUp.
        closeDrawer();
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(item);
        }
    }

    public boolean isDrawerOpen() {
        // Returns false while setUp has not run.
        return drawerLayout != null && fragmentContainerView != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    public void openDrawer() {
        if (drawerLayout != null && fragmentContainerView != null) {
            drawerLayout.openDrawer(fragmentContainerView);
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null && fragmentContainerView != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
    }

    public DrawerAdapter getDrawerAdapter() {
        return drawerAdapter;
    }
}
