/*
 * Carries a single push-type string value, read and written through a plain getter and setter.
 */
package com.zt.ztwg.jpush.bean;

/**
 *
 * @ClassName: JPushBean
 * @Description: 极光推送bean
 */
public class JPushBean {

	private String pushType;

	public String getPushType() {
		return pushType;
	}

	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

}
