/*
 * Holds the payload that HomeWorkInteractor.QueryTaskEvaluate wraps in its JsonResponse: a parent
 * level as an int, plus String fields keyed by taskRelationSeq, taskLineSeq and userSeq. The
 * accessors only store and return values, with no checks, so null or empty strings pass through
 * unchanged.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class EvaluateDateBean implements Serializable{
	/**
	 * This is a primitive int, so it reads 0 until setParentLevel is called, not null. A caller
	 * cannot tell an unset level from a level of 0.
	 */
	private int parentLevel;// 等级
	private String taskRelationSeq;
	private String taskLineSeq;
	private String userSeq;
	private String taskRelationState;
	
	private String cTime;
	/**
	 * countBool and parentBool are Strings, not booleans, so callers compare them as text and must
	 * allow for null.
	 */
	private String countBool;
	private String parentBool;
	private String parentContent;
	public int getParentLevel() {
		return parentLevel;
	}
	public void setParentLevel(int parentLevel) {
		this.parentLevel = parentLevel;
	}

	public String getTaskRelationSeq() {
		return taskRelationSeq;
	}
	public void setTaskRelationSeq(String taskRelationSeq) {
		this.taskRelationSeq = taskRelationSeq;
	}
	public String getTaskLineSeq() {
		return taskLineSeq;
	}
	public void setTaskLineSeq(String taskLineSeq) {
		this.taskLineSeq = taskLineSeq;
	}
	public String getUserSeq() {
		return userSeq;
	}
	public void setUserSeq(String userSeq) {
		this.userSeq = userSeq;
	}
	public String getTaskRelationState() {
		return taskRelationState;
	}
	public void setTaskRelationState(String taskRelationState) {
		this.taskRelationState = taskRelationState;
	}
	public String getcTime() {
		return cTime;
	}
	public void setcTime(String cTime) {
		this.cTime = cTime;
	}
	public String getCountBool() {
		return countBool;
	}
	public void setCountBool(String countBool) {
		this.countBool = countBool;
	}
	public String getParentBool() {
		return parentBool;
	}
	public void setParentBool(String parentBool) {
		this.parentBool = parentBool;
	}
	public String getParentContent() {
		return parentContent;
	}
	public void setParentContent(String parentContent) {
		this.parentContent = parentContent;
	}
	
}
