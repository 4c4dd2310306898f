/*
 * One entry of the ShengListBean list from HomeWorkInteractor.GetShengList. It holds provinceCode,
 * provinceType and provinceName as Strings, which the accessors store and return unchanged.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class ShengBean implements Serializable {

	private String provinceCode;
	private String provinceType;
	private String provinceName;
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getProvinceType() {
		return provinceType;
	}
	public void setProvinceType(String provinceType) {
		this.provinceType = provinceType;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	
}
