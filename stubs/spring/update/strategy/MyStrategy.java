// Stand-in for the in-app update library's update policy (spring.update; no registry serves it).
package spring.update.strategy;

import spring.update.model.Update;

/** 更新策略：弹出更新提示、显示下载进度、下载完成后询问安装 */
public class MyStrategy {
    public boolean isShowUpdateDialog(Update update) {
        return true;
    }

    public boolean isShowDownloadDialog() {
        return true;
    }

    public boolean isAutoInstall() {
        return false;
    }
}
