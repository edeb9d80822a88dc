/*
 * Shows the result of an activity sign-up as a dialog, picking an image, a message and a button
 * label from an integer status. show() shows the fragment and then sets its fields. The show
 * transaction runs later, so the fields are set before onViewCreated reads them. The status, name
 * and detail also go in the arguments, so a dialog that Android restores shows the same message;
 * the listener is not restored. The confirm button reports true to the listener and dismisses the
 * dialog. Every dismissal then reports false through onDismiss.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;

import timber.log.Timber;

public class UserActivityDialog extends DialogFragment implements View.OnClickListener {
	/**
	 * Set by show(), and from the arguments when the dialog is restored. A value outside 0 to 3
	 * leaves the layout's default image, text and button label.
	 */
	private int status;
	private String activityName;
	private UserActivityDialog$OnConfirmListener confirmListener;
	private String detail;

	public static void show(
			Activity activity, String activityName, String detailInfo, int status, UserActivityDialog$OnConfirmListener onConfirmListener) {

		FragmentManager fm = activity.getFragmentManager();
		// The class's toString, "class com.garrorix.app.ui.custom.dialog.UserActivityDialog",
		// serves as the fragment tag.
		String tag = UserActivityDialog.class.toString();
		UserActivityDialog uad = new UserActivityDialog();
		Bundle arguments = new Bundle();
		arguments.putInt("status", status);
		arguments.putString("activity_name", activityName);
		arguments.putString("detail", detailInfo);
		uad.setArguments(arguments);

		uad.show(fm, tag);
		uad.status = status;
		uad.activityName = activityName;
		uad.confirmListener = onConfirmListener;
		uad.detail = detailInfo;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int theme = android.R.style.Theme_Holo_Dialog_MinWidth;
		this.setStyle(DialogFragment.STYLE_NO_TITLE, theme);
		status = getArguments().getInt("status");
		activityName = getArguments().getString("activity_name");
		detail = getArguments().getString("detail");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.user_activity_dialog, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The content text view also gets this listener, but onClick only acts on the confirm id,
		// so tapping the text does nothing.
		view.findViewById(R.id.tv_content).setOnClickListener(this);
		ButterKnife.findById(view, R.id.bt_confirm).setOnClickListener(this);

		ImageView imageView = (ImageView) view.findViewById(R.id.join_result_img);
		TextView resultTv = (TextView) view.findViewById(R.id.tv_content);
		Button button = ButterKnife.findById(view, R.id.bt_confirm);

		// 2: application received, 1: place released, 0: paid, 3: accepted and awaiting payment
		if (status == 2) {
			imageView.setImageResource(R.drawable.ic_user_activity_applied);
			resultTv.setText("我们已收到你的申请。如果你报名成功，我们将会通过短信、邮件、以及应用推送通知给你。");
			button.setText("确认");
		} else if (status == 1) {
			imageView.setImageResource(R.drawable.ic_user_activity_released);
			resultTv.setText("Sorry~由于你没有及时付款，该名额已转手他人，如需参加，请重新报名。");
			button.setText("确认");
		} else if (status == 0) {
			imageView.setImageResource(R.drawable.ic_user_activity_paid);
			resultTv.setText("恭喜你付款成功，你将收到一条带有验证码的短信，届时请携带该验证码参加活动。");
			button.setText("确认");
		} else if (status == 3) {
			imageView.setImageResource(R.drawable.ic_user_activity_wait_pay);
			// activityName appears in the message only for status 3.
			resultTv.setText("恭喜你成功参与「" + activityName + "」活动，请尽快支付。");
			button.setText("立即支付");
		}

		// Sizes and margins are applied after layout, through UserActivityDialog$1.
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(new UserActivityDialog$1(this, imageView));
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		Timber.d("onDimiss\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03\uff03");
		// Runs on every dismissal, including the one the confirm button triggers. After a confirm
		// click the listener therefore gets true and then false.
		if (confirmListener != null) {
			confirmListener.onConfirm(false);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_confirm:
			if (confirmListener != null) {
				confirmListener.onConfirm(true);
			}

			UserActivityDialog.this.dismiss();
		}
	}
}
