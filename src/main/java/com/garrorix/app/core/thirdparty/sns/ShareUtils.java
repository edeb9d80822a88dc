/*
 * Starts PostShareService to share a feed or a ranking list to the bound Weibo or QQ account, with
 * the notification texts shown while it runs.
 */
package com.garrorix.app.core.thirdparty.sns;

import android.content.Context;
import android.content.Intent;

import com.garrorix.app.data.api.model.PostShare;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.service.PostShareService;

public final class ShareUtils {

    private ShareUtils() {
    }

    public static void startSendShare(Context context, SnsType snsType, long feedId, long ranklistId,
            String content, String imagePath) {
        String target = snsType == SnsType.SINA ? "新浪微博" : "QQ";
        PostShare share = new PostShare(snsType, feedId, ranklistId, content, imagePath,
                "正在分享到" + target, content,
                "分享到" + target + "失败", content,
                "分享到" + target + "成功", content);
        Intent intent = new Intent(context, PostShareService.class);
        intent.setAction("com.garrorix.action.compse.share");
        intent.putExtra("extra_post_share", share);
        context.startService(intent);
    }
}
