/*
 * A fragment that receives dialog results through onDialogResult, whose body is empty, so every
 * result is ignored.
 */
package com.garrorix.app.ui.profile;

import android.os.Bundle;

import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.DialogResultListener;

public class ContactsListActivity extends GarrorixFragment
	implements DialogResultListener
{
	@Override
	public void onDialogResult(int requestCode, int resultCode, Bundle data)
	{
	}
}
