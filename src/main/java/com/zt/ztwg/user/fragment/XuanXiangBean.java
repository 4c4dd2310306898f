package com.zt.ztwg.user.fragment;

import java.io.Serializable;

/**
 * One option of a TiBean question, with its checked flag.
 */
public class XuanXiangBean implements Serializable {
    private String content;
    private boolean checked;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
