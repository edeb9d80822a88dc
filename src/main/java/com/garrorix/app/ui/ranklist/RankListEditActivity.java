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
  public void onCategorySelected(int paramInt1, int paramInt2) {}
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.content_frame);
    setTitle("修改榜单");
    this.rankListFragment = new CreateRankListThreeFragment();
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("is_creat_tag", false);
    localBundle.putSerializable("extra_ranklist", getIntent().getSerializableExtra("extra_ranklist"));
    this.rankListFragment.setArguments(localBundle);
    // The transaction is committed asynchronously, so the fragment may not be attached yet when
    // onCreate returns.
    getFragmentManager().beginTransaction().replace(R.id.layout_simple_singlepane_container, this.rankListFragment).commit();
  }
  
  @Override
  public void onDialogResult(int paramInt1, int paramInt2, Bundle paramBundle)
  {
    this.rankListFragment.onDialogResult(paramInt1, paramInt2, paramBundle);
  }
  
  @Override
  public void onNameEntered(String paramString, int paramInt) {}
  
  @Override
  public void onRankListCreated(String paramString1, String paramString2, Bitmap paramBitmap, List<GarrorixRankinglistObjects> paramList) {}
  
  @Override
  public void onRankingTypeSelected(RankingListType paramRankingListType, int paramInt) {}
}
