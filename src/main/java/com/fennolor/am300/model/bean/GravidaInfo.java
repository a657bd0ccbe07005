package com.fennolor.am300.model.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class GravidaInfo {
    @Id
    private String userId;
    private String mobilePhone;
    private String height;
    private String weight;
    private int week;
    private String labourWay;
    private int pregTime;
    private String womanType;
    private String createdDate;

    @Generated(hash = 613006887)
    public GravidaInfo(String userId, String mobilePhone, String height, String weight, int week, String labourWay, int pregTime, String womanType, String createdDate) {
        this.userId = userId;
        this.mobilePhone = mobilePhone;
        this.height = height;
        this.weight = weight;
        this.week = week;
        this.labourWay = labourWay;
        this.pregTime = pregTime;
        this.womanType = womanType;
        this.createdDate = createdDate;
    }
    @Generated(hash = 613006888)
    public GravidaInfo() {
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getMobilePhone() {
        return this.mobilePhone;
    }
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
    public String getHeight() {
        return this.height;
    }
    public void setHeight(String height) {
        this.height = height;
    }
    public String getWeight() {
        return this.weight;
    }
    public void setWeight(String weight) {
        this.weight = weight;
    }
    public int getWeek() {
        return this.week;
    }
    public void setWeek(int week) {
        this.week = week;
    }
    public String getLabourWay() {
        return this.labourWay;
    }
    public void setLabourWay(String labourWay) {
        this.labourWay = labourWay;
    }
    public int getPregTime() {
        return this.pregTime;
    }
    public void setPregTime(int pregTime) {
        this.pregTime = pregTime;
    }
    public String getWomanType() {
        return this.womanType;
    }
    public void setWomanType(String womanType) {
        this.womanType = womanType;
    }
    public String getCreatedDate() {
        return this.createdDate;
    }
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
