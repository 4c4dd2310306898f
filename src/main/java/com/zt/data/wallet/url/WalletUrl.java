/*
 * Holds the wallet request addresses as string constants. Each constant is built by appending a
 * fixed JSON endpoint path to the base string returned by UrlNet.getNewName().
 */
package com.zt.data.wallet.url;

import com.zt.data.UrlNet;

/**
 * All fields are static final, so each address is concatenated once when the class is initialized.
 * A later change in what UrlNet.getNewName() returns does not reach these constants.
 */
public class WalletUrl {
    /**
     * 绑定支付发送验证码
     */
    public static final String SEND_BIND_BANK_CODE = UrlNet.getNewName() + "/public/getSMSCode.json";

    /**
     * 三方支付下单
     */
    public static final String THRID_PAY = UrlNet.getNewName() + "/order/createOrder.json";

    /**
     * 三方再次支付
     */
    public static final String THRID_AGAINPAY = UrlNet.getNewName() + "/order/orderPay.json";

    /**
     * 充值
     */
    public static final String CHONGZHI = UrlNet.getNewName() + "/recharge/createRecharge.json";

    /**
     * 钱包支出收入明细
     */
    public static final String WALLTSZMX = UrlNet.getNewName() + "/account/getAccountList.json";

    /**
     * 获取提现记录
     */
    public static final String GETTIXIANLIST = UrlNet.getNewName() + "/cash/getCashList.json";
}
