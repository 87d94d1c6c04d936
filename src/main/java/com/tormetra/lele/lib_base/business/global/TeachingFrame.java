/*
 * Snapshot of stream state: a StreamPriority with lecturer and tutor priorities and a status, a
 * StreamType with lecturer and tutor stream types, and a long time value. Everything is set
 * through setters with no checks or cross-field rules, and toString nests the inner objects' own
 * toString output.
 */
package com.tormetra.lele.lib_base.business.global;

public class TeachingFrame {
    /**
     * Both objects stay null until their setters run, and toString then prints null for them.
     */
    private StreamPriority streamPriority;
    private StreamType streamType;
    /**
     * Defaults to 0 until setCurrentTime is called; this class fixes no unit for it.
     */
    private long currentTime = 0L;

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

    @Override
    public String toString() {
        return "TeachingFrame{" +
                "streamPriority=" + streamPriority +
                ", streamType=" + streamType +
                ", currentTime=" + currentTime +
                '}';
    }

    /**
     * Priorities default to 0 and the status to null; no ordering or range between lecturer and
     * tutor priority is enforced here.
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

        /**
         * Only streamStatus is quoted; the two priorities print as bare integers.
         */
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
     * Both stream types are free-form strings that default to null.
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
}
