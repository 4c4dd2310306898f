/*
 * Declares an empty Serializable type; instances hold no state.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class SubmitGuanBean implements Serializable {
}
