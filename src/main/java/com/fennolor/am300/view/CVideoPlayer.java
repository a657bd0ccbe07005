/*
 * Video player view that keeps the standard GSY player's behaviour and only swaps the layout it
 * inflates for video_layout_custom; each constructor forwards its arguments unchanged to the
 * matching base constructor.
 */
package com.fennolor.am300.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fennolor.am300.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CVideoPlayer extends StandardGSYVideoPlayer {
    public CVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CVideoPlayer(Context context) {
        super(context);
    }

    public CVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_custom;
    }

}
