/*
 * Pairs a chart x position with a sound type code. GraphUnit.soundUnit fills type with SoundSource
 * constants through the two-argument constructor, which leaves graphType at 0.
 */
package com.fennolor.am300.ui.home.bean;

public class SoundUnit {
    public float x;
    public int type;//声音
    public int graphType;

    public SoundUnit() {
    }

    public SoundUnit(float x, int type) {
        this.x = x;
        this.type = type;
    }

    public SoundUnit(float x, int type, int graphType) {
        this.x = x;
        this.type = type;
        this.graphType = graphType;
    }

    @Override
    public String toString() {
        return "SoundUnit{" +
                "x=" + x +
                ", type=" + type +
                ", graphType=" + graphType +
                '}';
    }
}
