// Stand-in for GSYVideoPlayer (com.shuyu / io.github.carguo, not served): only what the app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * A video view: a surface with a cover (thumb) over it and back / full-screen buttons. setUp takes the
 * URL, startPlayLogic loads it into the shared MediaPlayer and plays from the seek-on-start position.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final SurfaceView surface;
    private final FrameLayout thumbLayout;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;
    private String url;
    private long seekOnStart;
    private boolean autoFullWithSize;
    private boolean prepared;

    public StandardGSYVideoPlayer(Context context) { this(context, (AttributeSet) null); }

    /** fullFlag marks GSY's full-screen copy of a player; the stand-in goes full screen in place and makes no copy. */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) { this(context, (AttributeSet) null); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbLayout = new FrameLayout(context);
        addView(thumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(96, 96, android.view.Gravity.TOP | android.view.Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(96, 96, android.view.Gravity.BOTTOM | android.view.Gravity.END));
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
    }

    /** A subclass's own control layout, inflated over the surface; 0 keeps the built-in controls only. */
    public int getLayoutId() { return 0; }

    public View getThumbImageViewLayout() { return thumbLayout; }

    public View getThumbImageView() { return thumbImageView; }

    public void setThumbImageView(View view) {
        thumbLayout.removeAllViews();
        thumbImageView = view;
        if (view != null) thumbLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getBackButton() { return backButton; }

    public ImageView getFullscreenButton() { return fullscreenButton; }

    public void setAutoFullWithSize(boolean auto) { autoFullWithSize = auto; }

    public GSYVideoManager getGSYVideoManager() { return GSYVideoManager.instance(); }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return url != null && !url.isEmpty();
    }

    public String getPlayUrl() { return url; }

    public void setSeekOnStart(long millis) { seekOnStart = millis; }

    /** Loads the URL and starts playing once prepared; the cover hides when playing starts. */
    public void startPlayLogic() {
        if (url == null) return;
        MediaPlayer player = GSYVideoManager.instance().newPlayer();
        prepared = false;
        try {
            player.setDataSource(getContext(), android.net.Uri.parse(url));
        } catch (Exception e) {
            return;
        }
        SurfaceHolder holder = surface.getHolder();
        if (holder.getSurface() != null && holder.getSurface().isValid()) player.setDisplay(holder);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (seekOnStart > 0) mp.seekTo((int) seekOnStart);
            mp.start();
            thumbLayout.setVisibility(GONE);
        });
        player.prepareAsync();
    }

    public void onVideoPause() {
        MediaPlayer p = GSYVideoManager.instance().getMediaPlayer();
        if (p != null && prepared && p.isPlaying()) p.pause();
    }

    public void onVideoResume() {
        MediaPlayer p = GSYVideoManager.instance().getMediaPlayer();
        if (p != null && prepared && !p.isPlaying()) p.start();
    }

    /** Full screen: hides the window's status bar (and action bar when asked) while this view plays. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (!actionBar && activity.getActionBar() != null) activity.getActionBar().hide();
        }
        return this;
    }

    /** The stand-in raises no player callbacks, so a listener is not kept. */
    public void setVideoAllCallBack(Object callBack) { }

    public void release() {
        GSYVideoManager.releaseAllVideos();
        prepared = false;
    }
}
