package com.garrora.xol.newclass.online.notice.lottie.model

/**
 * A downloaded animation ready to show: its images folder, its JSON (image names already set) and its cache key.
 * Value type: two resources are equal only when all three strings match.
 */
data class LottieResource(val images: String, val json: String, val cacheKey: String)
