package com.tormetra.lele.lib_base.model;

import java.io.Serializable;
import java.util.List;

/**
 * The state of the class's functions that a student joining late recovers (parsed from the recovery answer):
 * whether the class is on, the message box settings, the study-room take-over, the whiteboard position in the
 * recording and the running timers.
 */
public class ClassStateFunctionInfo implements Serializable {
    public LiveStatusData liveStatus;
    public WhiteBoardInfo whiteBoardInfo;
    private MessageBoxInfo bboxInfo;
    private TakeOverInfo takeOverInfo;
    private Timer timer;

    public MessageBoxInfo getBboxInfo() {
        return bboxInfo;
    }

    public TakeOverInfo getTakeOverInfo() {
        return takeOverInfo;
    }

    public Timer getTimer() {
        return timer;
    }

    /** Whether the class is on: the liveStatus signal's status ("start", "end", ...). */
    public static class LiveStatusData implements Serializable {
        public String status;
    }

    /** Where the whiteboard drawing stands in a recording: its offset in the stream (negative when none). */
    public static class WhiteBoardInfo implements Serializable {
        public long offset = -1;
    }

    /** The message box: which kinds of chat are open. */
    public static class MessageBoxInfo implements Serializable {
        private List<String> chatStatus;

        public List<String> getChatStatus() {
            return chatStatus;
        }
    }

    /** Whether a teacher has taken over the study room. */
    public static class TakeOverInfo implements Serializable {
        private boolean status;

        public boolean isStatus() {
            return status;
        }
    }

    /** The timers running in the class. */
    public static class Timer implements Serializable {
        private List<TimerItem> timers;

        public List<TimerItem> getTimers() {
            return timers;
        }

        /** One timer: its id, its kind and when it ends (ms, server time). */
        public static class TimerItem implements Serializable {
            private String id;
            private String type;
            private long endTime;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public long getEndTime() {
                return endTime;
            }
        }
    }
}
