/*
 * Declares a Serializable type with no members, so it holds no values.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class TopicBean implements Serializable {
}
