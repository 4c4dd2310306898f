/*
 * Wraps the ShiBean list from HomeWorkInteractor.GetShiList. getList returns the stored reference,
 * which is null before setList runs.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;
import java.util.List;

public class ShiListBean implements Serializable {

	private List<ShiBean> list;

	public List<ShiBean> getList() {
		return list;
	}

	public void setList(List<ShiBean> list) {
		this.list = list;
	}
	
}
