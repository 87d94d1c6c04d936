/*
 * Package-private contract for adding and removing signal consumers.
 */
package com.synenix.signal.dispatcher.dispatcher;

import com.synenix.signal.dispatcher.consumer.ISignalMessageConsumer;

interface ISignalMessageRegister {

  void registerSignalConsumer(ISignalMessageConsumer consumer);

  void unregisterConsumer(ISignalMessageConsumer consumer);

}
