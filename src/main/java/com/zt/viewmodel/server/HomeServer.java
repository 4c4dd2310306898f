/*
 * Wraps home-related remote calls so that view code can fire one request per call and get the
 * answer back on the Android main thread. Each public method takes a caller-owned RxJava 1
 * Subscriber and a parameter map. It asks the shared HomeFactory for a data source keyed by a
 * HomeUrl constant plus the map serialized with fastjson, calls the matching request method on
 * that source with the same map, and subscribes. Work is subscribed on the IO scheduler and
 * callbacks are observed on the main thread. Beyond the factory, set once in a constructor, this
 * class keeps no state between calls.
 */
package com.zt.viewmodel.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zt.data.home.factory.HomeFactory;
import com.zt.data.home.url.HomeUrl;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeServer {
    /**
     * Every method goes through this factory. It is package-private and not final, and nothing
     * here checks it for null, so a null factory makes every request method throw a
     * NullPointerException on the calling thread.
     */
    HomeFactory homeFactory;
    public HomeServer(Context mContext) {
        // Delegates to the factory-taking constructor, so a server built from a Context gets a
        // fresh HomeFactory of its own rather than one shared with other HomeServer instances.
        this(new HomeFactory(mContext));
    }

    /**
     * Stores the given factory as is, letting several servers share one instance; a null argument
     * is not rejected here and only fails on the first request.
     */
    public HomeServer(HomeFactory homeFactory) {
        this.homeFactory = homeFactory;
    }

    /**
     * The first argument to createHomeData is the endpoint constant followed by the map's JSON,
     * e.g. GET_BANNER + "{\"page\":1}" for a map holding page=1, or GET_BANNER + "{}" for an empty
     * map; the same map then goes to getBanner as the request parameters.
     */
    public void getBanner(Subscriber mSubscriber, HashMap<String,Object>map){
        // The string is built on the caller's thread when this line runs, so later edits to the
        // map object, which is handed on by reference, are not reflected in this string.
        homeFactory.createHomeData(HomeUrl.GET_BANNER+JSON.toJSONString(map),true)
                .getBanner(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * subscribeOn(Schedulers.io()) moves subscription and upstream work onto RxJava's IO pool, and
     * observeOn(AndroidSchedulers.mainThread()) hands onNext, onError and onCompleted to the main
     * looper so the subscriber may touch views; without observeOn the callbacks would run on an IO
     * thread.
     */
    public void PinTuanList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GET_PINTUANLIST+JSON.toJSONString(map),true)
                .PinTuanList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * The Subscription returned by subscribe is discarded; to cancel, call unsubscribe on the
     * Subscriber passed in, which in RxJava 1 is itself a Subscription, for example when the
     * screen goes away.
     */
    public void getFenLei(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.FENLEILIST+JSON.toJSONString(map),true)
                .getFenLei(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Subscriber is a raw type, so nothing checks at compile time that it accepts what
     * GetPopupList emits; a mismatched element type surfaces only at runtime, when an item is
     * delivered.
     */
    public void GetPopupList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETPOPUBLIST+JSON.toJSONString(map),true)
                .GetPopupList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * RxJava 1 subscribers are single-use: once unsubscribed or terminated by onCompleted or
     * onError they should not be passed in again, so each call needs a fresh instance.
     */
    public void GetTuiJianExpertList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETEXPERTTUIJIANLIST+JSON.toJSONString(map),true)
                .GetTuiJianExpertList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Calls made back to back are scheduled on separate IO workers, so their results may reach
     * their subscribers in any order; a screen loading several lists must not rely on call order.
     */
    public void GetTouTiaoList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETTOUTIAOLIST+JSON.toJSONString(map),true)
                .GetTouTiaoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Schedulers.io() grows its thread pool as needed, so each outstanding request holds a thread
     * until its upstream work finishes.
     */
    public void GetAllMessageList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETALLMESSAGELIST+JSON.toJSONString(map),true)
                .GetAllMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Failures inside the subscribed chain reach the subscriber's onError on the main thread. An
     * exception thrown while creating the data source or the request observable is thrown to the
     * caller instead, because both calls run before subscribe.
     */
    public void GetProductDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETDETAIL+JSON.toJSONString(map),true)
                .GetProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Every method passes true as the second argument to createHomeData; a new endpoint added here
     * should follow the same constant-plus-JSON key, factory call and scheduler pair.
     */
    public void GetTeacherDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GET_TEARCHERDETAIL+JSON.toJSONString(map),true)
                .GetTeacherDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    public void GetTouTiaoDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GET_TOUTIAODETAIL+JSON.toJSONString(map),true)
                .GetTouTiaoDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * With a map {"page":1} the first argument ends in {"page":1}, and with page=2 it ends in
     * {"page":2}, so the string differs whenever an entry differs.
     */
    public void GetXinShouLiBaoList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GET_XINSHOULIST+JSON.toJSONString(map),true)
                .GetXinShouLiBaoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Nothing is returned; the subscriber is the only channel for the result.
     */
    public void GetExpertDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GET_EXPERTDETAIL+JSON.toJSONString(map),true)
                .GetExpertDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * The map is shared by reference between this method and GetCourseDetail; only the JSON suffix
     * of the key is a snapshot.
     */
    public void GetCourseDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETCOURSEDETAIL+JSON.toJSONString(map),true)
                .GetCourseDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * An empty map is accepted here: the key becomes GETMESSAGEDETAIL + "{}" and the empty map
     * reaches GetMessageDetail.
     */
    public void GetMessageDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETMESSAGEDETAIL+JSON.toJSONString(map),true)
                .GetMessageDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * The factory call runs on whatever thread calls this method, but results still arrive on the
     * main thread regardless of the calling thread.
     */
    public void GetVIPUserInfo(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETVIPINFO+JSON.toJSONString(map),true)
                .GetVIPUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Delivery is queued on the main looper, so heavy processing inside onNext delays other
     * main-thread work such as drawing.
     */
    public void getOrderList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.ORDERLIST+JSON.toJSONString(map),true)
                .getOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * The key uses GETSHOURULIST while the request method is GetYuGuIncomeList, so search by both
     * names when tracing this call.
     */
    public void GetYuGuIncomeList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETSHOURULIST+JSON.toJSONString(map),true)
                .GetYuGuIncomeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETSHUIYUANLIST but sent through GetMyLeveList; this line is the only place linking
     * the two names.
     */
    public void GetMyLeveList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETSHUIYUANLIST+JSON.toJSONString(map),true)
                .GetMyLeveList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Unsubscribing the subscriber before the response lands stops delivery to it.
     */
    public void getOrderDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETORDERDETAIL+JSON.toJSONString(map),true)
                .getOrderDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Map values are serialized by fastjson's default rules; a value it cannot serialize throws on
     * the calling thread before createHomeData is reached.
     */
    public void getAddressList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETADDERSSLIST+JSON.toJSONString(map),true)
                .getAddressList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * fastjson leaves map entries with null values out of its output by default, so such a key is
     * absent from the string but still present in the map handed on.
     */
    public void GetCourseList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETCOURSELIST+JSON.toJSONString(map),true)
                .GetCourseList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Only the constant and the request method differ from the methods around it; scheduling and
     * delivery are identical.
     */
    public void GetYuerAnswerList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETYUERANSWERLIST+JSON.toJSONString(map),true)
                .GetYuerAnswerList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Nothing here ties the request to a lifecycle, so callbacks can still arrive after a screen
     * is finishing unless the subscriber is unsubscribed first.
     */
    public void GetProductList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETPRODECTLIST+JSON.toJSONString(map),true)
                .GetProductList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Nothing here retries or deduplicates: calling twice builds and subscribes two independent
     * chains.
     */
    public void AddAddress(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.ADDADDRESS+JSON.toJSONString(map),true)
                .AddAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Overlapping calls with different maps are not serialized against each other and can complete
     * in either order.
     */
    public void UpdateAddress(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.UPDATEADDRESS+JSON.toJSONString(map),true)
                .UpdateAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * No local state changes here; whatever the caller shows afterward must come from the
     * subscriber's callbacks.
     */
    public void DeleteAddress(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.DELETEADDRESS+JSON.toJSONString(map),true)
                .DeleteAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * The map's JSON text is appended to the key, so long values lengthen that string one-for-one.
     */
    public void GetShareImage(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETSHAREIMAGE+JSON.toJSONString(map),true)
                .GetShareImage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * The factory and the request method see the identical map instance here, as in every method.
     */
    public void GetZaZhiAddr(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETZAZHIADDR+JSON.toJSONString(map),true)
                .GetZaZhiAddr(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * When called on the main thread, createHomeData and getMyCollectionList still run there
     * synchronously; only the subscription work moves to IO.
     */
    public void getMyCollectionList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETCOLLECTONLIST+JSON.toJSONString(map),true)
                .getMyCollectionList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * The subscriber receives whatever GetMyGuanZhuList's observable emits, unchanged, since this
     * chain adds no map or filter step.
     */
    public void GetMyGuanZhuList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETGUANZHULIST+JSON.toJSONString(map),true)
                .GetMyGuanZhuList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * No timeout or retry operator is added here; any such behavior has to come from the factory
     * or the observable it returns.
     */
    public void GetHaiBaoList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETHAIBAOLIST+JSON.toJSONString(map),true)
                .GetHaiBaoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETEXPERTLIST; GetTuiJianExpertList uses a separate constant, so the two differ in
     * key even for the same map.
     */
    public void GetExpertList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETEXPERTLIST+JSON.toJSONString(map),true)
                .GetExpertList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * For a given map, AddCollection and AddCollectionNew build the same first argument, since
     * both use ADDCOLLECTION; they differ only in the request method called.
     */
    public void AddCollection(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.ADDCOLLECTION+JSON.toJSONString(map),true)
                .AddCollection(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Switching a caller between this method and AddCollection changes only which request method
     * runs on the data source, not the key text.
     */
    public void AddCollectionNew(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.ADDCOLLECTION+JSON.toJSONString(map),true)
                .AddCollectionNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Request parameters travel only in the map; this class adds no entries of its own.
     */
    public void ContinueZiXun(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.SUBMIT_ZIXUN+JSON.toJSONString(map),true)
                .ContinueZiXun(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Each call asks the factory anew; whether a data source is reused across calls is decided
     * inside HomeFactory.
     */
    public void SubmitZiXun(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.JIXU_ZIXUN+JSON.toJSONString(map),true)
                .SubmitZiXun(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Returns immediately and the result arrives later on the main thread, so code after this call
     * cannot read it.
     */
    public void AddGuanZhu(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.ADDGUANZHU+JSON.toJSONString(map),true)
                .AddGuanZhu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * If the subscriber's own onNext throws, RxJava 1's safe subscriber wrapper routes that
     * exception to its onError.
     */
    public void AddThank(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.ADDTHANK+JSON.toJSONString(map),true)
                .AddThank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keep the subscribeOn call when editing: without it the upstream would run on the calling
     * thread, often the main one.
     */
    public void GetXiaoBanKe(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETXIAOBANKE+JSON.toJSONString(map),true)
                .GetXiaoBanKe(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * No separator is inserted, so the JSON's opening brace directly follows the constant's last
     * character.
     */
    public void GetXinShouLiBao(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETXINSHOULIBAO +JSON.toJSONString(map),true)
                .GetXinShouLiBao(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * DeleteCollection and AddCollection use separate constants, so their keys differ even for the
     * same map.
     */
    public void DeleteCollection(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.DELETECOLLECTION +JSON.toJSONString(map),true)
                .DeleteCollection(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * If the subscriber is unsubscribed mid-flight, onCompleted is never delivered, so UI waiting
     * on it must also handle that path.
     */
    public void DeleteGuanZhu(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.DELETE_GUANZHU +JSON.toJSONString(map),true)
                .DeleteGuanZhu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by UPDATESTATUE; the map is passed on untouched, with no defaults filled in by this
     * class.
     */
    public void UpdateChaptState(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.UPDATESTATUE +JSON.toJSONString(map),true)
                .UpdateChaptState(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by BINDSHANGJI while the request method is BindSuperior, so both names are needed when
     * tracing.
     */
    public void BindSuperior(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.BINDSHANGJI +JSON.toJSONString(map),true)
                .BindSuperior(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by CHUNKAITUAN while the method called is KaiTuanChun; the word order of the two names
     * differs.
     */
    public void KaiTuanChun(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.CHUNKAITUAN +JSON.toJSONString(map),true)
                .KaiTuanChun(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by CODE_TUAN and sent through QrCode_Collage; the emitted type is decided by that
     * method, not here.
     */
    public void QrCode_Collage(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.CODE_TUAN +JSON.toJSONString(map),true)
                .QrCode_Collage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by CODE_MINE; it shares QrCode_Collage's flow but not its key.
     */
    public void QrCode_Mine(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.CODE_MINE +JSON.toJSONString(map),true)
                .QrCode_Mine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Fires as soon as it is called; a screen that needs this result before another request must
     * chain the calls itself from the subscriber.
     */
    public void GetPinTuanDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GET_PINTUANDETAIL +JSON.toJSONString(map),true)
                .GetPinTuanDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETSHARE_INFO while the request method is YaoQingShare.
     */
    public void YaoQingShare(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETSHARE_INFO +JSON.toJSONString(map),true)
                .YaoQingShare(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * A failure here only reaches onError; the caller's own state is not touched by this class.
     */
    public void CancelOrder(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.CANCELORDER +JSON.toJSONString(map),true)
                .CancelOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETMYTUANLIST and sent through GetMyCollageList.
     */
    public void GetMyCollageList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETMYTUANLIST +JSON.toJSONString(map),true)
                .GetMyCollageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETCONSULTATION and sent through GetZiXunUserInfo; the update method below uses a
     * different constant.
     */
    public void GetZiXunUserInfo(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETCONSULTATION +JSON.toJSONString(map),true)
                .GetZiXunUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Because results are observed on the main thread, the subscriber may refresh views in onNext
     * without posting to a Handler.
     */
    public void UpdateZiXunUserInfo(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.UPDATEZIXUNUSERINFO +JSON.toJSONString(map),true)
                .UpdateZiXunUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by SUBMITEVALUATE; everything the request needs must already be in the map when this
     * is called.
     */
    public void SubmitZiXunEvaluate(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.SUBMITEVALUATE +JSON.toJSONString(map),true)
                .SubmitZiXunEvaluate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETQUESTIONS; the constant's name does not match the method name, which matters
     * when searching.
     */
    public void GetExpertQuestions(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETQUESTIONS +JSON.toJSONString(map),true)
                .GetExpertQuestions(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * RxJava 1 calls the subscriber's onStart synchronously on the thread that calls subscribe, so
     * progress UI started there runs on the caller's thread, not on IO.
     */
    public void SubmitAnswer(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.SUBMITANSWER +JSON.toJSONString(map),true)
                .SubmitAnswer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETSYIWENANSWER and sent through GetYiTiWenList.
     */
    public void GetYiTiWenList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETSYIWENANSWER +JSON.toJSONString(map),true)
                .GetYiTiWenList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * GetYiTiWenDetail and GetYiTiWenNewDetail both use GETTIWENDETAIL, so for the same map they
     * pass the same first argument.
     */
    public void GetYiTiWenDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETTIWENDETAIL +JSON.toJSONString(map),true)
                .GetYiTiWenDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Only the request method called on the data source separates this from GetYiTiWenDetail.
     */
    public void GetYiTiWenNewDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETTIWENDETAIL +JSON.toJSONString(map),true)
                .GetYiTiWenNewDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETSHEQUTIWENDETAIL, distinct from the constant the two methods above share.
     */
    public void GetYiTiWenSheQuDetail(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETSHEQUTIWENDETAIL +JSON.toJSONString(map),true)
                .GetYiTiWenSheQuDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETMYZHULILIST; the map is serialized once for the key and handed on unchanged.
     */
    public void GetMyZhuLiList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETMYZHULILIST +JSON.toJSONString(map),true)
                .GetMyZhuLiList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETZHUTARENLIST while the method called is GetZhuLiHelpList.
     */
    public void GetZhuLiHelpList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETZHUTARENLIST +JSON.toJSONString(map),true)
                .GetZhuLiHelpList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETWENZHUANGMOKUAIIST, spelled as it stands, and sent through GetMoKuaiList.
     */
    public void GetMoKuaiList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETWENZHUANGMOKUAIIST +JSON.toJSONString(map),true)
                .GetMoKuaiList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GET_RENWULIST; this class keeps no reference to the subscriber after subscribe
     * returns.
     */
    public void GetRenWuList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GET_RENWULIST +JSON.toJSONString(map),true)
                .GetRenWuList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by TOQIANDAO; calling it again builds and subscribes a second chain, as nothing here
     * prevents repeats.
     */
    public void ToQianDao(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.TOQIANDAO +JSON.toJSONString(map),true)
                .ToQianDao(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
    /**
     * Keyed by GETPAIHANGBANGLIST; this method follows the same key building, IO subscription and
     * main-thread delivery as the others.
     */
    public void GetPaiHangBangList(Subscriber mSubscriber, HashMap<String,Object>map){
        homeFactory.createHomeData(HomeUrl.GETPAIHANGBANGLIST +JSON.toJSONString(map),true)
                .GetPaiHangBangList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
}
