/*
 * QQ's answer to a post or share: ret 0 with msg "ok" on success, otherwise an error code.
 */
package com.garrorix.app.data.api.service.tencent;

import com.google.gson.annotations.SerializedName;

public class QQPostResult {

    @SerializedName("ret")
    int ret;

    @SerializedName("msg")
    String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return ret == 0;
    }
}
