/*
 * Mutable download progress record holding the current state, the completed fraction and the
 * target file.
 */
package com.lib.common.util.Http.conver;

import java.io.File;

public class ProgressState {

    private StateEnum stateEnum;
    /**
     * Fraction of bytes written so far, as set by DownloadManager, not a percentage.
     */
    private float     progress;
    private File      file;

    public StateEnum getStateEnum() {
        return stateEnum;
    }

    public void setStateEnum(StateEnum stateEnum) {
        this.stateEnum = stateEnum;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * DownloadManager sets START, LOADING and FINISH; it never sets PAUSE.
     */
    public enum StateEnum {
        START,      //开始
        LOADING,    //正在下载
        PAUSE,      //挂起
        FINISH      //完成
    }
    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
