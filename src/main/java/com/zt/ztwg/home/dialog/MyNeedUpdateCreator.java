/*
 * Supplies the update prompt for the spring.update library's DialogCreator by wrapping an
 * UpdateDialog. The confirm button calls sendDownloadRequest and the cancel button calls
 * sendUserIgnore, each then dismissing through SafeDialogOper. Forced updates hide the cancel
 * button. When the activity is null or finishing, it logs an error and returns null instead of a
 * dialog.
 */
package com.zt.ztwg.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import spring.update.creator.DialogCreator;
import spring.update.model.Update;
import spring.update.util.SafeDialogOper;

/**
 * 自定义dialog
 *
 */
public class MyNeedUpdateCreator extends DialogCreator {
    @Override
    public Dialog create(final Update update, final Activity activity) {
        // A dialog is built only for a live activity; otherwise the else branch returns null.
        if(activity != null && !activity.isFinishing()){


            final UpdateDialog dialog = new UpdateDialog(activity,update); //自定义的dialog，创建view

            //dialog中的Listener
            dialog.setOnUpdateOnClickListener(new UpdateDialog.OnUpdateOnClickListener() {
                @Override
                public void OnClick(View v) {
                    sendDownloadRequest(update, activity);
                    SafeDialogOper.safeDismissDialog(dialog); //直接调用dialog.dismiss()可能异常，使用该函数进行保护
                }
            });
            // Cancelling records the update as ignored through the base class, then closes the
            // prompt.
            dialog.setOnCanncelOnClickListener(new UpdateDialog.OnCanncelOnClickListener() {
                @Override
                public void OnClick(View v) {
                    sendUserIgnore(update);
                    SafeDialogOper.safeDismissDialog(dialog); //直接调用dialog.dismiss()可能异常，使用该函数进行保护

                }
            });

            // With cancel hidden, the user has no button for ignoring a forced update.
            if(update.isForced()){
                dialog.showCancel(false); //强制更新，隐藏取消按钮
            }else{
                dialog.showCancel(true);
            }

            return dialog;
        }else{
            Log.e("DialogCreator--->", "Activity was recycled or finished,dialog shown failed!");
            return null;
        }

    }
}
