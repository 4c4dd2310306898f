/*
 * Sends the homework HTTP requests and returns each reply as an RxJava Observable. Every interface
 * method opens an OkGo POST to its HomeWorkUrl endpoint and writes the request map as a fastjson
 * JSON body. The methods that take String-valued maps, and only those, also attach the same map as
 * request parameters. getCall pairs a JsonConvert for the exact JsonResponse<Bean> type with an
 * RxAdapter, which produces the Observable, and observeOn delivers emissions on the Android main
 * thread. saveToCacheAction builds a callback that stores a non-null result in the ObjectCache
 * under a given key. That is the cache HomeWorkDiaskSource reads using endpoint-plus-JSON keys.
 */
package com.zt.data.studentshomework;

import com.alibaba.fastjson.JSON;
import com.http.okgo.OkGo;
import com.http.okgo.request.PostRequest;
import com.zt.data.cache.ObjectCache;
import com.zt.data.studentshomework.interactor.HomeWorkInteractor;
import com.zt.data.studentshomework.model.EvaluateDateBean;
import com.zt.data.studentshomework.model.GrowthDateBean;
import com.zt.data.studentshomework.model.GuanKaListBean;
import com.zt.data.studentshomework.model.IntegralDateBean;
import com.zt.data.studentshomework.model.MoKuaiListBean;
import com.zt.data.studentshomework.model.QuListBean;
import com.zt.data.studentshomework.model.RewardBean;
import com.zt.data.studentshomework.model.ShareRewardBean;
import com.zt.data.studentshomework.model.ShengListBean;
import com.zt.data.studentshomework.model.ShiListBean;
import com.zt.data.studentshomework.model.SubmitGuanBean;
import com.zt.data.studentshomework.model.TaskDateBean;
import com.zt.data.studentshomework.model.TopicListBean;
import com.zt.data.studentshomework.model.ZuoyeDetailBean;
import com.zt.data.studentshomework.model.ZuoyeListBean;
import com.zt.data.studentshomework.url.HomeWorkUrl;

import java.util.HashMap;

import okhttp.rx.JsonConvert;
import okhttp.rx.JsonResponse;
import okhttp.rx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The ObjectCache is reached only through saveToCacheAction; the request methods neither read nor
 * write it.
 */
public class HomeWorkSource implements HomeWorkInteractor {
    /**
     * Store that saveToCacheAction writes to.
     */
    private final ObjectCache objectCache;

    public HomeWorkSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

    /**
     * Returns an Action1 that can be attached to a request Observable, for example with doOnNext.
     * Each non-null value it receives is stored under key. Building key as the endpoint constant
     * plus the JSON body, as HomeWorkDiaskSource does, lets that class query the same entry.
     */
    private Action1<Object> saveToCacheAction(final String key) {
        // key is final because the anonymous Action1 captures it.
        return new Action1<Object>() {
            @Override
            public void call(Object obj) {
                // Null results are skipped so that null is never handed to the cache. put takes
                // the object first and the key second.
                if (obj != null)
                    objectCache.put(obj, key);
            }
        };
    }

