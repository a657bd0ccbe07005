/*
 * Wraps a log4j Logger in a new Log instance each time it is called.
 */
package com.welsanex.kangfu.log;

import org.apache.log4j.Logger;

public class LogFactory {
  public ILog createLog(Logger logger) {
    return new Log(logger);
  }
}
