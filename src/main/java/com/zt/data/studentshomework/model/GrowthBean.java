/*
 * A serializable record for one entry of the list that GrowthDateBean carries for
 * HomeWorkInteractor.GetGradeList. Every field is a String, and each setter stores its value
 * unchanged. Any caller that needs gradeNum as a number must parse it, and cTime is likewise only
 * text.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class GrowthBean implements Serializable {
	
	private String gradeSeq;
	private String userSeq;
	private String gradeMessage;
	private String gradeOption;
	private String gradeNum;
	private String cTime;
	
	
	public String getGradeSeq() {
		return gradeSeq;
	}
	public void setGradeSeq(String gradeSeq) {
		this.gradeSeq = gradeSeq;
	}
	public String getUserSeq() {
		return userSeq;
	}
	public void setUserSeq(String userSeq) {
		this.userSeq = userSeq;
	}
	public String getGradeMessage() {
		return gradeMessage;
	}
	public void setGradeMessage(String gradeMessage) {
		this.gradeMessage = gradeMessage;
	}
	public String getGradeOption() {
		return gradeOption;
	}
	public void setGradeOption(String gradeOption) {
		this.gradeOption = gradeOption;
	}
	public String getGradeNum() {
		return gradeNum;
	}
	public void setGradeNum(String gradeNum) {
		this.gradeNum = gradeNum;
	}
	public String getcTime() {
		return cTime;
	}
	public void setcTime(String cTime) {
		this.cTime = cTime;
	}
}
