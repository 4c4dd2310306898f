package com.zt.data.studentshomework.interactor;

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

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Observable;

/**
 * Request calls behind the homework data. Each takes its request parameters as a HashMap and
 * returns an Observable of the parsed JsonResponse. Map types differ per call: most take String to
 * String, while SubTask, AddTaskEvaluate, GetIntegralList, getTaskDataList and GetGradeList take
 * Object values, and GetTopBuChongicList takes Object keys as well, so callers must build the
 * matching map type. SubTask and AddTaskEvaluate return an untyped Object body, and
 * ShareRewardBean declares no fields, so getShareReward yields no readable values.
 */
public interface HomeWorkInteractor {
	/**获取作业列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<ZuoyeListBean>> getZuoList(HashMap<String, String> json);
	/**获取作业详情
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<ZuoyeDetailBean>> GetZuoDetail(HashMap<String, String> json);
	/**获取省列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<ShengListBean>> GetShengList(HashMap<String, String> json);
	/**获取市列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<ShiListBean>> GetShiList(HashMap<String, String> json);
	/**获取区列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<QuListBean>> GetQuList(HashMap<String, String> json);
	/**获取模块列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<MoKuaiListBean>> GetModelList(HashMap<String, String> json);
	/**获取关卡列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<GuanKaListBean>> GetGuanKaList(HashMap<String, String> json);
	/**获取试题列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<TopicListBean>> GetTopicList(HashMap<String, String> json);
	/**获取补充试题列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<TopicListBean>> GetTopBuChongicList(HashMap<Object, Object> json);
	/**
	 * 提交关卡答案
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<SubmitGuanBean>> SubmitGuan(HashMap<String, String> json);
	/**
	 * 提交作业
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<Object>> SubTask(HashMap<String, Object> json);
	/**
	 * 查询测试报告
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<EvaluateDateBean>> QueryTaskEvaluate(HashMap<String, String> json);
	/**
	 * 提交测试报告
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<Object>> AddTaskEvaluate(HashMap<String, Object> json);
	
	/**
	 * 获取分享奖励积分
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<ShareRewardBean>> getShareReward(HashMap<String, String> json);
	/**
	 * 获取积分列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<IntegralDateBean>> GetIntegralList(HashMap<String, Object> json);
	/**
	 * 获取任务列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<TaskDateBean>> getTaskDataList(HashMap<String, Object> json);
	/**
	 * 获取成长值列表
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<GrowthDateBean>> GetGradeList(HashMap<String, Object> json);
	/**
	 * 获取积分
	 * @param json
	 * @return
	 */
	Observable<JsonResponse<RewardBean>> getReward(HashMap<String, String> json);
	
}
