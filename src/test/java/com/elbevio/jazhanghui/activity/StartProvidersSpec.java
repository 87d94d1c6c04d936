package com.elbevio.jazhanghui.activity;

import java.lang.reflect.Field;
import java.util.Map;
import javax.inject.Named;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration;

/**
 * Host only: a device creates the manifest's content providers (the androidx start-up provider among them) before
 * Application.onCreate, Robolectric only when its environment is told to. Robolectric takes this spec for every test
 * and for RunApp (src/test/resources/META-INF/services).
 */
public class StartProvidersSpec extends AndroidSandbox.TestEnvironmentSpec {
    public StartProvidersSpec() {
        super(Environment.class);
    }

    public static class Environment extends AndroidTestEnvironment {
        public Environment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
            setInstallContentProviders(true);
        }

        /** Each test's app is a new process on a device: the file provider's roots (resolved as its provider starts,
         * in that app's data folder) are not kept from an earlier test's app. */
        @Override
        public void setUpApplicationState(String tmpDirName, Configuration config, AndroidManifest appManifest) {
            try {
                Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
                roots.setAccessible(true);
                synchronized (roots.get(null)) {
                    ((Map<?, ?>) roots.get(null)).clear();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.setUpApplicationState(tmpDirName, config, appManifest);
        }
    }
}
