/*
 * Builds a cache key by passing the task type, count and time to Strings.concat in that order.
 */
package com.garrorix.app.data.cache;

import com.garrorix.app.utils.Strings;

/**
 * 元数据缓存辅助类
 */
public class MetaDataCacheHelper {

  /**
   * build the key for cache
   */
  public static String buildCacheKey(String taskType, int count, long time) {
    return Strings.concat(taskType, String.valueOf(count), String.valueOf(time));
  }
}
