/*
 * Keeps its own list of items, changed through the add, set, remove and clear methods, each of
 * which refreshes the attached list views; rows are built by newView only when no recycled view is
 * offered and are filled by bindView every time.
 */
package com.garrorix.app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of one type: subclasses make a row in newView and fill it in bindView.
 */
public abstract class ItemBaseAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter: the constructor and setters copy elements in, so lists passed by
     * callers are not kept.
     */
    private final List<T> items = new ArrayList<T>();

    public ItemBaseAdapter(Context context) {
        this(context, null);
    }

    public ItemBaseAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * Returns the live list; changes made through it are not shown until notifyDataSetChanged is
     * called.
     */
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException from the list.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? newView(position, convertView) : convertView;
        // Recycled views reach bindView still holding an earlier item's values, so bindView must
        // set every field it uses.
        bindView(position, view);
        return view;
    }

    public abstract View newView(int position, View convertView);

    public abstract void bindView(int position, View view);
}
