/*
 * Turns H5 and scheme URLs into ARouter navigation. getClassName maps known page markers to route
 * paths, and getARouterFromUrl strips the query and scheme down to a path. The parsers split query
 * text into key/value maps, and addParamsToARouter copies such a map onto a Postcard, passing keys
 * in arrayKeys as string lists. All methods are static and share no state beyond the fixed
 * arrayKeys list.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TalXesUriChange {

	private static final String MY_SCHEME = "/xes/app/";

	/**
	 * Keys whose values are comma-separated lists; addParamsToARouter passes them as
	 * ArrayList<String> instead of a single string.
	 */
	static List<String> arrayKeys = Arrays.asList("subject_id", "terms", "class_types", "level_degrees", "venue_ids",
			"teachers", "tutor_teachers", "class_states", "class_diffs", "teacher_materials", "curriculum_ids",
			"schools", "classCapacityLabelIDs");

	/**
	 * 判断 h5 urlString 对应的 alia 路径
	 */
	public static String getClassName(Uri url) {
		// The checks have no else, so the last matching marker wins. For example, a URL containing
		// both py_course_list and zk_course_detail maps to ZKCourseDetailActivity. With no match
		// the result is an empty string.
		String className = "";
		// 购课列表
		if (url.toString().contains("py_course_list")) {
			className = "/xes/app/SelectCourseListActivity";
		}
		// 中考购课列表
		if (url.toString().contains("zk_course_list")) {
			className = "/xes/app/ZKSelectCourseListActivity";
		}
		// 中考课详情
		if (url.toString().contains("zk_course_detail")) {
			className = "/xes/app/ZKCourseDetailActivity";
		}
		return className;
	}

	/**
	 * @param url 例如：talxes://beauty_class/beautyClassHomeActivity
	 * @return 去掉参数和 scheme 后以 "/" 开头的路由路径，出错时为 null
	 */
	public static String getARouterFromUrl(String url) {
		try {
			String path;
			if (url.contains("?")) {
				path = url.split("\\?")[0];
			} else {
				path = url;
			}
			// 去掉 scheme 部分
			if (path.contains("://")) {
				String[] arr = path.split("://");
				// Keeps the text after the first ://. A URL ending in :// splits into one element,
				// so arr[1] throws and the catch returns null; a null url also ends in null.
				path = arr[1];
			}
			if (!TextUtils.isEmpty(path)) {
				if (!path.startsWith("/")) {
					path = "/" + path;
				}
			}
			return path;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 解析url中的参数
	 */
	public static HashMap<String, String> getParam(String H5PamameStr) {
		// Splits on & and then on =. A pair without = is dropped, a=... with nothing after = maps
		// a to an empty string, an empty key is skipped, and a pair with two = signs such as a=b=c
		// adds nothing.
		HashMap<String, String> url_map = new HashMap<String, String>();
		url_map.clear();
		if (TextUtils.isEmpty(H5PamameStr)) {
			return url_map;
		}
		String[] url_params = H5PamameStr.split("&");
		if (url_params == null || url_params.length == 0) {
			return url_map;
		}
		for (int i = 0, length = url_params.length; i < length; i++) {
			if (url_params[i] == null) {
				continue;
			}
			if (url_params[i].trim().contains("=")) {
				// A ? inside a pair stays in the value: for x=1?y=2, x maps to 1?y=2. Only the
				// text up to a second ? survives, so x=1?y=2?z also gives 1?y=2.
				if (url_params[i].contains("?")) {
					String[] url_p = url_params[i].split("\\?");
					if (url_p.length >= 1) {
						String p0_key_str = url_p[0];
						String[] p0_key = p0_key_str.split("=");
						if (p0_key.length == 1) {
							url_map.put(p0_key[0], "");
						} else if (p0_key.length == 2) {
							if ("".equals(p0_key[0].trim())) {
								continue;
							}
							if (url_p.length == 1) {
								url_map.put(p0_key[0], p0_key[1]);
							} else {
								url_map.put(p0_key[0], p0_key[1] + "?" + url_p[1]);
							}
						}
					}
				} else {
					// 不含 ? 的参数直接按 = 拆分
					String[] p0_key = url_params[i].split("=");
					if (p0_key.length == 1) {
						url_map.put(p0_key[0], "");
					} else if (p0_key.length == 2) {
						if ("".equals(p0_key[0].trim())) {
							continue;
						}
						url_map.put(p0_key[0], p0_key[1]);
					}
				}
			}
		}
		return url_map;
	}

	/**
	 * 解析 ? 之前的键值，并补充 title 参数
	 */
	public static HashMap<String, String> getWebParam(String H5PamameStr) {
		HashMap<String, String> url_map = new HashMap<String, String>();
		url_map.clear();
		if (TextUtils.isEmpty(H5PamameStr)) {
			return url_map;
		}
		String[] url_p = H5PamameStr.split("\\?");
		if (url_p.length >= 1) {
			String p0_key_str = url_p[0];
			String[] p0_key = p0_key_str.split("=");
			if (p0_key.length == 1) {
				url_map.put(p0_key[0], "");
			} else if (p0_key.length == 2) {
				if ("".equals(p0_key[0].trim())) {
				} else {
					if (url_p.length == 1) {
						url_map.put(p0_key[0], p0_key[1]);
					} else {
						url_map.put(p0_key[0], p0_key[1] + "?" + url_p[1]);
					}
				}
			}
		}
		// getParam only finds title when it stands as its own &-separated pair; title=T directly
		// after the ? stays inside the url value and is not added.
		if (H5PamameStr.contains("title")) {
			if (!TextUtils.isEmpty(getParam(H5PamameStr).get("title"))) {
				url_map.put("title", getParam(H5PamameStr).get("title"));
			}
		}
		return url_map;
	}

	/**
	 * @param url_str 完整 url
	 * @return 最后一个 ? 之后的参数部分，没有时为 null
	 */
	private static String TruncateUrlPage(String url_str) {
		String strAllParam = null;

		// Splits on every ?, and the loop keeps only the last segment, so a?b=1?c=2 yields c=2. A
		// string with no ?, or of length one, returns null.
		String tmpStr = url_str.trim();
		String[] arrSplit = null;
		arrSplit = tmpStr.split("[?]");
		if (tmpStr.length() > 1) {
			if (arrSplit.length > 1) {
				for (int i = 1; i < arrSplit.length; i++) {
					strAllParam = arrSplit[i];
				}
			}
		}
		return strAllParam;
	}

	public static Map<String, String> urlSplit(String url_post_body) {
		Map<String, String> mapRequest = new HashMap<String, String>();
		String strAllParam = null;
		String[] arrSplit = null;

		strAllParam = TruncateUrlPage(url_post_body);
		if (strAllParam == null) {
			return mapRequest;
		}
		// Each pair uses only its first two =-parts, so a=b=c maps a to b. A bare key maps to an
		// empty string, and empty segments such as those from && are dropped.
		arrSplit = strAllParam.split("[&]");
		for (String strSplit : arrSplit) {
			String[] arrSplitEqual = null;
			arrSplitEqual = strSplit.split("[=]");

			// 解析出键值
			if (arrSplitEqual.length > 1) {
				// 正确解析
				mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
			} else {
				if (!"".equals(arrSplitEqual[0])) {
					// 只有参数没有值，值记为空串
					mapRequest.put(arrSplitEqual[0], "");
				}
			}
		}
		return mapRequest;
	}

	public static void addParamsToARouter(Postcard postcard, Map<String, String> mappedUrlParams) {
		if (postcard == null || mappedUrlParams == null) {
			return;
		}
		Iterator<Map.Entry<String, String>> entryIterator = mappedUrlParams.entrySet().iterator();
		while (entryIterator.hasNext()) {
			Map.Entry<String, String> entry = entryIterator.next();
			// For list keys, an empty value adds nothing to the postcard. Otherwise the value is
			// split on commas and empty items are removed, so terms=1,,2, becomes [1, 2].
			if (arrayKeys.contains(entry.getKey())) {
				if (TextUtils.isEmpty(entry.getValue())) {
					continue;
				}
				String[] strArr = entry.getValue().split(",");
				ArrayList<String> strings = new ArrayList<>();
				Collections.addAll(strings, strArr);

				Iterator<String> iterator = strings.iterator();// 边遍历边删除空项，需用迭代器
				while (iterator.hasNext()) {
					String dakua = iterator.next();
					if (TextUtils.isEmpty(dakua)) {
						iterator.remove();
					}
				}
				postcard.withStringArrayList(entry.getKey(), strings);
				continue;
			}
			// Every other key is passed through unchanged as a single string.
			postcard.withString(entry.getKey(), entry.getValue());
		}
	}
}
