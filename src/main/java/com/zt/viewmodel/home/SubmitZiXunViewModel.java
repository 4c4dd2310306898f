/*
 * Submits a filled questionnaire through HomeServer.SubmitZiXun and reports a boolean outcome to a
 * SubmitZiXunPresenter. SubmitZiXun copies ten string fields, the cached token and the caller's
 * answers map into one parameter map. It stores a new subscriber in the inherited mSubscriber
 * field and passes both to HomeServer. The subscriber's requestNextCode turns the value it
 * receives into true or false.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.SubmitZiXunPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;
import java.util.Map;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * Description 提交问卷
 */
public class SubmitZiXunViewModel extends BaseViewModel<JsonResponse<Object>> {
    private SubmitZiXunPresenter submitZiXunPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;

    public SubmitZiXunViewModel(Context mContext,SubmitZiXunPresenter submitZiXunPresenter, BasePresenter basePresenter) {
        this.submitZiXunPresenter = submitZiXunPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void SubmitZiXun(String answerType, String appointSeq, String userName, String userSex,
                            String userBirthDate, String provinceCode, String cityCode, String zoneCode,
                            String babyRaiser, String fillRole, Map<String, Object> questionsMap) {
        // Keys are fixed strings, so callers control only the values, and a null argument is
        // stored as a null value.
        HashMap<String,Object> map = new HashMap<>();
        map.put("answerType", answerType);
        map.put("appointSeq", appointSeq);
        map.put("userName", userName);
        map.put("userSex", userSex);
        map.put("userBirthDate", userBirthDate);
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("zoneCode", zoneCode);
        map.put("babyRaiser", babyRaiser);
        map.put("fillRole", fillRole);
        // The token is read from ACache on each submission.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        // The answers map is stored as one nested value, not merged into the top-level keys. An
        // answer keyed "token" therefore cannot overwrite the token.
        map.put("questionsMap",questionsMap );
        mSubscriber = getSub();
        homeServer.SubmitZiXun(mSubscriber, map);
    }


    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object o) {
                super.requestNextCode(o);
                // The presenter gets true only when o's string form equals "000000" exactly, and
                // false for every other value.
                if (o.toString().equals("000000")){
                    submitZiXunPresenter.onSubmitZiXunSuccess(true);
                }else{
                    submitZiXunPresenter.onSubmitZiXunSuccess(false);
                }
            }
        };
    }
}
