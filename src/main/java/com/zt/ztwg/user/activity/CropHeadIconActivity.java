/*
 * Cropping happens once, in onCreate: crop decodes the file at reduced resolution, takes the
 * centre square and scales it to 300 pixels, and the result stays in bitmap for the preview and
 * the later save. If decoding fails, a toast shows and the screen finishes at once. Each press of
 * the confirm button writes a new timestamp-named file.
 */
package com.zt.ztwg.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像: shows the image at extra "path" cut to its centre square, saves that square as a JPEG
 * in the cache and returns its file Uri as the result's data.
 */
public class CropHeadIconActivity extends BaseActivity implements View.OnClickListener {
    private static final int SIZE = 300;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_head_icon);
        getToolBarHelper().setToolbarTitle("裁剪头像");
        ImageView iv_crop = findViewById(R.id.iv_crop);
        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        bitmap = crop(getIntent().getStringExtra("path"));
        if (bitmap == null) {
            ToastUtils.showShort(mContext, "图片加载失败");
            finish();
            return;
        }
        iv_crop.setImageBitmap(bitmap);
    }

    /**
     * The centre square of the image, scaled to SIZE x SIZE; null when the file cannot be decoded.
     */
    private Bitmap crop(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, so a large photo is never decoded in full just
        // to measure it.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: 4000x3000 gives 3000 / 300 = 10, which the decoder rounds down to 8, decoding
        // 500x375; images under 300 on the short side keep 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / SIZE);
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square: 500x375 gives side 375, x offset 62 and y offset 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        // Filtered scaling, up or down, makes every result exactly 300x300.
        return Bitmap.createScaledBitmap(square, SIZE, SIZE, true);
    }

    @Override
    public void onClick(View v) {
        File dir = new File(getCacheDir(), "photo");
        // Creates the cache folder if needed; if the file still cannot be opened, the IOException
        // branch below reports it.
        dir.mkdirs();
        File file = new File(dir, "head" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.showShort(mContext, "图片保存失败");
            return;
        }
        // The caller reads the saved file from the result Intent's data Uri.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
