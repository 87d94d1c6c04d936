/*
 * Constant keys, build-type names and server base addresses for the hotfix code. The preference
 * keys are prefixes: TinkerManager and SampleResultService append the stored app version or patch
 * version to form per-version keys. NetManager compares a build type with BUILDTYPE values to pick
 * a SERVER_APP or SERVER_SASS address.
 */
package com.garrora.xes.app.hotfix;

public class ValueMap {
	public static final String APP_VERSION = "app_version";
	public static final String APP_PATCH_VERSION = "app_patch_version";
	public static final String APP_PATCH_VERSION_LOADED = "app_patch_version_loaded";//补丁版本
	public static final String APP_PATCH_DOWN_VERSION = "app_patch_down_version";
	/**
	 * Written only in debug builds by SampleResultService, which puts the newest outcome in front
	 * of the previous value.
	 */
	public static final String APP_PATCH_VERSION_LOADED_LOCAL_STATUS = "app_patch_version_loaded_local_status";//补丁版本本地监测状态
	public static final int IS_ROLL_BCCK=1;

	public static class BUILDTYPE{
		public static String DEBUG="debug";
		public static String RELEASE="release";
		public static String GAMMA="gamma";
	}

	public static class SERVER_MODE {
		public static class SERVER_APP{
			public static String DEBUG="https://beta-api.example";
			public static String RELEASE="https://api.example";
			public static String GAMMA="https://gamma-api.example";
		}
		public static class SERVER_SASS{
			public static String RELEASE="https://app.saas.example";
			public static String GAMMA="https://app-test.saas.example";
		}
	}
	public static final String TINKER_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDr/c87UrZhINBko/6YbvYfv8DWX5SyojgCfnfK9MYxq81EpnxBItw61iA6Jn7N6wwb41u671jL5Bz3jp/X7S/o2OiRnqceedtcuYUEk2CwiOyUsi9oDGbl2yHSlCWXWwUbkRlYlDKxg72vkw12LKqbg46fOnVZDoRc/OxrCHCCjQIDAQAB";
}
