/*
 * Startup task that sets up HTTP DNS for one domain and initializes the download engine. The
 * engine then gets an OkHttp-based DNS resolver. It runs after the tracking and server-host tasks.
 * BusinessTask lists it as a prerequisite.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xes.app.netbusiness.dns.HttpDNSUtil;
import com.garrora.xes.app.netbusiness.dns.OkHttpDns;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpDNSUtilTask extends Task {
    @Override
    public void run() {
        init();
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        List<Class<? extends Task>> tasks = new ArrayList<>();
        tasks.add(TrackUtilTask.class);
        tasks.add(InitServersTask.class);
        return tasks;
    }

    /**
     * Public and static, so it can be called outside the task graph. Nothing is initialized until
     * the app safe policy is agreed.
     */
    public static void init() {
        if (!XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
            return;
        }
        //初始化HTTPDNS
        Map<String, Integer> domin = new HashMap<>();
        // The map holds host to port, here one host on port 443.
        domin.put("service.example", 443);
        HttpDNSUtil.getInstance().init(XesAPP.getApplicationInstance(), domin);

        DownloadEngine engine = DownloadEngine.getInstance();
        // The second argument is a fixed string passed through unchanged.
        engine.init(XesAPP.getApplicationInstance(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDr/c87UrZhINBko/6YbvYfv8DWX5SyojgCfnfK9MYxq81EpnxBItw61iA6Jn7N6wwb41u671jL5Bz3jp/X7S/o2OiRnqceedtcuYUEk2CwiOyUsi9oDGbl2yHSlCWXWwUbkRlYlDKxg72vkw12LKqbg46fOnVZDoRc/OxrCHCCjQIDAQAB");
        // The DNS resolver is attached after engine.init has run.
        engine.setDns(new OkHttpDns(XesAPP.getApplicationInstance()));
    }
}
