package com.umeng.socialize.media;

// Stand-in for the Umeng share SDK (not served): an image to share, by URL.

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
