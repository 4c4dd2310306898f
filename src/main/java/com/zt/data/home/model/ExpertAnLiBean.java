/*
 * Serializable type with no fields or methods of its own.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class ExpertAnLiBean implements Serializable {
}
