/*
 * Sends ILog calls to a wrapped log4j Logger at the matching level. Each message is first prefixed
 * with its tag and a tab. The overloads without a tag pass an empty tag, so their messages begin
 * with a colon and a tab.
 */
package com.welsanex.kangfu.log;

import org.apache.log4j.Logger;

public class Log implements ILog {
  private final Logger mLogger;

  public Log(Logger logger) {
    mLogger = logger;
  }

  @Override
  public void d(String message) {
    d("", message);
  }

  @Override
  public void d(String tag, String message) {
    mLogger.debug(formatMsg(tag, message));
  }

  @Override
  public void i(String message) {
    i("", message);
  }

  @Override
  public void i(String tag, String message) {
    mLogger.info(formatMsg(tag, message));
  }

  @Override
  public void w(String message) {
    w("", message);
  }

  @Override
  public void w(String tag, String message) {
    mLogger.warn(formatMsg(tag, message));
  }

  @Override
  public void w(String tag, String message, Throwable tr) {
    mLogger.warn(formatMsg(tag, message), tr);
  }

  @Override
  public void e(String message) {
    e("", message);
  }

  @Override
  public void e(String tag, String message) {
    mLogger.error(formatMsg(tag, message));
  }

  @Override
  public void e(String tag, String message, Throwable tr) {
    mLogger.error(formatMsg(tag, message), tr);
  }

  /**
   * Example: tag "Net" and msg "timeout" give "Net:\ttimeout"; a null tag becomes the text "null".
   */
  private String formatMsg(String tag, String msg) {
    return String.format("%s:\t%s", tag, msg);
  }
}
