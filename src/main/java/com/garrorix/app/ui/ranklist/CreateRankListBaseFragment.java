/*
 * Base for the ranking-list creation steps. It reads an optional PostRankinglist from the fragment
 * arguments when the view is created, sets up the support action bar once the activity exists, and
 * takes the host activity as the step listener on attach. Subclasses read the stored list through
 * getPostRankinglist and hasPostRankinglist, and report progress through toggleListener.
 */
package com.garrorix.app.ui.ranklist;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.PostRankinglist;
import com.garrorix.app.ui.base.GarrorixFragment;

public abstract class CreateRankListBaseFragment extends GarrorixFragment {
    /**
     * Set in onAttach only when the host activity implements the interface; otherwise it stays
     * null.
     */
    protected CreateRankListBaseFragment$onNextActionToggleListener toggleListener;
    private PostRankinglist postRankinglist = null;

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is read only if this argument key is present; otherwise it stays null and
        // hasPostRankinglist returns false.
        if (getArguments() != null && getArguments().containsKey("extra_post_rankinglist")) {
            this.postRankinglist = (PostRankinglist) getArguments().getParcelable("extra_post_rankinglist");
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupActionBar();
    }

    protected PostRankinglist getPostRankinglist() {
        return this.postRankinglist;
    }

    protected boolean hasPostRankinglist() {
        return this.postRankinglist != null;
    }

    protected void setupActionBar() {
        setHasOptionsMenu(true);
        ActionBar ab = ((ActionBarActivity) getActivity()).getSupportActionBar();
        ab.setTitle(R.string.rankinglist_title);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CreateRankListBaseFragment$onNextActionToggleListener) {
            try {
                this.toggleListener = (CreateRankListBaseFragment$onNextActionToggleListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
            }
        }
    }
}
