/*
 * Package-private dispatch contract: single or batch dispatch, lookup of consumers by signal type,
 * and a registered check.
 */
package com.synenix.signal.dispatcher.dispatcher;

import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.consumer.ISignalMessageConsumer;

import java.util.List;

/**
 * 【Class desc】: 信令分发处理
 */
interface ISignalMessageDispatcher {

   void requestDispatchMessage(List<SignalModel> list);

   void requestDispatchMessage(SignalModel model);

   /**
    * 按照消息类型查找对应的消费者列表
    */
   List<ISignalMessageConsumer> queryConsumers(String signalType);

   boolean isConsumerRegistered(String signalType);
}
