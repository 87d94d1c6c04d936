/*
 * Immutable value pairing image and JSON strings with a cache key.
 */
package com.tormetra.lele.basic_business.online.notice.lottie.model

data class LottieResource(val images: String, val json: String, val cacheKey: String)
