/*
 * Lifecycle contract for signal consumers: register, unregister and release.
 */
package com.synenix.signal.dispatcher.consumer;

public interface ISignalLifecycle {
  /**
   * 信令消费者注册
   */
  void register();

  void unregister();

  void release();
}
