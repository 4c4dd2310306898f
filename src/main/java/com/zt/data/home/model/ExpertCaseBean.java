/*
 * Holds three String texts for one case entry, background, subject and answer, each with a plain
 * getter and setter and null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class ExpertCaseBean implements Serializable {
    private String background;
    private String subject;
    private String answer;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
