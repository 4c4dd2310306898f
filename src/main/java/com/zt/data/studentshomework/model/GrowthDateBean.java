/*
 * Wraps the GrowthBean list from HomeWorkInteractor.GetGradeList. The list stays null until
 * setList runs.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;
import java.util.List;

public class GrowthDateBean implements Serializable {
	private List<GrowthBean> list;

	public List<GrowthBean> getList() {
		return list;
	}

	public void setList(List<GrowthBean> list) {
		this.list = list;
	}

}
