/*
 * Declares a serializable type with no fields, constructors or methods.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class SheQuDaTiBean implements Serializable {

}
