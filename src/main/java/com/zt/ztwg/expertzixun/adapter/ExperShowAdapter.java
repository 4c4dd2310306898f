/*
 * Binds one expert card per item: round head image, name, title, introduction, field, answer count
 * and a row of label chips. Each text view is set on every bind, with empty values giving empty
 * text, so recycled cards carry nothing over. The chips come from splitting the comma-separated
 * label string. They are rebuilt from scratch on each bind, using the shared taglist field as
 * scratch space.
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
import com.zt.data.home.model.ExpertBean;
import com.zt.ztwg.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExperShowAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {
    Context context;

    List<String> taglist = new ArrayList<>();

    public ExperShowAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean item) {
        CircleImageView ima = helper.getView(R.id.iv_head);

        // The head is decoded at 200 by 200 and the source is cached. The default head picture is
        // shown while loading and on failure.
        Glide.with(context)
                .load(item.getExpertHead())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(200, 200)
                .placeholder(R.mipmap.wode_touxiang)
                .error(R.mipmap.wode_touxiang)
                .dontAnimate()
                .into(ima);
        if (!TextUtils.isEmpty(item.getExpertName())) {
            helper.setText(R.id.tv_name, item.getExpertName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        if (!TextUtils.isEmpty(item.getExpertTit())) {
            helper.setText(R.id.tv_tag, item.getExpertTit());
        } else {
            helper.setText(R.id.tv_tag, "");
        }

        if (!TextUtils.isEmpty(item.getExpertMsg())) {
            helper.setText(R.id.tv_jieshao, item.getExpertMsg());
        } else {
            helper.setText(R.id.tv_jieshao, "");
        }

        if (!TextUtils.isEmpty(item.getExpertDir())) {
            helper.setText(R.id.tv_shanchang, item.getExpertDir());
        } else {
            helper.setText(R.id.tv_shanchang, "");
        }

        if (!TextUtils.isEmpty(item.getExpertNum() + "")) {
            // A count of "0" hides the answer-count block, because setGone with false makes it
            // gone. Any other value shows the block with the count.
            if (item.getExpertNum().equals("0")) {
                helper.setGone(R.id.lin_huida,false);
            } else {
                helper.setGone(R.id.lin_huida,true);
                helper.setText(R.id.tv_huidaCount, item.getExpertNum() + "");
            }
        }

        LinearLayout lin_tag = helper.getView(R.id.lin_tag);
        // The list and the container are both cleared first, since the view may come from a
        // recycled card with different labels.
        taglist.clear();
        lin_tag.removeAllViews();

        if (!TextUtils.isEmpty(item.getExpertLabel())) {

            // Splitting on commas gives one chip per entry; for example, "law,tax" gives two
            // chips.
            taglist = new ArrayList<String>(Arrays.asList(item.getExpertLabel().split(",")));

            if (taglist.size() > 0) {
                for (int i = 0; i < taglist.size(); i++) {
                    final View tagItem = View.inflate(context, R.layout.items_tag, null);
                    TextView textView = (TextView) tagItem.findViewById(R.id.tv_tag_name);
                    textView.setText(taglist.get(i));
                    // The text view is tagged with its index and the chip view with false.
                    textView.setTag(i);
                    tagItem.setTag(false);
                    lin_tag.addView(tagItem);
                }
            }
        }
    }
}
