/*
 * Edit screen for an existing ranking list. It hosts a CreateRankListThreeFragment, passing the
 * list from the extra_ranklist intent extra together with is_creat_tag false. Dialog results are
 * forwarded to that fragment, while the creation-flow callbacks of the toggle-listener interface
 * do nothing here.
 */
package com.garrorix.app.ui.ranklist;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.garrorix.app.R;

import com.garrorix.app.data.api.model.RankingListType;
import com.garrorix.app.data.api.model.GarrorixRankinglistObjects;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.DialogResultListener;

import java.util.List;

public class RankListEditActivity
  extends GarrorixActivity
  implements DialogResultListener, CreateRankListBaseFragment$onNextActionToggleListener
{
  /**
   * Set in onCreate; onDialogResult dereferences it, so a dialog result must not arrive before
   * onCreate has run.
   */
  CreateRankListThreeFragment rankListFragment;
  
  @Override
  public void onCategorySelected(int category, int code) {}
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.content_frame);
    setTitle("修改榜单");
    this.rankListFragment = new CreateRankListThreeFragment();
    Bundle arguments = new Bundle();
    arguments.putBoolean("is_creat_tag", false);
    arguments.putSerializable("extra_ranklist", getIntent().getSerializableExtra("extra_ranklist"));
    this.rankListFragment.setArguments(arguments);
    // The transaction is committed asynchronously, so the fragment may not be attached yet when
    // onCreate returns.
    getFragmentManager().beginTransaction().replace(R.id.layout_simple_singlepane_container, this.rankListFragment).commit();
  }
  
  @Override
  public void onDialogResult(int requestCode, int resultCode, Bundle bundle)
  {
    this.rankListFragment.onDialogResult(requestCode, resultCode, bundle);
  }
  
  @Override
  public void onNameEntered(String name, int code) {}
  
  @Override
  public void onRankListCreated(String title, String description, Bitmap bitmap, List<GarrorixRankinglistObjects> objects) {}
  
  @Override
  public void onRankingTypeSelected(RankingListType rankingListType, int code) {}
}
