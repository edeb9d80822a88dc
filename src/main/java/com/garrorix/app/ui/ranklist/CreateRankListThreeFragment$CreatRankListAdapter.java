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
  
  public CreateRankListThreeFragment$CreatRankListAdapter(CreateRankListThreeFragment fragment, Context context, List rankingObjects)
  {
    this.fragment = fragment;
    this.rankingObjects = rankingObjects;
    // Uses the application context of the fragment's activity, so the fragment must be attached
    // when the adapter is built, or getActivity() returns null.
    this.inflater = LayoutInflater.from(fragment.getActivity().getApplicationContext());
  }
  
  @Override
  public int getCount()
  {
    // A null list makes size() throw; the catch turns that into zero rows, so the ListView never
    // asks getView for a row.
    int count = 0;
    try
    {
      count = this.rankingObjects.size();
    }
    catch (Exception e)
    {
      // the list may be null; report no items
    }
    return count;
  }
  
  @Override
  public Object getItem(int position)
  {
    return getObject(position);
  }
  
  public GarrorixRankinglistObjects getObject(int position)
  {
    // A null list gives null instead of throwing, but an index outside the list still throws from
    // get.
    if (this.rankingObjects == null) {
      return null;
    }
    return this.rankingObjects.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // The position doubles as the id, so ids shift on removal: after row 1 is deleted, the old row
    // 2 reports id 1.
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    CreateRankListThreeFragment$ViewsHolder holder;
    if (convertView == null)
    {
      holder = new CreateRankListThreeFragment$ViewsHolder();
      convertView = this.inflater.inflate(R.layout.item_creat_ranklist, null);
      holder.contentView = ((TextView)convertView.findViewById(R.id.creat_ranklist_content_textview));
      holder.nameView = ((TextView)convertView.findViewById(R.id.creat_ranklist_name_textview));
      holder.deleteButton = ((ImageButton)convertView.findViewById(R.id.creat_ranklist_trash_button));
      holder.editButton = ((ImageButton)convertView.findViewById(R.id.creat_ranklist_edit_button));
      holder.divider = convertView.findViewById(R.id.bottom_line);
      convertView.setTag(holder);
    }
    else
    {
      holder = (CreateRankListThreeFragment$ViewsHolder)convertView.getTag();
    }
    // no divider below the last item
    if (position == getCount() - 1) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }
    // Reads the list directly; getCount already covers the null case, so only positions 0 to
    // size-1 reach here.
    GarrorixRankinglistObjects rankingObject = this.rankingObjects.get(position);
    holder.nameView.setText(rankingObject.getGarrorixRestaurant().getRestaurantName());
    holder.contentView.setText(rankingObject.getContent());
    // Listeners are rebuilt on every bind because a recycled row would otherwise keep the position
    // of the row it showed last.
    holder.deleteButton.setOnClickListener(new CreatRankListAdapterDeleteClickListener(this, position));
    // The edit listener also gets the entry itself, the delete listener only the position.
    holder.editButton.setOnClickListener(new CreatRankListAdapterEditClickListener(this, rankingObject, position));
    return convertView;
  }
}
