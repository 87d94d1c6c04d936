/*
 * A plain mutable snapshot of how the lecturer and tutor streams are set up at one moment.
 * StreamPriority holds an int priority for each role plus a status string. StreamType holds a
 * stream-type string for each role. currentTime stamps the frame. Both nested objects start null
 * and are filled only through the setters, so their getters can return null. No value is
 * validated.
 */
package com.garrora.xol.base.business.global;

public class TeachingFrame{

    private StreamPriority streamPriority;
    private StreamType streamType;
    /**
     * A frame that has never been stamped reads 0. The unit is whatever the callers of
     * setCurrentTime pass in.
     */
    private long currentTime = 0;

    public TeachingFrame() {
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setStreamPriority(StreamPriority streamPriority) {
        this.streamPriority = streamPriority;
    }

    public StreamPriority getStreamPriority() {
        return streamPriority;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    /**
     * The priorities default to 0 and streamStatus to null until set. The class does not decide
     * whether a higher or a lower priority wins; that comparison is left to callers.
     */
    public static class StreamPriority {

        private int lecturerPriority;
        private int tutorPriority;
        private String streamStatus;

        public void setLecturerPriority(int lecturerPriority) {
            this.lecturerPriority = lecturerPriority;
        }

        public int getLecturerPriority() {
            return lecturerPriority;
        }

        public void setTutorPriority(int tutorPriority) {
            this.tutorPriority = tutorPriority;
        }

        public int getTutorPriority() {
            return tutorPriority;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public String getStreamStatus() {
            return streamStatus;
        }

        @Override
        public String toString() {
            return "StreamPriority{" +
                    "lecturerPriority=" + lecturerPriority +
                    ", tutorPriority=" + tutorPriority +
                    ", streamStatus='" + streamStatus + '\'' +
                    '}';
        }
    }

    /**
     * Both role values are free-form strings and stay null until set.
     */
    public static class StreamType {

        private String lecturerStreamType;
        private String tutorStreamType;

        public void setLecturerStreamType(String lecturerStreamType) {
            this.lecturerStreamType = lecturerStreamType;
        }

        public String getLecturerStreamType() {
            return lecturerStreamType;
        }

        public void setTutorStreamType(String tutorStreamType) {
            this.tutorStreamType = tutorStreamType;
        }

        public String getTutorStreamType() {
            return tutorStreamType;
        }

        @Override
        public String toString() {
            return "StreamType{" +
                    "lecturerStreamType='" + lecturerStreamType + '\'' +
                    ", tutorStreamType='" + tutorStreamType + '\'' +
                    '}';
        }
    }


    /**
     * Prints the nested objects through their own toString, so the output nests, for example
     * TeachingFrame{streamPriority=StreamPriority{lecturerPriority=1, tutorPriority=0,
     * streamStatus='x'}, streamType=null, currentTime=0}.
     */
    @Override
    public String toString() {
        return "TeachingFrame{" +
                "streamPriority=" + streamPriority +
                ", streamType=" + streamType +
                ", currentTime=" + currentTime +
                '}';
    }
}
