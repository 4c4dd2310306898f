/*
 * Endpoint address constants for task, subject, checkpoint, share, region, integral and user-grade
 * requests. Each one appends a fixed path to the base returned by UrlNet.getNewName(). The joining
 * runs once, when the class is initialized, so every constant keeps the base value current at that
 * moment.
 */
package com.zt.data.studentshomework.url;

import com.zt.data.UrlNet;

/**
 * Has no instance state; only static final Strings are declared.
 */
public class HomeWorkUrl {
    /**
     * These values come from a method call, so they are not compile-time constants and are not
     * inlined into callers. A base that changes after initialization is never reflected here.
     */
    public static final String GET_TOPIC_LIST =  UrlNet.getNewName() + "/subject/getSubjectList.json";
    public static final String GET_BUCHONG_TOPIC_LIST=  UrlNet.getNewName() + "/subject/getRepeatSubjectList.json";
    public static final String GET_GUANKA_LIST =  UrlNet.getNewName() + "/checkpoint/getCheckpoint.json";
    public static final String GET_MODEL_LIST =  UrlNet.getNewName() + "/checkpoint/getCheckModel.json";
    public static final String SUBMIT_GUAN =  UrlNet.getNewName() + "/checkpoint/subCheckpoint.json";
    public static final String GET_SHAREREWARD =  UrlNet.getNewName() + "/share/shareReward.json";
    public static final String GET_TASKDATE =  UrlNet.getNewName() + "/task/getTaskDateList.json";
    public static final String GET_ZUOYELIST =  UrlNet.getNewName() + "/task/getTaskList.json";
    public static final String GET_ZUOYEDETAIL =  UrlNet.getNewName() + "/task/getTaskDetails.json";
    public static final String GET_REWARD =  UrlNet.getNewName() + "/checkpoint/getRewardList.json";
    public static final String SUBMIT_TASK =  UrlNet.getNewName() + "/task/subTask.json";
    /**
     * The province, city and zone list endpoints share the /public/ path prefix, unlike the task
     * and checkpoint endpoints.
     */
    public static final String GET_SHENG_LIST =  UrlNet.getNewName() + "/public/getProvinceList.json";
    public static final String GET_SHI_LIST =  UrlNet.getNewName() + "/public/getCityList.json";
    public static final String GET_Qu_LIST =  UrlNet.getNewName() + "/public/getZoneList.json";
    public static final String ADD_EVALUATE =  UrlNet.getNewName() + "/task/addTaskEvaluate.json";
    public static final String CHAEVALUATE =  UrlNet.getNewName() + "/task/queryTaskEvaluate.json";
    public static final String GET_CHENGZHANGZHI =  UrlNet.getNewName() + "/integral/getIntegralList.json";
    public static final String GET_CHENGZHANG_LIST =  UrlNet.getNewName() + "/user/getGradeList.json";
}
