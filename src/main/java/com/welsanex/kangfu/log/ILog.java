/*
 * Logging calls at debug, info, warn and error levels, optionally with a tag and a throwable.
 */
package com.welsanex.kangfu.log;

public interface ILog {
  void d(String message);

  void d(String tag, String message);

  void i(String message);

  void i(String tag, String message);

  void w(String message);

  void w(String tag, String message);

  void w(String tag, String message, Throwable tr);

  void e(String message);

  void e(String tag, String message);

  void e(String tag, String message, Throwable tr);
}
