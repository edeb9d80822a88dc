/*
 * One full-screen photo that can be pinched and zoomed (PhotoView). The photo is a network URL or
 * a local file (RestaurantPhoto.getImageUri); a tap asks the hosting activity to go full screen.
 */
package com.garrorix.app.ui.photos.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.RestaurantPhoto;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ScalableImageFragment extends GarrorixFragment {

    /**
     * The photo travels in the fragment arguments, which outlive the fragment's recreation, so
     * onCreate can always read it back.
     */
    private static final String EXTRA_PHOTO = "extra_photo";

    @Inject
    Picasso picasso;

    private RestaurantPhoto photo;
    private PhotoView photoView;
    private View progressView;

    /**
     * The system recreates fragments through the no-argument constructor, so state goes into
     * arguments here; RestaurantPhoto must be Serializable to pass putSerializable.
     */
    public static ScalableImageFragment newInstance(RestaurantPhoto photo) {
        ScalableImageFragment fragment = new ScalableImageFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_PHOTO, photo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only set when the fragment was built through newInstance; a fragment
        // built any other way fails here.
        photo = (RestaurantPhoto) getArguments().getSerializable(EXTRA_PHOTO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_framgent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = (PhotoView) view.findViewById(R.id.photo_view);
        progressView = view.findViewById(R.id.iv_loading_view);
        // The host is checked at tap time: after detach getActivity is null, instanceof is false
        // and the tap is ignored.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                Activity activity = getActivity();
                if (activity instanceof ScalableImageFragment$FullScreenCallBack) {
                    ((ScalableImageFragment$FullScreenCallBack) activity).enterFullScreen();
                }
            }
        });

        // The spinner is hidden on success and on error alike, so a failed load never spins
        // forever; with no photo or no URL nothing loads and it is hidden at once.
        if (photo != null && photo.getImageUrl() != null) {
            picasso.load(photo.getImageUri()).into(photoView, new Callback() {
                @Override
                public void onSuccess() {
                    progressView.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    progressView.setVisibility(View.GONE);
                }
            });
        } else {
            progressView.setVisibility(View.GONE);
        }
    }
}
