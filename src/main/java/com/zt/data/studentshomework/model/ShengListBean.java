/*
 * Wraps the ShengBean list from HomeWorkInteractor.GetShengList. getList returns the stored
 * reference, which is null before setList runs.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;
import java.util.List;

public class ShengListBean implements Serializable {

	private List<ShengBean> list;

	public List<ShengBean> getList() {
		return list;
	}

	public void setList(List<ShengBean> list) {
		this.list = list;
	}
	
}
