/*
 * One entry of the MoKuaiListBean list from HomeWorkInteractor.GetModelList. It holds a sequence
 * key, a name, a number and a state, all as Strings with pass-through accessors.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class MoKuaiBean implements Serializable {

	/**
	 * This is the same key name that GuanKaBean carries in its checkModelSeq field.
	 */
	private String checkModelSeq;
	private String checkModelName;
	private String checkModelNum;
	private String checkModelState;
	
	public String getCheckModelSeq() {
		return checkModelSeq;
	}
	public void setCheckModelSeq(String checkModelSeq) {
		this.checkModelSeq = checkModelSeq;
	}
	public String getCheckModelName() {
		return checkModelName;
	}
	public void setCheckModelName(String checkModelName) {
		this.checkModelName = checkModelName;
	}
	public String getCheckModelNum() {
		return checkModelNum;
	}
	public void setCheckModelNum(String checkModelNum) {
		this.checkModelNum = checkModelNum;
	}
	public String getCheckModelState() {
		return checkModelState;
	}
	public void setCheckModelState(String checkModelState) {
		this.checkModelState = checkModelState;
	}
	
	
}
