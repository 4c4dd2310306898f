/*
 * Wraps a list of CourseBean in one field that is null until set. The setter stores the caller's
 * list reference as is.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class CourseListBean implements Serializable {
    private List<CourseBean> list;

    public List<CourseBean> getList() {
        return list;
    }

    public void setList(List<CourseBean> list) {
        this.list = list;
    }
}
