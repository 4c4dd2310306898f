package com.zt.ztwg.user.fragment;

import java.io.Serializable;
import java.util.List;

/**
 * One question of ZhuanJIaGuWenActivity: its title, text, style ("A" text, "B" single, "C" multiple)
 * and the options of styles "B" and "C".
 */
public class TiBean implements Serializable {
    private String title;
    private String content;
    private String style;
    private List<XuanXiangBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<XuanXiangBean> getList() {
        return list;
    }

    public void setList(List<XuanXiangBean> list) {
        this.list = list;
    }
}
