/*
 * Steps through the pages of a locally unzipped courseware on each test-panel click and dispatches
 * a page-switch signal for the chosen page. It reads the slide's bootstrap.json from the download
 * directory, picks a page with a click counter that wraps around the page list, and wraps a
 * setPageId command in the same structure as a received signal message before handing it to the
 * dispatcher.
 */
package com.tormetra.lele.courseware.service;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.business.utility.FileUtil;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class FlipPageClickListener implements View.OnClickListener {
    final TestPanelRunnable outer;
    /**
     * Number of flips so far; it is taken modulo the page count so flipping cycles back to the
     * first page.
     */
    int count;

    FlipPageClickListener(final TestPanelRunnable outer) {
        this.outer = outer;
        count = 0;
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) return;
        SmallClassCourseWareViewModel toInnerCommunicateVM = ViewModelProviders.of(outer.activity).get(SmallClassCourseWareViewModel.class);
        // Online courseware is refused with a toast, because this flip reads the page list from
        // local files.
        if (!toInnerCommunicateVM.isOfflineCourseMode()) {
            Toasty.showToast(view.getContext(), "在线课件不支持切页");
            return;
        }

        try {

            JSONObject jo = ResourcesLs.getInstance().getDataField();
            String path = DownloadConfig.getDownloadUnzipDir("/slideLocal/" + jo.optString("slideId") + "/" + jo.optString("slideVersion") + "/bootstrap.json");
            // 正则匹配(//转换成/)
            path = path.replaceAll("//", "/");

            String content = FileUtil.readUTFFileToString(new File(path));
            Gson gson = new Gson();
            List<Map<String, Object>> list = gson.fromJson(content, List.class);

            // With three pages, successive clicks give indexes 0, 1, 2, 0; an empty list throws
            // here and the catch ends the click with nothing sent.
            int index = count % list.size();
            count++;
            Map<String, Object> map = list.get(index);
            String pageId = (String) map.get("id");

            String template = "{\"param\":{\"id\":\"###\"},\"command\":\"setPageId\"}";
            // The page id is substituted as raw text, so the result is parsed back into a JSON
            // object for the body below.
            String message = template.replaceFirst("###", pageId);

            // 翻页信令的消息结构
            JSONObject data = new JSONObject();
            data.put("type", "itsMessage");
            data.put("sendTime", System.currentTimeMillis() / 1000);
            data.put("body", new JSONObject(message));
            data.put("__index", index);

            SignalModel signalModel = new SignalModel();
            signalModel.type = "itsMessage";
            signalModel.channel = "1";
            signalModel.data = data;
            // 信令分发到消费者
            SignalMessageDispatcher.getInstance().requestDispatchMessage(signalModel);

        } catch (Exception e) {
            // 不做处理
        }

    }
}
