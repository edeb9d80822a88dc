/*
 * Screen where the user picks whether a new ranking list is a recommendation list or a warning
 * list. Clicks on both choice views go to onClick, which reports the chosen RankingListType to
 * toggleListener, inherited from the base fragment, and a third id reports a category call
 * instead. The second argument, 100 for both types and 33 for the category call, is passed through
 * unchanged.
 */
package com.garrorix.app.ui.ranklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.RankingListType;

public class CreateRankListTwoFragment
  extends CreateRankListBaseFragment
  implements View.OnClickListener
{
  private View recommendView;
  private View warningView;
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_create_ranklist_two, null);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.recommendView = view.findViewById(R.id.type_love);
    this.warningView = view.findViewById(R.id.type_hate);
    this.recommendView.setOnClickListener(this);
    // Wired after super.onViewCreated; onClick expects toggleListener to be non-null by the time a
    // click arrives.
    this.warningView.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case android.R.id.home: 
      this.toggleListener.onCategorySelected(0, 33);
      break;
    case R.id.type_love: 
      this.toggleListener.onRankingTypeSelected(RankingListType.Recommend, 100);
      break;
    case R.id.type_hate: 
      this.toggleListener.onRankingTypeSelected(RankingListType.Warning, 100);
      break;
    default: 
      break;
    }
  }
}
