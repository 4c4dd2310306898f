/*
 * Wraps the QuBean list from HomeWorkInteractor.GetQuList. It stays null until setList is called.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;
import java.util.List;

public class QuListBean implements Serializable {

	private List<QuBean> list;

	public List<QuBean> getList() {
		return list;
	}

	public void setList(List<QuBean> list) {
		this.list = list;
	}
}
