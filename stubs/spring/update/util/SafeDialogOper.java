// Stand-in for the in-app update library's dialog guard (spring.update; no registry serves it).
package spring.update.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

/** 显示、关闭dialog时保护：Activity已结束或窗口已分离时不抛异常 */
public class SafeDialogOper {
    public static void safeShowDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) return;
        Activity activity = dialog.getOwnerActivity();
        if (activity != null && activity.isFinishing()) return;
        try {
            dialog.show();
        } catch (RuntimeException e) {
            Log.e("SafeDialogOper", "show dialog failed", e);
        }
    }

    public static void safeDismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return;
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            Log.e("SafeDialogOper", "dismiss dialog failed", e);
        }
    }
}
