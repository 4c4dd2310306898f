/*
 * Shows one poster card per HaiBaoBean. Each bind sizes the poster image from the display width,
 * loads the poster URL asynchronously through Glide, and positions the code overlay with margins
 * picked from the screen height and aspect ratio. It then fills the overlay with a bitmap built
 * from shareUrl. When the bound position equals the one given to setPotion, the card is captured
 * as a bitmap and passed to the OnChangeBitmapListener. setUrl and setPotion therefore only affect
 * cards bound after they are called.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.string.LogUtils;
import com.common.string.StringUtil;
import com.zt.data.home.model.HaiBaoBean;
import com.zt.ztwg.R;
import com.zt.ztwg.utils.Qrutils;
import com.zt.ztwg.utils.ScreenUtils;

import java.util.List;

/**
 * 类功能描述：分享专家海报图片的适配器
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private Context mContext;
    private int[] photos;
    /**
     * Holds the most recent card capture; each capture at the chosen position overwrites it.
     */
    private Bitmap mbitmap;
    List<HaiBaoBean> list;
    private OnChangeBitmapListener onChangeBitmapListener;
    /**
     * Drawn into every card's overlay; it stays null unless the four-argument constructor or
     * setUrl supplies it.
     */
    private String shareUrl;
    /**
     * Position whose card is captured after binding; -1 matches no position because positions
     * start at 0.
     */
    private int pos = -1;
    private String spreadCode ;  //推广码

    public PhotoAdapter(Context context, List<HaiBaoBean> tuiguangProductBeen, String code) {
        this.mContext = context;
        this.list = tuiguangProductBeen;
        this.spreadCode = code;

    }

    public PhotoAdapter(Context context, List<HaiBaoBean> tuiguangProductBeen, String url,String code) {
        this.mContext = context;
        this.list = tuiguangProductBeen;
        this.shareUrl = url;
        this.spreadCode = code;
    }

    public void setUrl(String url) {
        shareUrl = url;
    }

    /**
     * The capture happens only on the next bind of this position, not immediately.
     */
    public void setPotion(int position) {
        pos = position;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PhotoViewHolder(inflater.inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {

        LogUtils.i("显示的id是" + position);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Poster width is the display width minus StringUtil.dip2px(mContext,120), written
        // straight into the poster view's FrameLayout params.
        int width = wm.getDefaultDisplay().getWidth()-StringUtil.dip2px(mContext,120);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.photoView.getLayoutParams();
        layoutParams.width=width;
        holder.photoView.setLayoutParams(layoutParams);

        // The drawable arrives in the SimpleTarget callback. The overlay is shown only once the
        // poster view holds a drawable, and until then it keeps the visibility it already had.
        Glide.with(mContext).load(list.get(position).getPosterUrl()).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                holder.photoView.setImageDrawable(resource);
                if (holder.photoView.getDrawable()!=null){
                    holder.lin_erweima.setVisibility(View.VISIBLE);
                }else {
                    holder.lin_erweima.setVisibility(View.GONE);
                }
            }
        });


        // The 1.0 factor makes this a floating division. For example, a 2160 by 1080 screen gives
        // 2.0, which is above 1.84, so it takes this branch. Since 2160 >= 2035, the overlay then
        // gets right margin 52 and bottom margin 174 pixels (setMargins takes left, top, right,
        // bottom).
        if (((1.0*ScreenUtils.getScreenHeight(mContext))/ScreenUtils.getScreenWidth(mContext))>1.84){
            int height = ScreenUtils.getScreenHeight(mContext);
            LogUtils.i("走不走啊height="+height);
            if (height<=1440){
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) holder.lin_erweima.getLayoutParams();
                layoutParams2.setMargins(0,0,40,107);
                holder.lin_erweima.setLayoutParams(layoutParams2);

            }else if (height>1440 && height <1920){
                LogUtils.i("走不走啊");
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) holder.lin_erweima.getLayoutParams();
                layoutParams2.setMargins(0,0,40,108);
                holder.lin_erweima.setLayoutParams(layoutParams2);
            }else if (height>1920 && height<2035){
                LogUtils.i("走不走啊height>1920 && height<2035 ");

            }else if (height>=2035){
                LogUtils.i("走不走啊height2>="+2035);
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) holder.lin_erweima.getLayoutParams();
                layoutParams2.setMargins(0,0,52,174);
                holder.lin_erweima.setLayoutParams(layoutParams2);
            }

        }else {
            int height2 = ScreenUtils.getScreenHeight(mContext);
            LogUtils.i("走不走啊height2="+height2);
            if (height2<=1300){
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) holder.lin_erweima.getLayoutParams();
                layoutParams2.setMargins(0,0,42,104);
                holder.lin_erweima.setLayoutParams(layoutParams2);
            } if (1900<=height2){
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) holder.lin_erweima.getLayoutParams();
                layoutParams2.setMargins(0,0,54,168);
                holder.lin_erweima.setLayoutParams(layoutParams2);
            }

        }



        // Rebuilt at 1000 by 1000 on every bind from the current shareUrl.
        Bitmap bitmap3 = Qrutils.generateBitmap(shareUrl, 1000, 1000);
        holder.iv_erwei.setImageBitmap(bitmap3);
        // The capture runs synchronously inside the bind, so it records the card as drawn at that
        // moment. The listener is called only when a non-null bitmap came back.
        if (pos == position) {
            LogUtils.i("jietu="+getScreenshot(holder.cardview));
             mbitmap = getScreenshot(holder.cardview);
            if (mbitmap != null){
                if (onChangeBitmapListener != null){
                    onChangeBitmapListener.onBitmapChange(mbitmap);
                }
            }
        }
    }

    /**
     * 截取View的图片
     */
    public static Bitmap getScreenshot(View view) {
        // Enables and builds the view's drawing cache, then returns Bitmap.createBitmap of that
        // cache, or null when the view yields no cache.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        return cache == null ? null : Bitmap.createBitmap(cache);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    final static class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;
        ImageView iv_photo;
        ImageView iv_erwei;
        FrameLayout cardview;
        TextView tv_spreadCode;  //推广码
        LinearLayout lin_erweima;  //二维码的layout

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // photoView and iv_photo both look up R.id.iv_photo, so they refer to the same view.
            photoView =  itemView.findViewById(R.id.iv_photo);
            iv_erwei = itemView.findViewById(R.id.iv_erwei);
            cardview = itemView.findViewById(R.id.cardview);
            tv_spreadCode = itemView.findViewById(R.id.tv_spreadCode);
            lin_erweima = itemView.findViewById(R.id.lin_erweima);
            iv_photo = itemView.findViewById(R.id.iv_photo);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every position its own view type. RecyclerView therefore
        // never rebinds a holder made for one position to a different position.
        return position;
    }

    public interface OnChangeBitmapListener{
        void onBitmapChange(Bitmap bitmap);
    }

    public void setOnChangeBitmapListener(OnChangeBitmapListener onChangeBitmapListener) {
        this.onChangeBitmapListener = onChangeBitmapListener;
    }
}
