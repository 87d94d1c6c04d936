/*
 * WebView that registers one extra bridge handler, allPracticeQuestions, after its base class's
 * handlers; each page message is logged and handed with its callback to the inherited
 * h5ClassHandler.
 */
package com.tormetra.lele.enlighten.allques.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tormetra.lele.basic_business.base.h5.view.webview.H5ClassBaseWebView;
import com.tormetra.lele.enlighten.log.EnlightenLog;

public class EnlightenBridgeWebView extends H5ClassBaseWebView {

	private static final String TAG = "EnlightenBridgeWebView";

	public EnlightenBridgeWebView(Context context) {
		this(context, null);
	}

	public EnlightenBridgeWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors chain here, so handlers are registered for every instance right
	 * after the base constructor runs.
	 */
	public EnlightenBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setHandler();
	}

	@Override
	public void setHandler() {
		super.setHandler();
		registerHandler("allPracticeQuestions", (data, function) -> {
			EnlightenLog.logD(TAG, "registerHandler=" + data);
			h5ClassHandler(data, function);
		});
	}

	@Override
	public void destroy() {
		super.destroy();
	}
}