    /**
     * The map is sent twice: as a JSON body through upJson and as request parameters through
     * params. With page=1, the JSON text is {"page":"1"}. The type argument on post fixes the type
     * that flows through getCall into the returned Observable.
     */
    @Override
    public  Observable<JsonResponse<TopicListBean>> GetTopicList(HashMap<String, String> body) {
        // The empty braces create an anonymous JsonConvert subclass, so the full type
        // JsonResponse<TopicListBean> stays in its superclass signature despite erasure. observeOn
        // only controls where subscribers receive results, which is the Android main thread.
        return OkGo.<JsonResponse<TopicListBean>>post(HomeWorkUrl.GET_TOPIC_LIST)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<TopicListBean>>() {}, RxAdapter.<JsonResponse<TopicListBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keys and values are Object, so the map goes only as JSON through upJson, without a params
     * call. The reply type is TopicListBean, the same as GetTopicList, but the endpoint differs.
     */
    @Override
    public Observable<JsonResponse<TopicListBean>> GetTopBuChongicList(HashMap<Object,Object> body) {
        return OkGo.<JsonResponse<TopicListBean>>post(HomeWorkUrl.GET_BUCHONG_TOPIC_LIST)
                .upJson(JSON.toJSONString(body))
                .getCall(new JsonConvert<JsonResponse<TopicListBean>>() {}, RxAdapter.<JsonResponse<TopicListBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same JSON-plus-params shape as GetTopicList; the reply is decoded as GuanKaListBean.
     */
    @Override
    public Observable<JsonResponse<GuanKaListBean>> GetGuanKaList(HashMap<String, String> body) {
        return OkGo.<JsonResponse<GuanKaListBean>>post(HomeWorkUrl.GET_GUANKA_LIST)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<GuanKaListBean>>() {}, RxAdapter.<JsonResponse<GuanKaListBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to GET_MODEL_LIST as JSON plus params and decodes the reply as MoKuaiListBean.
     */
    @Override
    public Observable<JsonResponse<MoKuaiListBean>> GetModelList(HashMap<String, String> body) {
        return OkGo.<JsonResponse<MoKuaiListBean>>post(HomeWorkUrl.GET_MODEL_LIST)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<MoKuaiListBean>>() {}, RxAdapter.<JsonResponse<MoKuaiListBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A submission, yet it uses the same POST and JSON-plus-params shape as the list queries. The
     * reply is decoded as SubmitGuanBean.
     */
    @Override
    public Observable<JsonResponse<SubmitGuanBean>> SubmitGuan(HashMap<String, String> body) {
        return OkGo.<JsonResponse<SubmitGuanBean>>post(HomeWorkUrl.SUBMIT_GUAN)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<SubmitGuanBean>>() {}, RxAdapter.<JsonResponse<SubmitGuanBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponse<ShareRewardBean>> getShareReward(HashMap<String, String> body) {
        return OkGo.<JsonResponse<ShareRewardBean>>post(HomeWorkUrl.GET_SHAREREWARD)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<ShareRewardBean>>() {}, RxAdapter.<JsonResponse<ShareRewardBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to GET_TASKDATE as JSON only. The Object-valued map is not also passed to params.
     */
    @Override
    public Observable<JsonResponse<TaskDateBean>> getTaskDataList(HashMap<String, Object> body) {
        return OkGo.<JsonResponse<TaskDateBean>>post(HomeWorkUrl.GET_TASKDATE)
                .upJson(JSON.toJSONString(body))
                .getCall(new JsonConvert<JsonResponse<TaskDateBean>>() {}, RxAdapter.<JsonResponse<TaskDateBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * JSON plus params to GET_ZUOYELIST, decoded as ZuoyeListBean.
     */
    @Override
    public Observable<JsonResponse<ZuoyeListBean>> getZuoList(HashMap<String, String> body) {
        return OkGo.<JsonResponse<ZuoyeListBean>>post(HomeWorkUrl.GET_ZUOYELIST)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<ZuoyeListBean>>() {}, RxAdapter.<JsonResponse<ZuoyeListBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * JSON plus params to GET_ZUOYEDETAIL, decoded as ZuoyeDetailBean.
     */
    @Override
    public Observable<JsonResponse<ZuoyeDetailBean>> GetZuoDetail(HashMap<String, String> body) {
        return OkGo.<JsonResponse<ZuoyeDetailBean>>post(HomeWorkUrl.GET_ZUOYEDETAIL)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<ZuoyeDetailBean>>() {}, RxAdapter.<JsonResponse<ZuoyeDetailBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * JSON plus params to GET_REWARD, decoded as RewardBean.
     */
    @Override
    public Observable<JsonResponse<RewardBean>> getReward(HashMap<String, String> body) {
        return OkGo.<JsonResponse<RewardBean>>post(HomeWorkUrl.GET_REWARD)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<RewardBean>>() {}, RxAdapter.<JsonResponse<RewardBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is typed as Object, so the converter is asked for JsonResponse<Object> and
     * callers must cast whatever data it holds. The map is sent as JSON only.
     */
    @Override
    public Observable<JsonResponse<Object>> SubTask(HashMap<String, Object> body) {
        return OkGo.<JsonResponse<Object>>post(HomeWorkUrl.SUBMIT_TASK)
                .upJson(JSON.toJSONString(body))
                .getCall(new JsonConvert<JsonResponse<Object>>() {}, RxAdapter.<JsonResponse<Object>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The province, city and district requests below share one shape: JSON plus params. They
     * differ only in endpoint and payload class.
     */
    @Override
    public Observable<JsonResponse<ShengListBean>> GetShengList(HashMap<String, String> body) {
        return OkGo.<JsonResponse<ShengListBean>>post(HomeWorkUrl.GET_SHENG_LIST)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<ShengListBean>>() {}, RxAdapter.<JsonResponse<ShengListBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponse<ShiListBean>> GetShiList(HashMap<String, String> body) {
        return OkGo.<JsonResponse<ShiListBean>>post(HomeWorkUrl.GET_SHI_LIST)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<ShiListBean>>() {}, RxAdapter.<JsonResponse<ShiListBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponse<QuListBean>> GetQuList(HashMap<String, String> body) {
        return OkGo.<JsonResponse<QuListBean>>post(HomeWorkUrl.GET_Qu_LIST)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<QuListBean>>() {}, RxAdapter.<JsonResponse<QuListBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the Object-valued map as JSON only and returns a JsonResponse<Object>, like SubTask.
     */
    @Override
    public Observable<JsonResponse<Object>> AddTaskEvaluate(HashMap<String, Object> body) {
        return OkGo.<JsonResponse<Object>>post(HomeWorkUrl.ADD_EVALUATE)
                .upJson(JSON.toJSONString(body))
                .getCall(new JsonConvert<JsonResponse<Object>>() {}, RxAdapter.<JsonResponse<Object>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * JSON plus params to CHAEVALUATE, decoded as EvaluateDateBean.
     */
    @Override
    public Observable<JsonResponse<EvaluateDateBean>> QueryTaskEvaluate(HashMap<String, String> body) {
        return OkGo.<JsonResponse<EvaluateDateBean>>post(HomeWorkUrl.CHAEVALUATE)
                .upJson(JSON.toJSONString(body))
                .params(body)
                .getCall(new JsonConvert<JsonResponse<EvaluateDateBean>>() {}, RxAdapter.<JsonResponse<EvaluateDateBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends JSON only to GET_CHENGZHANGZHI. Numbers put into the Object map are written unquoted,
     * for example {"page":1}.
     */
    @Override
    public Observable<JsonResponse<IntegralDateBean>> GetIntegralList(HashMap<String, Object> body) {
        return OkGo.<JsonResponse<IntegralDateBean>>post(HomeWorkUrl.GET_CHENGZHANGZHI)
                .upJson(JSON.toJSONString(body))
                .getCall(new JsonConvert<JsonResponse<IntegralDateBean>>() {}, RxAdapter.<JsonResponse<IntegralDateBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends JSON only to GET_CHENGZHANG_LIST and decodes the reply as GrowthDateBean.
     */
    @Override
    public Observable<JsonResponse<GrowthDateBean>> GetGradeList(HashMap<String, Object> body) {
        return OkGo.<JsonResponse<GrowthDateBean>>post(HomeWorkUrl.GET_CHENGZHANG_LIST)
                .upJson(JSON.toJSONString(body))
                .getCall(new JsonConvert<JsonResponse<GrowthDateBean>>() {}, RxAdapter.<JsonResponse<GrowthDateBean>>create())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
