package com.garrora.saas.webbusiness.activity;

import com.garrora.saas.webbusiness.base.BusinessWebViewActivity;

/**
 * Describe: 乐读资料页
 */
public class LeduMaterialWebActivity extends BusinessWebViewActivity {
}
