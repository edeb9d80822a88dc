/*
 * Tells the user that a review went out and how many points it earned, from the FeedResult in the
 * arguments under "extra_post_feed_result". Its button only dismisses it.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.data.model.FeedResult;
import com.garrorix.app.utils.Utils;

/**
 * A title-less dialog whose only content is the earned points read from its arguments. It hands
 * nothing back to the activity.
 */
public class ComposeResultDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Put the bundle in the fragment arguments so the framework restores it when the dialog is
     * recreated. The bundle should hold a Parcelable FeedResult under "extra_post_feed_result". A
     * null bundle is allowed and simply shows no points.
     */
    public static ComposeResultDialogFragment newInstance(Bundle bundle) {
        ComposeResultDialogFragment dialog = new ComposeResultDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pick the Holo light dialog theme when Utils.isAtLeastIceCreamSandwich() holds, and the
        // older Theme_Dialog otherwise. STYLE_NO_TITLE drops the window title in both cases.
        setStyle(STYLE_NO_TITLE, Utils.isAtLeastIceCreamSandwich()
                ? android.R.style.Theme_Holo_Light_Dialog : android.R.style.Theme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keep attachToRoot false: the DialogFragment adds the returned view to its own window.
        return inflater.inflate(R.layout.dialog_compose_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.compose_button).setOnClickListener(this);
        // Check both the arguments and the parcelable. When either is missing, the layout's own
        // description text stays. For example, a result with 20 points shows "+20积分".
        FeedResult result = getArguments() == null ? null
                : (FeedResult) getArguments().getParcelable("extra_post_feed_result");
        if (result != null) {
            ((TextView) view.findViewById(R.id.compose_description)).setText("+" + result.getPoints() + "积分");
        }
    }

    @Override
    public void onClick(View view) {
        // Any click only dismisses; no result is dispatched.
        dismiss();
    }
}
