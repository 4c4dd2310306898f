/*
 * Wraps the GuanKaBean list from HomeWorkInteractor.GetGuanKaList. getList returns the stored list
 * itself, which is null until setList runs.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;
import java.util.List;

public class GuanKaListBean implements Serializable {

	private List<GuanKaBean> list;

	public List<GuanKaBean> getList() {
		return list;
	}

	public void setList(List<GuanKaBean> list) {
		this.list = list;
	}
	

}
