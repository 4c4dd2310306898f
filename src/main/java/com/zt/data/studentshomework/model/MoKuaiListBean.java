/*
 * Wraps the MoKuaiBean list from HomeWorkInteractor.GetModelList. The list is null until setList
 * is called.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;
import java.util.List;

public class MoKuaiListBean implements Serializable {

	private List<MoKuaiBean> list;

	public List<MoKuaiBean> getList() {
		return list;
	}

	public void setList(List<MoKuaiBean> list) {
		this.list = list;
	}
	
}
