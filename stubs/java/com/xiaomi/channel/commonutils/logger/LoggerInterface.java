/*
 * Stand-in for Xiaomi's push SDK (see com.xiaomi.mipush.sdk.MiPushClient): a log sink.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void log(String content);

    void log(String content, Throwable t);
}
