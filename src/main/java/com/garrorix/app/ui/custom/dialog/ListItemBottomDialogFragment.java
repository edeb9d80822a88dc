/*
 * Shows a list of labelled entries, each with an optional icon, docked to the bottom edge at full
 * screen width, and forwards the tapped row to a caller's listener. show parks the labels, icons
 * and listener in static fields and then shows a fresh instance. onViewCreated builds a ListView
 * over those statics inside the base layout's custom root, and onResume stretches the window.
 * Because the fields are static, every instance reads whatever the latest show call stored, so
 * show must run before the view is built.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.ui.custom.DialogFragmentHelper;

public class ListItemBottomDialogFragment extends DialogFragmentHelper
		implements DialogInterface.OnClickListener {

	/**
	 * Shared by all instances and may be null, in which case a row tap only closes the dialog.
	 */
	static AdapterView.OnItemClickListener itemClickListener;

	private AdapterView.OnItemClickListener shownListener;

	private static String[] items;
	/**
	 * May be null or shorter than items; rows without a matching icon get a hidden icon in
	 * getView.
	 */
	private static int[] icons;

	public static void show(Activity activity, int id,
			AdapterView.OnItemClickListener listener, String title,
			String[] items, int[] icons) {

		ListItemBottomDialogFragment.items = items;
		ListItemBottomDialogFragment.icons = icons;

		Bundle arguments = new ArgumentsBuild().setTitle(title)
				.setRequestCode(id).setNeedCancelButton(false)
				.setNeedOKButton(false).toBundle();

		itemClickListener = listener;

		ListItemBottomDialogFragment fragment = new ListItemBottomDialogFragment();
		fragment.shownListener = listener;
		showDialog(activity, fragment, arguments,
				null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (itemClickListener == shownListener) {
			itemClickListener = null;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onResume() {
		super.onResume();

		GarrorixApp application = GarrorixApp.get(getActivity());
		int width = application.getScreenSize().x;

		// 设置window属性
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

		// Reapplied on every resume, so the width always follows the current screen size reported
		// by GarrorixApp.
		params.width = width;

		getDialog().getWindow().setAttributes(params);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ViewGroup parent = (ViewGroup) view
				.findViewById(R.id.dialog_custom_root);
		ListView listView = new ListView(getActivity().getApplicationContext());
		// Top and bottom padding of 8dp converted to pixels; with a density of 2.0 that is 16px on
		// each side.
		listView.setPadding(0,
				(int) (8 * GarrorixApp.get(getActivity().getApplicationContext()).getDensity()),
				0,
				(int) (8 * GarrorixApp.get(getActivity().getApplicationContext()).getDensity()));
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDividerHeight(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setAdapter(new DialogListAdapter(items, icons, getActivity()));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Closes first, then forwards the row arguments unchanged, so the listener's
				// position is the index into the items array passed to show.
				getDialog().dismiss();
				if (itemClickListener != null) {
					itemClickListener.onItemClick(parent, view, position, id);
				}
			}
		});
		parent.addView(listView);

		getDialog().getWindow().setGravity(Gravity.BOTTOM);
	}

	public void onClick(View view) {
		dismiss();
		switch (view.getId()) {
		case R.id.button_cancel:
			dispatchResult(Activity.RESULT_CANCELED);
			break;
		default:
			break;
		}

	}

	/**
	 * Binds entries by index and reuses row views through a ViewHolder stored in each view's tag;
	 * items may be null, in which case the list is empty.
	 */
	static class DialogListAdapter extends BaseAdapter {
		Activity activity;
		String[] items;
		int[] icons;

		@Override
		public Object getItem(int position) {
			return getItemName(position);
		}

		DialogListAdapter(String[] items, int[] icons, Activity activity) {
			super();
			this.items = items;
			this.activity = activity;
			this.icons = icons;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.length;
		}

		public String getItemName(int position) {
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the id handed to the listener carries nothing; only the
			// position identifies the row.
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			if (view == null) {
				view = activity.getLayoutInflater().inflate(
						R.layout.item_dialog_bottom, null);
				holder = new ViewHolder();
				holder.text = (TextView) view
						.findViewById(R.id.item_dialog_bottom_text);
				holder.icon = (ImageView) view
						.findViewById(R.id.item_dialog_bottom_icon);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.text.setText(getItemName(position));
			// A null or too-short icons array throws here. The catch turns that into an INVISIBLE
			// icon, which keeps its space so the labels stay aligned.
			try {
				holder.icon.setImageResource(icons[position]);
				holder.icon.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
				holder.icon.setVisibility(View.INVISIBLE);
			}
			return view;
		}

		class ViewHolder {
			TextView text;
			ImageView icon;
		}
	}
}
