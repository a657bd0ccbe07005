package com.fennolor.am300.model.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TreatmentPlan {
    @Id
    private String userId;
    private int checkbox1;
    private int checkbox2;
    private int checkbox3;
    private int checkbox4;
    private int checkbox5;
    private int checkbox6;
    private int checkbox7;
    private int checkbox8;
    private int checkbox9;
    private int fastMuscle;
    private int compositeMuscle;
    private int slowMuscle;
    private int checkbox1Cnt;
    private int checkbox2Cnt;
    private int checkbox4Cnt;
    private int checkbox6Cnt;
    private int checkbox7Cnt;
    private int slowMuscleCnt;
    private int fastMuscleCnt;
    private int compositeMuscleCnt;
    private int triggerFastMuscleCnt;
    private int triggerCompositeMuscleCnt;
    private int triggerSlowMuscleCnt;

    @Generated(hash = 279202993)
    public TreatmentPlan(String userId, int checkbox1, int checkbox2, int checkbox3, int checkbox4, int checkbox5, int checkbox6, int checkbox7, int checkbox8, int checkbox9, int fastMuscle, int compositeMuscle, int slowMuscle, int checkbox1Cnt, int checkbox2Cnt, int checkbox4Cnt, int checkbox6Cnt, int checkbox7Cnt, int slowMuscleCnt, int fastMuscleCnt, int compositeMuscleCnt, int triggerFastMuscleCnt, int triggerCompositeMuscleCnt, int triggerSlowMuscleCnt) {
        this.userId = userId;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.checkbox4 = checkbox4;
        this.checkbox5 = checkbox5;
        this.checkbox6 = checkbox6;
        this.checkbox7 = checkbox7;
        this.checkbox8 = checkbox8;
        this.checkbox9 = checkbox9;
        this.fastMuscle = fastMuscle;
        this.compositeMuscle = compositeMuscle;
        this.slowMuscle = slowMuscle;
        this.checkbox1Cnt = checkbox1Cnt;
        this.checkbox2Cnt = checkbox2Cnt;
        this.checkbox4Cnt = checkbox4Cnt;
        this.checkbox6Cnt = checkbox6Cnt;
        this.checkbox7Cnt = checkbox7Cnt;
        this.slowMuscleCnt = slowMuscleCnt;
        this.fastMuscleCnt = fastMuscleCnt;
        this.compositeMuscleCnt = compositeMuscleCnt;
        this.triggerFastMuscleCnt = triggerFastMuscleCnt;
        this.triggerCompositeMuscleCnt = triggerCompositeMuscleCnt;
        this.triggerSlowMuscleCnt = triggerSlowMuscleCnt;
    }
    @Generated(hash = 279202994)
    public TreatmentPlan() {
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public int getCheckbox1() {
        return this.checkbox1;
    }
    public void setCheckbox1(int checkbox1) {
        this.checkbox1 = checkbox1;
    }
    public int getCheckbox2() {
        return this.checkbox2;
    }
    public void setCheckbox2(int checkbox2) {
        this.checkbox2 = checkbox2;
    }
    public int getCheckbox3() {
        return this.checkbox3;
    }
    public void setCheckbox3(int checkbox3) {
        this.checkbox3 = checkbox3;
    }
    public int getCheckbox4() {
        return this.checkbox4;
    }
    public void setCheckbox4(int checkbox4) {
        this.checkbox4 = checkbox4;
    }
    public int getCheckbox5() {
        return this.checkbox5;
    }
    public void setCheckbox5(int checkbox5) {
        this.checkbox5 = checkbox5;
    }
    public int getCheckbox6() {
        return this.checkbox6;
    }
    public void setCheckbox6(int checkbox6) {
        this.checkbox6 = checkbox6;
    }
    public int getCheckbox7() {
        return this.checkbox7;
    }
    public void setCheckbox7(int checkbox7) {
        this.checkbox7 = checkbox7;
    }
    public int getCheckbox8() {
        return this.checkbox8;
    }
    public void setCheckbox8(int checkbox8) {
        this.checkbox8 = checkbox8;
    }
    public int getCheckbox9() {
        return this.checkbox9;
    }
    public void setCheckbox9(int checkbox9) {
        this.checkbox9 = checkbox9;
    }
    public int getFastMuscle() {
        return this.fastMuscle;
    }
    public void setFastMuscle(int fastMuscle) {
        this.fastMuscle = fastMuscle;
    }
    public int getCompositeMuscle() {
        return this.compositeMuscle;
    }
    public void setCompositeMuscle(int compositeMuscle) {
        this.compositeMuscle = compositeMuscle;
    }
    public int getSlowMuscle() {
        return this.slowMuscle;
    }
    public void setSlowMuscle(int slowMuscle) {
        this.slowMuscle = slowMuscle;
    }
    public int getCheckbox1Cnt() {
        return this.checkbox1Cnt;
    }
    public void setCheckbox1Cnt(int checkbox1Cnt) {
        this.checkbox1Cnt = checkbox1Cnt;
    }
    public int getCheckbox2Cnt() {
        return this.checkbox2Cnt;
    }
    public void setCheckbox2Cnt(int checkbox2Cnt) {
        this.checkbox2Cnt = checkbox2Cnt;
    }
    public int getCheckbox4Cnt() {
        return this.checkbox4Cnt;
    }
    public void setCheckbox4Cnt(int checkbox4Cnt) {
        this.checkbox4Cnt = checkbox4Cnt;
    }
    public int getCheckbox6Cnt() {
        return this.checkbox6Cnt;
    }
    public void setCheckbox6Cnt(int checkbox6Cnt) {
        this.checkbox6Cnt = checkbox6Cnt;
    }
    public int getCheckbox7Cnt() {
        return this.checkbox7Cnt;
    }
    public void setCheckbox7Cnt(int checkbox7Cnt) {
        this.checkbox7Cnt = checkbox7Cnt;
    }
    public int getSlowMuscleCnt() {
        return this.slowMuscleCnt;
    }
    public void setSlowMuscleCnt(int slowMuscleCnt) {
        this.slowMuscleCnt = slowMuscleCnt;
    }
    public int getFastMuscleCnt() {
        return this.fastMuscleCnt;
    }
    public void setFastMuscleCnt(int fastMuscleCnt) {
        this.fastMuscleCnt = fastMuscleCnt;
    }
    public int getCompositeMuscleCnt() {
        return this.compositeMuscleCnt;
    }
    public void setCompositeMuscleCnt(int compositeMuscleCnt) {
        this.compositeMuscleCnt = compositeMuscleCnt;
    }
    public int getTriggerFastMuscleCnt() {
        return this.triggerFastMuscleCnt;
    }
    public void setTriggerFastMuscleCnt(int triggerFastMuscleCnt) {
        this.triggerFastMuscleCnt = triggerFastMuscleCnt;
    }
    public int getTriggerCompositeMuscleCnt() {
        return this.triggerCompositeMuscleCnt;
    }
    public void setTriggerCompositeMuscleCnt(int triggerCompositeMuscleCnt) {
        this.triggerCompositeMuscleCnt = triggerCompositeMuscleCnt;
    }
    public int getTriggerSlowMuscleCnt() {
        return this.triggerSlowMuscleCnt;
    }
    public void setTriggerSlowMuscleCnt(int triggerSlowMuscleCnt) {
        this.triggerSlowMuscleCnt = triggerSlowMuscleCnt;
    }
}
