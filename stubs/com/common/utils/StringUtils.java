// Stand-in for the maker's com.common.utils.StringUtils: the password rule the callers' toast states ("请输入6-16位密码").
package com.common.utils;

public class StringUtils {
    public static boolean isPassWord(String s) {
        return s != null && s.length() >= 6 && s.length() <= 16;
    }
}
