package com.synenix.signal.dispatcher.consumer;

import com.synenix.signal.dispatcher.SignalModel;

/**
 * 【Class desc】:信令消费者
 */
public interface ISignalMessageConsumer {

  /**
   * 配置需要处理的信令类型
   *
   * @return
   */
  default String[] configConsumedSignalType() {return null;}

  /**
   * 信令是否接收的渠道配置
   *
   * @return
   */
  default String[] configSignalChannels() {
    // Null here, like an empty array, means every channel is accepted. A null type list means the
    // consumer is never registered.
    return null;
  }

  /**
   * 接受处理信令消息
   * @param model
   */
  void onReceive(SignalModel model);
}
