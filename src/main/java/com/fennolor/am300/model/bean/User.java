package com.fennolor.am300.model.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class User {
    @Id
    private String userId;
    private String account;
    private String name;
    private String mobilePhone;
    private String height;
    private String weight;
    private String birthday;
    private String unionid;

    @Generated(hash = 765557111)
    public User(String userId, String account, String name, String mobilePhone, String height, String weight, String birthday, String unionid) {
        this.userId = userId;
        this.account = account;
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.height = height;
        this.weight = weight;
        this.birthday = birthday;
        this.unionid = unionid;
    }
    @Generated(hash = 765557112)
    public User() {
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getAccount() {
        return this.account;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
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
    public String getBirthday() {
        return this.birthday;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public String getUnionid() {
        return this.unionid;
    }
    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
