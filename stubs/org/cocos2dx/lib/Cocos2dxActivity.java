package org.cocos2dx.lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Cocos2d-x engine's host (org.cocos2dx.lib.Cocos2dxActivity), which this app uses
 * as a Fragment: it gives the game a view to render into and runs script work on its own GL thread.
 * No renderer: the script side is Cocos2dxJavascriptJavaBridge.
 */
public class Cocos2dxActivity extends Fragment {
    private HandlerThread mGLThread;
    private Handler mGLHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGLThread = new HandlerThread("GLThread");
        mGLThread.start();
        mGLHandler = new Handler(mGLThread.getLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Queues the runnable on the GL thread, where the script engine lives. */
    public void runOnGLThread(Runnable runnable) {
        if (mGLHandler != null) mGLHandler.post(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGLThread.quitSafely();
        mGLHandler = null;
    }
}
