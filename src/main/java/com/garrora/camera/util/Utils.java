package com.garrora.camera.util;

/**
 * Screen sizes and bitmap rotation of the camera screens: the photo SDK's helpers
 * ({@link com.garrora.photo.util.Utils}), which the camera screens share.
 */
public class Utils extends com.garrora.photo.util.Utils {
}
