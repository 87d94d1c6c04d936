/*
 * Records incoming signals with millisecond offsets from the moment the recorder was created, and
 * writes them as JSON files under the record download directory. Signals of type itsMessage are
 * grouped by page: a setPageId command that names a different page closes the previous page's span
 * and writes that page's signals, a page resource mapper and all classroom signals so far. Every
 * other signal joins the classroom list, and interaction signals are paired by actId from START to
 * FINISH. All state sits in the instance and offsets come from the call time, so calls should
 * follow arrival order.
 */
package com.tormetra.lele.lele_sdk.service.record;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.signal.dispatcher.SignalModel;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignalRecorder {

    /**
     * Fixed at construction; every offset stored below is in milliseconds since this moment.
     */
    private long recordStartTime = System.currentTimeMillis();

    // ================其他的信号==========================================
    private List<String> itsSignals = new ArrayList<>();
    // ================课内的信号==========================================
    private List<JSONObject> classroomSignals = new ArrayList<>();


    //===================graphic signal 部分 ===================================================

    private List<JSONObject> signalPageResource = new ArrayList<>();
    /**
     * One resource entry per page id; the LinkedHashMap keeps first-seen order, and that is the
     * order written to the mapper file.
     */
    private Map<String, JSONObject> signalPageResourceMap = new LinkedHashMap<>();


    //===================互动进度条信号===================================================
    private List<JSONObject> interactionMapper = new ArrayList<>();
    /**
     * Interactions that have started but not finished, keyed by actId; a second START with the
     * same actId replaces the pending one.
     */
    private Map<String, JSONObject> interactionMapperMap = new LinkedHashMap<>();

    /**
     * Null until the first setPageId, which starts timing without writing any file.
     */
    private String prePageId;
    /**
     * Offset at which the current page began.
     */
    private long prePageStartTime;

    /**
     * A body that is missing or not JSON object text makes the parse below throw JSONException out
     * of this method before anything is recorded.
     */
    public void injectSignal(SignalModel signalModel) throws JSONException {
        long time = System.currentTimeMillis();
        JSONObject data = signalModel.data;
        JSONObject body = new JSONObject(data.optString("body"));
        String type = data.optString("type");
        if ("itsMessage".equals(type)) {
            if ("setPageId".equals(body.optString("command"))) {
                String id = body.optJSONObject("param").optString("id");
                // Compared before prePageId is updated, so it tells whether this command names a
                // different page than the current one.
                boolean newPage = !id.equals(prePageId);
                // For the first page, ITS signals gathered before any page was set are discarded.
                if (prePageId == null) {
                    itsSignals.clear();
                    prePageId = id;
                    prePageStartTime = time - recordStartTime;
                } else if (!id.equals(prePageId)) {
                    String unzipDir = DownloadConfig.getDownloadUnzipDir("record");

                    // 上一页停留区间
                    JSONObject prePageResource = signalPageResourceMap.get(prePageId);
                    JSONObject prePageTime = new JSONObject();
                    // Closes the previous page's span. Example: the page started at 2000 and the
                    // switch arrives at 9000, which gives a span from 2001 to 9000.
                    prePageTime.put("startOffset", prePageStartTime + 1);
                    prePageTime.put("endOffset", time - recordStartTime);
                    // The entry exists because the setPageId that opened the previous page stored
                    // its id in the map below.
                    prePageResource.optJSONArray("times").put(prePageTime);


                    // ==========保存上一页 ITS 信号=============================
                    String savePath = "/signals/its/" + prePageId + ".json";
                    String filePath = unzipDir + savePath;
                    // The page's ITS file is written only when its resolved path stays under
                    // signals/its; otherwise those signals are cleared below without being saved.
                    if (isInsideDir(unzipDir + "/signals/its", filePath)) {
                        save(itsSignals.toString(), filePath);
                    }

                    // ==========保存课件信号 resource mapper =============================

                    JSONObject resourceMapper = new JSONObject();
                    JSONArray pageResource = new JSONArray();
                    // All pages seen so far, including the one just closed, are rewritten on each
                    // switch.
                    for (JSONObject value : signalPageResourceMap.values()) {
                        pageResource.put(value);
                    }
                    resourceMapper.put("signalPageResource", pageResource);
                    resourceMapper.put("classroomSignalPath", "/signals/classroom/classroom.json");

                    String classRoomPageResourceMapperPath = "/signals/pageResource_mapper.json";
                    String resourceMapperFile = unzipDir + classRoomPageResourceMapperPath;
                    save(resourceMapper.toString(), resourceMapperFile);


                    String classroomPath = "/signals/classroom/classroom.json";
                    String classroomFile = unzipDir + classroomPath;
                    // classroomSignals is never cleared, so each switch rewrites the whole list
                    // recorded since construction.
                    save(classroomSignals.toString(), classroomFile);


                    // The new page starts empty; its own setPageId signal is added near the end of
                    // this method.
                    itsSignals.clear();
                    prePageId = id;
                    prePageStartTime = time - recordStartTime;
                }


                JSONObject pageResource = new JSONObject();
                if (signalPageResourceMap.containsKey(id)) {
                    pageResource = signalPageResourceMap.get(id);
                } else {
                    pageResource.put("pageId", id);
                    pageResource.put("itsSignalPath", "/signals/its/" + id + ".json");
                    // Stores the page id itself, not a file path.
                    pageResource.put("graffitiSignalPath", id);
                }

                JSONArray times = new JSONArray();
                if (pageResource.has("times")) {
                    times = pageResource.optJSONArray("times");
                }

                JSONObject pageTime = new JSONObject();
                // Example: page B set at offset 5000 gets no span yet; setting B again at 8000
                // adds 5001..8000.
                pageTime.put("startOffset", prePageStartTime + 1);
                pageTime.put("endOffset", time - recordStartTime);
                // A repeated setPageId for the current page adds a span from the page start to
                // now, and prePageStartTime is not reset, so repeated spans share the same start.
                if (!newPage) {
                    times.put(pageTime);
                }
                pageResource.put("times", times);

                signalPageResourceMap.put(id, pageResource);
            }

            // Every itsMessage, setPageId included, is stored after the page bookkeeping, so a
            // switch signal lands in the new page's list.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("offset", time - recordStartTime);
            jsonObject.put("data", data.toString());

            itsSignals.add(jsonObject.toString());
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("offset", time - recordStartTime);
            jsonObject.put("data", data.toString());

            // Stored as a JSONObject with data as a string, whereas itsSignals holds serialized
            // text.
            classroomSignals.add(jsonObject);
            LogUtil.d("MMMMM>>>>", type + " , " + data.optString("module") + " , " + (time - recordStartTime));
            // Only these seven types are tracked for the interaction progress bar; modules other
            // than START and FINISH are ignored.
            List<String> interactionList = Arrays.asList("yesNo", "coinBank", "praiseBoard", "normalGame", "workGame", "pkGame", "starRainingGame");
            if (interactionList.contains(type)) {
                String module = data.optString("module");
                if ("START".equals(module)) {
                    String actId = body.optString("actId");
                    JSONObject object = new JSONObject();
                    object.put("parentType", "interaction");
                    object.put("type", type);
                    object.put("startOffset", time - recordStartTime);
                    // A missing actId gives an empty-string key.
                    interactionMapperMap.put(actId, object);
                } else if ("FINISH".equals(module)) {
                    String actId = body.optString("actId");
                    // A FINISH with no pending START is ignored. The entry leaves the map, so it
                    // is appended only once.
                    JSONObject object = interactionMapperMap.remove(actId);
                    if (object != null) {
                        object.put("finishOffset", time - recordStartTime);

                        interactionMapper.add(object);

                        // The whole list of finished interactions is rewritten to the progress bar
                        // mapper on each FINISH.
                        String unzipDir = DownloadConfig.getDownloadUnzipDir("record");
                        String interactionMapperPath = "/signals/interactionProgressBar_mapper.json";
                        String filePath = unzipDir + interactionMapperPath;
                        save(interactionMapper.toString(), filePath);
                    }
                }
            }


        }
    }


    /**
     * Both paths are made canonical, so .. segments and links are resolved before the prefix test.
     * Appending the separator rejects the directory itself and its siblings: with base /x/its,
     * /x/its/p.json passes while /x/itsA/p.json fails. An IOException counts as outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates missing parent directories first; neither the mkdirs result nor the write outcome is
     * checked here.
     */
    private void save(String content, String path) {
        final File file = new File(path);
        file.getParentFile().mkdirs();
        writeStringToFile(content, file);
    }

    /**
     * Overwrites any existing file; returns false on null input or on an IOException, which is
     * printed.
     */
    private static boolean writeStringToFile(String content, File to) {
        if (to == null || content == null) {
            return false;
        }
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileWriter = new FileWriter(to, false);
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The buffered writer is closed first so its buffer is flushed into the file before
            // the underlying writer is closed.
            close(bufferedWriter, fileWriter);
        }
    }

    /**
     * Null entries are skipped, and a failing close is printed without stopping the rest.
     */
    private static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
