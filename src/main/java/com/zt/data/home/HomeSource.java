/*
 * Turns each home-screen data request into an HTTP POST and hands back an RxJava Observable of the
 * parsed reply. Every interface method follows one shape. The caller's HashMap is serialized to a
 * JSON string with fastjson and sent as the body to a fixed HomeUrl address through OkGo. The
 * reply is decoded by a JsonConvert typed to JsonResponse of the method's bean and wrapped by
 * RxAdapter into an Observable whose downstream callbacks run on the Android main thread. The
 * request methods keep no state between calls, so they can be called in any order and any number
 * of times.
 */
package com.zt.data.home;

import com.alibaba.fastjson.JSON;
import com.http.okgo.OkGo;
import com.zt.data.cache.ObjectCache;
import com.zt.data.home.interactor.HomeInteractor;
import com.zt.data.home.model.AddCollectBean;
import com.zt.data.home.model.AddressListBean;
import com.zt.data.home.model.AllMessageListBean;
import com.zt.data.home.model.AnswerDetailsBean;
import com.zt.data.home.model.CollageCodeBean;
import com.zt.data.home.model.CollectionListBean;
import com.zt.data.home.model.CourseDetailBean;
import com.zt.data.home.model.CourseListBean;
import com.zt.data.home.model.ExpertDetailBean;
import com.zt.data.home.model.ExpertListBean;
import com.zt.data.home.model.ExpertQuestionListBean;
import com.zt.data.home.model.FenLeiListBean;
import com.zt.data.home.model.GuanZhuListBean;
import com.zt.data.home.model.HaiBaoListBean;
import com.zt.data.home.model.HuiYuanListBean;
import com.zt.data.home.model.IncomeListBean;
import com.zt.data.home.model.MessageDetailBean;
import com.zt.data.home.model.MineCodeBean;
import com.zt.data.home.model.MyCollageListBean;
import com.zt.data.home.model.OrderDetailBean;
import com.zt.data.home.model.OrderListBean;
import com.zt.data.home.model.PaiHangBangListBean;
import com.zt.data.home.model.PinTuanDetailBean;
import com.zt.data.home.model.PopubListBean;
import com.zt.data.home.model.ProductBean;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.data.home.model.ProductListBean;
import com.zt.data.home.model.RenWuListBean;
import com.zt.data.home.model.ShareImageBean;
import com.zt.data.home.model.SheQuAnswerDetailsBean;
import com.zt.data.home.model.SysBannerBean;
import com.zt.data.home.model.TeacherDatailBean;
import com.zt.data.home.model.TouTiaoDeatilBean;
import com.zt.data.home.model.TouTiaoListBean;
import com.zt.data.home.model.VipInfoBean;
import com.zt.data.home.model.WZMoKuaiListBean;
import com.zt.data.home.model.XinShouLiBaoListBean;
import com.zt.data.home.model.YaoQingShareBean;
import com.zt.data.home.model.YiTiWenDetailBean;
import com.zt.data.home.model.YiTiWenListBean;
import com.zt.data.home.model.YuerAnswerListBean;
import com.zt.data.home.model.ZaZhiAddrBean;
import com.zt.data.home.model.ZhuLiListBean;
import com.zt.data.home.model.ZiXunUserInfoBean;
import com.zt.data.home.url.HomeUrl;

import java.util.HashMap;

import okhttp.rx.JsonConvert;
import okhttp.rx.JsonResponse;
import okhttp.rx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements HomeInteractor, so callers depend on the interface while this class supplies the
 * HTTP-backed Observables. Apart from the cache field, the methods share nothing. Each one builds
 * its own request, converter and adapter from scratch.
 */
public class HomeSource implements HomeInteractor {

    /**
     * Cache handed in at construction. Being final, the same instance serves this object for its
     * whole life, and it is reached only through saveToCacheAction.
     */
    private final ObjectCache objectCache;

    /**
     * The cache is stored as given, with no null check. A null cache would only surface when an
     * action from saveToCacheAction receives non-null data and calls put on it.
     */
    public HomeSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

