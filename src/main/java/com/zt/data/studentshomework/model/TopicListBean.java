/*
 * Payload of HomeWorkInteractor.GetTopicList and GetTopBuChongicList, with TopicBean entries split
 * into beadList and ordList. Each list stays null until its setter runs, and each getter returns
 * the stored list itself.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;
import java.util.List;

public class TopicListBean implements Serializable {

	private List<TopicBean> beadList;
	private List<TopicBean> ordList;
	
	
	public List<TopicBean> getOrdList() {
		return ordList;
	}
	public void setOrdList(List<TopicBean> ordList) {
		this.ordList = ordList;
	}
	public List<TopicBean> getBeadList() {
		return beadList;
	}
	public void setBeadList(List<TopicBean> beadList) {
		this.beadList = beadList;
	}
	

}
