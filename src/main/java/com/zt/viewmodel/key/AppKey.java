/*
 * Holds constants in two nested holders and has no behaviour. CacheKey gives the string names
 * under which small values are stored, such as user name, password, access token and identity.
 * PageRequestCodeKey gives the codes passed between pages: one integer request code plus string
 * keys, including the login and logout ones. Callers match on the string values, so those values,
 * not the field names, must stay stable.
 */
package com.zt.viewmodel.key;

/**
 * app初始化 缓存运行 存储的 key
 * <p/>
 * 项目全局页面的返回 读取码放在这里
 */
public class AppKey {


    /**
     * 少量SharePreference 存储的 key
     */
    public static class CacheKey {

        // 用户名
        public static final String UEERNAME = "user_name";
        // 用户ID
        public static final String MY_USER_ID = "my_user_id";
        // 用户密码
        public static final String PWD = "pwd";
        /**
         * Each value string is the stored key itself. Changing one leaves data saved under the old
         * string out of reach, while renaming the Java field does no harm.
         */
        public static final String PROPORTION = "proportion";

        public static final String MIN_PROPORTION = "minProportion";

        public static final String BASE_TEST_URL = "base_test_url";
        //  用户身份token
        public static final String ACCESS_TOKEN = "access_token";
        public static final String WX_NICHENG = "wxnicheng";
        public static final String USER_VIP = "uservip";
        public static final String USERSEQ = "userseq";
        public static final String UNIONID = "unionId";
        //用户选择的身份，学生或者老师
        public static final String USER_IDENTITY = "userIdentity";
        //新闻大厅的 消息 TOU_XIANG
        public static final String NEWSNUM = "newsNum";
        public static final String TOU_XIANG = "touxiang";
        //大课堂的显示状态
        public static final String SMALLCLASSSTSATESMAL = "smallClassState";

        //大课堂
        public static final String SMALLNUM = "smallNum";

        //yemiuan并且关闭的状态
        public static final String NO_FIRST_ENTER = "noFirstEnter";
        public static final String NO_FIRST_XIANSHI = "noXianShi";
        public static final String NO_CLOSE = "noColse";

        //推广
        public static final String SPREAD_CODE = "spreadCode";
    }


    /**
     * 全局通用码
     */
    public static class PageRequestCodeKey {
        /**
         * This is the only int in this holder, so it suits APIs that take an integer request code;
         * every other code below is a String.
         */
        public static final int LOGIN_KEY = 4002;
        public static final String DUWANTIGAN = "DUWANTIGAN";
        public static final String NEXT = "NEXT";
        public static final String ISSTOP = "ISSTOP";
        public static final String XIAZAIHTML = "XIAZAIHTML";
        public static final String TODUWENZHANG = "TODUWENZHANG";
        public static final String WENDASHEQU = "WENDASHEQU";
        /**
         * The value differs from the field name, so callers must use the constant rather than
         * typing the name as text.
         */
        public static final String YUYINRESULT = "GETYYINJIEGUO";
        public static final String NEXTTI = "NEXTTI";
        public static final String SHANSUAN = "SHANSUAN";
        public static final String CANPALY = "CANPALY";
        public static final String YUYINCHAOSHI = "YUYINCHAOSHI";

        //登录RxBus Key
        public static final String LOGIN_RXBUS = "LOGIN_RXBUS";
        public static final String LOGOUT_SUCCESS = "LOGOUT_SUCCESS";
        public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";

        public static final String LOGIN_ERROR = "logIn_Error";
        //去购买
        public static final String GOUMAI_VIP = "GOUMAI_VIP";

    }


}
