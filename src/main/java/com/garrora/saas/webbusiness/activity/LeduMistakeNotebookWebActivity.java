package com.garrora.saas.webbusiness.activity;

import com.garrora.saas.webbusiness.base.BusinessWebViewActivity;

/**
 * Describe: 乐读错题本页
 */
public class LeduMistakeNotebookWebActivity extends BusinessWebViewActivity {

}
