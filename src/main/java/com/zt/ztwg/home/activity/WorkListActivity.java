/*
 * Shows a homework list with an unfinished tab and a completed tab, swapping fragments in
 * R.id.content as the radio group changes. It also plays short sounds, shows an animated
 * background, and returns on the back icon. Both fragments are created lazily and then reused, and
 * both media players live from intinView until onDestroy releases them. A separate set of methods
 * requests the record-audio and external-storage permissions under code 123. If any of them is
 * denied, those methods offer a dialog that opens this app's system settings page.
 */
package com.zt.ztwg.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.studentswork.fragment.CompleteWorkFragment;
import com.zt.ztwg.studentswork.fragment.UnFinishedFragment;
import com.zt.ztwg.utils.ToastUtils;

import java.util.ArrayList;

public class WorkListActivity extends BaseActivity implements View.OnClickListener {
    private RadioButton rb_unfinished, rb_complete;
    private RadioGroup rg_workGroup;
    private UnFinishedFragment unFinishedFragment; //未完成
    private CompleteWorkFragment completeWorkFragment; //已完成

    private LoginInPyBean loginInPyBean;
    private SynUserInfoViewModel synUserInfoViewModel;

    private ImageView ima_bg, image_back;

    /**
     * mMediaPlayer plays on the back icon and huadongMediaPlayer on tab changes; both are released
     * and nulled in onDestroy.
     */
    MediaPlayer mMediaPlayer, huadongMediaPlayer;  //声音

    private long exitTime;

    boolean isdianji=true;

    /**
     * Tags passed to addFragment together with each fragment instance.
     */
    private String TAG_UNFINISHED = "TAG_UNFINISHED"; //未完成
    private String TAG_COMPLETE = "TAG_COMPLETE"; //已完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_list, ToolBarType.Home);
        setSwipeBackEnable(false);

        intinView();
        initOnClickListener();
    }

    private void intinView() {
        // MediaPlayer.create returns null when the player cannot be created, and the later start
        // calls assume it succeeded.
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        huadongMediaPlayer = MediaPlayer.create(this, R.raw.voice_huadong);


        // The font is loaded once from assets and applied to both tab buttons.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/tongyongziti.ttf");
        rb_unfinished = (RadioButton) findViewById(R.id.rb_unfinished);
        rb_complete = (RadioButton) findViewById(R.id.rb_complete);
        rg_workGroup = (RadioGroup) findViewById(R.id.rg_workGroup);
        ima_bg = (ImageView) findViewById(R.id.ima_bg);
        image_back = (ImageView) findViewById(R.id.image_back);

        rb_unfinished.setTypeface(typeface);
        rb_complete.setTypeface(typeface);

        // Plays the raw GIF resource as the background and caches its source data on disk.
        Glide.with(this).load(R.mipmap.gif_xiayu).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ima_bg);

        // The unfinished list is shown first, added directly without changing the radio group, so
        // no tab sound plays at start.
        if (unFinishedFragment == null) {
            unFinishedFragment = new UnFinishedFragment();
        }

        addFragment(R.id.content, unFinishedFragment, TAG_UNFINISHED);

        // Each branch plays the slide sound, puts the highlight background on the chosen button
        // and clears the other's, then adds the cached fragment for that tab.
        rg_workGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rb_unfinished) {
                    huadongMediaPlayer.start();

                    rb_unfinished.setBackground(getResources().getDrawable(R.mipmap.radio_xuan));
                    rb_complete.setBackground(null);

                    // Reusing the instance means returning to a tab does not build a new fragment.
                    if (unFinishedFragment == null) {
                        unFinishedFragment = new UnFinishedFragment();
                    }
                    addFragment(R.id.content, unFinishedFragment, TAG_UNFINISHED);
                }

                if (id == R.id.rb_complete) {
                    huadongMediaPlayer.start();

                    rb_complete.setBackground(getResources().getDrawable(R.mipmap.radio_xuan));
                    rb_unfinished.setBackground(null);

                    if (completeWorkFragment == null) {
                        completeWorkFragment = new CompleteWorkFragment();
                    }
                    addFragment(R.id.content, completeWorkFragment, TAG_COMPLETE);
                }
            }
        });


    }


    private void initOnClickListener() {
        image_back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releasing frees each player's native resources before the activity is destroyed; nulling
        // drops the references.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (huadongMediaPlayer != null) {
            huadongMediaPlayer.release();
            huadongMediaPlayer = null;
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                // The repeat check runs before the sound, so a fast second tap neither replays it
                // nor calls finish again.
                if (isFastDoubleClick()) return;
                mMediaPlayer.start();
                finish();

                break;
        }

    }

    /**
     * Shows the same server-error toast whatever the error text is.
     */
    @Override
    public void requestError(String error) {
        ToastUtils.showShort(mContext, "服务器异常,请稍后重试");
    }


    /**
     * Only permissions not yet granted are requested; for example, if record-audio is granted and
     * storage is not, only storage goes to the request under code 123.
     */
    private void initPermission() {
        String permissions[] = { Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        ArrayList<String> toApplyList = new ArrayList<>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
            }
        }
        // The array is sized to the list, so toArray fills it rather than allocating another.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {


        // Code 123 matches the request in initPermission. An empty grantResults array leaves isOK
        // true, because the loop never runs.
        if (requestCode == 123) {
            boolean isOK = true;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {//有没有授予的权限
                    isOK = false;
                    break;
                }
            }
            if (isOK) {
                ToastUtils.showShort(mContext, "都打开了");
            } else {
                // A single denied permission is enough to show the settings dialog.
                ToastUtils.showShort(mContext, "有没打开的");
                // 如果没有授予该权限
                openAppDetails();
            }
        }

    }


    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * The positive button opens this app's details page in system settings; the negative button
     * only dismisses the dialog.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("答题需要语音答题哦，请到 “应用信息 -> 权限” 中授予“；录音”等权限！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI selects this app's own details page.
                intent.setData(Uri.parse("package:" + getPackageName()));
                // These flags start settings in its own task, keep it out of history and out of
                // the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

}
