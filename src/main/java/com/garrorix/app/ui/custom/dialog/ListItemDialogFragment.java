/*
 * Shows a titled list of plain text entries with a Cancel button and forwards the tapped row to a
 * caller's listener. show stores the entries and listener in static fields before showing a new
 * instance. onViewCreated reads them to build a ListView with an ArrayAdapter inside the base
 * layout's custom root. The latest show call applies to every instance, so show must run before
 * the view is built.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.DialogFragmentHelper;

public class ListItemDialogFragment extends DialogFragmentHelper implements
		DialogInterface.OnClickListener {

	static AdapterView.OnItemClickListener itemClickListener;

	private static String[] items;

	private AdapterView.OnItemClickListener shownListener;

	public static void show(Activity activity, int id,
			AdapterView.OnItemClickListener listener, String title,
			String[] items) {

		ListItemDialogFragment.items = items;

		Bundle arguments = new ArgumentsBuild().setTitle(title)
				.setRequestCode(id).setNeedCancelButton(true)
				.setNeedOKButton(false).toBundle();

		itemClickListener = listener;
		ListItemDialogFragment fragment = new ListItemDialogFragment();
		fragment.shownListener = listener;
		showDialog(activity, fragment, arguments, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (itemClickListener == shownListener) {
			itemClickListener = null;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ViewGroup parent = (ViewGroup) view
				.findViewById(R.id.dialog_custom_root);
		ListView listView = new ListView(getActivity().getApplicationContext());
		listView.setBackgroundResource(R.color.list_item_background);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDividerHeight(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Each entry is drawn with item_text_dialog; null items give an empty list.
		listView.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.item_text_dialog, items != null ? items : new String[0]));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Closes before forwarding, and a null listener makes a tap simply close the
				// dialog.
				getDialog().dismiss();
				if (itemClickListener != null) {
					itemClickListener.onItemClick(parent, view, position, id);
				}
			}
		});
		parent.addView(listView);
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
}
