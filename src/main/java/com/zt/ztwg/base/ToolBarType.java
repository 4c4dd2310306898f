package com.zt.ztwg.base;

/**
 * Toolbar style for a screen; each value is noted inline.
 */
public enum ToolBarType {
    Default, //默认toolbar
    Home,    //首页
    Suspension,     //悬浮视图
    NO,     //无toolbar
    NO_01,//无toolbar其他界面实现toolbar
}
