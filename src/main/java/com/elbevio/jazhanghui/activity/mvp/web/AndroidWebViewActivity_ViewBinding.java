/*
 * Binds the activity's mWebView field to the view with id webView, and clears it again on unbind.
 * unbind works only once: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class AndroidWebViewActivity_ViewBinding implements Unbinder {
	private AndroidWebViewActivity target;

	public AndroidWebViewActivity_ViewBinding(AndroidWebViewActivity target) {
		// Uses the window's decor view as the lookup root, so the whole activity layout is
		// searched.
		this(target, target.getWindow().getDecorView());
	}

	public AndroidWebViewActivity_ViewBinding(AndroidWebViewActivity target, View source) {
		this.target = target;

		target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
	}

	@Override
	public void unbind() {
		AndroidWebViewActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mWebView = null;
	}
}
