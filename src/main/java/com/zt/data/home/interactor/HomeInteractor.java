package com.zt.data.home.interactor;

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

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Observable;

/**
 * 首頁相关接口
 */

public interface HomeInteractor {
    /**
     * 获取专家列表
     */
    Observable<JsonResponse<ExpertListBean>> GetExpertList(HashMap<String, Object> map);
    /**
     * 获取专家详情
     */
    Observable<JsonResponse<ExpertDetailBean>> GetExpertDetail(HashMap<String, Object> map);
    /**
     * 获取课程列表
     */
    Observable<JsonResponse<CourseListBean>> GetCourseList(HashMap<String, Object> map);
    /**
     * 获取课程详情
     */
    Observable<JsonResponse<CourseDetailBean>> GetCourseDetail(HashMap<String, Object> map);
    /**
     * 获取专家问题列表
     */
    Observable<JsonResponse<ExpertQuestionListBean>> GetExpertQuestions(HashMap<String, Object> map);
    /**
     * 获取一题问列表
     */
    Observable<JsonResponse<YiTiWenListBean>> GetYiTiWenList(HashMap<String, Object> map);
    /**
     * 获取一题问详情
     */
    Observable<JsonResponse<YiTiWenDetailBean>> GetYiTiWenDetail(HashMap<String, Object> map);
    /**
     * 推荐专家列表
     */
    Observable<JsonResponse<ExpertListBean>> GetTuiJianExpertList(HashMap<String, Object> map);
    /**
     * 育儿问答列表
     */
    Observable<JsonResponse<YuerAnswerListBean>> GetYuerAnswerList(HashMap<String, Object> map);

    /**
     * 咨询用户信息查询
     */
    Observable<JsonResponse<ZiXunUserInfoBean>> GetZiXunUserInfo(HashMap<String, Object> map);

    /**
     * 咨询用户信息更新
     */
    Observable<JsonResponse<Object>> UpdateZiXunUserInfo(HashMap<String, Object> map);

    /**
     * 获取banner
     */
    Observable<JsonResponse<SysBannerBean>> getBanner(HashMap<String, Object> map);

    /**
     * 专家问答提交
     */
    Observable<JsonResponse<Object>> SubmitZiXun(HashMap<String, Object> map);

    /**
     * 获取问答新的详情
     */
    Observable<JsonResponse<AnswerDetailsBean>> GetYiTiWenNewDetail(HashMap<String, Object> map);

    /**
     * 追加咨询问题
     */
    Observable<JsonResponse<Object>> ContinueZiXun(HashMap<String, Object> map);

    /**
     * 专家问答评价提交
     */
    Observable<JsonResponse<Object>> SubmitZiXunEvaluate(HashMap<String, Object> map);

    /**
     * 提交提问
     */
    Observable<JsonResponse<Object>> SubmitAnswer(HashMap<String, Object> map);

    /**
     * 社区专家提问详情
     */
    Observable<JsonResponse<SheQuAnswerDetailsBean>> GetYiTiWenSheQuDetail(HashMap<String, Object> map);

    /**
     * 分类列表
     */
    Observable<JsonResponse<FenLeiListBean>> getFenLei(HashMap<String, Object> map);

    /**
     * 预估收益列表
     */
    Observable<JsonResponse<IncomeListBean>> GetYuGuIncomeList(HashMap<String, Object> map);

    /**
     * 我的助力列表
     */
    Observable<JsonResponse<ZhuLiListBean>> GetMyZhuLiList(HashMap<String, Object> map);
    /**
     * 获取小班课
     */
    Observable<JsonResponse<Object>> GetXiaoBanKe(HashMap<String, Object> map);

    /**
     * 排行榜列表
     */
    Observable<JsonResponse<PaiHangBangListBean>> GetPaiHangBangList(HashMap<String, Object> map);
    /**
     * 任务列表
     */
    Observable<JsonResponse<RenWuListBean>> GetRenWuList(HashMap<String, Object> map);

    /**
     * 海报列表
     */
    Observable<JsonResponse<HaiBaoListBean>> GetHaiBaoList(HashMap<String, Object> map);
    /**
     * 开启新手礼包
     */
    Observable<JsonResponse<Object>> GetXinShouLiBao(HashMap<String, Object> map);

    /**
     * VIP用户信息
     */
    Observable<JsonResponse<VipInfoBean>> GetVIPUserInfo(HashMap<String, Object> map);


    /**
     * 助力帮助列表
     */
    Observable<JsonResponse<ZhuLiListBean>> GetZhuLiHelpList(HashMap<String, Object> map);
    /**
     * 开团
     */
    Observable<JsonResponse<Object>> KaiTuanChun(HashMap<String, Object> map);

    /**
     * 新手礼包
     */
    Observable<JsonResponse<XinShouLiBaoListBean>> GetXinShouLiBaoList(HashMap<String, Object> map);
    /**
     * 取消关注
     */
    Observable<JsonResponse<Object>> DeleteGuanZhu(HashMap<String, Object> map);
    /**
     * 我的关注列表
     */
    Observable<JsonResponse<GuanZhuListBean>> GetMyGuanZhuList(HashMap<String, Object> map);
    /**
     * 会员等级列表
     */
    Observable<JsonResponse<HuiYuanListBean>> GetMyLeveList(HashMap<String, Object> map);

