/*
 * Loads classroom signals once, parses them into time-range models through OpParserExecutor, and
 * answers timeline queries from that cached result. preProcess must run first, because
 * querySignals returns an empty list while the range list is still null. In record mode, each
 * mapper's page is read with that page's last time range; otherwise only the first mapper's path
 * is read under a fixed page id. A seek replays closing data for ranges active at the previous
 * time, then the start and process signals of ranges active at the seek time. Normal play emits
 * the raw signals that fall between the two times.
 */
package com.tormetra.lele.signal_simulator.handler;

import com.tormetra.lele.signal_simulator.cache.ClassroomSignalCache;
import com.tormetra.lele.signal_simulator.cache.IPageSignalQuery;
import com.tormetra.lele.signal_simulator.cache.model.OpTimeRangeModel;
import com.tormetra.lele.signal_simulator.cache.parser.OpParserExecutor;
import com.tormetra.lele.signal_simulator.cache.parser.ParserMapper;
import com.tormetra.lele.signal_simulator.log.SignalSimulatorLog;
import com.tormetra.lele.signal_simulator.ls.GlobalShareData;
import com.tormetra.lele.signal_simulator.model.ResultModel;
import com.tormetra.lele.signal_simulator.model.SignalFileMapperModel;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 处理课堂信令（互动等）
 *
 * 注意信令转换时间轴（录屏数据需要基于偏移量）
 */
public class ClassroomSignalHandler implements ISignalHandler {

    private static final String TAG = "NormalSignalHandler";

    /**
     * Flat list of every loaded signal, used by normal-play queries. Loads append to it rather
     * than replace it.
     */
    private List<SignalModel> allSignalModels = new ArrayList<>();
    /**
     * Parsed ranges. This stays null until a load with signals reaches flatmap, and whether it is
     * empty decides if preProcess loads again.
     */
    private List<OpTimeRangeModel> opTimeRangeModels;
    private IPageSignalQuery pageSignalQuery;

    public ClassroomSignalHandler() {
        this.pageSignalQuery = configPageSignalQuery();
    }

    @Override
    public IPageSignalQuery configPageSignalQuery() {
        return new ClassroomSignalCache();
    }

    public void preProcess(List<SignalFileMapperModel> signalFileMappers) {
        // An empty mapper list leaves all state as it was, so nothing is loaded.
        if (signalFileMappers.isEmpty()) {
            return;
        }

        // Ranges already parsed skip the load. release empties this list in place, so the next
        // call loads again.
        if (opTimeRangeModels != null && !opTimeRangeModels.isEmpty()) {
            return;
        }

        List<SignalModel> signalModels = new ArrayList<>();

        long readStart = System.currentTimeMillis();
        // Playback mode reads only the first mapper's classroom path, with a fixed page id and a
        // 0..0 range.
        if (!GlobalShareData.getInstance().isRecordType) {
            SignalFileMapperModel mapperTmp = signalFileMappers.get(0);
            String pageId = "playback_default_page";
            List<SignalModel> queryResults = pageSignalQuery.queryPageSignals(pageId, mapperTmp.classroomSignalPath, 0, 0);
            if (queryResults != null && !queryResults.isEmpty()) {
                List<SignalModel> signalModelsCopy = new ArrayList<>(queryResults);
                signalModels.addAll(signalModelsCopy);
            }
        } else {
            for (SignalFileMapperModel mapperModel : signalFileMappers) {
                SignalFileMapperModel.TimeRange tr = mapperModel.getLastTimeRange();
                // A mapper with no last time range is queried with 0..0.
                long start = tr == null ? 0 : tr.startOffset;
                long end = tr == null ? 0 : tr.endOffset;
                List<SignalModel> queryResults = pageSignalQuery.queryPageSignals(mapperModel.pageId, mapperModel.classroomSignalPath, start, end);
                if (queryResults != null && !queryResults.isEmpty()) {
                    List<SignalModel> signalModelsCopy = new ArrayList<>(queryResults);
                    signalModels.addAll(signalModelsCopy);
                }
            }
        }
        long readEnd = System.currentTimeMillis();
        SignalSimulatorLog.debugLog("课堂信令读取-转换model总耗时=" + (readEnd - readStart));
        // The raw models feed normal play, and flatmap builds the range list that seeks use from
        // the same models.
        allSignalModels.addAll(signalModels);
        flatmap(signalModels);
    }

