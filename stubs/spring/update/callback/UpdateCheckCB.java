// Stand-in for the in-app update library's check callback (spring.update; no registry serves it).
package spring.update.callback;

import spring.update.model.Update;

/** 检查更新的回调，均在主线程调用 */
public interface UpdateCheckCB {
    void onUserCancel();

    void onCheckIgnore(Update update);

    void onCheckError(int code, String errorMsg);

    void hasUpdate(Update update);

    void noUpdate();
}