    /**
     * 全部消息列表
     */
    Observable<JsonResponse<AllMessageListBean>> GetAllMessageList(HashMap<String, Object> map);

    /**
     * 消息详情
     */
    Observable<JsonResponse<MessageDetailBean>> GetMessageDetail(HashMap<String, Object> map);
    /**
     * 模块列表
     */
    Observable<JsonResponse<WZMoKuaiListBean>> GetMoKuaiList(HashMap<String, Object> map);
    /**
     * 老师详情
     */
    Observable<JsonResponse<TeacherDatailBean>> GetTeacherDetail(HashMap<String, Object> map);
    /**
     * 头条列表
     */
    Observable<JsonResponse<TouTiaoListBean>> GetTouTiaoList(HashMap<String, Object> map);
    /**
     * 头条详情
     */
    Observable<JsonResponse<TouTiaoDeatilBean>> GetTouTiaoDetail(HashMap<String, Object> map);

    /**
     * 感谢
     */
    Observable<JsonResponse<Object>> AddThank(HashMap<String, Object> map);

    /**
     * 拼团详情
     */
    Observable<JsonResponse<PinTuanDetailBean>> GetPinTuanDetail(HashMap<String, Object> map);
    /**
     * 我的拼团列表
     */
    Observable<JsonResponse<MyCollageListBean>> GetMyCollageList(HashMap<String, Object> map);

    /**
     * 商品列表
     */
    Observable<JsonResponse<ProductListBean>> GetProductList(HashMap<String, Object> map);

    /**
     * 商品详情
     */
    Observable<JsonResponse<ProductDetailBean>> GetProductDetail(HashMap<String, Object> map);

    /**
     * 更新章节状态
     */
    Observable<JsonResponse<Object>> UpdateChaptState(HashMap<String, Object> map);


    /**
     * 杂志地址
     */
    Observable<JsonResponse<ZaZhiAddrBean>> GetZaZhiAddr(HashMap<String, Object> map);


    /**
     * 绑定上级
     */
    Observable<JsonResponse<Object>> BindSuperior(HashMap<String, Object> map);

    /**
     * 弹窗
     */
    Observable<JsonResponse<PopubListBean>> GetPopupList(HashMap<String, Object> map);
    /**
     * 签到
     */
    Observable<JsonResponse<Object>> ToQianDao(HashMap<String, Object> map);


    /**
     * 拼团列表
     */
    Observable<JsonResponse<ProductBean>> PinTuanList(HashMap<String, Object> map);

    /**
     * 获取个人二维码
     */
    Observable<JsonResponse<MineCodeBean>> QrCode_Mine(HashMap<String, Object> map);


    /**
     * 获取拼团二维码
     */
    Observable<JsonResponse<CollageCodeBean>> QrCode_Collage(HashMap<String, Object> map);


    /**
     * 邀请分享
     */
    Observable<JsonResponse<YaoQingShareBean>> YaoQingShare(HashMap<String, Object> map);


    /**
     * 地址列表
     */
    Observable<JsonResponse<AddressListBean>> getAddressList(HashMap<String, Object> map);

    /**
     * 删除地址
     */
    Observable<JsonResponse<Object>> DeleteAddress(HashMap<String, Object> map);

    /**
     * 更新地址
     */
    Observable<JsonResponse<Object>> UpdateAddress(HashMap<String, Object> map);


    /**
     * 添加地址
     */
    Observable<JsonResponse<Object>> AddAddress(HashMap<String, Object> map);

    /**
     * 添加关注
     */
    Observable<JsonResponse<Object>> AddGuanZhu(HashMap<String, Object> map);

    /**
     * 添加收藏
     */
    Observable<JsonResponse<Object>> AddCollection(HashMap<String, Object> map);


    /**
     * 取消收藏
     */
    Observable<JsonResponse<Object>> DeleteCollection(HashMap<String, Object> map);


    /**
     * 获取分享图片
     */
    Observable<JsonResponse<ShareImageBean>> GetShareImage(HashMap<String, Object> map);
    /**
     * 订单列表
     */
    Observable<JsonResponse<OrderListBean>> getOrderList(HashMap<String, Object> map);

    /**
     * 订单详情
     */
    Observable<JsonResponse<OrderDetailBean>> getOrderDetail(HashMap<String, Object> map);

    /**
     * 取消订单
     */
    Observable<JsonResponse<Object>> CancelOrder(HashMap<String, Object> map);

    /**
     * 添加收藏，返回收藏信息
     */
    Observable<JsonResponse<AddCollectBean>> AddCollectionNew(HashMap<String, Object> map);

    /**
     * 收藏列表
     */
    Observable<JsonResponse<CollectionListBean>> getMyCollectionList(HashMap<String, Object> map);



}
