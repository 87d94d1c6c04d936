package com.garrora.saas.webbusiness.activity;

import com.garrora.saas.webbusiness.base.BusinessWebViewActivity;

/**
 * Describe: 乐读课后任务页
 */
public class LeduClassAfterTaskWebActivity extends BusinessWebViewActivity {


}
