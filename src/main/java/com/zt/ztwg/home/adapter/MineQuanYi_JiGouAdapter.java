/*
 * Adapter for the organisation benefit list, built on the same layout, items_quanyi_feihuiyuan2,
 * as the VIP benefit adapter. Every entry is a drawable resource ID whose bitmap fills the tile,
 * and the tile is captioned "权益" with its 1-based index. Holders fix the image width to half of
 * the screen width less 160 pixels. A tap on the image passes the holder's current position to the
 * registered OnItemClickLitener, so setOnItemClickLitener has to be called before users can tap.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.ztwg.R;

import java.util.ArrayList;

/**
 * desc   : 机构权益的适配器
 */
public class MineQuanYi_JiGouAdapter extends RecyclerView.Adapter<MineQuanYi_JiGouAdapter.ViewHolder>{
    /**
     * Set at the start of each bind and used only for that row's label.
     */
    private int pos = -1;
    /**
     * Overwritten by each newly created holder; not read elsewhere here.
     */
    private View view;
    private ViewHolder viewHolder;
    Context mContext;
    private ArrayList<Integer> imageUrls;
    private OnItemClickLitener listener;

    /**
     * Stores the caller's list itself, so later changes to it are visible after the adapter is
     * notified.
     */
    public MineQuanYi_JiGouAdapter(Context context, ArrayList<Integer> imageUrls) {
        this.mContext = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public MineQuanYi_JiGouAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent drops the root's layout_* attributes; RecyclerView then applies its
        // default item layout params.
        view = LayoutInflater.from(mContext).inflate(R.layout.items_quanyi_feihuiyuan2, null);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MineQuanYi_JiGouAdapter.ViewHolder holder, int position) {
        this.pos = position;

        // getDrawable resolves the stored resource ID; the cast on the next line needs it to be a
        // BitmapDrawable.
        Drawable drawable = mContext.getResources().getDrawable(imageUrls.get(position));
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        holder.ima_ok.setImageBitmap(bitmap);
        // Index shown is position + 1, so the first tile reads "权益1".
        holder.tv_quanyi.setText("权益" + (this.pos + 1));
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    /**
     * Non-static so it can use the enclosing adapter's mContext and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rela_bg;
        ImageView ima_ok;
        TextView tv_quanyi;


        public ViewHolder(final View view) {
            super(view);
            rela_bg = view.findViewById(R.id.rela_bg);

            ima_ok = view.findViewById(R.id.ima_ok);
            tv_quanyi = view.findViewById(R.id.tv_quanyi);

            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            //宽
            int width = (wm.getDefaultDisplay().getWidth() - 160) / 2;
            // The cast requires ima_ok to be laid out inside a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ima_ok.getLayoutParams();
            params.width = width;
            ima_ok.setLayoutParams(params);

            ima_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder's position at tap time to the registered listener.
                    listener.onBigClick(getPosition());
                }
            });
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.listener = listener;
    }

    public interface OnItemClickLitener {
        void onBigClick(int position);
    }


}
