/*
 * Shows a list of drawable resource IDs as images and reports taps. onCreateViewHolder inflates
 * items_sanda_tixi. The ViewHolder sizes each image from the screen width and attaches the click
 * handler. onBindViewHolder decodes the resource at each position into that image. A tap hands the
 * holder's position to the registered listener.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zt.ztwg.R;

import java.util.ArrayList;

public class SanWeiDuAdapter extends RecyclerView.Adapter<SanWeiDuAdapter.ViewHolder> {
    Context mContext;
    /**
     * The entries are drawable resource IDs passed to getDrawable. Each one must be a bitmap
     * drawable for the cast in onBindViewHolder to succeed.
     */
    private ArrayList<Integer> imageUrls;
    /**
     * These two fields hold only the most recently created item view and holder. Nothing here
     * reads them afterwards.
     */
    private View view;
    private ViewHolder viewHolder;

    public SanWeiDuAdapter(Context context, ArrayList<Integer> imageUrls) {
        this.mContext = context;
        this.imageUrls = imageUrls;
    }

    /**
     * 将布局转换成View并传递给ViewHolder，这里获取到的View就是Item的布局View了
     * 参数介绍
     *
     * @param parent:RecyclerView一次只绘制一个屏幕，实际上Item是被复用的
     * @param viewType:当一个屏幕显示多个Item时，我们需要对Item进行区分，尤其是多种类型的Item
     *                         系统为我们提供的区分方法就是通过ViewType
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.items_sanda_tixi, null);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 绑定View和数据
     */
    @Override
    public void onBindViewHolder(SanWeiDuAdapter.ViewHolder holder, final int position) {
        // Each bind resolves the ID through resources and takes the Bitmap from the resulting
        // BitmapDrawable.
        Bitmap bitmapOrg = ((BitmapDrawable)mContext.getResources().getDrawable(imageUrls.get(position))).getBitmap();
        holder.ima_ok.setImageBitmap(bitmapOrg);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }


    /**
     * 设置图片点击回调
     */
    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.listener = listener;
    }

    /**
     * This listener must be set before any image is tapped, because the click handler calls it
     * directly.
     */
    private OnItemClickLitener listener;

    public interface OnItemClickLitener {
        void onBigClick(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rela_bg;

        ImageView ima_ok;

        public ViewHolder(View itemView) {
            super(itemView);
            rela_bg = (RelativeLayout) itemView.findViewById(R.id.rela_bg);
            ima_ok = (ImageView) itemView.findViewById(R.id.ima_ok);

            //通过获取窗口的宽度来设置每个条目的宽度
            WindowManager wm = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            // On a display 1080 pixels wide, (1080 - 160) / 2 gives 460 pixels per image. Two
            // images plus 160 pixels make up the full width.
            int width = (wm.getDefaultDisplay().getWidth() - 160) / 2;
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ima_ok
                    .getLayoutParams();
            linearParams.width = width;
            ima_ok.setLayoutParams(linearParams);

            //通过imageview 的监听
            ima_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition returns the holder's current position, so the reported index
                    // follows the row even after the view is recycled.
                    listener.onBigClick(getPosition());
                }
            });
        }
    }
}
