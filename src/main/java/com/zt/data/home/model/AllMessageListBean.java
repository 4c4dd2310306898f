/*
 * Wraps the message list returned by GetAllMessageList; the list is null until setList runs.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 全部消息列表
 */

public class AllMessageListBean implements Serializable {
    private List<AllMessageBean> list;

    public List<AllMessageBean> getList() {
        return list;
    }

    public void setList(List<AllMessageBean> list) {
        this.list = list;
    }
}
