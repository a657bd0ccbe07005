// Stand-in for GSYVideoPlayer (com.shuyu / io.github.carguo, not served): only what the app calls.
package com.shuyu.gsyvideoplayer.model;

/** One player option: category, name and value. */
public class VideoOptionModel {
    private final int category;
    private final String name;
    private final int valueInt;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.valueInt = value;
    }

    public int getCategory() { return category; }

    public String getName() { return name; }

    public int getValueInt() { return valueInt; }
}
