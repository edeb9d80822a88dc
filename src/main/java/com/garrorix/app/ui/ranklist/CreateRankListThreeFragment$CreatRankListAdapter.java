/*
 * Feeds a ListView with the restaurant entries of a ranking list. Each row shows the restaurant's
 * name and the entry's content, plus delete and edit buttons whose listeners carry the row
 * position. Rows are recycled through a ViewsHolder stored as the view's tag, so the findViewById
 * lookups run only when a row is first inflated. The entry list is kept by reference, not copied,
 * so changes the owning fragment makes to it show on the next redraw.
 */
package com.garrorix.app.ui.ranklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixRankinglistObjects;

import java.util.List;

public class CreateRankListThreeFragment$CreatRankListAdapter
  extends BaseAdapter
{
  /**
   * Owning fragment; its activity supplies the context for the inflater.
   */
  final CreateRankListThreeFragment fragment;
  private LayoutInflater inflater;
  private List<GarrorixRankinglistObjects> rankingObjects;
  
  public CreateRankListThreeFragment$CreatRankListAdapter(CreateRankListThreeFragment paramCreateRankListThreeFragment, Context paramContext, List paramList)
  {
    this.fragment = paramCreateRankListThreeFragment;
    this.rankingObjects = paramList;
    // Uses the application context of the fragment's activity, so the fragment must be attached
    // when the adapter is built, or getActivity() returns null.
    this.inflater = LayoutInflater.from(paramCreateRankListThreeFragment.getActivity().getApplicationContext());
  }
  
  @Override
  public int getCount()
  {
    // A null list makes size() throw; the catch turns that into zero rows, so the ListView never
    // asks getView for a row.
    int i = 0;
    try
    {
      i = this.rankingObjects.size();
    }
    catch (Exception e)
    {
      // the list may be null; report no items
    }
    return i;
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return getObject(paramInt);
  }
  
  public GarrorixRankinglistObjects getObject(int paramInt)
  {
    // A null list gives null instead of throwing, but an index outside the list still throws from
    // get.
    if (this.rankingObjects == null) {
      return null;
    }
    return this.rankingObjects.get(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids shift on removal: after row 1 is deleted, the old row
    // 2 reports id 1.
    return paramInt;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CreateRankListThreeFragment$ViewsHolder localViewsHolder;
    if (paramView == null)
    {
      localViewsHolder = new CreateRankListThreeFragment$ViewsHolder();
      paramView = this.inflater.inflate(R.layout.item_creat_ranklist, null);
      localViewsHolder.contentView = ((TextView)paramView.findViewById(R.id.creat_ranklist_content_textview));
      localViewsHolder.nameView = ((TextView)paramView.findViewById(R.id.creat_ranklist_name_textview));
      localViewsHolder.deleteButton = ((ImageButton)paramView.findViewById(R.id.creat_ranklist_trash_button));
      localViewsHolder.editButton = ((ImageButton)paramView.findViewById(R.id.creat_ranklist_edit_button));
      localViewsHolder.divider = paramView.findViewById(R.id.bottom_line);
      paramView.setTag(localViewsHolder);
    }
    else
    {
      localViewsHolder = (CreateRankListThreeFragment$ViewsHolder)paramView.getTag();
    }
    // no divider below the last item
    if (paramInt == getCount() - 1) {
      localViewsHolder.divider.setVisibility(View.GONE);
    } else {
      localViewsHolder.divider.setVisibility(View.VISIBLE);
    }
    // Reads the list directly; getCount already covers the null case, so only positions 0 to
    // size-1 reach here.
    GarrorixRankinglistObjects localGarrorixRankinglistObjects = this.rankingObjects.get(paramInt);
    localViewsHolder.nameView.setText(localGarrorixRankinglistObjects.getGarrorixRestaurant().getRestaurantName());
    localViewsHolder.contentView.setText(localGarrorixRankinglistObjects.getContent());
    // Listeners are rebuilt on every bind because a recycled row would otherwise keep the position
    // of the row it showed last.
    localViewsHolder.deleteButton.setOnClickListener(new CreatRankListAdapterDeleteClickListener(this, paramInt));
    // The edit listener also gets the entry itself, the delete listener only the position.
    localViewsHolder.editButton.setOnClickListener(new CreatRankListAdapterEditClickListener(this, localGarrorixRankinglistObjects, paramInt));
    return paramView;
  }
}
