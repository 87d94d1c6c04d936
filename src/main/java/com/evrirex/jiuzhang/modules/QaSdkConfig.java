/*
 * Public, mutable static defaults: the production, pre-release and test API domains, the default
 * H5 page URL and the theme name.
 */
package com.evrirex.jiuzhang.modules;

public class QaSdkConfig {
    public static String BASE_DOMAIN_URL = "https://atms-api.example";
    public static String BASE_PRE_DOMAIN_URL = "https://atms-api-pre.example";
    public static String BASE_TEST_DOMAIN_URL = "https://atms-api-test.example";
    public static String DEFAULT_H5_URL = "https://ai-tutor-h5.example";
    public static String theme = "default";
}
