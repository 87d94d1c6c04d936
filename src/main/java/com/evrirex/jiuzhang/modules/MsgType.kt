/*
 * Message codes and the Bundle key that SdkConfigService uses to tag and carry config over
 * Messenger.
 */
package com.evrirex.jiuzhang.modules

interface MsgType {
    companion object {
        @JvmStatic
        val GET_DATA = 1;
        @JvmStatic
        val SET_DATA = 2;
        @JvmStatic
        val CLEAR_DATA = 3;
        @JvmStatic
        val GET_SERVICE_DATA = 4;
        @JvmStatic
        val CONFIG_DATA_KEY = "CONFIG_DATA"
    }
}
