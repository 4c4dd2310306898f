/*
 * Holds the home module's request addresses as public static final strings. Each one is the value
 * of UrlNet.getNewName() joined to a path that starts with a slash and ends in .json. Paths fall
 * under areas such as activity, collage, product, course, order, address, collection, follow,
 * expert, community, article, news, gift, mission and ranking. Plain concatenation adds no
 * separator, so the base is used exactly as getNewName returns it. All of the strings are built
 * once, when the class is initialized, and never change afterward.
 */
package com.zt.data.home.url;

import com.zt.data.UrlNet;

/**
 * Because each value comes from a method call, none of these fields is a compile-time constant.
 * Other classes therefore read them at runtime instead of copying them in, and the first such read
 * triggers class initialization, which fixes the base for the life of the class. If getNewName
 * throws during that step, initialization fails with ExceptionInInitializerError, and later
 * accesses to the class fail with NoClassDefFoundError.
 */
public class HomeUrl {


    /**
     * 获取banner
     */

    public final static String GET_BANNER = UrlNet.getNewName() + "/activity/getActivityList.json";


    /**
     * 首页拼团列表
     */

    public final static String GET_PINTUANLIST = UrlNet.getNewName() + "/collage/getCollageList.json";

    /**
     * 拼团详情
     */

    public final static String GET_PINTUANDETAIL = UrlNet.getNewName() + "/collage/getCollageDetails.json";


    /**
     * 分类列表
     */

    public final static String FENLEILIST = UrlNet.getNewName() + "/productClass/getProductClassList.json";

    /**
     * 推荐专家 老师列表
     */

    public final static String GETEXPERTTUIJIANLIST = UrlNet.getNewName() + "/expertUser/expertPushUserList.json";

    /**
     * 商品详情
     */
    public final static String GETDETAIL = UrlNet.getNewName() + "/product/getProductDetails.json";
    /**
     * 课程详情
     */
    public final static String GETCOURSEDETAIL = UrlNet.getNewName() + "/course/getCourseDetails.json";

    /**
     * 查询订单列表
     */
    public final static String ORDERLIST = UrlNet.getNewName() + "/order/getOrderList.json";


    /**
     * 查询订单详情
     */
    public final static String GETORDERDETAIL = UrlNet.getNewName() + "/order/getOrderDetails.json";

    /**
     * 地址列表
     */
    public final static String GETADDERSSLIST = UrlNet.getNewName() + "/address/getAddressList.json";

    /**
     * 课程列表
     */
    public final static String GETCOURSELIST = UrlNet.getNewName() + "/course/getCourseList.json";

    /**
     * 商品列表
     */
    public final static String GETPRODECTLIST = UrlNet.getNewName() + "/product/getProductList.json";


    /**
     * 新增收货地址
     */
    public final static String ADDADDRESS = UrlNet.getNewName() + "/address/addAddress.json";

    /**
     * 修改地址
     */
    public final static String UPDATEADDRESS = UrlNet.getNewName() + "/address/updateAddress.json";


    /**
     * 删除地址
     */
    public final static String DELETEADDRESS = UrlNet.getNewName() + "/address/delAddress.json";

    /**
     * 查看收藏
     */
    public final static String GETCOLLECTONLIST= UrlNet.getNewName() + "/collection/getCollectionList.json";

    /**
     *添加收藏
     */
    public final static String ADDCOLLECTION= UrlNet.getNewName() + "/collection/addCollection.json";

    /**
     * 添加关注
     */
    public final static String ADDGUANZHU= UrlNet.getNewName() + "/follow/addFollow.json";

    /**
     * 取消关注
     */
    public final static String DELETE_GUANZHU= UrlNet.getNewName() + "/follow/delFollow.json";

    /**
     * 取消收藏
     */
    public final static String DELETECOLLECTION= UrlNet.getNewName() + "/collection/delCollection.json";


    /**
     * 修改学习状态
     */
    public final static String UPDATESTATUE= UrlNet.getNewName() + "/course/chapterState.json";


    /**
     * 绑定上级
     */

    public final static String BINDSHANGJI= UrlNet.getNewName() + "/user/bindSuperior.json";


    /**
     * 创建团购订单
     */
    public final static String CHUNKAITUAN= UrlNet.getNewName() + "/order/createCollageOrder.json";


    /**
     * 查询团账户
     */
    public final static String CODE_TUAN= UrlNet.getNewName() + "/collage/collageCode.json";

    /**
     * 查云账户
     */
    public final static String CODE_MINE= UrlNet.getNewName() + "/user/myCode.json";


    /**
     * 取消预约
     */
    public final static String CANCELORDER= UrlNet.getNewName() + "/order/applyRefund.json";

    /**
     * 我的拼团列表
     */
    public final static String GETMYTUANLIST= UrlNet.getNewName() + "/collage/myCollageList.json";

    /**
     * 云贵宾
     */
    public final static String GETVIPINFO= UrlNet.getNewName() + "/level/myLevelInfo.json";
    /**
     * 云收入
     */
    public final static String GETSHOURULIST= UrlNet.getNewName() + "/level/incomeList.json";
    /**
     * 云水源
     */
    public final static String GETSHUIYUANLIST= UrlNet.getNewName() + "/level/myLevelList.json";


