/*
 * Single-pane activity whose content comes from createFragment, which builds a new
 * FindFriendByWeiboFragment on each call.
 */
package com.garrorix.app.ui.profile;

import android.app.Fragment;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class FindFriendByWeiboActivity extends SimpleSinglePaneActivity {

	@Override
	protected Fragment createFragment() {
		return new FindFriendByWeiboFragment();
	}
}
