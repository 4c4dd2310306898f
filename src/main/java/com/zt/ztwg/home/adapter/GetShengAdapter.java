/*
 * ListView adapter over ShengBean items that shows each province name in a text view with a font
 * loaded from the app's assets. The list is kept by reference, so later changes to it show up
 * through getCount and getItem; it must not be null, since getCount calls size().
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zt.data.studentshomework.model.ShengBean;
import com.zt.ztwg.R;

import java.util.List;

public class GetShengAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShengBean> mList;

    public GetShengAdapter(Context context, List<ShengBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //加载布局为一个视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.items_sheng, null);
        if (view != null) {

            // The asset font is loaded on every getView call.
            Typeface iconfont = Typeface.createFromAsset(mContext.getAssets(), "fonts/tongyongziti.ttf");
            //在view视图中查找 id 为 tv_text 的控件
            TextView shengName = (TextView) view.findViewById(R.id.tv_text);

            shengName.setTypeface(iconfont);
            shengName.setText(mList.get(position).getProvinceName()); //设置省名
        }
        return view;
    }
}