    /**
     * 获取分享信息
     */
    public final static String GETSHAREIMAGE= UrlNet.getNewName() + "/share/getShareImage.json";

    /**
     * 获取杂志地址
     */
    public final static String GETZAZHIADDR= UrlNet.getNewName() + "/expert/getJournalAddress.json";


    /**
     * 获取用户信息
     */
    public final static String GETCONSULTATION= UrlNet.getNewName() + "/expert/getConsultation.json";

    /**
     * 保存用户信息
     */
    public final static String UPDATEZIXUNUSERINFO= UrlNet.getNewName() + "/expert/upConsultation.json";
    /**
     * 提交评价
     */
    public final static String SUBMITEVALUATE= UrlNet.getNewName() + "/expert/evaluate.json";
    /**
     * 获取问题列表
     */
    public final static String GETQUESTIONS= UrlNet.getNewName() + "/expert/getExpertQuestions.json";
    /**
     * 提交答案
     */
    public final static String SUBMITANSWER= UrlNet.getNewName() + "/expert/submitAnswer.json";
    /**
     * 获取咨询列表
     */
    public final static String GETSYIWENANSWER= UrlNet.getNewName() + "/expert/getAnswerList.json";
    /**
     * 获取咨询详情
     */
    public final static String GETTIWENDETAIL= UrlNet.getNewName() + "/expert/getAnswerDetails.json";


    /**
     * 老师详情
     */
    public final static String GET_TEARCHERDETAIL= UrlNet.getNewName() + "/teacher/teacherDetails.json";

    /**
     * 专家详情
     */
    public final static String GET_EXPERTDETAIL= UrlNet.getNewName() + "/expertUser/expertUserDetails.json";
    /**
     * 获取关注列表
     */
    public final static String GETGUANZHULIST= UrlNet.getNewName() + "/follow/followList.json";

    /**
     * 继续咨询
     */
    public final static String JIXU_ZIXUN= UrlNet.getNewName() + "/expert/continueConsult.json";

    /**
     * 获取专家列表
     */
    public final static String GETEXPERTLIST= UrlNet.getNewName() + "/expertUser/expertUserList.json";
    /**
     * 提交咨询
     */
    public final static String SUBMIT_ZIXUN= UrlNet.getNewName() + "/expert/subAnswer.json";

    /**
     * 获取分享路径
     */
    public final static String GETSHARE_INFO= UrlNet.getNewName() + "/share/getImageText.json";


    /**
     * 获取弹窗广告接口
     */
    public final static String GETPOPUBLIST= UrlNet.getNewName() + "/activity/getPopupList.json";
    /**
     * 获取海报列表
     */
    public final static String GETHAIBAOLIST= UrlNet.getNewName() + "/public/posterList.json";

    /**
     * 获取育儿问答列表
     */
    public final static String GETYUERANSWERLIST= UrlNet.getNewName() + "/community/hottestOrNewestList.json";

    /**
     * 获取社区提问详情
     */
    public final static String GETSHEQUTIWENDETAIL= UrlNet.getNewName() + "/community/recordDetails.json";
    /**
     * 获取育儿头条列表
     */
    public final static String GETTOUTIAOLIST= UrlNet.getNewName() + "/article/articleList.json";
    /**
     * 获取育儿头条详情
     */
    public final static String GET_TOUTIAODETAIL= UrlNet.getNewName() + "/article/articleDetails.json";
    /**
     * 添加点赞
     */
    public final static String ADDTHANK= UrlNet.getNewName() + "/community/addThank.json";

    /**
     * 点赞消息列表
     */
    public final static String GETALLMESSAGELIST= UrlNet.getNewName() + "/news/newsList.json";


    /**
     * 消息详情
     */
    public final static String GETMESSAGEDETAIL= UrlNet.getNewName() + "/news/newsDetails.json";
    /**
     * 我的助力列表
     */
    public final static String GETMYZHULILIST= UrlNet.getNewName() + "/community/myAssistanceList.json";

    /**
     * 助力他人列表
     */
    public final static String GETZHUTARENLIST= UrlNet.getNewName() + "/community/helpAssistanceList.json";

    /**
     * 文章模块列表
     */
    public final static String GETWENZHUANGMOKUAIIST= UrlNet.getNewName() + "/article/articleModelList.json";

    /**
     * 领取体验卡
     */
    public final static String GETXIAOBANKE= UrlNet.getNewName() + "/small/receiveSmall.json";


    /**
     * 领取新手礼包
     */
    public final static String GETXINSHOULIBAO= UrlNet.getNewName() + "/gift/receiveGift.json";

    /**
     * 新手礼包列表
     */
    public final static String GET_XINSHOULIST= UrlNet.getNewName() + "/gift/giftList.json";
    /**
     * 任务列表
     */
    public final static String GET_RENWULIST= UrlNet.getNewName() + "/mission/missionList.json";


    /**
     * 我要签到
     */
    public final static String TOQIANDAO= UrlNet.getNewName() + "/user/userSignIn.json";

    /**
     * 排行榜列表
     */
    public final static String GETPAIHANGBANGLIST= UrlNet.getNewName() + "/ranking/rankingList.json";
}
