/*
 * Stores objects as JSON strings in a disk LRU cache inside the app's cache directory. Gson
 * serializes objects on put and parses them back on get, so the caller must pass the same key and
 * a matching Type both times. Keys are MD5-hashed into file-safe names before they reach
 * DiskLruCache. One process-wide instance holds the open cache, and every public method checks
 * isOpen first, so if opening failed every call does nothing and reads return null or false.
 */
package com.garrorix.app.data.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.jakewharton.disklrucache.DiskLruCache;
import com.garrorix.app.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 数据缓存管理。 基于DiskLruCache，用来对列表或者数据模型缓存。
 */
public class CacheManager {

  private static CacheManager instance;

  /**
   * Lazy singleton: the first caller's Context is kept for all later calls, and clear uses it to
   * reopen the cache.
   */
  public static CacheManager getInstance(Context context) {
    if (instance == null) {
      instance = new CacheManager(context);
    }
    return instance;
  }

  private DiskLruCache diskCache;

  private final String charsetName = "UTF-8";

  private Context context;

  private Gson gson = new Gson();

  private CacheManager(Context context) {
    this.context = context;
    initCache();
  }

  private void initCache() {
    if (!isOpen()) {
      try {
        File cacheFile = new File(context.getCacheDir(), "lru-cache");
        if (!cacheFile.exists()) {
          cacheFile.mkdir();
        }
        // Each entry holds one value, and the cache is limited to 10 MiB. Passing the version code
        // makes DiskLruCache discard stored entries when the app's version code changes.
        diskCache = DiskLruCache.open(cacheFile, Utils.getVersionCode(context), 1, 10 * 1024 * 1024);
      } catch (IOException e) {
        // On failure diskCache stays null, so the cache stays off for the life of this instance.
        Timber.e(e, "can't create LruDisk cache");
      }
    }
  }

  /**
   * A null type serializes by the entry's runtime class, which loses generic element types, so
   * pass a Type for lists. Every exception is swallowed, and a failed write leaves any earlier
   * value for the key in place.
   */
  public void put(String key, Object entry, Type type) {
    if (isOpen() && entry != null) {
      try {
        String json;
        if (type != null) {
          json = gson.toJson(entry, type);
        } else {
          json = gson.toJson(entry);
        }
        writeString(key, json);
      } catch (Exception e) {
      }
    }
  }

  public void putAsync(final String key, final Object entry, final Type type) {
    // Runs put on an RxJava io thread and returns at once; the caller gets no signal of success or
    // failure.
    Observable.create(new Observable.OnSubscribe() {
      @Override
      public void call(Object o) {
        putEntry((Subscriber) o);
      }

      public void putEntry(Subscriber<? super Object> sub) {
        put(key, entry, type);
        sub.onCompleted();
      }
    }).subscribeOn(Schedulers.io()).subscribe();
  }

  /**
   * Returns null when the cache is closed, the key is absent or reading fails. T is inferred at
   * the call site, so the Type must match what was stored.
   */
  public <T> T get(String key, Type type) {
    if (isOpen()) {
      try {
        String json = readString(key);
        if (json != null) {
          return gson.fromJson(json, type);
        }
      } catch (IOException e) {
      }
    }
    return null;
  }

  public boolean contains(String key) {
    boolean result = false;
    if (isOpen()) {
      try {
        result = hasEntry(key);
      } catch (IOException e) {
        Timber.e(e, "exists exception");
      }
    }
    return result;
  }

  public void clear() {
    if (isOpen()) {
      try {
        diskCache.delete();
      } catch (IOException e) {
        Timber.e(e, "delete LruCache error");
      } catch (Exception e) {
        // 捕获DiskLruCache没能覆盖到的异常, 不让程序崩掉。
      }
      // Nulling the field first makes isOpen false, which initCache needs before it will open a
      // fresh cache in the same directory.
      diskCache = null;
      // reinit
      initCache();
    }
  }

  public boolean isOpen() {
    return diskCache != null && !diskCache.isClosed();
  }

  private String readString(String key) throws IOException {
    String result = null;
    DiskLruCache.Snapshot snapshot = null;
    try {
      snapshot = diskCache.get(hashKey(key));
      if (snapshot == null) {
        return result;
      }
      result = snapshot.getString(0);
      return result;
    } finally {
      if (snapshot != null) {
        snapshot.close();
      }
    }
  }

  private boolean hasEntry(String key) throws IOException {
    DiskLruCache.Snapshot snapshot = null;
    try {
      snapshot = diskCache.get(hashKey(key));

      return snapshot != null;
    } finally {
      if (snapshot != null) {
        snapshot.close();
      }
    }
  }

  private void writeString(String key, String data) throws IOException {
    DiskLruCache.Editor editor = null;
    try {
      // DiskLruCache returns null while another edit of the same key is open; the write is then
      // dropped.
      editor = diskCache.edit(hashKey(key));
      if (editor == null) {
        return;
      }

      if (writeToEditor(data, editor)) {
        diskCache.flush();
        editor.commit();
      } else {
        editor.abort();
      }
    } finally {
      if (editor != null) {
        // If anything threw before commit, this aborts the edit, so a half-written entry never
        // becomes readable and the key is free for the next edit.
        editor.abortUnlessCommitted();
      }
    }
  }

  private boolean writeToEditor(String data, DiskLruCache.Editor editor) throws IOException {
    OutputStream outputStream = null;
    try {
      outputStream = new BufferedOutputStream(editor.newOutputStream(0));
      outputStream.write(data.getBytes(charsetName));
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
        }
      }
    }
    return true;
  }

  /**
   * MD5 turns any key into 32 lowercase hex characters, which DiskLruCache accepts as an entry
   * name. The hashCode fallback runs only when MD5 is unavailable.
   */
  private static String hashKey(String key) {
    String cacheKey;
    try {
      MessageDigest mDigest = MessageDigest.getInstance("MD5");
      mDigest.update(key.getBytes());
      cacheKey = toHex(mDigest.digest());
    } catch (NoSuchAlgorithmException e) {
      cacheKey = String.valueOf(key.hashCode());
    }
    return cacheKey;
  }

  private static String toHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < bytes.length; i++) {
      // Masking with 0xFF makes a negative byte positive: -5 becomes 251, written fb. A byte of 10
      // gives a, which is padded to 0a, so each byte takes exactly two characters.
      String hex = Integer.toHexString(0xFF & bytes[i]);
      if (hex.length() == 1) {
        sb.append('0');
      }
      sb.append(hex);
    }
    return sb.toString();
  }
}
