/*
 * Holds one replaceable map from string keys to lists of strings.
 */
package com.elbevio.cloudlearning.basewebview.bean

data class WebCacheSpBean(
    var map: Map<String, List<String>>
)
