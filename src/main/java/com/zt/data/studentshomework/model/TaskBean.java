/*
 * A serializable task record combining several kinds of data: task fields such as type, stage and
 * rates, class and admin identity, and the same bead* and ord* drill settings plus intervalTime
 * found in GuanKaBean. It also has the taskLineSeq, taskRelationSeq, userSeq, taskRelationState
 * and cTime fields that EvaluateDateBean has. Every field is a String and every setter assigns
 * without checks, so rates, counts and codes arrive as text that callers must parse and
 * null-check. Fields are declared in several blocks between the accessors, and Java resolves them
 * regardless of position.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class TaskBean implements Serializable {

	/**
	 * ordStyle is separate from the ord* drill settings further down, and nothing here ties its
	 * value to theirs.
	 */
	private String ordStyle;
	private String taskType;
	private String stage;
	/**
	 * correctRate and speedRate are strings, so comparing them as text would rank "9" above "85".
	 * Parse both sides before comparing rates.
	 */
	private String correctRate;
	private String speedRate;
	private String taskLineSeq;
	private String adminSeq;
	private String adminName;
	private String classSeq;
	/**
	 * Text rather than boolean, so an unset value is null, not false.
	 */
	private String taskBool;
	
	
	
	public String getTaskBool() {
		return taskBool;
	}

	public void setTaskBool(String taskBool) {
		this.taskBool = taskBool;
	}

	public String getOrdStyle() {
		return ordStyle;
	}

	public void setOrdStyle(String ordStyle) {
		this.ordStyle = ordStyle;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public String getStage() {
		return stage;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public String getCorrectRate() {
		return correctRate;
	}

	public void setCorrectRate(String correctRate) {
		this.correctRate = correctRate;
	}

	public String getSpeedRate() {
		return speedRate;
	}

	public void setSpeedRate(String speedRate) {
		this.speedRate = speedRate;
	}

	public String getTaskLineSeq() {
		return taskLineSeq;
	}

	public void setTaskLineSeq(String taskLineSeq) {
		this.taskLineSeq = taskLineSeq;
	}

	public String getAdminSeq() {
		return adminSeq;
	}

	public void setAdminSeq(String adminSeq) {
		this.adminSeq = adminSeq;
	}

	public String getAdminName() {
		return adminName;
	}

	public void setAdminName(String adminName) {
		this.adminName = adminName;
	}

	public String getClassSeq() {
		return classSeq;
	}

	public void setClassSeq(String classSeq) {
		this.classSeq = classSeq;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * Declared after its own accessors. Field order in a Java class does not affect access, so
	 * moving this line changes nothing.
	 */
	private String className;
	private String taskMessage;//任务内容
	
	
	public String getTaskMessage() {
		return taskMessage;
	}

	public void setTaskMessage(String taskMessage) {
		this.taskMessage = taskMessage;
	}


	/**
	 * These bead* fields and the ord* fields below mirror GuanKaBean's, down to the code comments.
	 * The two classes share no common type, though, so copying settings between them is done field
	 * by field.
	 */
	private String beadNum;//珠心算位数
	private String beadType;//珠心算类型(0:整数,1:正小数,2:负小数)
	/**
	 * As in GuanKaBean, the codes are strings. Test with "2".equals(beadLogic), not a numeric
	 * comparison, and note that null matches no code.
	 */
	private String beadLogic;//珠心算逻辑(0:无限进位,1:有限进位,2:无进位加减)
	private String beadPenNum;//珠心算计算笔数
	private String beadDigit;//珠心算计算笔数的位数
	private String ordNum;//乘法口算位数
	private String ordType;//乘法口算类型(0:整数，1:正小数，2:负小数)
	private String ordLogic;//乘法口算逻辑(0:无限进位，1:有限进位)
	private String ordPenNum;//乘法口算计算笔数
	private String ordDigit;//乘法口算计算笔数的位数
	
	
	private String intervalTime;//每道题目多少秒
	/**
	 * cTime through taskRelationState repeat the EvaluateDateBean fields of the same names, each
	 * held as a String.
	 */
	private String cTime;
	private String taskRelationSeq;
	private String userSeq;
	private String taskRelationState;
	
	
	public String getBeadNum() {
		return beadNum;
	}
	public void setBeadNum(String beadNum) {
		this.beadNum = beadNum;
	}
	public String getBeadType() {
		return beadType;
	}
	public void setBeadType(String beadType) {
		this.beadType = beadType;
	}
	public String getBeadLogic() {
		return beadLogic;
	}
	public void setBeadLogic(String beadLogic) {
		this.beadLogic = beadLogic;
	}
	public String getBeadPenNum() {
		return beadPenNum;
	}
	public void setBeadPenNum(String beadPenNum) {
		this.beadPenNum = beadPenNum;
	}
	public String getBeadDigit() {
		return beadDigit;
	}
	public void setBeadDigit(String beadDigit) {
		this.beadDigit = beadDigit;
	}
	public String getOrdNum() {
		return ordNum;
	}
	public void setOrdNum(String ordNum) {
		this.ordNum = ordNum;
	}
	public String getOrdType() {
		return ordType;
	}
	public void setOrdType(String ordType) {
		this.ordType = ordType;
	}
	public String getOrdLogic() {
		return ordLogic;
	}
	public void setOrdLogic(String ordLogic) {
		this.ordLogic = ordLogic;
	}
	public String getOrdPenNum() {
		return ordPenNum;
	}
	public void setOrdPenNum(String ordPenNum) {
		this.ordPenNum = ordPenNum;
	}
	public String getOrdDigit() {
		return ordDigit;
	}
	public void setOrdDigit(String ordDigit) {
		this.ordDigit = ordDigit;
	}
	public String getIntervalTime() {
		return intervalTime;
	}
	public void setIntervalTime(String intervalTime) {
		this.intervalTime = intervalTime;
	}
	public String getcTime() {
		return cTime;
	}
	public void setcTime(String cTime) {
		this.cTime = cTime;
	}
	public String getTaskRelationSeq() {
		return taskRelationSeq;
	}
	public void setTaskRelationSeq(String taskRelationSeq) {
		this.taskRelationSeq = taskRelationSeq;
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
	
	
}
