package com.zt.ztwg.user.fragment;

import com.zt.data.home.model.OptionsBean;

/**
 * One option of a TiBean question, with its checked flag. Its content is the option content, so the
 * single-choice adapter shows it as it shows an OptionsBean.
 */
public class XuanXiangBean extends OptionsBean {
    private boolean checked;

    public String getContent() {
        return getOptionContent();
    }

    public void setContent(String content) {
        setOptionContent(content);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
