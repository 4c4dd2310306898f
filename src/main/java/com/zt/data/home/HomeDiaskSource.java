/*
 * Every interface method here turns its parameter map into one string key and hands that key to
 * the injected ObjectCache's getList. The key is the matching HomeUrl constant followed by the
 * fastjson serialization of the map. getList also receives JsonResponse.class and an element class
 * chosen per endpoint, and its Observable goes back to the caller untouched, so subscription,
 * threading and error handling are left to ObjectCache. The only shared state is the final cache
 * reference set in the constructor, and no method needs another to have run first. Methods whose
 * declared payload is Object pass String.class, and a few pairs reuse one URL constant with
 * different element classes.
 */
package com.zt.data.home;

import com.alibaba.fastjson.JSON;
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

import okhttp.rx.JsonResponse;

import rx.Observable;

public class HomeDiaskSource implements HomeInteractor {

    /**
     * This is the single collaborator, and every call goes through it. The class never reassigns
     * or null-checks it, so a null given to the constructor only shows up as a
     * NullPointerException on the first interface call.
     */
    private final ObjectCache objectCache;

    /**
     * The constructor only stores the reference and issues no request. Since no per-call state is
     * kept, one instance can serve any number of calls.
     */
    public HomeDiaskSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

    @Override
    public Observable<JsonResponse<SysBannerBean>> getBanner(HashMap<String, Object> params) {
        // Worked example: with params holding only "page" mapped to 1, fastjson writes {"page":1},
        // so the key is GET_BANNER's value directly followed by {"page":1}. No separator is
        // inserted. Any change to any entry in params yields a different key, so two calls that
        // differ in one value never build the same string.
        return objectCache.getList(HomeUrl.GET_BANNER + JSON.toJSONString(params), JsonResponse.class, SysBannerBean.class);
    }

    @Override
    public Observable<JsonResponse<ProductBean>> PinTuanList(HashMap<String, Object> params) {
        // Only the concatenated string reaches getList; the map itself is not passed on. Anything
        // getList needs about the request therefore has to be recoverable from the URL constant
        // plus the JSON text.
        return objectCache.getList(HomeUrl.GET_PINTUANLIST + JSON.toJSONString(params), JsonResponse.class, ProductBean.class);
    }

