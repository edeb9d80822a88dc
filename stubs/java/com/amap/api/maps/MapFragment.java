/*
 * Stand-in for AMap's map fragment (the AMap map SDK is a renderer and is not served): its view is
 * the stand-in MapView and getMap() gives that view's in-memory AMap, even before the view exists.
 */
package com.amap.api.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

    private final AMap map = new AMap();

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
