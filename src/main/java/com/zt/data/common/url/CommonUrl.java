package com.zt.data.common.url;

import com.zt.data.UrlNet;

/**
 * <p>
 * Description: 通用区 Url
 * </p>
 */
public class CommonUrl {


    /*************************** 后台Server地址部分 **************************/
    /**
     * 检测App版本
     */
    public static final String CHECK_VERSION = UrlNet.getNewName() + "/public/getVersion.json";


}
