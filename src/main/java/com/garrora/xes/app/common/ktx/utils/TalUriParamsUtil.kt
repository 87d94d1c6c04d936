/*
 * Turns query-like strings into maps and picks a route path from a URI. getParam splits on & and
 * =, keeping text after a ? inside a value. getWebParam reads only the part before the first ? and
 * adds a title taken from getParam. urlSplit uses only the text after the last ?, found by
 * TruncateUrlPage. In every parser, later duplicate keys overwrite earlier ones.
 */
package com.garrora.xes.app.common.ktx.utils

import android.net.Uri
import android.text.TextUtils

object TalUriParamsUtil {
    private const val MY_SCHEME = "/xes/app/"

    fun getClassName(uri: Uri): String {
        var mClassName = ""
        val mData = uri.toString()
        // Checks run in order without else, so a later match overrides an earlier one. For
        // example, a URI containing both zk_course_list and zk_course_detail gives
        // ZKCourseDetailActivity; no match returns an empty string.
        if (mData.contains("py_course_list")) {
            mClassName = MY_SCHEME + "SelectCourseListActivity"
        }
        if (uri.toString().contains("zk_course_list")) {
            mClassName = MY_SCHEME + "ZKSelectCourseListActivity"
        }
        if (uri.toString().contains("zk_course_detail")) {
            mClassName = MY_SCHEME + "ZKCourseDetailActivity"
        }

        return mClassName
    }

    fun getParam(url: String): HashMap<String, String> {
        val map: HashMap<String, String> = HashMap()
        map.clear()
        if (TextUtils.isEmpty(url)) return map
        val param: Array<String> = url.split("&").toTypedArray()
        // Pieces without = are skipped, and so is any piece with more than one = before a ?, since
        // its split gives more than two items.
        if (param.isNotEmpty()) for (i in param.indices) if (param[i].trim { it <= ' ' }.contains("=")) {
            // Example: "x=1?y=2" splits into "x=1" and "y=2", so x maps to "1?y=2"; anything after
            // a second ? is lost.
            if (param[i].contains("?")) {
                val itemArray: Array<String> = param[i].split("\\?".toRegex()).toTypedArray()
                if (itemArray.isNotEmpty()) {
                    val item: Array<String> = itemArray[0].split("=").toTypedArray()
                    // Reached when the = sits only after the ?, as in "a?b=1", which stores a with
                    // an empty value.
                    if (item.size == 1) {
                        map[item[0]] = ""
                        continue
                    }
                    if (item.size == 2) {
                        if ("" == item[0].trim { it <= ' ' }) {
                            continue
                        }
                        if (itemArray.size == 1) {
                            map[item[0]] = item[1]
                            continue
                        }
                        map[item[0]] = item[1] + "?" + itemArray[1]
                    }
                }
            } else {
                val item: Array<String> = param[i].split("=").toTypedArray()
                if (item.size == 1) {
                    map[item[0]] = ""
                } else if (item.size == 2) {
                    // A blank key such as "=5" is dropped, while "k=" keeps k with an empty value
                    // because split keeps the trailing empty string.
                    if ("" == item[0].trim { it <= ' ' }) continue
                    map[item[0]] = item[1]
                }
            }
        }
        return map
    }

    fun getWebParam(url: String): HashMap<String, String> {
        val map: HashMap<String, String> = HashMap()
        map.clear()
        if (TextUtils.isEmpty(url)) return map
        // Only the first ? matters: "a=1?b=2" gives a mapped to "1?b=2", while a plain URL with no
        // = before its ? maps the whole prefix to an empty value.
        val itemArray: Array<String> = url.split("\\?".toRegex()).toTypedArray()
        if (itemArray.isNotEmpty()) {
            val item: Array<String> = itemArray[0].split("=").toTypedArray()
            if (item.size == 1) {
                map[item[0]] = ""
            } else if (item.size == 2) {
                if ("" != item[0].trim { it <= ' ' }) {
                    if (itemArray.size == 1) {
                        map[item[0]] = item[1]
                    } else {
                        map[item[0]] = item[1] + "?" + itemArray[1]
                    }
                }
            }
        }
        // A non-empty title found by getParam is added, or replaces the one already taken from the
        // prefix; getParam runs twice here.
        if (url.contains("title") && !TextUtils.isEmpty(getParam(url)["title"])) {
            map["title"] = getParam(url)["title"] ?: ""
        }
        return map
    }


    /**
     * 从完整url中截取出最后一个？以后的部分
     */
    private fun TruncateUrlPage(strURL: String): String? {
        var v: String? = null
        val strAllParam: String = strURL.trim { it <= ' ' }
        val arrSplit: Array<String> = strAllParam.split("[?]".toRegex()).toTypedArray()
        // The loop keeps the last piece, so "a?b?c" yields "c"; a string without ?, or of length
        // 1, yields null and urlSplit returns an empty map.
        if (strAllParam.length > 1 && arrSplit.size > 1) {
            var i = 1
            val size: Int = arrSplit.size
            while (i < size) {
                v = arrSplit[i]
                i++
            }
        }
        return v
    }

    /**
     * 将?以后的参数转换为HashMap
     */
    fun urlSplit(URL: String): Map<String, String> {
        val mapRequest: MutableMap<String, String> = HashMap()
        val strUrlParam = TruncateUrlPage(URL) ?: return mapRequest
        val arrSplit: Array<String> = strUrlParam.split("[&]".toRegex()).toTypedArray()
        for (strSplit in arrSplit) {
            val arrSplitEqual: Array<String> = strSplit.split("[=]".toRegex()).toTypedArray()
            // For "k=v=w" only v is kept; a piece without = becomes a key with an empty value, and
            // the empty piece from "&&" is skipped.
            if (arrSplitEqual.size > 1) {
                mapRequest[arrSplitEqual[0]] = arrSplitEqual[1]
            } else {
                if (arrSplitEqual[0] != "") {
                    mapRequest[arrSplitEqual[0]] = ""
                }
            }
        }
        return mapRequest
    }
}
