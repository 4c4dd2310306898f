// Stand-in for the in-app update library's default download-progress dialog (spring.update; no registry serves it).
package spring.update.creator;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.File;

import spring.update.callback.UpdateDownloadCB;
import spring.update.model.Update;
import spring.update.util.SafeDialogOper;

/** 下载时显示进度条对话框，返回接收下载进度的回调 */
public class DefaultNeedDownloadCreator {
    public UpdateDownloadCB create(Update update, Activity activity) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle("正在下载新版本" + update.getVersionName());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(false);
        SafeDialogOper.safeShowDialog(dialog);
        return new UpdateDownloadCB() {
            @Override
            public void onUpdateStart() {
            }

            @Override
            public void onUpdateProgress(long current, long total) {
                if (total > 0) dialog.setProgress((int) (current * 100 / total));
            }

            @Override
            public void onUpdateComplete(File file) {
                SafeDialogOper.safeDismissDialog(dialog);
            }

            @Override
            public void onUpdateError(int code, String errorMsg) {
                SafeDialogOper.safeDismissDialog(dialog);
            }
        };
    }
}
