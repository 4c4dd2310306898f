/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.zt.data.user.model;

import java.io.Serializable;

public class UserInfoDataPyBean implements Serializable {
}
