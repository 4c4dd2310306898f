package com.meituan.android.walle;

// Stand-in for Walle's channel reader (not served): this build's APK carries no channel block, so there is no channel.

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