    @Override
    public List<ResultModel> querySignals(boolean isSeek, long triggerTime, SignalFileMapperModel mapperModel) {
        // A null list means no ranges have been parsed yet.
        if (opTimeRangeModels == null) {
            return Collections.emptyList();
        }
        List<ResultModel> resultModels = new ArrayList<>();
        // Time of the previous query, kept in shared state; it is one end of both the seek diff
        // and the normal-play window.
        long lastTime = GlobalShareData.getInstance().lastTime;
        if (isSeek) {
            List<OpTimeRangeModel> seekTimeRangeModels = collectTimeRangeModelsContainsTime(triggerTime);
            List<OpTimeRangeModel> lastTimeRangeModels = collectTimeRangeModelsContainsTime(lastTime);
            Set<OpTimeRangeModel> toRemove = new HashSet<>();
            // Both helper calls return fresh lists, so removing from them below leaves
            // opTimeRangeModels intact.
            if (lastTimeRangeModels != null && seekTimeRangeModels != null) {
                //先剔除前后两个时间点共有的需关闭的非互动项，再输出上一时间点应该关闭的
                for (OpTimeRangeModel tr : lastTimeRangeModels) {
                    boolean isShouldCloseNonInteraction = tr.shouldClosed && !tr.isInteractionType();
                    if (isShouldCloseNonInteraction) {
                        for (OpTimeRangeModel handledTr : seekTimeRangeModels) {
                            // This is an identity check. Both lists hold references taken from
                            // opTimeRangeModels, so a range active at both times is the same
                            // object in each.
                            if (handledTr == tr) {
                                toRemove.add(tr);
                            }
                        }
                    }
                }

                lastTimeRangeModels.removeAll(toRemove);
                seekTimeRangeModels.removeAll(toRemove);
                // Ranges still active at the previous time are closed with forced endData.
                // Interaction ranges are never removed above, so one active at both times is
                // closed here and then reopened below. Example: with range 10s..20s, lastTime 15s
                // and a seek to 18s, it is both closed and restarted.
                for (OpTimeRangeModel tr : lastTimeRangeModels) {
                    if (tr.shouldClosed) {
                        ResultModel resultModelTmp = new ResultModel(tr.endData, tr.bizType, tr.bizId);
                        resultModelTmp.shouldForceConsume = true;
                        resultModelTmp.category = "classroom";
                        resultModels.add(resultModelTmp);
                    }
                }
            }
            if (seekTimeRangeModels == null || seekTimeRangeModels.isEmpty()) {
                return resultModels;
            }

            for (OpTimeRangeModel timeRangeModel : seekTimeRangeModels) {
                // Only ranges marked shouldClosed are replayed on a seek; other ranges are
                // skipped.
                if (!timeRangeModel.shouldClosed) {
                    continue;
                }
                if (timeRangeModel.startData != null) { //互动开始
                    ResultModel resultModel = new ResultModel(timeRangeModel.startData, timeRangeModel.bizType, timeRangeModel.bizId);
                    resultModel.category = "classroom";
                    resultModels.add(resultModel);
                }
                // The scan stops at the first process signal past triggerTime, so what gets
                // replayed is a prefix of the list in its stored order.
                for (SignalModel signalModelTmp : timeRangeModel.processSignals) {
                    if (signalModelTmp.offset <= triggerTime) {
                        ResultModel resultModel = new ResultModel(signalModelTmp, timeRangeModel.bizType, timeRangeModel.bizId);
                        resultModel.category = "classroom";
                        resultModels.add(resultModel);
                    }else {
                        break;
                    }
                }
            }

        } else {
            // Normal play keeps offsets in (lastTime, triggerTime]. For example, lastTime 5000 and
            // triggerTime 5200 keep offsets 5001 through 5200, while a signal at exactly 5000 was
            // already emitted by the previous call.
            for (SignalModel signalModelTmp : allSignalModels) {
                if (signalModelTmp.offset <= lastTime || signalModelTmp.offset > triggerTime) continue;
                ResultModel resultModel = new ResultModel(signalModelTmp);
                resultModel.category = "classroom";
                resultModels.add(resultModel);
            }
        }

        return resultModels;
    }

