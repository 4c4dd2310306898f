/*
 * Shows single-choice options as bordered rows and reports a tapped option to a listener.
 * onBindViewHolder records the position being bound and passes the row to setXuanZe. setXuanZe
 * fills the text, wires the tap, and picks the green or grey style by comparing that position with
 * selectItem. The caller sets the selected index with setSelectItem and the callback with
 * setOnItemClickListener.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.data.home.model.OptionsBean;
import com.zt.ztwg.R;

import java.util.List;

public class DanXuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<OptionsBean> list;
    /**
     * Position of the row being bound. It is overwritten on every bind and read at once by
     * setXuanZe.
     */
    private int pos = -1;
    /**
     * Index of the highlighted option. -1 matches no row, so nothing is highlighted until
     * setSelectItem is called.
     */
    private int selectItem = -1;
    private OnItemClickListener onItemClickListener;

    /**
     * Only stores the index, so each row changes style the next time it is bound.
     */
    public void setSelectItem(int pos) {
        this.selectItem = pos;
    }

    public DanXuanAdapter(Context context, List<OptionsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_dan_btn_ti_new, parent, false);
        return new XuanZeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.pos = position;
        if (holder instanceof XuanZeViewHolder) {
            setXuanZe((XuanZeViewHolder) holder, position);
        }
    }

    private void setXuanZe(final XuanZeViewHolder holder, final int position) {
        holder.tv_content.setText(list.get(position).getOptionContent());
        holder.rela_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    String answerContent=list.get(position).getOptionContent();
                    String subjectSeq=list.get(position).getSubjectSeq();
                    // getLayoutPosition is read at tap time, so the index passed on reflects the
                    // row's current place. The option data comes from the position captured at
                    // bind.
                    onItemClickListener.onItemClick(holder.getLayoutPosition(), subjectSeq, answerContent);
            }
        });
        // Because pos equals the bound position, only the row whose index is selectItem is
        // highlighted. For example, selectItem 2 turns the third row green and every other row
        // grey.
        if(pos==selectItem){
            holder.rela_bg.setBackgroundResource(R.drawable.zixun_lv_kuang_bg);
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.app_text_lv));
        }else {
            holder.rela_bg.setBackgroundResource(R.drawable.zixun_hei_kuang_bg);
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.app_text_b5b5b5));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row's position, the option's subject sequence and the option text.
         */
        void onItemClick(int pos, String subjectSeq, String optionContic);
    }

    public class XuanZeViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private RelativeLayout rela_bg;

        public XuanZeViewHolder(View view) {
            super(view);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            rela_bg= (RelativeLayout) view.findViewById(R.id.rela_bg);
        }
    }
}
