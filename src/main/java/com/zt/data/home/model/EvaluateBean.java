/*
 * Declares no fields or methods and is an empty Serializable type.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class EvaluateBean implements Serializable {
}
