/*
 * Holds the settings used to build one named log4j logger: category, file name, level, file and
 * logcat patterns, rollover limits and a file header. A Config can only be filled in through its
 * nested Builder, whose build copies every builder field into a new instance. The Builder starts
 * from defaults: file log.log, level DEBUG, two backups and a 2 MiB file limit. Category has no
 * default and stays null unless it is set.
 */
package com.welsanex.kangfu.log;

import org.apache.log4j.Level;

public class Config {
  private String category;

  private String fileName;

  private Level level;

  private String filePattern;

  private String logCatPattern;

  private int maxBackupSize;

  private long maxFileSize;

  private String fileHeader;

  public String getCategory() {
    return category;
  }

  public String getFileName() {
    return fileName;
  }

  public Level getLevel() {
    return level;
  }

  public String getFilePattern() {
    return filePattern;
  }

  public int getMaxBackupSize() {
    return maxBackupSize;
  }

  public long getMaxFileSize() {
    return maxFileSize;
  }

  public String getFileHeader() {
    return fileHeader;
  }

  /**
   * Setters return this so calls can be chained. The same builder can be reused, because build
   * copies its current values into a new Config each time.
   */
  public static class Builder {
    /**
     * Left null when not set; LogManager.createLog rejects a null or empty category with
     * IllegalArgumentException.
     */
    private String category;

    private String fileName = "log.log";

    private Level level = Level.DEBUG;

    private String filePattern = "%d %p %c/%m%n";

    private String logCatPattern = "%m%n";

    private int maxBackupSize = 2;

    /**
     * 2 * 1024 * 1024 = 2097152 bytes, the size at which the file appender rolls over.
     */
    private long maxFileSize = 2 * 1024 * 1024;

    /**
     * An empty header is passed to HeaderPatternLayout, which returns it as the log4j layout
     * header.
     */
    private String fileHeader = "";

    public Builder setCategory(String category) {
      this.category = category;
      return this;
    }

    public Builder setFileName(String fileName) {
      this.fileName = fileName;
      return this;
    }

    public Builder setLevel(Level level) {
      this.level = level;
      return this;
    }

    public Builder setFilePattern(String filePattern) {
      this.filePattern = filePattern;
      return this;
    }

    public Builder setLogCatPattern(String logCatPattern) {
      this.logCatPattern = logCatPattern;
      return this;
    }

    public Builder setMaxBackupSize(int maxBackupSize) {
      this.maxBackupSize = maxBackupSize;
      return this;
    }

    public Builder setMaxFileSize(long maxFileSize) {
      this.maxFileSize = maxFileSize;
      return this;
    }

    public Builder setFileHeader(String fileHeader) {
      this.fileHeader = fileHeader;
      return this;
    }

    /**
     * Every builder field, including logCatPattern, is copied here; the Config fields have no
     * setters, so the result does not change after build.
     */
    public Config build() {
      final Config config = new Config();
      config.category = this.category;
      config.fileName = this.fileName;
      config.level = this.level;
      config.filePattern = this.filePattern;
      config.maxBackupSize = this.maxBackupSize;
      config.maxFileSize = this.maxFileSize;
      config.fileHeader = this.fileHeader;
      config.logCatPattern = this.logCatPattern;
      return config;
    }
  }

  public String getLogCatPattern() {
    return logCatPattern;
  }
}
