/*
 * Holds this app's custom permission name as a string constant.
 */
package zt.com.ztwg;

/**
 * 自定义权限
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zt.ztwg.permission.JPUSH_MESSAGE";
    }
}