    /**
     * Feeds each signal in list order to one OpParserExecutor, logs the parsed ranges, warns about
     * overlapping interaction ranges and then stores the result. It does nothing on an empty list,
     * so opTimeRangeModels can stay null.
     */
    private void flatmap(List<SignalModel> signalModels) {
        if (signalModels == null || signalModels.isEmpty()) {
            return;
        }
        List<ResultModel> resultModels = new ArrayList<>();
        OpParserExecutor opParserExecutor = new OpParserExecutor();
        long st = System.currentTimeMillis();
        for (SignalModel signalModel : signalModels) {
            opParserExecutor.parse(signalModel);
        }
        long et = System.currentTimeMillis();
        SignalSimulatorLog.debugLog("课堂信令解析耗时=" + (et - st));
        List<OpTimeRangeModel> result = opParserExecutor.getResult();
        StringBuilder sbTmp = new StringBuilder();
        for (OpTimeRangeModel opTimeRangeModel : result) {
            sbTmp.append(opTimeRangeModel.toString());
            sbTmp.append(",\n");
        }
        SignalSimulatorLog.serverLog(TAG, "\n<------互动等铺平结果输出打印开始------\n" + sbTmp.toString() +"\n------互动等铺平结果输出打印结束------>\n");



        List<OpTimeRangeModel> warnList = new ArrayList<>();
        OpTimeRangeModel lastItr = null;
        for (int i = 0; i < result.size(); i++) {
            OpTimeRangeModel opTimeRangeModel = result.get(i);
            // Only interaction-type ranges are checked against each other; other kinds may overlap
            // without a warning.
            if (!ParserMapper.isInteractionType(opTimeRangeModel.bizType)) {
                continue;
            }
            if (lastItr == null) {
                lastItr = opTimeRangeModel;
            } else {
                // An overlap is when the earlier range ends after the next one starts. lastItr
                // moves to each interaction range in turn.
                if (lastItr.endTime > opTimeRangeModel.startTime) { //出现了不该出现的重叠情况
                    // Only the earlier range of an overlapping pair is recorded. For example,
                    // ranges 0..10 and 8..15 record the 0..10 range.
                    warnList.add(lastItr);
                }
                lastItr = opTimeRangeModel;
            }
        }
        // Overlaps are only logged; the ranges are stored unchanged.
        if (!warnList.isEmpty()) {
            sbTmp.setLength(0);
            for (OpTimeRangeModel opTimeRangeModel : warnList) {
                sbTmp.append(opTimeRangeModel.toString());
                sbTmp.append(",\n");
            }
            SignalSimulatorLog.serverLog(TAG, "[warning!!!]" + "\n<------异常互动输出打印开始------\n" + sbTmp.toString() +"\n------异常互动输出打印结束------>\n");
        }
        // Stored even if empty, so querySignals then returns nothing and preProcess will try
        // loading again.
        this.opTimeRangeModels = result;

    }

    /**
     * Collects shouldClosed ranges whose inclusive interval [startTime, endTime] contains
     * triggerTime. It reads opTimeRangeModels, so that list must not be null.
     */
    List<OpTimeRangeModel>  collectInteractionEtc(long triggerTime) {
        List<OpTimeRangeModel> opTimeRangeModelTmps = new ArrayList<>();
        for (OpTimeRangeModel opTimeRangeModel : opTimeRangeModels) {
            if (!opTimeRangeModel.shouldClosed) {
                continue;
            }
            if (triggerTime < opTimeRangeModel.startTime || triggerTime > opTimeRangeModel.endTime) {
                continue;
            }
            opTimeRangeModelTmps.add(opTimeRangeModel);
        }

        return opTimeRangeModelTmps;
    }

    /**
     * Returns a new list of every range whose inclusive interval contains time, so callers may
     * remove items from it freely. For example, time 10 matches both 0..10 and 10..20.
     */
    List<OpTimeRangeModel> collectTimeRangeModelsContainsTime(long time) {

        List<OpTimeRangeModel> list = new ArrayList<>();
        for (int i = 0; i < opTimeRangeModels.size(); i++) {
                OpTimeRangeModel tr = opTimeRangeModels.get(i);
                if (time < tr.startTime || time > tr.endTime) {
                    continue;
                }
                list.add(tr);
        }
        return list;
    }


    @Override
    public void release() {
        // Cleared in place, so the field stays non-null. allSignalModels is cleared too.
        if (opTimeRangeModels != null) {
            opTimeRangeModels.clear();
        }
        allSignalModels.clear();

        if (pageSignalQuery != null) {
            pageSignalQuery.release();
        }
    }
}
