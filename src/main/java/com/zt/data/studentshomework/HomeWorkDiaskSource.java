/*
 * Answers HomeWorkInteractor requests from the shared ObjectCache instead of the network. Each
 * method builds its key in the same way: it takes the matching HomeWorkUrl endpoint constant and
 * appends the fastjson text of the request map. It then asks the cache for a JsonResponse wrapper
 * together with the method's own payload class. Because the whole serialized body is part of the
 * key, requests to one endpoint with different parameters read different entries. The class has
 * the same methods as HomeWorkSource, so callers can use either one through the same interface.
 */
package com.zt.data.studentshomework;

import com.alibaba.fastjson.JSON;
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

import okhttp.rx.JsonResponse;

import rx.Observable;

/**
 * The only state is the cache given to the constructor, and no method here calls put on it.
 */
public class HomeWorkDiaskSource implements HomeWorkInteractor{
    /**
     * Cache that every lookup below queries with an endpoint-plus-body key.
     */
    private final ObjectCache objectCache;

    public HomeWorkDiaskSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

    /**
     * For example, a body holding page=1 gives the key GET_TOPIC_LIST's text followed directly by
     * {"page":"1"}, with no separator. An empty map adds {} instead.
     */
    @Override
    public Observable<JsonResponse<TopicListBean>> GetTopicList(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.GET_TOPIC_LIST+ JSON.toJSONString(body),JsonResponse.class,TopicListBean.class);
    }

    /**
     * Keys and values here are Object and are serialized by their runtime type. The number 1 and
     * the string "1" therefore give different keys: {"a":1} versus {"a":"1"}.
     */
    @Override
    public Observable<JsonResponse<TopicListBean>> GetTopBuChongicList(HashMap<Object, Object> body) {
        return objectCache.getList(HomeWorkUrl.GET_BUCHONG_TOPIC_LIST+ JSON.toJSONString(body),JsonResponse.class,TopicListBean.class);
    }

    /**
     * Same key pattern, under the GET_GUANKA_LIST prefix, with GuanKaListBean as the payload
     * class.
     */
    @Override
    public Observable<JsonResponse<GuanKaListBean>> GetGuanKaList(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.GET_GUANKA_LIST+ JSON.toJSONString(body),JsonResponse.class,GuanKaListBean.class);
    }

    @Override
    public Observable<JsonResponse<MoKuaiListBean>> GetModelList(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.GET_MODEL_LIST+ JSON.toJSONString(body),JsonResponse.class,MoKuaiListBean.class);
    }

    /**
     * The submit call is looked up through getList just like the list queries. The posted body,
     * serialized the same way, forms the key.
     */
    @Override
    public Observable<JsonResponse<SubmitGuanBean>> SubmitGuan(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.SUBMIT_GUAN+ JSON.toJSONString(body),JsonResponse.class,SubmitGuanBean.class);
    }

    @Override
    public Observable<JsonResponse<ShareRewardBean>> getShareReward(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.GET_SHAREREWARD+ JSON.toJSONString(body),JsonResponse.class,ShareRewardBean.class);
    }

    @Override
    public Observable<JsonResponse<TaskDateBean>> getTaskDataList(HashMap<String, Object> body) {
        return null;
    }

    @Override
    public Observable<JsonResponse<ZuoyeListBean>> getZuoList(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.GET_ZUOYELIST+ JSON.toJSONString(body),JsonResponse.class,ZuoyeListBean.class);
    }

    @Override
    public Observable<JsonResponse<ZuoyeDetailBean>> GetZuoDetail(HashMap<String, String> body) {
        return null;
    }

    @Override
    public Observable<JsonResponse<RewardBean>> getReward(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.GET_REWARD+ JSON.toJSONString(body),JsonResponse.class,RewardBean.class);
    }

    /**
     * String.class is passed as the payload class for this Object-typed response, and
     * AddTaskEvaluate does the same.
     */
    @Override
    public Observable<JsonResponse<Object>> SubTask(HashMap<String, Object> body) {
        return objectCache.getList(HomeWorkUrl.SUBMIT_TASK+ JSON.toJSONString(body),JsonResponse.class,String.class);
    }

    /**
     * The province, city and district lookups differ only in endpoint constant and payload class.
     * Because every key starts with the endpoint, equal bodies sent to GET_SHENG_LIST and
     * GET_SHI_LIST still map to separate entries.
     */
    @Override
    public Observable<JsonResponse<ShengListBean>> GetShengList(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.GET_SHENG_LIST+ JSON.toJSONString(body),JsonResponse.class,ShengListBean.class);
    }

    @Override
    public Observable<JsonResponse<ShiListBean>> GetShiList(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.GET_SHI_LIST+ JSON.toJSONString(body),JsonResponse.class,ShiListBean.class);
    }

    @Override
    public Observable<JsonResponse<QuListBean>> GetQuList(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.GET_Qu_LIST+ JSON.toJSONString(body),JsonResponse.class,QuListBean.class);
    }

    @Override
    public Observable<JsonResponse<Object>> AddTaskEvaluate(HashMap<String, Object> body) {
        return objectCache.getList(HomeWorkUrl.ADD_EVALUATE+ JSON.toJSONString(body),JsonResponse.class,String.class);
    }

    /**
     * Keyed under CHAEVALUATE and read back as EvaluateDateBean.
     */
    @Override
    public Observable<JsonResponse<EvaluateDateBean>> QueryTaskEvaluate(HashMap<String, String> body) {
        return objectCache.getList(HomeWorkUrl.CHAEVALUATE+ JSON.toJSONString(body),JsonResponse.class,EvaluateDateBean.class);
    }

    /**
     * The map has Object values, so numeric entries appear unquoted in the key, for example
     * {"page":1}.
     */
    @Override
    public Observable<JsonResponse<IntegralDateBean>> GetIntegralList(HashMap<String, Object> body) {
        return objectCache.getList(HomeWorkUrl.GET_CHENGZHANGZHI+ JSON.toJSONString(body),JsonResponse.class,IntegralDateBean.class);
    }

    /**
     * Same Object-valued key pattern under GET_CHENGZHANG_LIST, read as GrowthDateBean.
     */
    @Override
    public Observable<JsonResponse<GrowthDateBean>> GetGradeList(HashMap<String, Object> body) {
        return objectCache.getList(HomeWorkUrl.GET_CHENGZHANG_LIST+ JSON.toJSONString(body),JsonResponse.class,GrowthDateBean.class);
    }
}
