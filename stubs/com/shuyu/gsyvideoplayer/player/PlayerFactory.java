// Stand-in for GSYVideoPlayer (com.shuyu / io.github.carguo, not served): only what the app calls.
package com.shuyu.gsyvideoplayer.player;

/** Remembers which player kernel to use; here every kernel plays through android.media.MediaPlayer. */
public final class PlayerFactory {
    private static Class<?> playManager;

    private PlayerFactory() { }

    public static void setPlayManager(Class<?> manager) { playManager = manager; }

    public static Class<?> getPlayManager() { return playManager; }
}
