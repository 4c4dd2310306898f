// Stand-in for the in-app update library's entry point (spring.update; no registry serves it):
// checks for a new version, shows the prompt, downloads the APK and hands it to the installer.
package spring.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import spring.update.callback.UpdateCheckCB;
import spring.update.callback.UpdateDownloadCB;
import spring.update.model.CheckEntity;
import spring.update.model.Update;
import spring.update.util.InstallUtil;
import spring.update.util.SafeDialogOper;
import spring.update.util.UpdatePreference;

/** 检查更新、下载、安装；网络请求在后台线程，回调与对话框在主线程 */
public class UpdateBuilder {
    private final UpdateConfig config = UpdateConfig.getConfig();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public void check(final Activity activity) {
        UpdatePreference.init(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = request(config.getCheckEntity());
                    final int code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        postCheckError(code, conn.getResponseMessage());
                        return;
                    }
                    final Update update = config.getJsonParser().parse(readText(conn.getInputStream()));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onChecked(update, activity);
                        }
                    });
                } catch (Exception e) {
                    postCheckError(-1, e.toString());
                }
            }
        }).start();
    }

    private void onChecked(Update update, Activity activity) {
        final UpdateCheckCB checkCB = config.getCheckCB();
        String version = update == null ? null : update.getVersionName();
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(update.getUpdateUrl())
                || InstallUtil.VersionComparison(InstallUtil.getVersionName(activity), version) >= 0) {
            checkCB.noUpdate();
        } else if (!update.isForced() && UpdatePreference.isIgnoreVersion(version)) {
            checkCB.onCheckIgnore(update);
        } else {
            checkCB.hasUpdate(update);
            if (!config.getStrategy().isShowUpdateDialog(update)) {
                download(update, activity);
                return;
            }
            Dialog dialog = config.getUpdateDialogCreator().create(update, activity);
            if (dialog == null) return;
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    checkCB.onUserCancel();
                }
            });
            SafeDialogOper.safeShowDialog(dialog);
        }
    }

    private void postCheckError(final int code, final String errorMsg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                config.getCheckCB().onCheckError(code, errorMsg);
            }
        });
    }

    /** 下载安装包到缓存目录（FileProvider的cache-path），完成后询问安装 */
    public void download(final Update update, final Activity activity) {
        final UpdateDownloadCB[] callbacks = {config.getDownloadCB(),
                config.getStrategy().isShowDownloadDialog()
                        ? config.getDownloadDialogCreator().create(update, activity) : null};
        for (UpdateDownloadCB cb : callbacks) if (cb != null) cb.onUpdateStart();
        final File file = new File(activity.getCacheDir(), "update_" + update.getVersionName() + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(update.getUpdateUrl()).openConnection();
                    int code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        postDownloadError(callbacks, code, conn.getResponseMessage());
                        return;
                    }
                    final long total = conn.getContentLength();
                    long current = 0;
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long progress = current;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    for (UpdateDownloadCB cb : callbacks) if (cb != null) cb.onUpdateProgress(progress, total);
                                }
                            });
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (UpdateDownloadCB cb : callbacks) if (cb != null) cb.onUpdateComplete(file);
                            install(update, file, activity);
                        }
                    });
                } catch (IOException e) {
                    file.delete();
                    postDownloadError(callbacks, -1, e.toString());
                }
            }
        }).start();
    }

    private void install(Update update, File file, Activity activity) {
        if (config.getStrategy().isAutoInstall()) {
            InstallUtil.installApk(activity, file.getAbsolutePath());
        } else {
            SafeDialogOper.safeShowDialog(config.getInstallDialogCreator().create(update, file.getAbsolutePath(), activity));
        }
    }

    private void postDownloadError(final UpdateDownloadCB[] callbacks, final int code, final String errorMsg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (UpdateDownloadCB cb : callbacks) if (cb != null) cb.onUpdateError(code, errorMsg);
            }
        });
    }

    private static HttpURLConnection request(CheckEntity entity) throws IOException {
        StringBuilder body = new StringBuilder();
        if (entity.getParams() != null) {
            for (Map.Entry<String, String> param : entity.getParams().entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
        conn.setRequestMethod(entity.getMethod().name());
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        return conn;
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        in.close();
        return bytes.toString("UTF-8");
    }
}
