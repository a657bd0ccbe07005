// Stand-in for GSYVideoPlayer (com.shuyu / io.github.carguo, not served): only what the app calls.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import java.util.ArrayList;
import java.util.List;

/** The one shared player: its MediaPlayer, the options list, and the playing position. */
public class GSYVideoManager {
    private static GSYVideoManager instance;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    MediaPlayer mediaPlayer;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    public List<VideoOptionModel> getOptionModelList() { return optionModelList; }

    public void setOptionModelList(List<VideoOptionModel> list) { optionModelList = list; }

    /** Milliseconds played of the current video, 0 when none is loaded. */
    public long getCurrentPosition() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Stops and frees the shared player. */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        if (m.mediaPlayer != null) {
            m.mediaPlayer.release();
            m.mediaPlayer = null;
        }
    }

    /** Leaves the full screen that startWindowFullscreen opened; false when none is open. */
    public static boolean backFromWindowFull(android.content.Context context) {
        if (!(context instanceof android.app.Activity)) return false;
        android.app.Activity activity = (android.app.Activity) context;
        int full = android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if ((activity.getWindow().getAttributes().flags & full) == 0) return false;
        activity.getWindow().clearFlags(full);
        if (activity.getActionBar() != null) activity.getActionBar().show();
        return true;
    }

    /** A fresh MediaPlayer, the previous one released. */
    public MediaPlayer newPlayer() {
        releaseAllVideos();
        mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }

    public MediaPlayer getMediaPlayer() { return mediaPlayer; }
}
