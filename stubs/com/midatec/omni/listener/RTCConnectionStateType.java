// Stand-in for the omni RTC SDK's connection state type (the SDK is a device/service not rebuilt here).
package com.midatec.omni.listener;

public enum RTCConnectionStateType {
    RTCConnectionStateTypeDisconnected,
    RTCConnectionStateTypeConnecting,
    RTCConnectionStateTypeConnected,
    RTCConnectionStateTypeReconnecting,
    RTCConnectionStateTypeFailed
}
