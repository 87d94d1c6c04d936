// Stand-in for Tencent IM SDK's V2TIMSDKConfig (com.tencent.imsdk.v2), which no registry serves: init settings.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
