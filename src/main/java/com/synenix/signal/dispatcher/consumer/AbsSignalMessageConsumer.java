/*
 * Turns dispatched signal models into main-thread calls of consumeMessage. onReceive runs on the
 * caller's thread: it drops null models, lets onIntercept veto the message, then posts the work to
 * a main-looper Handler. The posted task stores the model before consuming it, so getMessageModel
 * returns the message being handled. register, unregister and release tie the consumer to the
 * shared dispatcher.
 */
package com.synenix.signal.dispatcher.consumer;

import android.os.Handler;
import android.os.Looper;

import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.synenix.signal.dispatcher.log.SignalLog;

import org.json.JSONObject;

/**
 * 【Class desc】: 基础信令消费者
 */
public abstract class AbsSignalMessageConsumer implements ISignalLifecycle,ISignalMessageConsumer {

  /**
   * Bound to the main looper, so consumeMessage runs on the main thread whatever thread delivered
   * the signal.
   */
  private Handler mHandler = new Handler(Looper.getMainLooper());
  protected SignalModel lcsModel ;


  /**
   * 拦截逻辑(是否该进入正常的消息消费流程)
   * @param lcsModel
   * @param signalType
   * @return
   */
  protected boolean onIntercept(SignalModel lcsModel, String signalType) {
      // By default every message passes; returning true stops it before it is posted.
      return false;
  }

  /**
   * 消息到接受处
   * @param model  信令封装对象
   */
  @Override
  public final void onReceive(SignalModel model) {
    if (model == null) {
      return;
    }
    if (onIntercept(model, model.type)) {
      SignalLog.d("Consumer-onReceive", "收到信令消息【已被拦截处理，return】: signalType=" + model.type);
      return;
    }
    SignalLog.d("Consumer-onReceive", "收到信令消息【开始消费】: signalType=" + model.type + " , channel=" + model.channel +
            " ， data=" + (model.data == null ? null : model.data.toString()));
    //切主线程
    mHandler.post(() -> {
      lcsModel = model;
      consumeMessage(model.data, model.type, model.channel);
    });
  }

  /**
   * 获取信令消息模型
   * @return
   */
  protected SignalModel getMessageModel() {
      return lcsModel;
  }

  /**
   * 各信令消费者配置并完成注册
   */
  @Override
  public void register() {
    SignalMessageDispatcher.getInstance().registerSignalConsumer(this);
  }
  /**
   * 取消注册
   */
  @Override
  public void unregister() {
    SignalMessageDispatcher.getInstance().unregisterConsumer(this);
  }

  @Override
  public void release(){
    unregister();
    // Removes posted tasks that have not run yet, so consumeMessage does not fire after release.
    mHandler.removeCallbacksAndMessages(null);
    mHandler = null;
  }

  /**
   * 消费信令消息
   * @param data     服务器携带过来的数据体
   * @param type  信令类型  msgNo
   * @param channel  信令渠道
   */
  public abstract void consumeMessage(final JSONObject data, String type, String channel);
}
