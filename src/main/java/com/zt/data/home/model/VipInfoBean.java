/*
 * Holds sixteen text fields about one account, each behind a plain getter and setter with no
 * checks. Every value is kept as a String, including fields named as counts or amounts such as
 * lowerLevelNum, the income fields and balance. A caller that needs numbers has to parse them and
 * handle the null that any unset field returns. Many field names match those in LoginInPyBean, but
 * nothing here copies values between the two.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class VipInfoBean implements Serializable {
    /**
     * levelSeq and levelName are separate values; setting one never updates the other.
     */
    private String levelSeq;
    private String userParent;
    private String userAccount;
    /**
     * The three supSpread fields are independent strings; nothing ties the name, parent name and
     * account together.
     */
    private String supSpreadParentName;
    private String supSpreadName;
    private String supSpreadAccount;
    private String spreadCode;
    private String levelName;
    private String lowerLevelNum;
    /**
     * The four income fields are stored side by side with no relation enforced. totalIncome is not
     * computed from the others, so each one must be set on its own.
     */
    private String todayIncome;
    private String weekIncome;
    private String monthIncome;
    private String totalIncome;
    private String balance;
    /**
     * totalCourse and totalLevel are text too, so comparing them as Strings orders "10" before
     * "9".
     */
    private String totalCourse;
    private String totalLevel;

    public String getLevelSeq() {
        return levelSeq;
    }

    public void setLevelSeq(String levelSeq) {
        this.levelSeq = levelSeq;
    }

    public String getUserParent() {
        return userParent;
    }

    public void setUserParent(String userParent) {
        this.userParent = userParent;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getSupSpreadParentName() {
        return supSpreadParentName;
    }

    public void setSupSpreadParentName(String supSpreadParentName) {
        this.supSpreadParentName = supSpreadParentName;
    }

    public String getSupSpreadName() {
        return supSpreadName;
    }

    public void setSupSpreadName(String supSpreadName) {
        this.supSpreadName = supSpreadName;
    }

    public String getSupSpreadAccount() {
        return supSpreadAccount;
    }

    public void setSupSpreadAccount(String supSpreadAccount) {
        this.supSpreadAccount = supSpreadAccount;
    }

    public String getSpreadCode() {
        return spreadCode;
    }

    public void setSpreadCode(String spreadCode) {
        this.spreadCode = spreadCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLowerLevelNum() {
        return lowerLevelNum;
    }

    public void setLowerLevelNum(String lowerLevelNum) {
        this.lowerLevelNum = lowerLevelNum;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getWeekIncome() {
        return weekIncome;
    }

    public void setWeekIncome(String weekIncome) {
        this.weekIncome = weekIncome;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalCourse() {
        return totalCourse;
    }

    public void setTotalCourse(String totalCourse) {
        this.totalCourse = totalCourse;
    }

    public String getTotalLevel() {
        return totalLevel;
    }

    public void setTotalLevel(String totalLevel) {
        this.totalLevel = totalLevel;
    }
}
