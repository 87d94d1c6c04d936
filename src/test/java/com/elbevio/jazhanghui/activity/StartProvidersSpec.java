package com.elbevio.jazhanghui.activity;

import javax.inject.Named;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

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
    }
}
