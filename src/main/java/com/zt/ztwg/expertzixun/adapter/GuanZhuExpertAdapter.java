/*
 * Lists followed teachers and experts, each row with a head image, name, title, label chips and a
 * delete button. convert uses the teacher fields for follow type "A" and the expert fields for
 * "B", then wires the delete button to the operate listener. The chips are built by initMarksView
 * from the lin_tag and taglist fields, which convert fills just before calling it. Those two
 * fields therefore describe only the row currently being bound.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.GuanZhuBean;
import com.zt.ztwg.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuanZhuExpertAdapter extends BaseQuickAdapter<GuanZhuBean, BaseViewHolder> {
    Context context;
    /**
     * Tag container of the row being bound. It is set by convert and read by initMarksView.
     */
    LinearLayout lin_tag;

    /**
     * Labels of the row being bound. It is replaced whenever that row has a non-empty label
     * string.
     */
    List<String> taglist = new ArrayList<>();
    /**
     * Receives delete taps. While it is null, taps on the delete button do nothing.
     */
    private onOperateListener mOnOperateListener;


    public GuanZhuExpertAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final GuanZhuBean item) {
        lin_tag = helper.getView(R.id.lin_tag);
        // Cleared on every bind, so a row without labels, or with a follow type other than A or B,
        // shows no chips left from a recycled row.
        lin_tag.removeAllViews();

        // Taps on the row background are reported through the helper adapter's item-child click
        // callback rather than handled here.
        helper.addOnClickListener(R.id.rela_bg);
        CircleImageView ivHead = helper.getView(R.id.iv_head);

        if (item.getFollowType().equals("A")) {//老师
            // The head is loaded only when a URL is present. It is decoded at 200 by 200, with the
            // default head as placeholder and error image.
            if (!TextUtils.isEmpty(item.getTeacherHead())) {
                Glide.with(context)
                        .load(item.getTeacherHead())
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(200, 200)
                        .placeholder(R.mipmap.wode_touxiang)
                        .error(R.mipmap.wode_touxiang)
                        .dontAnimate()
                        .into(ivHead);
            }
            if (!TextUtils.isEmpty(item.getTeacherName())) {
                helper.setText(R.id.tv_name, item.getTeacherName());
            } else {
                helper.setText(R.id.tv_name, "");
            }
            if (!TextUtils.isEmpty(item.getTeacherTit())) {
                helper.setText(R.id.tv_zhuanjiaChengHao, item.getTeacherTit());
            } else {
                helper.setText(R.id.tv_zhuanjiaChengHao, "");
            }
            if (!TextUtils.isEmpty(item.getTeacherLabel())) {
                // "a,b" gives two tags. With an empty label the container stays empty.
                taglist = new ArrayList<String>(Arrays.asList(item.getTeacherLabel().split(",")));
                if (taglist.size() > 0) {
                    initMarksView();
                }
            }
        } else if (item.getFollowType().equals("B")) {//专家
            // Same head loading as the teacher branch, using the expert's URL.
            if (!TextUtils.isEmpty(item.getExpertHead())) {
                Glide.with(context)
                        .load(item.getExpertHead())
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(200, 200)
                        .placeholder(R.mipmap.wode_touxiang)
                        .error(R.mipmap.wode_touxiang)
                        .dontAnimate()
                        .into(ivHead);
            }
            if (!TextUtils.isEmpty(item.getExpertName())) {
                helper.setText(R.id.tv_name, item.getExpertName());
            } else {
                helper.setText(R.id.tv_name, "");
            }
            if (!TextUtils.isEmpty(item.getExpertTit())) {
                helper.setText(R.id.tv_zhuanjiaChengHao, item.getExpertTit());
            } else {
                helper.setText(R.id.tv_zhuanjiaChengHao, "");
            }
            if (!TextUtils.isEmpty(item.getExpertLabel())) {
                // Same comma split as the teacher branch, applied to the expert's label string.
                taglist = new ArrayList<String>(Arrays.asList(item.getExpertLabel().split(",")));
                if (taglist.size() > 0) {
                    initMarksView();
                }
            }
        }
        // A new listener is set on each bind so the callback receives this row's item rather than
        // one from a recycled row.
        helper.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOperateListener != null) {
                    mOnOperateListener.onDel(item);
                }
            }
        });
    }

    /**
     * =============================标签列表
     **/
    private void initMarksView() {//初始化标签面板
        // Cleared again here so the method gives the same result whatever the container held
        // before.
        lin_tag.removeAllViews();
        for (int j = 0; j < taglist.size(); j++) {
            // Each chip is inflated without a parent and then added to the container. Its text
            // view carries the chip's index and the chip itself carries false.
            final View tagItem = View.inflate(mContext, R.layout.items_tag, null);
            TextView textView = (TextView) tagItem.findViewById(R.id.tv_tag_name);
            textView.setText(taglist.get(j));
            textView.setTag(j);
            tagItem.setTag(false);
            lin_tag.addView(tagItem);
        }
    }

    public interface onOperateListener {
        /**
         * Called from the delete button with the followed item of the tapped row.
         */
        void onDel(GuanZhuBean item);
    }

    public void setOnOperateListener(onOperateListener onOperateListener) {
        this.mOnOperateListener = onOperateListener;
    }


}
