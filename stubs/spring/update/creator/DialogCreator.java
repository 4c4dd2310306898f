// Stand-in for the in-app update library's update-prompt creator base (spring.update; no registry serves it).
package spring.update.creator;

import android.app.Activity;
import android.app.Dialog;

import spring.update.UpdateBuilder;
import spring.update.UpdateConfig;
import spring.update.model.Update;
import spring.update.util.UpdatePreference;

/** 创建发现新版本的提示框；框架负责显示它，按钮通过send*方法把用户的选择交回框架 */
public abstract class DialogCreator {
    public abstract Dialog create(Update update, Activity activity);

    /** 用户选择更新：下载安装包 */
    protected final void sendDownloadRequest(Update update, Activity activity) {
        UpdateBuilder.create().download(update, activity);
    }

    /** 用户选择忽略此版本：以后检查到该版本不再提示 */
    protected final void sendUserIgnore(Update update) {
        UpdatePreference.saveIgnoreVersion(update.getVersionName());
        UpdateConfig.getConfig().getCheckCB().onCheckIgnore(update);
    }
}
