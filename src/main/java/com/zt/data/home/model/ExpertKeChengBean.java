/*
 * Declares no fields or methods, so instances carry no data at all.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class ExpertKeChengBean implements Serializable {
}
