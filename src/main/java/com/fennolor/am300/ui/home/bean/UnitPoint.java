/*
 * Stores one chart point: x, y and an end marker, exposed through the IUnitPoint getters and
 * setters.
 */
package com.fennolor.am300.ui.home.bean;

import com.welsanex.kangfu.ui.widget.emgview.params.IUnitPoint;

public class UnitPoint implements IUnitPoint{
    public float xValue;
    public float yValue;
    /**
     * Stays 0 unless set; GraphUnit.combine sets it to 1 on the last stimulus point.
     */
    public float xFarPoint;
    public UnitPoint(float xValue, float yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    /**
     * Scales x by ten, adds the offset, then stores and returns the result; e.g. x=60 with
     * lastX=1000 gives 1600. Each call scales again, so apply it once per point.
     */
    public float setMoveX(float lastX){
        return this.xValue=this.xValue*10+lastX;
    }

    @Override
    public String toString() {
        return "UnitPoint{" +
                "xValue=" + xValue +
                ", yValue=" + yValue +
                '}';
    }

    @Override
    public float getXValue() {
        return this.xValue;
    }

    @Override
    public void setXValue(float xValue) {
        this.xValue=xValue;
    }

    @Override
    public float getYValue() {
        return this.yValue;
    }

    @Override
    public void setYValue(float yValue) {
        this.yValue=yValue;
    }

    @Override
    public float getXFarPoint() {
        return this.xFarPoint;
    }

    @Override
    public void setXFarPoint(float xFarPoint) {
        this.xFarPoint=xFarPoint;
    }

}
