package com.elbevio.cloudlearning.basewebview.bean

/**
 * 描述: 完整搜题返回Bean: the search service's answer as it sends it (every field kept), handed on to the web page
 * as the search result.
 */
class FullSearchReturnBean : LinkedHashMap<String, Any?>()
