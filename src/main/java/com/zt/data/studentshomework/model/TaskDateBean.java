/*
 * Wraps one list of TaskBean items, returned by reference from getList and null until set.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;
import java.util.List;

public class TaskDateBean implements Serializable {
    private List<TaskBean> list;

    public List<TaskBean> getList() {
        return list;
    }

    public void setList(List<TaskBean> list) {
        this.list = list;
    }
}