    /**
     * Builds an RxJava Action1, the type doOnNext or subscribe accept, that stores each value it
     * is called with into objectCache under the given key. The key is captured when the action is
     * created. If the action is made with key "banner", every emission it sees is stored under
     * "banner".
     */
    private Action1<Object> saveToCacheAction(final String key) {
        return new Action1<Object>() {
            @Override
            public void call(Object data) {
                // Null values are skipped, so a null emission makes no cache call and leaves the
                // cache as this code found it.
                if (data != null) {
                    // ObjectCache.put takes the value first and the key second.
                    objectCache.put(data, key);
                }
            }
        };
    }


    /**
     * Posts to HomeUrl.GET_BANNER and decodes JsonResponse<SysBannerBean>. A map holding only the
     * key "type" with the integer 1 sends the body {"type":1}, and an empty map sends {}.
     */
    @Override
    public Observable<JsonResponse<SysBannerBean>> getBanner(HashMap<String, Object> hashMap) {
        // Serialization runs now, while this method executes, not when the Observable is
        // subscribed. The JSON string is fixed before the Observable is returned, so changing the
        // map afterwards does not alter the body, and a value fastjson cannot serialize throws
        // straight to the caller instead of arriving through onError. The empty braces after
        // JsonConvert make an anonymous subclass, which keeps the full generic type in its class
        // metadata where it can be read at runtime; a plain instance would lose it to erasure.
        Observable<JsonResponse<SysBannerBean>> obs = OkGo.<JsonResponse<SysBannerBean>>post(HomeUrl.GET_BANNER)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<SysBannerBean>>() {
                }, RxAdapter.<JsonResponse<SysBannerBean>>create());
        // observeOn moves only the delivery of onNext, onError and onCompleted to the Android main
        // thread, so subscribers may touch views directly. It does not choose the thread that
        // performs the network call. Operators the caller appends after this point also run on the
        // main thread unless they switch again.
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GET_PINTUANLIST and decodes ProductBean. No other method here returns that
     * bean, so a change to ProductBean affects only this call.
     */
    @Override
    public Observable<JsonResponse<ProductBean>> PinTuanList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ProductBean>> obs = OkGo.<JsonResponse<ProductBean>>post(HomeUrl.GET_PINTUANLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ProductBean>>() {
                }, RxAdapter.<JsonResponse<ProductBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.FENLEILIST and decodes FenLeiListBean. When a bean type changes, update the
     * type arguments in OkGo.post, JsonConvert and RxAdapter.create together so the declared and
     * decoded types stay the same.
     */
    @Override
    public Observable<JsonResponse<FenLeiListBean>> getFenLei(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<FenLeiListBean>> obs = OkGo.<JsonResponse<FenLeiListBean>>post(HomeUrl.FENLEILIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<FenLeiListBean>>() {
                }, RxAdapter.<JsonResponse<FenLeiListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETDETAIL and decodes ProductDetailBean. Whatever identifier the server
     * needs must already be in the map, since nothing is added or checked here.
     */
    @Override
    public Observable<JsonResponse<ProductDetailBean>> GetProductDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ProductDetailBean>> obs = OkGo.<JsonResponse<ProductDetailBean>>post(HomeUrl.GETDETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ProductDetailBean>>() {
                }, RxAdapter.<JsonResponse<ProductDetailBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETCOURSEDETAIL and decodes CourseDetailBean. GetCourseList uses another
     * address and CourseListBean, so detail and list replies are parsed into separate types.
     */
    @Override
    public Observable<JsonResponse<CourseDetailBean>> GetCourseDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<CourseDetailBean>> obs = OkGo.<JsonResponse<CourseDetailBean>>post(HomeUrl.GETCOURSEDETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<CourseDetailBean>>() {
                }, RxAdapter.<JsonResponse<CourseDetailBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETVIPINFO. The Observable emits the JsonResponse wrapper around
     * VipInfoBean rather than the bean itself, so callers unwrap it.
     */
    @Override
    public Observable<JsonResponse<VipInfoBean>> GetVIPUserInfo(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<VipInfoBean>> obs = OkGo.<JsonResponse<VipInfoBean>>post(HomeUrl.GETVIPINFO)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<VipInfoBean>>() {
                }, RxAdapter.<JsonResponse<VipInfoBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.ORDERLIST and decodes OrderListBean. getOrderDetail and CancelOrder use
     * their own addresses and return independent Observables with no ordering between them.
     */
    @Override
    public Observable<JsonResponse<OrderListBean>> getOrderList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<OrderListBean>> obs = OkGo.<JsonResponse<OrderListBean>>post(HomeUrl.ORDERLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<OrderListBean>>() {
                }, RxAdapter.<JsonResponse<OrderListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETSHOURULIST and decodes IncomeListBean. The constant, not the method
     * name, decides where the request goes.
     */
    @Override
    public Observable<JsonResponse<IncomeListBean>> GetYuGuIncomeList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<IncomeListBean>> obs = OkGo.<JsonResponse<IncomeListBean>>post(HomeUrl.GETSHOURULIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<IncomeListBean>>() {
                }, RxAdapter.<JsonResponse<IncomeListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETSHUIYUANLIST and decodes HuiYuanListBean. Any paging or filter keys
     * travel only inside the caller's map.
     */
    @Override
    public Observable<JsonResponse<HuiYuanListBean>> GetMyLeveList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<HuiYuanListBean>> obs = OkGo.<JsonResponse<HuiYuanListBean>>post(HomeUrl.GETSHUIYUANLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<HuiYuanListBean>>() {
                }, RxAdapter.<JsonResponse<HuiYuanListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETORDERDETAIL and decodes OrderDetailBean. Each call builds a fresh
     * request and converter, so repeated calls never share a response object.
     */
    @Override
    public Observable<JsonResponse<OrderDetailBean>> getOrderDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<OrderDetailBean>> obs = OkGo.<JsonResponse<OrderDetailBean>>post(HomeUrl.GETORDERDETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<OrderDetailBean>>() {
                }, RxAdapter.<JsonResponse<OrderDetailBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETADDERSSLIST and decodes AddressListBean. After AddAddress, UpdateAddress
     * or DeleteAddress, nothing here refreshes or caches this list, so the caller must request it
     * again to see the change.
     */
    @Override
    public Observable<JsonResponse<AddressListBean>> getAddressList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<AddressListBean>> obs = OkGo.<JsonResponse<AddressListBean>>post(HomeUrl.GETADDERSSLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<AddressListBean>>() {
                }, RxAdapter.<JsonResponse<AddressListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETCOURSELIST and decodes CourseListBean. UpdateChaptState posts
     * separately, and its result does not alter a list already fetched here.
     */
    @Override
    public Observable<JsonResponse<CourseListBean>> GetCourseList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<CourseListBean>> obs = OkGo.<JsonResponse<CourseListBean>>post(HomeUrl.GETCOURSELIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<CourseListBean>>() {
                }, RxAdapter.<JsonResponse<CourseListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETYUERANSWERLIST and decodes YuerAnswerListBean. Failures the Observable
     * delivers reach onError on the main thread, after observeOn.
     */
    @Override
    public Observable<JsonResponse<YuerAnswerListBean>> GetYuerAnswerList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<YuerAnswerListBean>> obs = OkGo.<JsonResponse<YuerAnswerListBean>>post(HomeUrl.GETYUERANSWERLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<YuerAnswerListBean>>() {
                }, RxAdapter.<JsonResponse<YuerAnswerListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETPRODECTLIST and decodes ProductListBean, the list-level counterpart of
     * the ProductDetailBean from GetProductDetail.
     */
    @Override
    public Observable<JsonResponse<ProductListBean>> GetProductList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ProductListBean>> obs = OkGo.<JsonResponse<ProductListBean>>post(HomeUrl.GETPRODECTLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ProductListBean>>() {
                }, RxAdapter.<JsonResponse<ProductListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.ADDADDRESS and types the reply as JsonResponse<Object>. No bean is bound
     * for the payload, so callers get the wrapper with untyped data.
     */
    @Override
    public Observable<JsonResponse<Object>> AddAddress(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.ADDADDRESS)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.UPDATEADDRESS with the same untyped reply as AddAddress. Which address
     * changes depends entirely on keys the caller puts in the map.
     */
    @Override
    public Observable<JsonResponse<Object>> UpdateAddress(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.UPDATEADDRESS)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.DELETEADDRESS with an untyped reply. Calling it twice builds two
     * independent requests, because nothing here suppresses duplicates.
     */
    @Override
    public Observable<JsonResponse<Object>> DeleteAddress(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.DELETEADDRESS)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETCOLLECTONLIST and decodes CollectionListBean. Results from
     * AddCollection, AddCollectionNew and DeleteCollection are not linked to this list.
     */
    @Override
    public Observable<JsonResponse<CollectionListBean>> getMyCollectionList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<CollectionListBean>> obs = OkGo.<JsonResponse<CollectionListBean>>post(HomeUrl.GETCOLLECTONLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<CollectionListBean>>() {
                }, RxAdapter.<JsonResponse<CollectionListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETGUANZHULIST and decodes GuanZhuListBean. AddGuanZhu and DeleteGuanZhu
     * are separate untyped calls.
     */
    @Override
    public Observable<JsonResponse<GuanZhuListBean>> GetMyGuanZhuList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<GuanZhuListBean>> obs = OkGo.<JsonResponse<GuanZhuListBean>>post(HomeUrl.GETGUANZHULIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<GuanZhuListBean>>() {
                }, RxAdapter.<JsonResponse<GuanZhuListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETHAIBAOLIST and decodes HaiBaoListBean, a type distinct from the
     * ShareImageBean of GetShareImage, even though both are fetched the same way.
     */
    @Override
    public Observable<JsonResponse<HaiBaoListBean>> GetHaiBaoList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<HaiBaoListBean>> obs = OkGo.<JsonResponse<HaiBaoListBean>>post(HomeUrl.GETHAIBAOLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<HaiBaoListBean>>() {
                }, RxAdapter.<JsonResponse<HaiBaoListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETEXPERTLIST and decodes ExpertListBean. GetTuiJianExpertList returns the
     * same bean from another address, so one handler can consume either reply, and a change to
     * ExpertListBean affects both.
     */
    @Override
    public Observable<JsonResponse<ExpertListBean>> GetExpertList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ExpertListBean>> obs = OkGo.<JsonResponse<ExpertListBean>>post(HomeUrl.GETEXPERTLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ExpertListBean>>() {
                }, RxAdapter.<JsonResponse<ExpertListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETSHAREIMAGE and decodes ShareImageBean.
     */
    @Override
    public Observable<JsonResponse<ShareImageBean>> GetShareImage(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ShareImageBean>> obs = OkGo.<JsonResponse<ShareImageBean>>post(HomeUrl.GETSHAREIMAGE)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ShareImageBean>>() {
                }, RxAdapter.<JsonResponse<ShareImageBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.ADDCOLLECTION with an untyped reply. AddCollectionNew uses the very same
     * address and body handling but decodes AddCollectBean.
     */
    @Override
    public Observable<JsonResponse<Object>> AddCollection(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.ADDCOLLECTION)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same address and request body as AddCollection; only the converter differs. Fields of the
     * reply that match AddCollectBean come out typed here, while AddCollection exposes the same
     * JSON without a bean.
     */
    @Override
    public Observable<JsonResponse<AddCollectBean>> AddCollectionNew(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<AddCollectBean>> obs = OkGo.<JsonResponse<AddCollectBean>>post(HomeUrl.ADDCOLLECTION)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<AddCollectBean>>() {
                }, RxAdapter.<JsonResponse<AddCollectBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.SUBMIT_ZIXUN with an untyped reply. ContinueZiXun has the same shape but
     * posts to HomeUrl.JIXU_ZIXUN.
     */
    @Override
    public Observable<JsonResponse<Object>> SubmitZiXun(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.SUBMIT_ZIXUN)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.ADDGUANZHU with an untyped reply. Neither this nor DeleteGuanZhu updates
     * results already taken from GetMyGuanZhuList.
     */
    @Override
    public Observable<JsonResponse<Object>> AddGuanZhu(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.ADDGUANZHU)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.JIXU_ZIXUN with an untyped reply. Any value tying this call to an earlier
     * SubmitZiXun must be placed in the map by the caller, since this class stores nothing between
     * calls.
     */
    @Override
    public Observable<JsonResponse<Object>> ContinueZiXun(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.JIXU_ZIXUN)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.DELETECOLLECTION with an untyped reply.
     */
    @Override
    public Observable<JsonResponse<Object>> DeleteCollection(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.DELETECOLLECTION)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.DELETE_GUANZHU with an untyped reply.
     */
    @Override
    public Observable<JsonResponse<Object>> DeleteGuanZhu(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.DELETE_GUANZHU)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.UPDATESTATUE with an untyped reply. The values written come only from the
     * map.
     */
    @Override
    public Observable<JsonResponse<Object>> UpdateChaptState(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.UPDATESTATUE)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.BINDSHANGJI with an untyped reply.
     */
    @Override
    public Observable<JsonResponse<Object>> BindSuperior(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.BINDSHANGJI)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.CHUNKAITUAN with an untyped reply.
     */
    @Override
    public Observable<JsonResponse<Object>> KaiTuanChun(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.CHUNKAITUAN)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.CODE_TUAN and decodes CollageCodeBean. QrCode_Mine uses HomeUrl.CODE_MINE
     * and MineCodeBean, so the two replies are parsed into different shapes.
     */
    @Override
    public Observable<JsonResponse<CollageCodeBean>> QrCode_Collage(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<CollageCodeBean>> obs = OkGo.<JsonResponse<CollageCodeBean>>post(HomeUrl.CODE_TUAN)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<CollageCodeBean>>() {
                }, RxAdapter.<JsonResponse<CollageCodeBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.CODE_MINE and decodes MineCodeBean.
     */
    @Override
    public Observable<JsonResponse<MineCodeBean>> QrCode_Mine(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<MineCodeBean>> obs = OkGo.<JsonResponse<MineCodeBean>>post(HomeUrl.CODE_MINE)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<MineCodeBean>>() {
                }, RxAdapter.<JsonResponse<MineCodeBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GET_PINTUANDETAIL and decodes PinTuanDetailBean, separate from the
     * ProductBean that PinTuanList returns.
     */
    @Override
    public Observable<JsonResponse<PinTuanDetailBean>> GetPinTuanDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<PinTuanDetailBean>> obs = OkGo.<JsonResponse<PinTuanDetailBean>>post(HomeUrl.GET_PINTUANDETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<PinTuanDetailBean>>() {
                }, RxAdapter.<JsonResponse<PinTuanDetailBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETSHARE_INFO and decodes YaoQingShareBean. GetShareImage uses a different
     * address and bean.
     */
    @Override
    public Observable<JsonResponse<YaoQingShareBean>> YaoQingShare(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<YaoQingShareBean>> obs = OkGo.<JsonResponse<YaoQingShareBean>>post(HomeUrl.GETSHARE_INFO)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<YaoQingShareBean>>() {
                }, RxAdapter.<JsonResponse<YaoQingShareBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.CANCELORDER with an untyped reply. An order list fetched earlier through
     * getOrderList is not changed by it.
     */
    @Override
    public Observable<JsonResponse<Object>> CancelOrder(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.CANCELORDER)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETMYTUANLIST and decodes MyCollageListBean.
     */
    @Override
    public Observable<JsonResponse<MyCollageListBean>> GetMyCollageList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<MyCollageListBean>> obs = OkGo.<JsonResponse<MyCollageListBean>>post(HomeUrl.GETMYTUANLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<MyCollageListBean>>() {
                }, RxAdapter.<JsonResponse<MyCollageListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETZAZHIADDR and decodes ZaZhiAddrBean, a type distinct from the
     * AddressListBean that getAddressList returns.
     */
    @Override
    public Observable<JsonResponse<ZaZhiAddrBean>> GetZaZhiAddr(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ZaZhiAddrBean>> obs = OkGo.<JsonResponse<ZaZhiAddrBean>>post(HomeUrl.GETZAZHIADDR)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ZaZhiAddrBean>>() {
                }, RxAdapter.<JsonResponse<ZaZhiAddrBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETCONSULTATION and decodes ZiXunUserInfoBean. UpdateZiXunUserInfo writes
     * through another address, and with no caching here, a fresh call is needed to see written
     * values.
     */
    @Override
    public Observable<JsonResponse<ZiXunUserInfoBean>> GetZiXunUserInfo(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ZiXunUserInfoBean>> obs = OkGo.<JsonResponse<ZiXunUserInfoBean>>post(HomeUrl.GETCONSULTATION)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ZiXunUserInfoBean>>() {
                }, RxAdapter.<JsonResponse<ZiXunUserInfoBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.UPDATEZIXUNUSERINFO with an untyped reply.
     */
    @Override
    public Observable<JsonResponse<Object>> UpdateZiXunUserInfo(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.UPDATEZIXUNUSERINFO)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.SUBMITEVALUATE with an untyped reply.
     */
    @Override
    public Observable<JsonResponse<Object>> SubmitZiXunEvaluate(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.SUBMITEVALUATE)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETQUESTIONS and decodes ExpertQuestionListBean. SubmitAnswer posts
     * separately to HomeUrl.SUBMITANSWER.
     */
    @Override
    public Observable<JsonResponse<ExpertQuestionListBean>> GetExpertQuestions(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ExpertQuestionListBean>> obs = OkGo.<JsonResponse<ExpertQuestionListBean>>post(HomeUrl.GETQUESTIONS)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ExpertQuestionListBean>>() {
                }, RxAdapter.<JsonResponse<ExpertQuestionListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Untyped reply. As with every write call here, the target of the write is identified only by
     * keys in the map.
     */
    @Override
    public Observable<JsonResponse<Object>> SubmitAnswer(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.SUBMITANSWER)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETSYIWENANSWER and decodes YiTiWenListBean.
     */
    @Override
    public Observable<JsonResponse<YiTiWenListBean>> GetYiTiWenList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<YiTiWenListBean>> obs = OkGo.<JsonResponse<YiTiWenListBean>>post(HomeUrl.GETSYIWENANSWER)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<YiTiWenListBean>>() {
                }, RxAdapter.<JsonResponse<YiTiWenListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETTIWENDETAIL and decodes YiTiWenDetailBean. Given the same map,
     * GetYiTiWenNewDetail sends the identical request; only the bean the reply is parsed into
     * differs.
     */
    @Override
    public Observable<JsonResponse<YiTiWenDetailBean>> GetYiTiWenDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<YiTiWenDetailBean>> obs = OkGo.<JsonResponse<YiTiWenDetailBean>>post(HomeUrl.GETTIWENDETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<YiTiWenDetailBean>>() {
                }, RxAdapter.<JsonResponse<YiTiWenDetailBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same request as GetYiTiWenDetail, decoded as AnswerDetailsBean instead. Reply fields that
     * this bean does not declare are not read into it.
     */
    @Override
    public Observable<JsonResponse<AnswerDetailsBean>> GetYiTiWenNewDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<AnswerDetailsBean>> obs = OkGo.<JsonResponse<AnswerDetailsBean>>post(HomeUrl.GETTIWENDETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<AnswerDetailsBean>>() {
                }, RxAdapter.<JsonResponse<AnswerDetailsBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to the separate HomeUrl.GETSHEQUTIWENDETAIL and decodes SheQuAnswerDetailsBean.
     */
    @Override
    public Observable<JsonResponse<SheQuAnswerDetailsBean>> GetYiTiWenSheQuDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<SheQuAnswerDetailsBean>> obs = OkGo.<JsonResponse<SheQuAnswerDetailsBean>>post(HomeUrl.GETSHEQUTIWENDETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<SheQuAnswerDetailsBean>>() {
                }, RxAdapter.<JsonResponse<SheQuAnswerDetailsBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GET_TEARCHERDETAIL and decodes TeacherDatailBean. GetExpertDetail uses
     * another address and ExpertDetailBean.
     */
    @Override
    public Observable<JsonResponse<TeacherDatailBean>> GetTeacherDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<TeacherDatailBean>> obs = OkGo.<JsonResponse<TeacherDatailBean>>post(HomeUrl.GET_TEARCHERDETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<TeacherDatailBean>>() {
                }, RxAdapter.<JsonResponse<TeacherDatailBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GET_EXPERTDETAIL and decodes ExpertDetailBean.
     */
    @Override
    public Observable<JsonResponse<ExpertDetailBean>> GetExpertDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ExpertDetailBean>> obs = OkGo.<JsonResponse<ExpertDetailBean>>post(HomeUrl.GET_EXPERTDETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ExpertDetailBean>>() {
                }, RxAdapter.<JsonResponse<ExpertDetailBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shares ExpertListBean with GetExpertList but posts to HomeUrl.GETEXPERTTUIJIANLIST, so the
     * two calls differ only by address and map contents.
     */
    @Override
    public Observable<JsonResponse<ExpertListBean>> GetTuiJianExpertList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ExpertListBean>> obs = OkGo.<JsonResponse<ExpertListBean>>post(HomeUrl.GETEXPERTTUIJIANLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ExpertListBean>>() {
                }, RxAdapter.<JsonResponse<ExpertListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETPOPUBLIST and decodes PopubListBean.
     */
    @Override
    public Observable<JsonResponse<PopubListBean>> GetPopupList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<PopubListBean>> obs = OkGo.<JsonResponse<PopubListBean>>post(HomeUrl.GETPOPUBLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<PopubListBean>>() {
                }, RxAdapter.<JsonResponse<PopubListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETTOUTIAOLIST and decodes TouTiaoListBean. GetTouTiaoDetail uses
     * HomeUrl.GET_TOUTIAODETAIL and TouTiaoDeatilBean.
     */
    @Override
    public Observable<JsonResponse<TouTiaoListBean>> GetTouTiaoList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<TouTiaoListBean>> obs = OkGo.<JsonResponse<TouTiaoListBean>>post(HomeUrl.GETTOUTIAOLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<TouTiaoListBean>>() {
                }, RxAdapter.<JsonResponse<TouTiaoListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GET_TOUTIAODETAIL and decodes TouTiaoDeatilBean.
     */
    @Override
    public Observable<JsonResponse<TouTiaoDeatilBean>> GetTouTiaoDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<TouTiaoDeatilBean>> obs = OkGo.<JsonResponse<TouTiaoDeatilBean>>post(HomeUrl.GET_TOUTIAODETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<TouTiaoDeatilBean>>() {
                }, RxAdapter.<JsonResponse<TouTiaoDeatilBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.ADDTHANK with an untyped reply.
     */
    @Override
    public Observable<JsonResponse<Object>> AddThank(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.ADDTHANK)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETALLMESSAGELIST and decodes AllMessageListBean. GetMessageDetail reads
     * through HomeUrl.GETMESSAGEDETAIL into MessageDetailBean.
     */
    @Override
    public Observable<JsonResponse<AllMessageListBean>> GetAllMessageList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<AllMessageListBean>> obs = OkGo.<JsonResponse<AllMessageListBean>>post(HomeUrl.GETALLMESSAGELIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<AllMessageListBean>>() {
                }, RxAdapter.<JsonResponse<AllMessageListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETMESSAGEDETAIL and decodes MessageDetailBean.
     */
    @Override
    public Observable<JsonResponse<MessageDetailBean>> GetMessageDetail(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<MessageDetailBean>> obs = OkGo.<JsonResponse<MessageDetailBean>>post(HomeUrl.GETMESSAGEDETAIL)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<MessageDetailBean>>() {
                }, RxAdapter.<JsonResponse<MessageDetailBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETMYZHULILIST and decodes ZhuLiListBean. GetZhuLiHelpList parses a reply
     * from another address into the same bean.
     */
    @Override
    public Observable<JsonResponse<ZhuLiListBean>> GetMyZhuLiList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ZhuLiListBean>> obs = OkGo.<JsonResponse<ZhuLiListBean>>post(HomeUrl.GETMYZHULILIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ZhuLiListBean>>() {
                }, RxAdapter.<JsonResponse<ZhuLiListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same ZhuLiListBean as GetMyZhuLiList, from HomeUrl.GETZHUTARENLIST. Code reading either
     * reply can share one handler.
     */
    @Override
    public Observable<JsonResponse<ZhuLiListBean>> GetZhuLiHelpList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<ZhuLiListBean>> obs = OkGo.<JsonResponse<ZhuLiListBean>>post(HomeUrl.GETZHUTARENLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<ZhuLiListBean>>() {
                }, RxAdapter.<JsonResponse<ZhuLiListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETWENZHUANGMOKUAIIST and decodes WZMoKuaiListBean.
     */
    @Override
    public Observable<JsonResponse<WZMoKuaiListBean>> GetMoKuaiList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<WZMoKuaiListBean>> obs = OkGo.<JsonResponse<WZMoKuaiListBean>>post(HomeUrl.GETWENZHUANGMOKUAIIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<WZMoKuaiListBean>>() {
                }, RxAdapter.<JsonResponse<WZMoKuaiListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETXIAOBANKE. Although named as a getter, its reply is typed
     * JsonResponse<Object>, so callers receive the data without a bean.
     */
    @Override
    public Observable<JsonResponse<Object>> GetXiaoBanKe(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.GETXIAOBANKE)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GETXINSHOULIBAO with an untyped reply. GetXinShouLiBaoList posts to
     * HomeUrl.GET_XINSHOULIST and decodes XinShouLiBaoListBean instead.
     */
    @Override
    public Observable<JsonResponse<Object>> GetXinShouLiBao(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.GETXINSHOULIBAO)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GET_XINSHOULIST and decodes XinShouLiBaoListBean.
     */
    @Override
    public Observable<JsonResponse<XinShouLiBaoListBean>> GetXinShouLiBaoList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<XinShouLiBaoListBean>> obs = OkGo.<JsonResponse<XinShouLiBaoListBean>>post(HomeUrl.GET_XINSHOULIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<XinShouLiBaoListBean>>() {
                }, RxAdapter.<JsonResponse<XinShouLiBaoListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to HomeUrl.GET_RENWULIST and decodes RenWuListBean. ToQianDao is a separate untyped
     * write.
     */
    @Override
    public Observable<JsonResponse<RenWuListBean>> GetRenWuList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<RenWuListBean>> obs = OkGo.<JsonResponse<RenWuListBean>>post(HomeUrl.GET_RENWULIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<RenWuListBean>>() {
                }, RxAdapter.<JsonResponse<RenWuListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.TOQIANDAO with an untyped reply. Nothing here refreshes GetRenWuList
     * results afterwards.
     */
    @Override
    public Observable<JsonResponse<Object>> ToQianDao(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<Object>> obs = OkGo.<JsonResponse<Object>>post(HomeUrl.TOQIANDAO)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to HomeUrl.GETPAIHANGBANGLIST and decodes PaiHangBangListBean, built exactly like
     * getBanner.
     */
    @Override
    public Observable<JsonResponse<PaiHangBangListBean>> GetPaiHangBangList(HashMap<String, Object> hashMap) {
        Observable<JsonResponse<PaiHangBangListBean>> obs = OkGo.<JsonResponse<PaiHangBangListBean>>post(HomeUrl.GETPAIHANGBANGLIST)
                .upJson(JSON.toJSONString(hashMap))
                .getCall(new JsonConvert<JsonResponse<PaiHangBangListBean>>() {
                }, RxAdapter.<JsonResponse<PaiHangBangListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }


}
