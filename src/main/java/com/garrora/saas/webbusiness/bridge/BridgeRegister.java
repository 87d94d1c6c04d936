/*
 * Registers the app's bridge handler classes with BridgeHandlerRegistry in one static call. The
 * list covers voice, analytics, general business, class learning, user info, several sharing and
 * WeChat handlers, main-process business and an event bus. Thirteen classes are passed, not
 * instances; what the registry does with them is decided there.
 */
package com.garrora.saas.webbusiness.bridge;

import com.garrora.saas.webbusiness.bridge.share.XesAppIsInstallWechatBridge;
import com.garrora.saas.webbusiness.bridge.share.XesAppOpenMiniProgromBridge;
import com.garrora.saas.webbusiness.bridge.share.XesAppShareLinkBridge;
import com.garrora.saas.webbusiness.bridge.share.XesAppShareMiniProgramBridge;
import com.garrora.saas.webbusiness.bridge.share.XesAppShareMiniProgressBridge;
import com.garrora.saas.webbusiness.bridge.share.XesAppShareSaveImgBridge;
import com.garrora.xes.app.resource.process.bridge.BridgeHandlerRegistry;

public class BridgeRegister {
    /**
     * Calling this more than once repeats all thirteen registrations; how the registry treats a
     * class it already holds is up to the registry.
     */
    public static void register()
    {
        BridgeHandlerRegistry.registerHandlerClass(TalVoiceBridge.class);

        //埋点
        BridgeHandlerRegistry.registerHandlerClass(XesAppAnalyticsBridge.class);
        //other
        BridgeHandlerRegistry.registerHandlerClass(XesAppBusinessBridge.class);
        //class learn
        BridgeHandlerRegistry.registerHandlerClass(XesAppClassLearnBridge.class);
        //user info
        BridgeHandlerRegistry.registerHandlerClass(XesAppUserInfoBridge.class);
        //share
        BridgeHandlerRegistry.registerHandlerClass(XesAppIsInstallWechatBridge.class);
        // The share group continues with mini program, link, progress and image saving handlers,
        // all from the share subpackage.
        BridgeHandlerRegistry.registerHandlerClass(XesAppOpenMiniProgromBridge.class);
        BridgeHandlerRegistry.registerHandlerClass(XesAppShareLinkBridge.class);
        BridgeHandlerRegistry.registerHandlerClass(XesAppShareMiniProgramBridge.class);
        BridgeHandlerRegistry.registerHandlerClass(XesAppShareMiniProgressBridge.class);
        BridgeHandlerRegistry.registerHandlerClass(XesAppShareSaveImgBridge.class);
        // The last two handlers come from this bridge package itself, like the first five.
        BridgeHandlerRegistry.registerHandlerClass(XesAppMainProcessBusinessBridge.class);
        BridgeHandlerRegistry.registerHandlerClass(XesAppEventBusBridge.class);
    }
}
