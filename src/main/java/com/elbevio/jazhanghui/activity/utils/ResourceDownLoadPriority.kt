package com.elbevio.jazhanghui.activity.utils

/**
 * Download priorities of the app's own downloads on the resource download engine (a smaller number goes first; the
 * resource packages of SoUtil.ResSlim take 500-508, unknown ones 1001). The app's update downloads ahead of them all
 * while the user waits for it. Value chosen.
 */
val UPDATE_DOWNLOAD_APK = 100
