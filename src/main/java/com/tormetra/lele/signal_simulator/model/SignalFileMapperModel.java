/*
 * One page from the mapper file: its id, the path of each handler's signal file, and the offset
 * ranges the page covers. findTimeRange picks the range holding an offset, and getLastTimeRange
 * the final one. toString prints the paths relative to the root dir in GlobalShareData to keep log
 * lines short.
 */
package com.tormetra.lele.signal_simulator.model;

import android.text.TextUtils;

import com.tormetra.lele.signal_simulator.ls.GlobalShareData;

import java.util.ArrayList;
import java.util.List;

public class SignalFileMapperModel {
    
    public String pageId;
    public String itsSignalPath;
    public String graffitiSignalPath;
    public String classroomSignalPath;
    public List<TimeRange> timeRanges;
    
    public long _prePagesDurationAll;
    
    public SignalFileMapperModel() {
        // Starts empty, so findTimeRange returns null until ranges are added.
        timeRanges = new ArrayList<>();
    }
    
    /**
     * Linear scan with both bounds inclusive, returning the first match: with ranges [0,1000] and
     * [1000,2000], offset 1000 gives the first range and 2500 gives null.
     */
    public TimeRange findTimeRange(long offset) {
        for (TimeRange timeRange : timeRanges) {
            if (offset >= timeRange.startOffset && offset <= timeRange.endOffset) {
                return timeRange;
            }
        }
        return null;
    }
    
    /**
     * Null for a null or empty list; otherwise the range added last, which need not have the
     * largest offsets.
     */
    public TimeRange getLastTimeRange() {
        if (timeRanges == null || timeRanges.isEmpty()) {
            return null;
        }
        return timeRanges.get(timeRanges.size() - 1);
    }
    
    @Override
    public String toString() {
        // replace removes every match of the root, not only a leading one: root "/data/sig" turns
        // "/data/sig/p1/its.json" into "/p1/its.json".
        String root = GlobalShareData.getInstance().signalRootDir;
        if (TextUtils.isEmpty(root)) {
            root = "";
        }
        
        String itsPath = itsSignalPath;
        if (itsPath != null) {
            itsPath = itsPath.replace(root, "");
        }
        
        String graffitiPath = graffitiSignalPath;
        if (graffitiPath != null) {
            graffitiPath = graffitiPath.replace(root, "");
        }
        
        String classroomPath = classroomSignalPath;
        if (classroomPath != null) {
            classroomPath = classroomPath.replace(root, "");
        }
        
        return "MapperModel{  \n   pageId='" + pageId + "', \n   itsSignalPath='" + itsPath + "', \n   graffitiSignalPath='" + graffitiPath + "'" + ", \n   classroomSignalPath='" + classroomPath + "'" + ", \n   timeRanges=" + timeRanges + "\n}";
    }
    
    /**
     * Bounds use the same units as the offset given to findTimeRange.
     */
    public static class TimeRange {
        public long startOffset;
        public long endOffset;
        public long _endOffset;
        
        @Override
        public String toString() {
            return "{" +
                    "start=" + startOffset +
                    ", end=" + endOffset +
                    ", _end=" + _endOffset +
                    '}';
        }
    }
    
}
