// Stand-in for the Aliyun short-video SDK's shared types (not on Maven Central): only the members this tree calls.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode { SCALE, FILL }
