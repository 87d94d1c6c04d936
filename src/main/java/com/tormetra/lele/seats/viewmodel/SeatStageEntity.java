/*
 * Three nested layers make up the message: the envelope with send time and type, the body with the
 * lesson-wide fields, and one StageInfoListDTO per student holding that student's own
 * StageWindowDTO. Every class has only setters, so the values are written by the sender and read
 * back only when Gson serialises the private fields.
 */
package com.tormetra.lele.seats.viewmodel;

import java.util.List;

/**
 * The stage message the seat area sends when several students of one group go on or off the stage together:
 * the teacher and live, the courseware's size and each student's stage window, serialised by Gson.
 */
public class SeatStageEntity {
    /**
     * sendTime and the body's timestamp are separate longs, and each must be set on its own, since
     * an unset one is written as 0.
     */
    private long sendTime;
    private String type;
    private BodyDTO body;

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBody(BodyDTO body) {
        this.body = body;
    }

    public static class BodyDTO {
        private String action;
        private CourseWareInfoDTO courseWareInfo;
        private String teacherId;
        private String lecturerId;
        /**
         * Integer rather than int: left unset it stays null, and Gson by default drops null fields
         * from its output, so the key is absent instead of being sent as 0. The same holds for
         * roomId and groupId below.
         */
        private Integer liveId;
        private String layout;
        private String role;
        private long timestamp;
        /**
         * One entry per student going on or off the stage, written in the order the list was
         * built.
         */
        private List<StageInfoListDTO> stageInfoList;

        public void setAction(String action) {
            this.action = action;
        }

        public void setCourseWareInfo(CourseWareInfoDTO courseWareInfo) {
            this.courseWareInfo = courseWareInfo;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setLecturerId(String lecturerId) {
            this.lecturerId = lecturerId;
        }

        public void setLiveId(Integer liveId) {
            this.liveId = liveId;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setStageInfoList(List<StageInfoListDTO> stageInfoList) {
            this.stageInfoList = stageInfoList;
        }

        /**
         * Only height and width; set both, because an unset one is an int and is written as 0.
         */
        public static class CourseWareInfoDTO {
            private int height;
            private int width;

            public void setHeight(int height) {
                this.height = height;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * This student's action and role are separate keys from the body's action and role, so
         * setting one level does not fill the other.
         */
        public static class StageInfoListDTO {
            private Integer roomId;
            private long onStageTime;
            private long stageUpdateTime;
            private String userId;
            private String role;
            private String action;
            private String streamId;
            private StageWindowDTO stageWindow;
            private Integer groupId;

            public void setRoomId(Integer roomId) {
                this.roomId = roomId;
            }

            public void setOnStageTime(long onStageTime) {
                this.onStageTime = onStageTime;
            }

            public void setStageUpdateTime(long stageUpdateTime) {
                this.stageUpdateTime = stageUpdateTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setStreamId(String streamId) {
                this.streamId = streamId;
            }

            public void setStageWindow(StageWindowDTO stageWindow) {
                this.stageWindow = stageWindow;
            }

            public void setGroupId(Integer groupId) {
                this.groupId = groupId;
            }

            /**
             * Has the same seven field names as the model StageWindow but no link to it; values
             * must be copied across one setter at a time, and any field not set goes out as 0.
             */
            public static class StageWindowDTO {
                private int bitRate;
                private int height;
                private int width;
                private int horizontalResolution;
                private int verticalResolution;
                private int x;
                private int y;

                public void setBitRate(int bitRate) {
                    this.bitRate = bitRate;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public void setHorizontalResolution(int horizontalResolution) {
                    this.horizontalResolution = horizontalResolution;
                }

                public void setVerticalResolution(int verticalResolution) {
                    this.verticalResolution = verticalResolution;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public void setY(int y) {
                    this.y = y;
                }
            }
        }
    }
}
