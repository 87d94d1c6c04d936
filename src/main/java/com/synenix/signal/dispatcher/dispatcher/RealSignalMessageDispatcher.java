/*
 * Routes signal models to consumers registered by signal type. Registration reads each consumer's
 * configured types and appends the consumer to a list for each type; register and unregister throw
 * MainThreadException off the main thread. A dispatched model goes through filterSignalMessage and
 * then the shared SignalInterceptors. While the dispatcher is not ready, models that get through
 * are cached and replayed in arrival order once setReadyToDispatchStatus(true) is called. When it
 * is ready, each consumer of the type gets the model if its channel list is null, empty, or
 * contains the model's channel.
 */
package com.synenix.signal.dispatcher.dispatcher;

import android.os.Looper;

import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.abs.PageLifecycle;
import com.synenix.signal.dispatcher.consumer.ISignalMessageConsumer;
import com.synenix.signal.dispatcher.exception.MainThreadException;
import com.synenix.signal.dispatcher.interceptor.SignalInterceptors;
import com.synenix.signal.dispatcher.log.SignalLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 【Class desc】: 真实的信令分发处理者
 */
public class RealSignalMessageDispatcher extends PageLifecycle
                                implements ISignalMessageRegister,
                                           ISignalMessageDispatcher {

  private static final String TAG = "Signal-RealDispatcher";

  /**
   * 信令消费者映射器(注册即放入)
   * 注意：该List，只能在主线程中访问
   */
  private ConcurrentMap<String, LinkedList<ISignalMessageConsumer>> signalConsumers;


  /**
   * 是否准备就绪分发信令
   */
  private boolean isReadyToDispatch = false;

  /**
   * 信令缓存
   */
  private List<SignalModel> signalCache;


  public RealSignalMessageDispatcher() {
    signalConsumers = new ConcurrentHashMap<>();
    signalCache = new ArrayList<>();
  }

  /**
   * Empties the consumers and the cache but leaves the ready flag as it is; returns this for
   * chaining.
   */
  public RealSignalMessageDispatcher reset(){
    if(signalConsumers != null){
      signalConsumers.clear();
    }
    if(signalCache != null){
      signalCache.clear();
    }
    return this;
  }

  /**
   * 获取存储信令消费者的Map对象
   * @return
   */
  public ConcurrentMap<String, LinkedList<ISignalMessageConsumer>> getConsumerMapper(){
    // Returns the live map, not a copy, so changes made through it affect later dispatches.
    return signalConsumers;

  }



  @Override
  public void registerSignalConsumer(ISignalMessageConsumer consumer) {
    if(consumer==null){
      return;
    }
    String[] signalTypes = consumer.configConsumedSignalType();
    // A consumer that lists no types, null or empty, is never stored.
    if (signalTypes == null || signalTypes.length == 0) {
      return;
    }
    for (String signalType : signalTypes) {
      registerSignalConsumerInner(signalType, consumer);
    }
  }

  /**
   * Each type's list is created on first use; contains relies on equals, so a consumer is stored
   * at most once per type, and registration order sets delivery order.
   */
  private void registerSignalConsumerInner(String signalType, ISignalMessageConsumer consumer) {
    if (consumer == null) {
      return;
    }
    // The per-type lists are plain LinkedLists, so writes to them are kept on the main thread.
    if (!inMainThread()) {
      throw new MainThreadException("只能在主线程调用MessageDispatcher的方法");
    }
    SignalLog.e(TAG, "registerSignalConsumerInner【enter monitor】" + " signalType=[" + signalType + "]");
    LinkedList<ISignalMessageConsumer> consumerList = signalConsumers.get(signalType);
    if (consumerList == null) {
      consumerList = new LinkedList<>();
      signalConsumers.put(signalType, consumerList);
    }
    if (!consumerList.contains(consumer)) {
      SignalLog.e(TAG, "registerSignalConsumerInner " + "【信令注册】signalType=[" + signalType + "]");
      consumerList.add(consumer);
    }

  }

  @Override
  public void unregisterConsumer(ISignalMessageConsumer consumer) {
    if(consumer==null){return;}
    String[] signalTypes = consumer.configConsumedSignalType();
    if (signalTypes == null) {
      return;
    }
    for (String signalType : signalTypes) {
      unregisterConsumerInner(signalType, consumer);
    }
  }


  private void unregisterConsumerInner(String signalType, ISignalMessageConsumer consumer) {
    if (!inMainThread()) {
      throw new MainThreadException("只能在主线程调用MessageDispatcher的方法");
    }
    if (consumer == null) {
      return;
    }
    SignalLog.d(TAG, "unregisterConsumerInner 【enter monitor】" + " signalType=[" + signalType + "]");
    ConcurrentMap<String, LinkedList<ISignalMessageConsumer>> _signalConsumers = this.signalConsumers;
    if (_signalConsumers == null) {
      return;
    }
    LinkedList<ISignalMessageConsumer> consumerList = _signalConsumers.get(signalType);
    if (consumerList == null || consumerList.size() <= 0) {
      return;
    }
    // Searches by identity, then removes the consumer; the break ends the loop right after the
    // list changes, since continuing the iteration would fail. An emptied list stays in the map.
    for (ISignalMessageConsumer messageConsumer : consumerList) {
      if (messageConsumer == consumer) {
        consumerList.remove(consumer);
        break;
      }
    }
  }



  @Override
  public boolean isConsumerRegistered(String signalType) {
    List<ISignalMessageConsumer> list = queryConsumers(signalType);
    // queryConsumers never returns null, so an unknown type gives false.
    return !list.isEmpty();
  }


  @Override
  public void requestDispatchMessage(List<SignalModel> list) {
    if (list == null || list.isEmpty()) {
      return;
    }
    for (SignalModel signalModel : list) {
      dispatchSignalMessageInner(signalModel);
    }
  }

  @Override
  public void requestDispatchMessage(SignalModel model) {
    dispatchSignalMessageInner(model);
  }



  private void dispatchSignalMessageInner(SignalModel model) {
    if (model == null) {
      return;
    }
    // filterSignalMessage returns false here, so every non-null model reaches
    // doDispatchSignalMessage unless a subclass overrides it.
    if (!filterSignalMessage(model)) {
      doDispatchSignalMessage(model);
    } else {
      SignalLog.d(TAG, "dispatchSignalMessageInner [信令被过滤掉] "
              + "signalType=[" + model.type + "], channel=" + model.channel);
    }
  }


  /**
   * 实际信令消息分发处理
   *
   */
  private void doDispatchSignalMessage(SignalModel model) {
    String signalType = model.type;
    String logMsg = "signalType=[" + signalType + "], channel=" + model.channel;
    // Interception comes before caching, so intercepted models are never cached, and cached models
    // meet the interceptor again on replay.
    if (SignalInterceptors.getInstance().interceptor(model)) {
      SignalLog.d(TAG, "doDispatchSignalMessage [信令被拦截掉] " + logMsg);
      return;
    }
    if (!isReadyToDispatch) {
      SignalLog.d(TAG, "doDispatchSignalMessage [信令开始缓存] "+ logMsg);
      // SignalModel has no equals override, so this only skips the same object queued twice;
      // separate objects with equal content are both cached.
      if(!signalCache.contains(model)){
        signalCache.add(model);
      }
      return;
    }
    // Works on a copy, so consumers can register or unregister during delivery without disturbing
    // this loop.
    List<ISignalMessageConsumer> consumerList = queryConsumers(signalType);
    if (consumerList.isEmpty()) {
      SignalLog.d(TAG, "doDispatchSignalMessage "
          + "【ufo】未查询到消费者【未注册】" + " msgNo=[" + signalType + "]");
      return;
    }

    SignalLog.d(TAG, "【准备消费信令】" + logMsg + " , 消费者数量=" + consumerList.size());

    for (ISignalMessageConsumer consumer : consumerList) {
      String consumerName = consumer.getClass().getName();
      String[] acceptSignalChannels = consumer.configSignalChannels();
      SignalLog.d(TAG, "doDispatchSignalMessage [消费信令] " + logMsg+" , consumer="+consumerName
              +" , supportedChannels="+acceptSignalChannels);
      // 未配置渠道时接收全部渠道
      boolean isConsumerRefuse = false;
      // Example: channels {"a","b"} accept a model on channel "b" and refuse one on "c"; a model
      // whose channel is null is refused by any non-empty list.
      if (acceptSignalChannels != null && acceptSignalChannels.length != 0) {
        isConsumerRefuse = true;
        for (String channel : acceptSignalChannels) {
          if (channel.equals(model.channel)) {
            isConsumerRefuse = false;
            break;
          }
        }
      }
      if (!isConsumerRefuse) {
        consumer.onReceive(model);
      } else {
        SignalLog.d(TAG, "doDispatchSignalMessage [消费信令] " + logMsg + " , 该消费器拒接接收");
      }
    }
  }

  @Override
  public List<ISignalMessageConsumer> queryConsumers(String signalType) {
    List<ISignalMessageConsumer> targets = null;
    ConcurrentMap<String, LinkedList<ISignalMessageConsumer>> _signalConsumers = this.signalConsumers;
    List<ISignalMessageConsumer> consumerList = _signalConsumers.get(signalType);
    if (consumerList != null && !consumerList.isEmpty()) {
      targets = new LinkedList<>(consumerList);
    }
    if (targets != null && !targets.isEmpty()) {
      SignalLog.d(TAG, "queryConsumers 【bingo】通过严格信令号已查询到消费者"
              + " msgNo=[" + signalType + "], 消费者数量: " + targets.size());
    }
    // Always a fresh ArrayList; an unknown type gives an empty list.
    return targets == null ? new ArrayList<>() : new ArrayList<>(targets);
  }

  public boolean filterSignalMessage(SignalModel message) {
    return false;
  }

  /**
   * 设置自己状态需要的时候在消费信令
   * @param isReady
   */
  public void setReadyToDispatchStatus(boolean isReady) {
    isReadyToDispatch = isReady;
    // Setting false only pauses delivery; cached models wait for the next true.
    if(isReadyToDispatch) {
      SignalLog.d(TAG, "ready [分发器就绪] 开始分发缓存信令");
      if (!signalCache.isEmpty()) {
        // The cache is copied and cleared before replay; the flag is already true, so replayed
        // models go straight to consumers instead of back into the cache.
        List<SignalModel> cached = new ArrayList<>(signalCache);
        signalCache.clear();
        for (SignalModel model : cached) {
          doDispatchSignalMessage(model);
        }
      }
    }
  }

  private boolean inMainThread() {
    return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
  }

  /**
   * 关闭当前消费存在内存中的List
   */
  public void release(){
    // Clears consumers and cache but keeps both fields and the ready flag, so the instance stays
    // usable.
    signalConsumers.clear();
    signalCache.clear();
  }

}
