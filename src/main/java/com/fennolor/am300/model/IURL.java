package com.fennolor.am300.model;

import android.os.Environment;

/** Where the older screens keep their files on external storage, one folder per user under each. */
public interface IURL {
    String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AM300";
    /** Assessment report images (.jpg). */
    String EMG_DIR = ROOT_DIR + "/emg";
    /** Recorded EMG wave files (.DAT). */
    String EMG_SRC_DIR = ROOT_DIR + "/emgsrc";
    /** Avatar pictures. */
    String HEAD_DIR = ROOT_DIR + "/head";
}