    @Override
    public Observable<JsonResponse<FenLeiListBean>> getFenLei(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.FENLEILIST + JSON.toJSONString(params), JsonResponse.class, FenLeiListBean.class);
    }

    @Override
    public Observable<JsonResponse<CourseDetailBean>> GetCourseDetail(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETCOURSEDETAIL + JSON.toJSONString(params), JsonResponse.class, CourseDetailBean.class);
    }

    @Override
    public Observable<JsonResponse<VipInfoBean>> GetVIPUserInfo(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETVIPINFO + JSON.toJSONString(params), JsonResponse.class, VipInfoBean.class);
    }

    @Override
    public Observable<JsonResponse<ProductDetailBean>> GetProductDetail(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETDETAIL + JSON.toJSONString(params), JsonResponse.class, ProductDetailBean.class);
    }

    @Override
    public Observable<JsonResponse<OrderListBean>> getOrderList(HashMap<String, Object> params) {
        // Whatever entries the caller puts in params, such as a page number or a status filter,
        // become part of the key. Each distinct combination is therefore requested under its own
        // key string.
        return objectCache.getList(HomeUrl.ORDERLIST + JSON.toJSONString(params), JsonResponse.class, OrderListBean.class);
    }

    @Override
    public Observable<JsonResponse<IncomeListBean>> GetYuGuIncomeList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETSHOURULIST + JSON.toJSONString(params), JsonResponse.class, IncomeListBean.class);
    }

    @Override
    public Observable<JsonResponse<HuiYuanListBean>> GetMyLeveList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETSHUIYUANLIST + JSON.toJSONString(params), JsonResponse.class, HuiYuanListBean.class);
    }

    @Override
    public Observable<JsonResponse<OrderDetailBean>> getOrderDetail(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETORDERDETAIL + JSON.toJSONString(params), JsonResponse.class, OrderDetailBean.class);
    }

    @Override
    public Observable<JsonResponse<AddressListBean>> getAddressList(HashMap<String, Object> params) {
        // The address list, add, update and delete calls use four different constants
        // (GETADDERSSLIST, ADDADDRESS, UPDATEADDRESS, DELETEADDRESS), so a write never builds the
        // key a list read uses. Nothing in this class clears or refreshes anything after a write.
        return objectCache.getList(HomeUrl.GETADDERSSLIST + JSON.toJSONString(params), JsonResponse.class, AddressListBean.class);
    }

    @Override
    public Observable<JsonResponse<CourseListBean>> GetCourseList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETCOURSELIST + JSON.toJSONString(params), JsonResponse.class, CourseListBean.class);
    }

    @Override
    public Observable<JsonResponse<YuerAnswerListBean>> GetYuerAnswerList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETYUERANSWERLIST + JSON.toJSONString(params), JsonResponse.class, YuerAnswerListBean.class);
    }

    @Override
    public Observable<JsonResponse<ProductListBean>> GetProductList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETPRODECTLIST + JSON.toJSONString(params), JsonResponse.class, ProductListBean.class);
    }

    @Override
    public Observable<JsonResponse<Object>> AddAddress(HashMap<String, Object> params) {
        // The interface promises JsonResponse<Object>, but String.class is passed as the element
        // class. Every Object-returning method in this class uses that same pairing, so these
        // payloads are whatever getList yields for String rather than a bean.
        return objectCache.getList(HomeUrl.ADDADDRESS + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> UpdateAddress(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.UPDATEADDRESS + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> DeleteAddress(HashMap<String, Object> params) {
        // The delete goes through the same getList path as the reads, and this class draws no line
        // between a write and a read. Whether a repeated call with identical params reaches the
        // server again is decided inside ObjectCache, not here.
        return objectCache.getList(HomeUrl.DELETEADDRESS + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<CollectionListBean>> getMyCollectionList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETCOLLECTONLIST + JSON.toJSONString(params), JsonResponse.class, CollectionListBean.class);
    }

    @Override
    public Observable<JsonResponse<GuanZhuListBean>> GetMyGuanZhuList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETGUANZHULIST + JSON.toJSONString(params), JsonResponse.class, GuanZhuListBean.class);
    }

    @Override
    public Observable<JsonResponse<HaiBaoListBean>> GetHaiBaoList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETHAIBAOLIST + JSON.toJSONString(params), JsonResponse.class, HaiBaoListBean.class);
    }

    @Override
    public Observable<JsonResponse<ExpertListBean>> GetExpertList(HashMap<String, Object> params) {
        // GetTuiJianExpertList further down requests the same ExpertListBean element class but
        // keys on GETEXPERTTUIJIANLIST. Equal params still give two distinct keys for the two
        // expert lists.
        return objectCache.getList(HomeUrl.GETEXPERTLIST + JSON.toJSONString(params), JsonResponse.class, ExpertListBean.class);

    }

    @Override
    public Observable<JsonResponse<ShareImageBean>> GetShareImage(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETSHAREIMAGE + JSON.toJSONString(params), JsonResponse.class, ShareImageBean.class);
    }

    @Override
    public Observable<JsonResponse<Object>> AddCollection(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.ADDCOLLECTION + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<AddCollectBean>> AddCollectionNew(HashMap<String, Object> params) {
        // For equal params this builds exactly the same key string as AddCollection above, since
        // both use ADDCOLLECTION. Only the element class differs: AddCollectBean here, String
        // there. That is what gives this variant a typed payload.
        return objectCache.getList(HomeUrl.ADDCOLLECTION + JSON.toJSONString(params), JsonResponse.class, AddCollectBean.class);
    }

    @Override
    public Observable<JsonResponse<Object>> SubmitZiXun(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.SUBMIT_ZIXUN + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> AddGuanZhu(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.ADDGUANZHU + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> ContinueZiXun(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.JIXU_ZIXUN + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> DeleteCollection(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.DELETECOLLECTION + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> DeleteGuanZhu(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.DELETE_GUANZHU + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> UpdateChaptState(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.UPDATESTATUE + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> BindSuperior(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.BINDSHANGJI + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> KaiTuanChun(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.CHUNKAITUAN + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<CollageCodeBean>> QrCode_Collage(HashMap<String, Object> params) {
        // The collage code and the personal code key on their own constants (CODE_TUAN and
        // CODE_MINE). A request for each with the same params therefore never shares a key.
        return objectCache.getList(HomeUrl.CODE_TUAN + JSON.toJSONString(params), JsonResponse.class, CollageCodeBean.class);
    }

    @Override
    public Observable<JsonResponse<MineCodeBean>> QrCode_Mine(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.CODE_MINE + JSON.toJSONString(params), JsonResponse.class, MineCodeBean.class);
    }

    @Override
    public Observable<JsonResponse<PinTuanDetailBean>> GetPinTuanDetail(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GET_PINTUANDETAIL + JSON.toJSONString(params), JsonResponse.class, PinTuanDetailBean.class);
    }

    @Override
    public Observable<JsonResponse<YaoQingShareBean>> YaoQingShare(HashMap<String, Object> params) {
        // The share info uses GETSHARE_INFO, a different constant from GETSHAREIMAGE used by
        // GetShareImage. The two share lookups stay apart even with identical params.
        return objectCache.getList(HomeUrl.GETSHARE_INFO + JSON.toJSONString(params), JsonResponse.class, YaoQingShareBean.class);
    }

    @Override
    public Observable<JsonResponse<Object>> CancelOrder(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.CANCELORDER + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<MyCollageListBean>> GetMyCollageList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETMYTUANLIST + JSON.toJSONString(params), JsonResponse.class, MyCollageListBean.class);

    }

    @Override
    public Observable<JsonResponse<ZaZhiAddrBean>> GetZaZhiAddr(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETZAZHIADDR + JSON.toJSONString(params), JsonResponse.class, ZaZhiAddrBean.class);

    }

    @Override
    public Observable<JsonResponse<ZiXunUserInfoBean>> GetZiXunUserInfo(HashMap<String, Object> params) {
        // Reading uses GETCONSULTATION while the matching update uses UPDATEZIXUNUSERINFO, so an
        // update never builds the key this read uses.
        return objectCache.getList(HomeUrl.GETCONSULTATION + JSON.toJSONString(params), JsonResponse.class, ZiXunUserInfoBean.class);

    }

    @Override
    public Observable<JsonResponse<Object>> UpdateZiXunUserInfo(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.UPDATEZIXUNUSERINFO + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> SubmitZiXunEvaluate(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.SUBMITEVALUATE + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<ExpertQuestionListBean>> GetExpertQuestions(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETQUESTIONS + JSON.toJSONString(params), JsonResponse.class, ExpertQuestionListBean.class);
    }

    @Override
    public Observable<JsonResponse<Object>> SubmitAnswer(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.SUBMITANSWER + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<YiTiWenListBean>> GetYiTiWenList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETSYIWENANSWER + JSON.toJSONString(params), JsonResponse.class, YiTiWenListBean.class);
    }

    @Override
    public Observable<JsonResponse<YiTiWenDetailBean>> GetYiTiWenDetail(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETTIWENDETAIL + JSON.toJSONString(params), JsonResponse.class, YiTiWenDetailBean.class);
    }

    @Override
    public Observable<JsonResponse<AnswerDetailsBean>> GetYiTiWenNewDetail(HashMap<String, Object> params) {
        // This reuses GETTIWENDETAIL from GetYiTiWenDetail, so both methods produce the same key
        // for equal params. They differ only in asking for AnswerDetailsBean instead of
        // YiTiWenDetailBean. GetYiTiWenSheQuDetail below has its own constant and its own element
        // class.
        return objectCache.getList(HomeUrl.GETTIWENDETAIL + JSON.toJSONString(params), JsonResponse.class, AnswerDetailsBean.class);
    }

    @Override
    public Observable<JsonResponse<SheQuAnswerDetailsBean>> GetYiTiWenSheQuDetail(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETSHEQUTIWENDETAIL + JSON.toJSONString(params), JsonResponse.class, SheQuAnswerDetailsBean.class);
    }

    @Override
    public Observable<JsonResponse<TeacherDatailBean>> GetTeacherDetail(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GET_TEARCHERDETAIL + JSON.toJSONString(params), JsonResponse.class, TeacherDatailBean.class);
    }

    @Override
    public Observable<JsonResponse<ExpertDetailBean>> GetExpertDetail(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GET_EXPERTDETAIL + JSON.toJSONString(params), JsonResponse.class, ExpertDetailBean.class);
    }

    @Override
    public Observable<JsonResponse<ExpertListBean>> GetTuiJianExpertList(HashMap<String, Object> params) {
        // It shares its element class with GetExpertList, and only the URL constant separates the
        // two requests.
        return objectCache.getList(HomeUrl.GETEXPERTTUIJIANLIST + JSON.toJSONString(params), JsonResponse.class, ExpertListBean.class);
    }

    @Override
    public Observable<JsonResponse<PopubListBean>> GetPopupList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETPOPUBLIST + JSON.toJSONString(params), JsonResponse.class, PopubListBean.class);
    }

    @Override
    public Observable<JsonResponse<TouTiaoListBean>> GetTouTiaoList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETTOUTIAOLIST + JSON.toJSONString(params), JsonResponse.class, TouTiaoListBean.class);
    }

    @Override
    public Observable<JsonResponse<TouTiaoDeatilBean>> GetTouTiaoDetail(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GET_TOUTIAODETAIL + JSON.toJSONString(params), JsonResponse.class, TouTiaoDeatilBean.class);
    }

    @Override
    public Observable<JsonResponse<Object>> AddThank(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.ADDTHANK + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<AllMessageListBean>> GetAllMessageList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETALLMESSAGELIST + JSON.toJSONString(params), JsonResponse.class, AllMessageListBean.class);
    }

    @Override
    public Observable<JsonResponse<MessageDetailBean>> GetMessageDetail(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETMESSAGEDETAIL + JSON.toJSONString(params), JsonResponse.class, MessageDetailBean.class);
    }

    @Override
    public Observable<JsonResponse<ZhuLiListBean>> GetMyZhuLiList(HashMap<String, Object> params) {
        // Both ZhuLi list methods return ZhuLiListBean, but they key on GETMYZHULILIST and
        // GETZHUTARENLIST respectively. Which list comes back is chosen by the constant, not by
        // anything in params.
        return objectCache.getList(HomeUrl.GETMYZHULILIST + JSON.toJSONString(params), JsonResponse.class, ZhuLiListBean.class);
    }

    @Override
    public Observable<JsonResponse<ZhuLiListBean>> GetZhuLiHelpList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETZHUTARENLIST + JSON.toJSONString(params), JsonResponse.class, ZhuLiListBean.class);
    }

    @Override
    public Observable<JsonResponse<WZMoKuaiListBean>> GetMoKuaiList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETWENZHUANGMOKUAIIST + JSON.toJSONString(params), JsonResponse.class, WZMoKuaiListBean.class);
    }

    @Override
    public Observable<JsonResponse<Object>> GetXiaoBanKe(HashMap<String, Object> params) {
        // Although named like reads, GetXiaoBanKe and GetXinShouLiBao return JsonResponse<Object>
        // with String.class, like the write-style methods. A typed XinShouLiBaoListBean result
        // comes only from GetXinShouLiBaoList, which keys on a different constant,
        // GET_XINSHOULIST.
        return objectCache.getList(HomeUrl.GETXIAOBANKE + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> GetXinShouLiBao(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GETXINSHOULIBAO + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<XinShouLiBaoListBean>> GetXinShouLiBaoList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GET_XINSHOULIST + JSON.toJSONString(params), JsonResponse.class, XinShouLiBaoListBean.class);
    }

    @Override
    public Observable<JsonResponse<RenWuListBean>> GetRenWuList(HashMap<String, Object> params) {
        return objectCache.getList(HomeUrl.GET_RENWULIST + JSON.toJSONString(params), JsonResponse.class, RenWuListBean.class);
    }
    @Override
    public Observable<JsonResponse<Object>> ToQianDao(HashMap<String, Object> params) {
        // An empty params map still serializes, to {}, so the key is TOQIANDAO's value followed by
        // {}. Every call without parameters therefore builds that same key.
        return objectCache.getList(HomeUrl.TOQIANDAO + JSON.toJSONString(params), JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<PaiHangBangListBean>> GetPaiHangBangList(HashMap<String, Object> params) {
        // Like every method here it keeps no state of its own. Concurrent calls share only the
        // ObjectCache instance, so its behaviour under concurrency governs the whole class.
        return objectCache.getList(HomeUrl.GETPAIHANGBANGLIST + JSON.toJSONString(params), JsonResponse.class, PaiHangBangListBean.class);
    }
}
