/*
 * Feeds a ListView that mixes timeline feeds with special controller views and an optional header.
 * Rows run in this order: the header first, if its controller wants to be shown, then the feeds,
 * with controllers slotted in at the positions recorded in controllerPositions. getCount, getItem,
 * getView and getItemViewType each resolve a position by checking the header, then that map, then
 * mapping what remains to a feed index. The map is rebuilt on every notifyDataSetChanged, and the
 * pause, resume and destroy methods forward lifecycle calls to each placed controller and to the
 * header.
 */
package com.garrorix.app.ui.timeline;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.ui.timeline.controller.SpecialViewController;
import com.garrorix.app.ui.timeline.controller.TimelineViewBinder;
import com.garrorix.app.ui.timeline.util.FeedParseHelper;

import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter extends BaseAdapter {
    /**
     * Starts empty, and the constructor only replaces it with a non-null list.
     */
    private List<GarrorixFeed> feeds = GarrorixCollections.newArrayList(); //not null
    private List<SpecialViewController> controllers;
    /**
     * Maps a list position, header offset included, to the controller drawn there.
     */
    private SparseArray<SpecialViewController> controllerPositions;
    private SpecialViewController headerController;
    private GarrorixFeed selectedFeed;
    private TimelineViewBinder viewBinder;

    public TimelineAdapter(Activity activity, List<GarrorixFeed> feeds, List<SpecialViewController> viewControllers, SpecialViewController headerController) {
        this.viewBinder = new TimelineViewBinder(activity);
        if (feeds != null) {
            this.feeds = feeds;
        }

        if (viewControllers == null) {
            this.controllers = new ArrayList<>(0);
        } else {
            this.controllers = viewControllers;
        }

        this.controllerPositions = new SparseArray<>(this.controllers.size());
        this.headerController = headerController;

        rebuildControllerPositions();
        // Positions are computed before initControllers, which walks only the placed controllers,
        // so a controller that is not displayed gets no onResume.
        initControllers();
    }

    public GarrorixFeed getSelectedFeed() {
        return selectedFeed;
    }

    public void setSelectedFeed(GarrorixFeed selectedFeed) {
        this.selectedFeed = selectedFeed;
    }

    public void setViewBinderEnabled(boolean enabled) {
        if (viewBinder != null) {
            viewBinder.setActionsEnabled(enabled);
        }
    }

    private boolean hasHeader() {
        return headerController != null && headerController.shouldDisplayInList();
    }

    @Override
    public boolean isEmpty() {
        return feeds == null || feeds.isEmpty();
    }

    @Override
    public int getCount() {
        // Example: 10 feeds, two placed controllers and a shown header give 13 rows.
        int count = feeds.size() + controllerPositions.size();
        if (hasHeader()) {
            count++;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object ret = null;
        if (hasHeader() && position == 0) {
            //header
            ret = headerController;
        } else if (controllerPositions.get(position) != null) {
            //in controller or footer
            ret = controllerPositions.get(position);
        } else {
            int normalPos = position - countControllersBefore(position);
            ret = feeds.get(normalPos);
        }
        return ret;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public long getLastFeedId() {
        long feedId = 0L;
        if (feeds.size() > 0) {
            GarrorixFeed feed = feeds.get(feeds.size() - 1);
            feedId = feed.getFeedId();
        }
        return feedId;
    }

    public long getFirstFeedId() {
        long feedId = 0L;
        if (feeds.size() > 0) {
            GarrorixFeed feed = feeds.get(0);
            feedId = feed.getFeedId();
        }
        return feedId;
    }

    public void removeItem(int position) {
        if (position >= 0 && position < getCount()) {
            getFeeds().remove(position);
            notifyDataSetChanged();
        }
    }

    public void setFeeds(List<GarrorixFeed> feeds) {
        // A null or empty list is ignored, so setFeeds cannot clear the timeline.
        if (GarrorixCollections.isNotEmpty(feeds)) {
            this.feeds = feeds;
            notifyDataSetChanged();
        }
    }

    public void addFeeds(List<GarrorixFeed> feeds) {
        if (GarrorixCollections.isNotEmpty(feeds)) {
            // Appends to the current list in place, so the list given to the constructor or to
            // setFeeds is modified too.
            this.feeds.addAll(feeds);
            notifyDataSetChanged();
        }
    }

    public List<GarrorixFeed> getFeeds() {
        return feeds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (hasHeader() && position == 0) {
            //header, always create
            headerController.onGetView();
            // The controller object is itself the row view, so convertView is never used for it.
            return (View) headerController;
        } else if (controllerPositions.get(position) != null) {
            //header or footer
            controllerPositions.get(position).onGetView();
            view = (View) controllerPositions.get(position);
        } else {
            GarrorixFeed feed = (GarrorixFeed) getItem(position);
            view = viewBinder.getView(feed, position, convertView, parent);
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        //header or other special layout
        int type;
        if ((hasHeader() && position == 0)
                || controllerPositions.get(position) != null) {
            // Header and controller rows report -1, which ListView treats as a type it does not
            // recycle. Feed rows are 0 with an image and 1 without, matching the two types in
            // getViewTypeCount.
            type = -1;
        } else {
            //distinguish between with and without image
            if (FeedParseHelper.hasImage((GarrorixFeed) getItem(position))) {
                type = 0;
            } else {
                type = 1;
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public void notifyDataSetChanged() {
        // Controller slots are recomputed first, since a controller's shouldDisplayInList or
        // position may have changed before the list asks for the new count.
        rebuildControllerPositions();
        super.notifyDataSetChanged();
    }

    private void rebuildControllerPositions() {
        controllerPositions.clear();
        for (SpecialViewController controller: controllers) {
            // Every controller gets this adapter, even one that is not displayed.
            controller.setAdapter(this);
            if (controller.shouldDisplayInList()) {
                int position = controller.getPosition();
                // Requested positions count from the first row after the header, hence the shift
                // by one.
                if (hasHeader()) {
                    position++;
                }
                // a controller already placed at the position is moved to the following one
                SpecialViewController current = controller;
                // Example: A and then B both request position 2 with a header shown. A is put at
                // 3; then B takes 3 and pushes A to 4. Later controllers win the slot, and each
                // displaced one moves down by one place.
                while (current != null) {
                    SpecialViewController existController = controllerPositions.get(position);
                    controllerPositions.put(position, current);
                    position++;
                    current = existController;
                }
            }
        }
    }

    private int countControllersBefore(int position) {
        int count = 0;
        for (int i = 0, size = controllerPositions.size(); i < size; i++) {
            // Example: with a header shown and controllers at 3 and 4, position 5 counts 2 slots
            // plus the header, giving feed index 2. Positions 1 and 2 give feeds 0 and 1.
            if (controllerPositions.keyAt(i) <= position) {
                count++;
            }
        }
        if (hasHeader()) {
            count++;
        }
        return count;
    }

    public void pauseControllers() {
        for (int i = 0; i < controllerPositions.size(); i++) {
            SpecialViewController controller = controllerPositions.valueAt(i);
            controller.onPause();
        }
        if (headerController != null) {
            headerController.onPause();
        }
    }

    public void resumeControllers() {
        for (int i = 0; i < controllerPositions.size(); i++) {
            SpecialViewController controller = controllerPositions.valueAt(i);
            controller.onStop();
        }
        if (headerController != null) {
            headerController.onStop();
        }
    }

    private void initControllers() {
        for (int i = 0; i < controllerPositions.size(); i++) {
            SpecialViewController controller = controllerPositions.valueAt(i);
            controller.onResume();
        }
        if (headerController != null) {
            headerController.setAdapter(this);
            headerController.onResume();
        }
    }

    /**
     * A row's removal animation has finished: the rows are bound anew, so the recycled row view
     * shows its new feed.
     */
    public void onSwipeComplete() {
        notifyDataSetChanged();
    }

    public void destroyControllers() {
        for (int i = 0; i < controllerPositions.size(); i++) {
            SpecialViewController controller = controllerPositions.valueAt(i);
            controller.release();
        }
        if (headerController != null) {
            headerController.release();
        }
    }
}
