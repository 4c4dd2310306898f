/*
 * A serializable record with the same six-part shape as GrowthBean: a sequence key, userSeq, a
 * message, an option, a number and cTime, all Strings. Getters and setters pass values through
 * unchanged.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class IntegralBean implements Serializable {
	private String integralSeq;
	private String userSeq;
	private String integralMessage;
	private String integralOption;
	/**
	 * This is text, not a number, so totalling entries means parsing each one first and handling
	 * null.
	 */
	private String integralNum;
	private String cTime;

	public String getIntegralSeq() {
		return integralSeq;
	}

	public void setIntegralSeq(String integralSeq) {
		this.integralSeq = integralSeq;
	}

	public String getUserSeq() {
		return userSeq;
	}

	public void setUserSeq(String userSeq) {
		this.userSeq = userSeq;
	}

	public String getIntegralMessage() {
		return integralMessage;
	}

	public void setIntegralMessage(String integralMessage) {
		this.integralMessage = integralMessage;
	}

	public String getIntegralOption() {
		return integralOption;
	}

	public void setIntegralOption(String integralOption) {
		this.integralOption = integralOption;
	}

	public String getIntegralNum() {
		return integralNum;
	}

	public void setIntegralNum(String integralNum) {
		this.integralNum = integralNum;
	}

	public String getcTime() {
		return cTime;
	}

	public void setcTime(String cTime) {
		this.cTime = cTime;
	}

}
