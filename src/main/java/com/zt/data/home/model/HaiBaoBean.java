/*
 * Holds three Strings, posterSeq, posterMsg and posterUrl, in a serializable object with plain
 * accessors.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class HaiBaoBean implements Serializable {
    private String posterMsg;
    /**
     * Stored as plain text. Nothing parses or checks it as a URL, so a malformed value passes
     * through unchanged.
     */
    private String posterUrl;
    private String posterSeq;

    public String getPosterSeq() {
        return posterSeq;
    }

    public void setPosterSeq(String posterSeq) {
        this.posterSeq = posterSeq;
    }

    public String getPosterMsg() {
        return posterMsg;
    }

    public void setPosterMsg(String posterMsg) {
        this.posterMsg = posterMsg;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }
}
