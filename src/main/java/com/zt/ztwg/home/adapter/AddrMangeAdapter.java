/*
 * Fills each row of an address list from an AddressBean: contact name and phone, one combined
 * address line, and a default tag. The edit icon is registered as a child click, so the list's
 * child-click listener handles editing instead of the row click.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.AddressBean;
import com.zt.ztwg.R;

public class AddrMangeAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {


    Context context;

    public AddrMangeAdapter(Context cont, int layoutresid) {
        super(layoutresid);
        this.context = cont;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressBean addressBean) {
        baseViewHolder.addOnClickListener(R.id.ima_bianji);

        baseViewHolder.setText(R.id.tv_name, addressBean.getContactName());
        baseViewHolder.setText(R.id.tv_phone, addressBean.getContactTel());

        // The parts are joined with single spaces in province, city, zone, detail order, so for
        // example "P C Z Detail".
        String s = addressBean.getProvinceName() + " " + addressBean.getCityName() + " " + addressBean.getZoneName() + " " + addressBean.getAddressDetail();
        baseViewHolder.setText(R.id.tv_addr, s);

        //默认状态(A默认,B否)
        if ("A".equals(addressBean.getDefaultState())) {
            // setGone(id, true) makes the tag visible and false sets it GONE; any state other than
            // A or B leaves the tag as the reused row had it.
            baseViewHolder.setGone(R.id.tv_moren, true);
        } else if ("B".equals(addressBean.getDefaultState())) {
            baseViewHolder.setGone(R.id.tv_moren, false);
        }

    }

}
