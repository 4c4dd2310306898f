/*
 * Shows a list of expert questions as single-choice, fill-in or multiple-choice rows, and gathers
 * the answers. Single and multiple-choice rows each put a new BaseQuickAdapter over the question's
 * option beans into a four-column nested grid, and tap handlers flip the beans' select flags in
 * place. Fill-in rows save typed text through a TextWatcher. Every answer goes into huidamap,
 * keyed by a subject sequence string, and after each change the whole map is passed to
 * OnChangeDateListener. Holders are marked non-recyclable, so the listeners each bind attaches
 * stay with their own position.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.string.LogUtils;
import com.zt.data.home.model.ExpertQuestionsBean;
import com.zt.data.home.model.OptionsBean;
import com.zt.ztwg.R;
import com.zt.ztwg.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZiXunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 单选
     */
    private static final int DAN_XUAN = 1;

    /**
     * 填空
     */
    private static final int TIA_NKONG = 2;

    /**
     * 多选
     */
    private static final int DUO_XUAN = 3;
    /**
     * Question beans held by reference from the constructor; the option beans inside them carry
     * the select flags that the choice rows change in place, so a rebind shows earlier picks.
     */
    private List<ExpertQuestionsBean> list;

    Context context;

    /**
     * Answers so far, keyed by a subject sequence string: option content for single choice, the
     * joined contents for multiple choice, typed text for fill-in. This same map object, not a
     * copy, is handed to the listener on each change.
     */
    Map<String, Object>
            huidamap = new HashMap<>();

    Map<String, Object>
            postionMap = new HashMap<>();

    String xuanze;



    List<String> mListData = new ArrayList<>();

    public ZiXunAdapter(Context context, List<ExpertQuestionsBean> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * Picks the row kind from the question's subject type; 0 is returned when no branch matches.
     */
    @Override
    public int getItemViewType(int position) {
        //返回单选是1
        if (list.get(position).getSubjectType().equals("")) {
            return DAN_XUAN;
            //返回填空是2
        } else if (list.get(position).getSubjectType().equals("")) {
            return TIA_NKONG;
            //返回多选是3
        } else if (list.get(position).getSubjectType().equals("")) {
            return DUO_XUAN;
        }
        return 0;
    }

    /**
     * Single and multiple-choice rows inflate the same layout, because both holders look up the
     * same title and nested-grid ids.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        if (viewType == DAN_XUAN) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_danxuan, parent, false);
            return new DanXuanViewHolder(v);
        } else if (viewType == TIA_NKONG) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_tiankong, parent, false);
            return new TianKongViewHolder(v);
        } else if (viewType == DUO_XUAN) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_danxuan, parent, false);
            return new DuoXuanViewHolder(v);
        }



        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DanXuanViewHolder) {
            // Binding attaches listeners that capture this position and a nested adapter over this
            // question's options, so the holder is kept from being reused for another position.
            holder.setIsRecyclable(false);
            setDaXuanInfo((DanXuanViewHolder) holder, position);
        } else if (holder instanceof TianKongViewHolder) {
            holder.setIsRecyclable(false);
            setTianKongInfo((TianKongViewHolder) holder, position);
        } else if (holder instanceof DuoXuanViewHolder) {
            holder.setIsRecyclable(false);
            setDuoXuanInfo((DuoXuanViewHolder) holder, position);
        }



    }



    /**
     * Suffix text shared by all three bind methods; each one sets it from getSubjectBool just
     * before building the title, and as a field it keeps its last value between binds.
     */
    String tian ;

    /**
     * 设置多选题的数据
     *
     * @param holder
     * @param position
     */
    private void setDuoXuanInfo(final DuoXuanViewHolder holder, final int position) {
        holder.setIsRecyclable(false);

        if (list.get(position).getSubjectBool().equals("")) {
            tian = "";
        } else if (list.get(position).getSubjectBool().equals("")) {
            tian = "";
        }

        holder.tv_question.setText(list.get(position).getSubjectMsg() + "" + tian + "");

        // These are the question's own option objects, so toggling their flags below changes the
        // shared model.
        final List<OptionsBean> optionList = list.get(position).getOptionList();
        // Seeded with options already flagged, in option order, so picks made before a rebind stay
        // in the joined text; later picks append at the end. Example: A already set, tapping C
        // gives [A, C], then tapping A again gives [C].
        final List<OptionsBean> mSelectData = new ArrayList<>();
        for (OptionsBean optionsBean : optionList) {
            if (optionsBean.getSelect()) {
                mSelectData.add(optionsBean);
            }
        }
        final DuoXuanAdapter duoXuanAdapter = new DuoXuanAdapter(context, R.layout.items_dan_btn_ti_new, optionList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);

        holder.recy_xuanxiang.setLayoutManager(gridLayoutManager);
        holder.recy_xuanxiang.setHasFixedSize(false);
        holder.recy_xuanxiang.setAdapter(duoXuanAdapter);
        duoXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {


                // Toggle: a selected option is cleared and that bean object is removed from the
                // picked list; otherwise it is set and appended.
                if (optionList.get(position1).getSelect()) {
                    optionList.get(position1).setSelect(false);
                    LogUtils.i("");
                    mSelectData.remove((optionList.get(position1)));
                    duoXuanAdapter.notifyDataSetChanged();
                } else {
                    optionList.get(position1).setSelect(true);
                    LogUtils.i("");
                    mSelectData.add(optionList.get(position1));
                    duoXuanAdapter.notifyDataSetChanged();
                }

                // The answer text is rebuilt from the picked list on every tap, so its order
                // follows mSelectData, not the option order.
                String diatl = "";
                for (OptionsBean optionsBean : mSelectData) {
                    diatl = diatl + optionsBean.getOptionContent() + "";
                }

                if (diatl.length() > 0 && diatl.substring(diatl.length() - 1, diatl.length()).equals("")) {
                    diatl = diatl.substring(0, diatl.length() - 1);
                }


                // Key comes from the tapped option's subject seq, not from the question bean; the
                // whole map is then reported.
                huidamap.put(optionList.get(position1).getSubjectSeq(), diatl);

                if (onChangeDateListener != null) {
                    onChangeDateListener.onDateChange(huidamap);
                }



            }
        });


    }


    /**
     * 设置单选题目数据
     *
     * @param holder
     * @param position
     */
    private void setDaXuanInfo(final DanXuanViewHolder holder, final int position) {


        holder.setIsRecyclable(false);

        if (list.get(position).getSubjectBool().equals("")) {
            tian = "";
        } else if (list.get(position).getSubjectBool().equals("")) {
            tian = "";
        }

        final List<OptionsBean> optionList = list.get(position).getOptionList();

        holder.tv_question.setText(list.get(position).getSubjectMsg() + "" + tian + "");


        DanXuanNewAdapter danXuanAdapter = new DanXuanNewAdapter(context, R.layout.items_dan_btn_ti_new, optionList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);

        holder.recy_xuanxiang.setLayoutManager(gridLayoutManager);
        holder.recy_xuanxiang.setHasFixedSize(false);
        holder.recy_xuanxiang.setAdapter(danXuanAdapter);
        danXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {

                // Clears every flag and then sets the tapped one, so at most one option stays
                // selected and the next loop yields the tapped option's content.
                for (OptionsBean optionsBean : optionList) {
                    optionsBean.setSelect(false);
                }
                optionList.get(position1).setSelect(true);
                String diatl = "";
                for (OptionsBean optionsBean : optionList) {
                    if (optionsBean.getSelect()) {
                        diatl = optionsBean.getOptionContent();
                    }
                }

                // Overwrites any earlier choice for the same key, so only the latest pick is kept.
                huidamap.put(optionList.get(position1).getSubjectSeq(), diatl);

                if (onChangeDateListener != null) {
                    onChangeDateListener.onDateChange(huidamap);
                }
                // Redraws the nested grid so the previous choice loses its highlight.
                adapter.notifyDataSetChanged();


            }
        });


    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setOnChangeDateListener(OnChangeDateListener onChangeDateListener
                                        ) {
        this.onChangeDateListener = onChangeDateListener;
    }


    /**
     * Null until set; every call site checks it first, so answers are still recorded when no
     * listener is set.
     */
    public OnChangeDateListener onChangeDateListener;

    public interface OnChangeDateListener {
        void onDateChange(Map<String, Object> map);

    }

    /**
     * 设置填空数据
     *
     * @param holder
     * @param position
     */
    private void setTianKongInfo(final TianKongViewHolder holder, final int position) {


        if (list.get(position).getSubjectBool().equals("")) {
            tian = "";
        } else if (list.get(position).getSubjectBool().equals("")) {
            tian = "";
        }
        holder.tv_question.setText(list.get(position).getSubjectMsg() + "" + tian + "");
        // The watcher from the previous bind is kept in the view's tag; removing it first stops
        // the setText calls below from writing into that other question's entry.
        if (holder.edit_content.getTag() instanceof TextWatcher) {
            holder.edit_content.removeTextChangedListener((TextWatcher) holder.edit_content.getTag());
        }
        // Restores text saved for this question, or empties the field, so no leftover text from
        // another question shows.
        if (huidamap.get(list.get(position).getSubjectSeq()) != null) {
            holder.edit_content.setText(huidamap.get(list.get(position).getSubjectSeq()).toString());
        } else {
            holder.edit_content.setText("");
        }

        TextWatcher listener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String conetnt = editable.toString().replaceAll("", "");
                // Stored under the question's own subject seq on every edit, then the whole map is
                // reported.
                huidamap.put(list.get(position).getSubjectSeq(), conetnt);

                if (onChangeDateListener != null) {
                    onChangeDateListener.onDateChange(huidamap);
                }
            }
        };

        // Added only after the text is restored, so restoring does not cause a save; the tag keeps
        // it for removal on the next bind.
        holder.edit_content.addTextChangedListener(listener);
        holder.edit_content.setTag(listener);

    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly, so changes to it need a notify from the
        // caller.
        return list.size();
    }


    /**
     * 单选ViewHolder
     */
    public class DanXuanViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_question;
        public RecyclerView recy_xuanxiang;

        /**
         * Looks up the title and the nested options grid from the shared choice layout.
         */
        public DanXuanViewHolder(View itemView) {
            super(itemView);

            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            recy_xuanxiang = (RecyclerView) itemView.findViewById(R.id.recy_xuanxiang);
        }
    }


    /**
     * 填空ViewHolder
     */
    public class TianKongViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_question;
        public ContainsEmojiEditText edit_content;


        /**
         * The edit_content view in items_tiankong must be a ContainsEmojiEditText, because it is
         * cast to that type.
         */
        public TianKongViewHolder(View itemView) {
            super(itemView);

            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            edit_content = (ContainsEmojiEditText) itemView.findViewById(R.id.edit_content);

        }
    }


    /**
     * 多选ViewHolder
     */
    public class DuoXuanViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_question;
        public RecyclerView recy_xuanxiang;


        /**
         * Uses the same ids as the single-choice holder, since both inflate items_danxuan.
         */
        public DuoXuanViewHolder(View itemView) {
            super(itemView);

            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            recy_xuanxiang = (RecyclerView) itemView.findViewById(R.id.recy_xuanxiang);

        }
    }


}
