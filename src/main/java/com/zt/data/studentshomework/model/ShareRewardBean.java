package com.zt.data.studentshomework.model;

import java.io.Serializable;

/**
 * 分享获取积分
 */
public class ShareRewardBean implements Serializable {
}
