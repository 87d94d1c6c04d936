/*
 * Groups the LiveData events that drive a course-game screen: start, stop, finish, recovery,
 * answer reporting, the no-answer prompt and the countdown. Callers push values and observers read
 * them. setStartCounter is the only helper and packs a countdown request into a map.
 */
package com.garrora.xol.newclass.interact.coursegame.model;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * CourseGame事件交互模型
 */

public class CourseGameModel {

    public MutableLiveData<String> startGame = new MutableLiveData<>();             //触发后开始游戏
    public MutableLiveData<Boolean> stopGame = new MutableLiveData<>();            //触发后停止游戏
    public MutableLiveData<Boolean> finishGame = new MutableLiveData<>();          //触发后结束游戏
    public MutableLiveData<JSONObject> recoveryGame = new MutableLiveData<>();      //触发后恢复游戏
    public MutableLiveData<String> reportTalAnswer = new MutableLiveData<>();       //触发后上报作答结果
    public MutableLiveData<Boolean> showNoAnswerView = new MutableLiveData<>();       //触发后显示未作答提示
    public MutableLiveData<Map<String,Object>> startCounter = new MutableLiveData<>();       //触发后开始倒计时

    /**
     * Uses setValue, so it must run on the main thread. setStartCounter(30) emits {time=30,
     * positive=false}, and positive is always false here.
     */
    public void setStartCounter(long time){
        Map<String,Object> map = new HashMap<>();
        map.put("time", time);
        map.put("positive", false);
        startCounter.setValue(map);
    }
}
