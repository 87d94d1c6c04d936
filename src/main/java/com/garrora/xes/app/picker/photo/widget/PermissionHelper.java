package com.garrora.xes.app.picker.photo.widget;

/**
 * The photo picker's permission helper. The call action keeps a field of this type and calls nothing on it; the
 * permissions the picker and the call need are asked for through XesPermission where they are used.
 */
public class PermissionHelper {
}
