package com.zt.data.user.model;

import java.io.Serializable;

/**
 * 注销时候的返回
 */
public class LoginOutBean implements Serializable {

}
