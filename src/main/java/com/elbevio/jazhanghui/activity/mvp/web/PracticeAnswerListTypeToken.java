/*
 * Carries the full generic type List<PracticeAnswerBean> for Gson. Subclassing TypeToken keeps the
 * type argument that erasure would drop from a plain class literal.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import com.google.gson.reflect.TypeToken;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside.PracticeAnswerBean;

import java.util.List;

/**
 * 用于 Gson 解析 List<PracticeAnswerBean>
 */
class PracticeAnswerListTypeToken extends TypeToken<List<PracticeAnswerBean>> {

	final AppWebViewActivity activity;

	PracticeAnswerListTypeToken(AppWebViewActivity application) {
		this.activity = application;
	}
}
