/*
 * Handles the result of the adapter's follow request for one row. A successful result marks the
 * sender at the captured position as followed and redraws the list; a failed one shows a toast.
 * GarrorixException errors dismiss the progress dialog and either show a message or, for two
 * server codes, update the row as if the follow had succeeded.
 */
package com.garrorix.app.ui.notification.list;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixError;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.utils.ToastHelper;

class NotificationListFragment$NotificationAdapter$2 extends RetrofitObserver<CommonResult> {
    final NotificationListFragment$NotificationAdapter adapter;
    final ProgressDialogCommonFragment dialog;
    final int position;

    NotificationListFragment$NotificationAdapter$2(NotificationListFragment$NotificationAdapter adapter, ProgressDialogCommonFragment dialog, int position) {
        super();
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onNext(CommonResult result) {
        handleResult(result);
    }

    @Override
    public void onGarrorixError(GarrorixException e) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Error code 2 is checked before any server error body is read, and it gets its own
        // message.
        if (e.getErrorCode() == 2L) {
            ToastHelper.show2(adapter.activity, "网络不给力，关注失败");
        } else if (e.hasGarrorixError()) {
            GarrorixError error = e.getGarrorixError();
            // These two codes update the row exactly as a successful result does.
            if (error.getErrorCode() == 4040403 || error.getErrorCode() == 4040401) {
                adapter.getNotification(position).getFromUser().setFollowing(true);
                adapter.notifyDataSetChanged();

            } else if (error.getErrorCode() == 4040402) {
                ToastHelper.show2(adapter.activity, "关注失败，你已经达到好友关注上限");
            } else {
                ToastHelper.show2(adapter.activity, "关注失败");
            }
        } else {
            ToastHelper.show2(adapter.activity, "关注失败");
        }
    }

    public void handleResult(CommonResult result) {
        // Fragment may be detached
        if (adapter.activity == null)
          return;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The follow flag is set on the user object held by the notification, and
        // notifyDataSetChanged then redraws the rows to show it.
        if (result.isSuccess()) {
            adapter.getNotification(position).getFromUser().setFollowing(true);
            adapter.notifyDataSetChanged();
        } else {
            ToastHelper.show2(adapter.activity, "关注失败");
        }
    }
}
