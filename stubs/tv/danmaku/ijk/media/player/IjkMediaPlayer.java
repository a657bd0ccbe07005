// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java, not served): the option constants the app names.
package tv.danmaku.ijk.media.player;

/** Log levels and option categories (the playing itself is done by android.media.MediaPlayer here). */
public final class IjkMediaPlayer {
    public static final int IJK_LOG_SILENT = 8;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private IjkMediaPlayer() { }
}
