/*
 * Declares an empty Serializable type that carries no data.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class RewardBean implements Serializable {
}
