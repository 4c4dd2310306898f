/*
 * Describes one entry of the GuanKaListBean list that HomeWorkInteractor.GetGuanKaList returns. It
 * holds sequence keys, a name, a state and a flag, then two groups of drill settings (bead* and
 * ord*), timing values and an integral. Apart from checkpointNo, every field is a String. Codes
 * such as beadType are therefore compared as text, and counts or seconds must be parsed by the
 * caller. Setters assign without any checks.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class GuanKaBean implements Serializable {
	private String checkpointSeq;//关卡序列号
	/**
	 * Has the same field name as MoKuaiBean.checkModelSeq, so both beans expose this key through
	 * getCheckModelSeq.
	 */
	private String checkModelSeq;//模块序列号
	private String knowledgeSeq;//知识点序列号
	private String knowledgeMessage;//知识点内容
	private String checkpointName;//关卡名称
	private String checkpointState;//关卡状态
	/**
	 * Kept as text rather than boolean, so an unset value is null, not false.
	 */
	private String checkpointBool;//关卡是否可以闯关
	private String beadNum;//珠心算位数
	/**
	 * The codes are strings, so test with "0".equals(beadType) rather than a numeric comparison. A
	 * null beadType matches no code.
	 */
	private String beadType;//珠心算类型(0:整数,1:正小数,2:负小数)
	private String beadLogic;//珠心算逻辑(0:无限进位,1:有限进位,2:无进位加减)
	private String beadPenNum;//珠心算计算笔数
	private String beadDigit;//珠心算计算笔数的位数
	/**
	 * The ord* group parallels the bead* group field for field, but ordLogic lists only two codes
	 * where beadLogic lists three.
	 */
	private String ordNum;//乘法口算位数
	private String ordType;//乘法口算类型(0:整数，1:正小数，2:负小数)
	private String ordLogic;//乘法口算逻辑(0:无限进位，1:有限进位)
	private String ordPenNum;//乘法口算计算笔数
	private String ordDigit;//乘法口算计算笔数的位数
	/**
	 * Both timing values are unparsed strings. Integer.parseInt on either throws
	 * NumberFormatException when the text is null or not digits.
	 */
	private String totalTtime;//总时长
	private String intervalTime;//每道题目多少秒
	private String integral;//关卡积分
	/**
	 * The only primitive field. An unset checkpointNo reads 0, not null, so 0 cannot be told apart
	 * from a missing number.
	 */
	private int checkpointNo;//关卡序号	
	
	public int getCheckpointNo() {
		return checkpointNo;
	}
	public void setCheckpointNo(int checkpointNo) {
		this.checkpointNo = checkpointNo;
	}
	public String getCheckpointSeq() {
		return checkpointSeq;
	}
	public void setCheckpointSeq(String checkpointSeq) {
		this.checkpointSeq = checkpointSeq;
	}
	public String getCheckModelSeq() {
		return checkModelSeq;
	}
	public void setCheckModelSeq(String checkModelSeq) {
		this.checkModelSeq = checkModelSeq;
	}
	public String getKnowledgeSeq() {
		return knowledgeSeq;
	}
	public void setKnowledgeSeq(String knowledgeSeq) {
		this.knowledgeSeq = knowledgeSeq;
	}
	public String getKnowledgeMessage() {
		return knowledgeMessage;
	}
	public void setKnowledgeMessage(String knowledgeMessage) {
		this.knowledgeMessage = knowledgeMessage;
	}
	public String getCheckpointName() {
		return checkpointName;
	}
	public void setCheckpointName(String checkpointName) {
		this.checkpointName = checkpointName;
	}
	public String getCheckpointState() {
		return checkpointState;
	}
	public void setCheckpointState(String checkpointState) {
		this.checkpointState = checkpointState;
	}
	public String getCheckpointBool() {
		return checkpointBool;
	}
	public void setCheckpointBool(String checkpointBool) {
		this.checkpointBool = checkpointBool;
	}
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
	public String getTotalTtime() {
		return totalTtime;
	}
	public void setTotalTtime(String totalTtime) {
		this.totalTtime = totalTtime;
	}
	public String getIntervalTime() {
		return intervalTime;
	}
	public void setIntervalTime(String intervalTime) {
		this.intervalTime = intervalTime;
	}
	public String getIntegral() {
		return integral;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	
	
}
