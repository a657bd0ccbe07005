// Stand-in for GSYVideoPlayer (com.shuyu / io.github.carguo, not served): only what the app calls.
package com.shuyu.gsyvideoplayer.player;

/** The IJK kernel's settings (its log level). */
public class IjkPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) { logLevel = level; }

    public static int getLogLevel() { return logLevel; }
}
