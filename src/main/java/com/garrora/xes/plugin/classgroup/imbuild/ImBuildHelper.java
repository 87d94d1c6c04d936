/*
 * Lazily creates one shared helper that reads the builder configuration held by ImBuilder. The
 * helper exposes the avatar event listener and the input panel icon resources from that
 * configuration. The configuration is captured once, in a weak reference, when getInstance first
 * runs, so ImBuilder.imBuilder() must run before that point for anything to be found. Each getter
 * falls back to null or -1 when the captured configuration is null or has been collected.
 */
package com.garrora.xes.plugin.classgroup.imbuild;

import com.garrora.xes.plugin.classgroup.imbuild.bean.ImBuilderConfig;
import com.garrora.xes.plugin.classgroup.imbuild.listener.AvatarEventListener;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class ImBuildHelper {
    private static volatile ImBuildHelper imBuildHelper;
    /**
     * Written only by the constructor. It keeps pointing at the configuration that existed at that
     * moment, even if ImBuilder later replaces its own.
     */
    private static WeakReference<ImBuilderConfig> imBuilderConfig;

    private ImBuildHelper() {
        imBuilderConfig=new WeakReference<>(ImBuilder.getImConfig());
    }

    /**
     * Double-checked locking: the volatile field lets threads that skip the synchronized block
     * still see a fully constructed instance.
     */
    public static ImBuildHelper getInstance() {
        if (imBuildHelper == null) {
            synchronized (ImBuildHelper.class) {
                if (imBuildHelper == null) {
                    imBuildHelper = new ImBuildHelper();
                }
            }
        }
        return imBuildHelper;
    }


    public AvatarEventListener getAvatarEventListener() {
        if (imBuilderConfig.get() == null) {
            return null;
        }

        // avatarEventListener is a SoftReference, so get() can itself return null once the
        // listener has been collected.
        if (null != imBuilderConfig.get().avatarEventListener) {
            return imBuilderConfig.get().avatarEventListener.get();
        }

        return null;
    }

    /**
     * Static, so it runs getInstance first: imBuilderConfig is set only by the constructor.
     */
    public static void setAvatarEventListener(AvatarEventListener avatarEventListener) {
        getInstance();
        // When the configuration is gone, the listener is dropped without any error.
        if (imBuilderConfig.get() != null)
            imBuilderConfig.get().avatarEventListener = new SoftReference<>(avatarEventListener);
    }

    public int getInputPannelImagesPicBg() {
        if (imBuilderConfig.get() == null) {
            return -1;
        }
        // Callers compare this result against 0, and -1 means no configuration is available.
        return this.imBuilderConfig.get().inputPannelImagesPicBg;
    }

    public int getInputPannelCameraPicBg() {
        if (imBuilderConfig.get() == null) {
            return -1;
        }
        return this.imBuilderConfig.get().inputPannelCameraPicBg;
    }

}
