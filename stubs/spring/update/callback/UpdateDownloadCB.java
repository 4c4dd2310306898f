// Stand-in for the in-app update library's download callback (spring.update; no registry serves it).
package spring.update.callback;

import java.io.File;

/** 下载更新包的回调，均在主线程调用 */
public interface UpdateDownloadCB {
    void onUpdateStart();

    void onUpdateProgress(long current, long total);

    void onUpdateComplete(File file);

    void onUpdateError(int code, String errorMsg);
}
