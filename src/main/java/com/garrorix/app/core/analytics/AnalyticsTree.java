/*
 * Timber tree that handles only info, warn and error calls, resolving a tag for each and passing
 * the level name, tag, message and arguments to a private log method. The tag comes from a
 * per-thread value set by tag() for one call, or else from the calling class's simple name read
 * off the stack trace.
 */
package com.garrorix.app.core.analytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class AnalyticsTree extends Timber.HollowTree implements Timber.TaggedTree {

  private static final Pattern numericSuffixPattern = Pattern.compile("\\$\\d+$");
  /**
   * Holds a tag for the current thread only; resolveTag clears it after one read, so it applies to
   * just the next call on that thread.
   */
  private static final ThreadLocal<String> nextTag = new ThreadLocal<>();

  public AnalyticsTree() {
  }

  @Override
  public void i(String message, Object... args) {
    log("INFO", resolveTag(), message, args);
  }

  @Override
  public void i(Throwable t, String message, Object... args) {
    log("INFO", resolveTag(), message, args);
  }

  @Override
  public void w(String message, Object... args) {
    log("WARN", resolveTag(), message, args);
  }

  @Override
  public void w(Throwable t, String message, Object... args) {
    log("WARN", resolveTag(), message, args);
  }

  @Override
  public void e(String message, Object... args) {
    log("ERROR", resolveTag(), message, args);
  }

  @Override
  public void e(Throwable t, String message, Object... args) {
    log("ERROR", resolveTag(), message, args);
  }

  @Override
  public void tag(final String tag) {
    nextTag.set(tag);
  }

  private static String resolveTag() {
    String tag = nextTag.get();
    if (tag != null) {
      nextTag.remove();
    } else {
      final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
      // Derive the tag from the calling class
      final String callingClass = stackTrace[4].getClassName();
      Matcher m = numericSuffixPattern.matcher(callingClass);
      // For "a.b.Outer$1$2" only the final "$2" is removed, giving "a.b.Outer$1" and then the tag
      // "Outer$1".
      if (m.find()) {
        // Strip the "$1"-style suffix of anonymous classes
        tag = m.replaceAll("");
      } else {
        tag = callingClass;
      }
      // Keep only the simple class name
      tag = tag.substring(tag.lastIndexOf('.') + 1);
    }
    return tag;
  }

  private void log(String info, String resolveTag, String message, Object... objects) {

  }

}
