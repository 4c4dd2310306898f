/*
 * Forwards request calls from the app to the homework data layer without building any request
 * itself. Every method follows one path: it appends the fastjson text of params to a HomeWorkUrl
 * constant and passes that string, with true, to homeWorkFactory.createHomeData. It then calls the
 * method of the same name on the returned object with the same params. Finally it subscribes the
 * caller's Subscriber so the work runs on an RxJava io thread and results arrive on the Android
 * main thread. The factory, set once by a constructor, is the only shared state, and nothing is
 * returned: results and errors reach the caller only through the subscriber.
 */
package com.zt.viewmodel.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zt.data.studentshomework.factory.HomeWorkFactory;
import com.zt.data.studentshomework.url.HomeWorkUrl;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeWorkServer {

    /**
     * Package-private, used by every request method and assigned only in a constructor, so a null
     * factory passed in fails with a NullPointerException on the first request rather than at
     * construction.
     */
    HomeWorkFactory homeWorkFactory;

    /**
     * Builds a fresh HomeWorkFactory from the Context, so each server made this way owns its own
     * factory.
     */
    public HomeWorkServer(Context context) {
        this(new HomeWorkFactory(context));
    }

    /**
     * Takes a ready factory, letting callers share one factory across servers or supply a
     * different one.
     */
    public HomeWorkServer(HomeWorkFactory homeWorkFactory) {
        this.homeWorkFactory = homeWorkFactory;
    }

    //获取符合自己 年级 和 课程的分桃花源类型
    public void GetTopicList(Subscriber subscriber, HashMap<String,String> params){

        // The string is built before the data-layer call. For example, params {grade=3} gives the
        // GET_TOPIC_LIST text followed by {"grade":"3"}, and the same map then goes unchanged to
        // GetTopicList. subscribeOn moves the request off the main thread, and observeOn lets the
        // subscriber touch views directly.
        homeWorkFactory.createHomeData(HomeWorkUrl.GET_TOPIC_LIST + JSON.toJSONString(params), true).GetTopicList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //获取 符合 补充 分桃花源类型
    public void GetTopBuChongicList(Subscriber subscriber, HashMap<Object,Object> params){

        // Takes a map with Object keys and values, the widest parameter type here; it is
        // serialized and forwarded exactly like the String maps.
        homeWorkFactory.createHomeData(HomeWorkUrl.GET_BUCHONG_TOPIC_LIST + JSON.toJSONString(params), true).GetTopBuChongicList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //获取未闯关或已闯未通关的 关卡列表
    public void GetGuanKaList(Subscriber subscriber, HashMap<String,String> params){

        // subscribe starts the call at once. Since no Subscription is returned, a caller cancels
        // by unsubscribing its own Subscriber, after which no further callbacks reach it.
        homeWorkFactory.createHomeData(HomeWorkUrl.GET_GUANKA_LIST + JSON.toJSONString(params), true).GetGuanKaList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //查询模块列表
    public void GetModelList(Subscriber subscriber, HashMap<String,String> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.GET_MODEL_LIST + JSON.toJSONString(params), true).GetModelList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //	提交作业
    public void SubmitGuan(Subscriber subscriber, HashMap<String,String> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.SUBMIT_GUAN + JSON.toJSONString(params), true).SubmitGuan(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //获取分享奖励
    public void getShareReward(Subscriber subscriber, HashMap<String,String> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.GET_SHAREREWARD + JSON.toJSONString(params), true).getShareReward(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //获取日常作业、周练、月测列表
    public void getTaskDataList(Subscriber subscriber, HashMap<String,Object> params){

        // Object values mean numbers or nested lists in params appear in the string as JSON
        // numbers or arrays, not quoted text.
        homeWorkFactory.createHomeData(HomeWorkUrl.GET_TASKDATE + JSON.toJSONString(params), true).getTaskDataList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //查询作业列表
    public void getZuoList(Subscriber subscriber, HashMap<String,String> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.GET_ZUOYELIST + JSON.toJSONString(params), true).getZuoList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //作业详情查询
    public void GetZuoDetail(Subscriber subscriber, HashMap<String,String> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.GET_ZUOYEDETAIL + JSON.toJSONString(params), true).GetZuoDetail(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //获取学生可用奖励卡
    public void getReward(Subscriber subscriber, HashMap<String,String> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.GET_REWARD + JSON.toJSONString(params), true).getReward(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    //	提交日常、周练、月测作业
    public void SubTask(Subscriber subscriber, HashMap<String,Object> params){

        // Also Object-valued, so submitted data may carry non-string values; SubTask receives the
        // very map that was serialized.
        homeWorkFactory.createHomeData(HomeWorkUrl.SUBMIT_TASK + JSON.toJSONString(params), true).SubTask(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //作业检索 省
    public void GetShengList(Subscriber subscriber, HashMap<String,String> params){

        // The province, city and district lookups below differ only in their HomeWorkUrl constant
        // and the data-layer method they call.
        homeWorkFactory.createHomeData(HomeWorkUrl.GET_SHENG_LIST + JSON.toJSONString(params), true).GetShengList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //作业检索 市
    public void GetShiList(Subscriber subscriber, HashMap<String,String> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.GET_SHI_LIST + JSON.toJSONString(params), true).GetShiList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //作业检索 区
    public void GetQuList(Subscriber subscriber, HashMap<String,String> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.GET_Qu_LIST + JSON.toJSONString(params), true).GetQuList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //完成任务评价
    public void AddTaskEvaluate(Subscriber subscriber, HashMap<String,Object> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.ADD_EVALUATE + JSON.toJSONString(params), true).AddTaskEvaluate(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //获取评价
    public void QueryTaskEvaluate(Subscriber subscriber, HashMap<String,String> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.CHAEVALUATE + JSON.toJSONString(params), true).QueryTaskEvaluate(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //成长值详情
    public void GetIntegralList(Subscriber subscriber, HashMap<String,Object> params){

        homeWorkFactory.createHomeData(HomeWorkUrl.GET_CHENGZHANGZHI + JSON.toJSONString(params), true).GetIntegralList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //成长值年级排行
    public void GetGradeList(Subscriber subscriber, HashMap<String,Object> params){

        // A new request should copy this shape: pick its HomeWorkUrl constant, call the matching
        // data-layer method with the same params, and keep the io/main-thread scheduling so
        // callers still get results on the UI thread.
        homeWorkFactory.createHomeData(HomeWorkUrl.GET_CHENGZHANG_LIST + JSON.toJSONString(params), true).GetGradeList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
    
    
}
