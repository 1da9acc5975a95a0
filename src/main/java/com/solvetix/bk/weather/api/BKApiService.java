package com.solvetix.bk.weather.api;

import com.solvetix.bk.weather.bean.BKAgreementConfig;
import com.solvetix.bk.weather.bean.BKFeedbackBean;
import com.solvetix.bk.weather.bean.BKUpdateBean;
import com.solvetix.bk.weather.bean.BKUpdateRequest;
import com.solvetix.bk.weather.bean.weather.BKWeather;

import java.util.List;
import java.util.Map;

import u8c9cu8c9cu7cf4u8836u9f15u8836u7cf4.u7cf4u7c72u8c9cu9c45u9c45u7ac8u8836.u7c72u8836u9c45u77e1_2;
import u8c9cu8c9cu7cf4u8836u9f15u8836u7cf4.u7cf4u7c72u8c9cu9c45u9c45u7ac8u8836.u8836u9c45u9f15;
import u8c9cu8c9cu7cf4u8836u9f15u8836u7cf4.u7cf4u7c72u8c9cu9c45u9c45u7ac8u8836.u8c9cu9b1au9dd9_2;
import u8c9cu8c9cu7cf4u8836u9f15u8836u7cf4.u7cf4u7c72u8c9cu9c45u9c45u7ac8u8836.u9f15u8836u9c45u7229u9b1au8836u9b1a_2;

import u9f15u8836u9c45u7229u9b1au8836u9b1a.u9c45u7229u9f15u98b1u9b1au9f15.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2;

/**
 * Each method takes a trailing continuation parameter, so these are suspending calls that yield a
 * BKApiResult wrapping the typed payload.
 */
public interface BKApiService {

    /**
     * Only the weather call sends per-call headers plus form fields; the other endpoints take a
     * request object or nothing.
     */
    @u7c72u8836u9c45u77e1_2
    @u8c9cu9b1au9dd9_2("gj_app/v1/weather/getWeather.json")
    Object postWeatherInfo(@u9f15u8836u9c45u7229u9b1au8836u9b1a_2 Map<String, Object> headerMap,
            @u8c9cu8c9cu7cf4u8836u9f15u8836u7cf4.u7cf4u7c72u8c9cu9c45u9c45u7ac8u8836.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 Map<String, Object> commonFieldMap,
            u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super BKApiResult<BKWeather>> continuation);

    /**
     * The config list endpoint is sent a BKUpdateRequest and answers with a BKUpdateBean.
     */
    @u8c9cu9b1au9dd9_2("gj_app/v1/configInfo/list.json")
    Object getUpdate(@u8836u9c45u9f15 BKUpdateRequest req,
            u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super BKApiResult<BKUpdateBean>> continuation);

    @u8c9cu9b1au9dd9_2("gj_app/v1/feedback/add.json")
    Object getFeedResult(@u8836u9c45u9f15 BKFeedbackBean req,
            u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super BKApiResult<String>> continuation);

    /**
     * Takes no request data and returns the agreement configs as a list, possibly one per protocol
     * type.
     */
    @u8c9cu9b1au9dd9_2("gj_app/v1/protocol/config/getConfig.json")
    Object getAgreementConfig(u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super BKApiResult<List<BKAgreementConfig>>> continuation);
}
