package com.tormetra.lele.basic_business.online.voiceeval.listener;

import org.json.JSONObject;

/**
 * 语音能力结果回调
 * {
 * "codeId": "123443", // 协议下发时返回的识别码
 * "resultCode": 0, // [必返] 结果的类型，0 表示成功
 * "message": "无录音权限",   // resultCode != 0 时表示 失败原因
 *
 * //resultCode = 0 时
 * "remoteUrl": "...",  // 音频远程地址
 * "totalScore":88,    //评测类型返回   评分结果
 * "text": "...",   //评测、识别类型返回
 * "type": "voice_valuation"   //评测类型返回 录音类型
 * }
 */
public interface IGameVoiceEvalListener {

    /**
     * GameVoiceEvalManager sends resultCode 0 on success, 1001 when record permission is missing,
     * and 1002 when an upload or request fails.
     */
    void onEvalResult(JSONObject resultBundle);

}
