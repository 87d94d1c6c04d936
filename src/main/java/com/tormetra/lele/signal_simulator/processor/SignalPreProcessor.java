/*
 * Builds a page lookup table from a JSON page-mapping file under the signal root directory, and
 * answers which page is active at a given playback offset. startPreProcess reads and parses the
 * file. parsePageMapperInfo turns each entry of signalPageResource into a SignalFileMapperModel,
 * stores it by pageId in file order, and the pages then go in that order to the classroom signal
 * handler. queryPageMapperModel reads the same map, so it finds pages only after startPreProcess
 * has run. A missing file or a parse failure leaves the map empty, and then every query returns
 * null.
 */
package com.tormetra.lele.signal_simulator.processor;

import android.text.TextUtils;

import com.tormetra.lele.signal_simulator.handler.ClassroomSignalHandler;
import com.tormetra.lele.signal_simulator.log.SignalSimulatorLog;
import com.tormetra.lele.signal_simulator.ls.GlobalShareData;
import com.tormetra.lele.signal_simulator.model.SignalFileMapperModel;
import com.tormetra.lele.signal_simulator.utils.PathConfigUtil;
import com.tormetra.lele.signal_simulator.utils.SignalFileUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignalPreProcessor {

    private static final String TAG = "processor";
    private String mapperFilePath;
    private ClassroomSignalHandler normalSignalHandler;

    /**
     * Keyed by pageId; LinkedHashMap keeps file order, which both the handler list and the
     * first-match search in queryPageMapperModel rely on. A repeated pageId replaces the earlier
     * model but keeps the earlier position.
     */
    private Map<String, SignalFileMapperModel> page2SignalFileMapperMap = new LinkedHashMap<>();

    public SignalPreProcessor(String mapperFilePath, ClassroomSignalHandler normalSignalHandler) {
        this.mapperFilePath = mapperFilePath;
        this.normalSignalHandler = normalSignalHandler;
        this.page2SignalFileMapperMap.clear();
    }

    public void startPreProcess() {
        long t0 = System.currentTimeMillis();
        // The mapping path is relative to the signal root, and PathConfigUtil.filePath turns an
        // empty name into an empty string.
        String mapperInfoText = SignalFileUtil.readFile2String(PathConfigUtil.filePath(mapperFilePath));
        SignalSimulatorLog.debugLog("页码映射文件读取耗时=" + (System.currentTimeMillis() - t0));

        // An empty or unreadable file leaves the map empty, and the handler is never called.
        if (TextUtils.isEmpty(mapperInfoText)) {
            SignalSimulatorLog.serverLogE(TAG, "页码映射文件不存在或无内容 " + mapperFilePath);
        } else {
            try {
                long t1 = System.currentTimeMillis();
                JSONObject pagesInfoJObj = new JSONObject(mapperInfoText);
                SignalSimulatorLog.debugLog("转化耗时=" + (System.currentTimeMillis() - t1));

                long t2 = System.currentTimeMillis();
                this.parsePageMapperInfo(pagesInfoJObj);
                SignalSimulatorLog.debugLog("页码解析耗时=" + (System.currentTimeMillis() - t2));

                long t3 = System.currentTimeMillis();
                if (null != this.normalSignalHandler) {
                    // The handler receives a separate list copied in insertion order, not the map
                    // itself.
                    ArrayList<SignalFileMapperModel> pages = new ArrayList<>(this.page2SignalFileMapperMap.values());
                    this.normalSignalHandler.preProcess(pages);
                }
                SignalSimulatorLog.debugLog("信令解析耗时=" + (System.currentTimeMillis() - t3));

                SignalSimulatorLog.debugLog("总耗时=" + (System.currentTimeMillis() - t0));
            } catch (JSONException e) {
                // Clearing drops the pages stored before the failure, for example when a later
                // times entry is not a JSON object, so queries never see a half-built table.
                this.page2SignalFileMapperMap.clear();
                SignalSimulatorLog.serverLogE(TAG, "页码映射文件解析失败 " + mapperFilePath + " " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * 核心逻辑    填充 页码 -> 时间映射关系
     *
     * @param pagesInfoJObj pagesInfoJObj
     * @throws JSONException JSONException
     */
    private void parsePageMapperInfo(JSONObject pagesInfoJObj) throws JSONException {
        // A missing or empty signalPageResource returns early with an empty map and skips the log
        // dump.
        JSONArray pageArray = pagesInfoJObj.optJSONArray("signalPageResource");

        String classroomSignalPath = pagesInfoJObj.optString("classroomSignalPath");

        if (null == pageArray || pageArray.length() == 0) {
            return;
        }

        long _startTimeAll = 0;
        long lastTime = 0;
        String lastPageId = null;
        for (int i = 0; i < pageArray.length(); i++) {
            JSONObject pageObj = pageArray.optJSONObject(i);
            if (null != pageObj) {
                SignalFileMapperModel pageMapper = new SignalFileMapperModel();
                pageMapper.pageId = pageObj.optString("pageId");
                pageMapper.itsSignalPath = PathConfigUtil.filePath(pageObj.optString("itsSignalPath"));
                pageMapper.graffitiSignalPath = PathConfigUtil.filePath(pageObj.optString("graffitiSignalPath"));
                // In record mode each page names its own classroom signal file; otherwise every
                // page shares the top-level classroomSignalPath.
                if (GlobalShareData.getInstance().isRecordType) {
                    pageMapper.classroomSignalPath = PathConfigUtil.filePath(pageObj.optString("classroomSignalPath"));
                } else {
                    pageMapper.classroomSignalPath = PathConfigUtil.filePath(classroomSignalPath);
                }
                // This is the total duration of all ranges on earlier pages. It is captured before
                // this page's ranges are added, so every range of one page is shifted by the same
                // amount.
                pageMapper._prePagesDurationAll = _startTimeAll;
                JSONArray timeRangeArray = pageObj.optJSONArray("times");

                if (null != timeRangeArray && timeRangeArray.length() != 0) {
                    for (int j = 0; j < timeRangeArray.length(); j++) {
                        // getJSONObject throws if an element is not an object, which aborts the
                        // whole parse.
                        JSONObject timeJObj = timeRangeArray.getJSONObject(j);
                        SignalFileMapperModel.TimeRange timeRange = new SignalFileMapperModel.TimeRange();
                        timeRange.startOffset = timeJObj.optLong("startOffset");
                        timeRange.endOffset = timeJObj.optLong("endOffset");
                        // _endOffset keeps the range end before the last range may be widened to
                        // Long.MAX_VALUE below.
                        timeRange._endOffset = timeRange.endOffset;
                        pageMapper.timeRanges.add(timeRange);
                        // Outside record mode the last page is the one whose range ends latest,
                        // and ties go to the later range; in record mode it is simply the page of
                        // the last range read.
                        if (!GlobalShareData.getInstance().isRecordType) {
                            if (timeRange.endOffset >= lastTime) {
                                lastTime = timeRange.endOffset;
                                lastPageId = pageMapper.pageId;
                            }
                        } else {
                            lastPageId = pageMapper.pageId;
                        }
                        // Recorded lessons: shift ranges by the accumulated duration of previous pages
                        if (GlobalShareData.getInstance().isRecordType) {
                            // Duration comes from the unshifted offsets. Example: page A with [0,
                            // 30000] and page B with [0, 20000] keep A at [0, 30000] and shift B
                            // by 30000 to [30000, 50000], and the total becomes 50000.
                            _startTimeAll = _startTimeAll + (timeRange.endOffset - timeRange.startOffset);
                            timeRange.startOffset = timeRange.startOffset + pageMapper._prePagesDurationAll;
                            timeRange.endOffset = timeRange.endOffset + pageMapper._prePagesDurationAll;
                            timeRange._endOffset = timeRange.endOffset;
                        }
                    }
                }

                page2SignalFileMapperMap.put(pageMapper.pageId, pageMapper);
            }
        }
        // The last entry in the last page's range list gets an open end, so any offset past the
        // timeline still maps to that page.
        if (!TextUtils.isEmpty(lastPageId)) {
            SignalFileMapperModel last = this.page2SignalFileMapperMap.get(lastPageId);
            if (null != last) {
                List<SignalFileMapperModel.TimeRange> scopeLast = last.timeRanges;
                if (null != scopeLast && !scopeLast.isEmpty()) {
                    SignalFileMapperModel.TimeRange lastTimeRange = scopeLast.get(scopeLast.size() - 1);
                    lastTimeRange.endOffset = Long.MAX_VALUE;
                }
            }
        }

        // Dumps pageId -> model and pageId -> time ranges to the server log.
        StringBuilder mapperPrintStringBuilder = new StringBuilder();
        StringBuilder timePrintStringBuilder = new StringBuilder();
        for (Map.Entry<String, SignalFileMapperModel> entry : page2SignalFileMapperMap.entrySet()) {
            String key = entry.getKey();
            SignalFileMapperModel model = entry.getValue();

            mapperPrintStringBuilder.append(key);
            mapperPrintStringBuilder.append(" -> ");
            mapperPrintStringBuilder.append(model.toString());
            mapperPrintStringBuilder.append(",\n");

            timePrintStringBuilder.append(key);
            timePrintStringBuilder.append(" -> ");
            timePrintStringBuilder.append(model.timeRanges);
            timePrintStringBuilder.append(",\n");
        }
        SignalSimulatorLog.serverLog(TAG, "\n<------页码文件映射打印开始------\n" + mapperPrintStringBuilder.toString() + "\n------页码文件映射打印结束------>\n");
        SignalSimulatorLog.serverLog(TAG, "\n<------页码时间映射打印开始------\n" + timePrintStringBuilder.toString() + "\n------页码时间映射打印结束------>\n");
    }

    /**
     * A linear scan in map order returns the first page with a range where start <= offset < end.
     * With overlapping ranges the earlier page wins, and null means no range covers the offset.
     * Example: ranges [0, 30000] and [30000, MAX] send offset 30000 to the second page.
     */
    public SignalFileMapperModel queryPageMapperModel(long offset) {
        for (Map.Entry<String, SignalFileMapperModel> entry : this.page2SignalFileMapperMap.entrySet()) {
            SignalFileMapperModel value = entry.getValue();
            List<SignalFileMapperModel.TimeRange> scope = value.timeRanges;
            if (null != scope && !scope.isEmpty()) {
                for (SignalFileMapperModel.TimeRange timeRange : scope) {
                    if (offset >= timeRange.startOffset && offset < timeRange.endOffset) {
                        return value;
                    }
                }
            }
        }
        return null;
    }
}
