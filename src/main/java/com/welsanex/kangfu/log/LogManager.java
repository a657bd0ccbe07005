/*
 * Creates one ILog per category and keeps it in a process-wide singleton. createLog validates the
 * Config and returns the cached log if the category already exists. Otherwise it configures the
 * log4j logger named by the category, with the Config's level, a size-rolling file appender whose
 * layout writes the configured header, and a logcat appender. The result is wrapped through
 * LogFactory and cached. Cache reads and writes share mLock, so concurrent creation of one
 * category configures its logger only once. getLog gives null for a category that createLog has
 * not yet handled.
 */
package com.welsanex.kangfu.log;

import android.text.TextUtils;
import android.util.ArrayMap;

import de.mindpipe.android.logging.log4j.LogCatAppender;

import java.io.IOException;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

public class LogManager {
  /**
   * A static zero-length array used only as the monitor guarding mLoggerCache, which is not
   * thread-safe on its own.
   */
  private static final byte[] mLock = new byte[0];

  /**
   * Maps each category to its single ILog; entries are never removed.
   */
  private final Map<String, ILog> mLoggerCache;

  private final LogFactory mLogFactory;

  private LogManager() {
    mLoggerCache = new ArrayMap<>();
    mLogFactory = new LogFactory();
  }

  /**
   * LogManagerHolder.instance is a static final field created when the holder class initializes,
   * so every call returns the same LogManager.
   */
  public static LogManager getInstance() {
    return LogManagerHolder.instance;
  }

  /**
   * Returns null until createLog has run for this category. This read takes mLock.
   */
  public ILog getLog(String category) {
    synchronized (mLock) {
      return mLoggerCache.get(category);
    }
  }

  public ILog createLog(Config config) {
    synchronized (mLock) {
      if (config == null) {
        throw new IllegalArgumentException("config can't be null!");
      }
      final String category = config.getCategory();
      if (TextUtils.isEmpty(category)) {
        throw new IllegalArgumentException("category is empty!");
      }
      // A later Config for an existing category is ignored entirely; its level, file and patterns
      // do not replace the first logger's settings.
      if (mLoggerCache.containsKey(category)) {
        return mLoggerCache.get(category);
      }

      ILog log = mLogFactory.createLog(createLoggerWithConfig(config));
      mLoggerCache.put(category, log);
      return log;
    }
  }

  private Logger createLoggerWithConfig(Config config) {
    // log4j returns the same Logger object for the same name, so appenders added here attach to
    // that shared logger.
    final Logger logger = Logger.getLogger(config.getCategory());
    logger.setLevel(config.getLevel());

    configureFileAppender(logger, config);
    configureLogCatAppender(logger, config);
    return logger;
  }

  private void configureFileAppender(Logger logger, Config config) {
    // The pattern formats each event in the file, and the header is returned by the layout as its
    // file header.
    final PatternLayout layout = new HeaderPatternLayout(config.getFilePattern(), config.getFileHeader());
    RollingFileAppender rollingFileAppender = null;
    try {
      rollingFileAppender = new RollingFileAppender(layout, config.getFileName());
    } catch (IOException e) {
      // The file cannot be opened, so the IOException is rethrown unchecked and createLog fails
      // without caching anything for the category.
      throw new RuntimeException("Exception configuring log system", e);
    }

    // With the defaults, up to two backups are kept beside the current file, for example log.log.1
    // and log.log.2.
    rollingFileAppender.setMaxBackupIndex(config.getMaxBackupSize());
    rollingFileAppender.setMaximumFileSize(config.getMaxFileSize());
    logger.addAppender(rollingFileAppender);
  }

  private void configureLogCatAppender(Logger logger, Config config) {
    final PatternLayout layout = new PatternLayout(config.getLogCatPattern());
    logger.addAppender(new LogCatAppender(layout));
  }

  public static class LogManagerHolder {
    private static final LogManager instance = new LogManager();
  }

  /**
   * PatternLayout subclass whose header comes from the Config rather than being fixed.
   */
  private static class HeaderPatternLayout extends PatternLayout {
    private final String fileHeader;

    HeaderPatternLayout(String pattern, String fileHeader) {
      super(pattern);
      this.fileHeader = fileHeader;
    }

    @Override
    public String getHeader() {
      return fileHeader;
    }
  }
}
