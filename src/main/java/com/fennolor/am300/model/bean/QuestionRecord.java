package com.fennolor.am300.model.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class QuestionRecord {
    @Id
    private String userId;
    private int questions;

    @Generated(hash = 945734119)
    public QuestionRecord(String userId, int questions) {
        this.userId = userId;
        this.questions = questions;
    }
    @Generated(hash = 945734120)
    public QuestionRecord() {
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public int getQuestions() {
        return this.questions;
    }
    public void setQuestions(int questions) {
        this.questions = questions;
    }
}
