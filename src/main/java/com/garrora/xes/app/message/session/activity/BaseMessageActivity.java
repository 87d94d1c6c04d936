/*
 * Base chat activity that ties a message fragment to the session named in the launching intent.
 * onCreate sets the subclass layout and toolbar, then reads the account and optional customization
 * before installing the fragment. Back presses and activity results are routed to the fragment
 * first.
 */
package com.garrora.xes.app.message.session.activity;

import android.content.Intent;
import android.os.Bundle;

import com.garrora.xes.app.message.common.activity.UI;
import com.garrora.xes.app.message.session.SessionCustomization;
import com.garrora.xes.app.message.session.fragment.MessageFragment;

public abstract class BaseMessageActivity extends UI {

	private MessageFragment messageFragment;

	protected String sessionId; // 聊天对象帐号


	private SessionCustomization customization;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentViewId());
		initToolBar();
		parseIntent();
		// fragment() runs after parseIntent, so subclasses can rely on sessionId; the result of
		// switchContent is cast and must be a MessageFragment.
		messageFragment = (MessageFragment) switchContent(fragment());
	}

	protected abstract int getContentViewId();

	protected abstract void initToolBar();

	protected abstract MessageFragment fragment();

	@Override
	public void onBackPressed() {
		// The fragment may consume the back press; the activity handles it only when there is no
		// fragment or the fragment returns false.
		if (messageFragment == null || !messageFragment.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to both the fragment and the customization, each skipped when
		// null.
		if (messageFragment != null) {
			messageFragment.onActivityResult(requestCode, resultCode, data);
		}
		if (customization != null) {
			customization.onActivityResult(this, requestCode, resultCode, data);
		}
	}

	private void parseIntent() {
		sessionId = getIntent().getStringExtra("account");
		// Arrives as a Serializable extra and stays null when the intent carries none.
		customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
	}
}
