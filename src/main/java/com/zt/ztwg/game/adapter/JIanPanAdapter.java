/*
 * Renders one keyboard key per item by putting the bean's text into the key's label view, and
 * plays a short press-and-release scale animation on the item whose position equals the selected
 * index. The caller sets the index through setSelectItem. When the adapter binds a row,
 * onBindViewHolder records the row's position in a field before the base class calls convert.
 * convert then compares that recorded position with the selected index.
 */
package com.zt.ztwg.game.adapter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.studentshomework.model.JIanPanBean;
import com.zt.ztwg.R;

/**
 * 键盘适配器
 */

public class JIanPanAdapter extends BaseQuickAdapter<JIanPanBean,BaseViewHolder> {
    /**
     * Index of the key to animate; -1 matches no position, so no key animates until setSelectItem
     * is called.
     */
    private int selectItem=-1;
    /**
     * Position of the row being bound. convert reads it because convert itself only receives the
     * bean.
     */
    private int pos=-1;
    public JIanPanAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.mContext=mContext;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int pos) {
        // This must be stored before super runs, because super calls convert, which reads pos.
        this.pos=pos;
        super.onBindViewHolder(holder, pos);
    }

    @Override
    protected void convert(final BaseViewHolder holder, JIanPanBean jIanPanBean) {
        holder.setText(R.id.tv_guanka_name,jIanPanBean.getText());

        // Only the selected row animates. Rebinding that row, for example after a data change,
        // plays the animation again.
        if (pos==selectItem){
            //加载一个点缩小放大的动画
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f,1.0f, 0.9f,
                    ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
            // The first stage shrinks the key from 1.0 to 0.9 about its centre over 200 ms.
            // fillAfter holds it at 0.9 until the second stage starts.
            scaleAnimation.setDuration(200);
            scaleAnimation.setFillAfter(true);

            final ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.9f, 1.0f,0.9f, 1.0f,
                    ScaleAnimation.RELATIVE_TO_SELF,0.5f, ScaleAnimation.RELATIVE_TO_SELF,0.5f);
            scaleAnimation1.setDuration(100);
            scaleAnimation1.setFillAfter(true);
            // The listener chains the two stages. When the shrink ends, the 100 ms grow back to
            // 1.0 starts on the same item view.
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    holder.itemView.startAnimation(scaleAnimation1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            holder.itemView.startAnimation(scaleAnimation);
        }
    }
}
