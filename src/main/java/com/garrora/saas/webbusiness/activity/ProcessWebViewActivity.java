/*
 * DkWebViewActivity variant with the same layout that also reports a log entry with the page url
 * when its event and data setup runs.
 */
package com.garrora.saas.webbusiness.activity;

import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.saas.webbusiness.R;

/**
 * Describe: 打包成单独运行的进程
 */
public class ProcessWebViewActivity extends DkWebViewActivity {

    @Override
    protected int getLayout() {
        return R.layout.web_business_activity_dk_webview;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        //禁止物理返回键返回
        disableBack();
        AppLogReportManager.log().addContent("Web进程打开").addObject("url", url).report();
    }
}
