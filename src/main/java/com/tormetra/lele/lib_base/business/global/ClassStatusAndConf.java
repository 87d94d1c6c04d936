/*
 * Serializable snapshot of class status and configuration. It holds the server time, the service
 * hosts with their message-service settings, a multi-host access config, the class status flags
 * and the whiteboard parameters. The nested static classes mirror that nesting, and their fields
 * are reached either directly or through getters. Nested objects and lists have no initial value,
 * so they are null until they are assigned. String fields start as empty strings, except in
 * WhiteboardConfig.
 */
package com.tormetra.lele.lib_base.business.global;

import java.io.Serializable;
import java.util.List;

public class ClassStatusAndConf implements Serializable {

    /**
     * 服务端当前时间戳
     */
    private long currentTime;


    /**
     * 包含了 api_host
     */
    public ServiceConfig serverConfig;


    /**
     * accessConfig
     */
    private MultiHostConfigBean accessConfig;


    /**
     * classStatus
     */
    public ClassStatus classStatus;

    /**
     * 白板参数
     */
    public WhiteboardConfig whiteboardConfig;


    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }


    public ServiceConfig getServerConfig() {
        return serverConfig;
    }

    public MultiHostConfigBean getAccessConfig() {
        return accessConfig;
    }

    public void setAccessConfig(MultiHostConfigBean accessConfig) {
        this.accessConfig = accessConfig;
    }

    public static class ServiceConfig implements Serializable {
        /**
         * 服务端地址
         */
        public String apiHost = "";

        /**
         * 存储服务地址
         */
        public String storageApiHost = "";


        /**
         * 消息服务配置
         */
        public ServiceConfig.MessageConfig messageConf;

        /**
         * 课程机构的logo
         */

        private String logo = "";

        public String getApiHost() {
            return apiHost;
        }

        public String getStorageApiHost() {
            return storageApiHost;
        }


        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }


        public MessageConfig getMessageConf() {
            return messageConf;
        }

        /**
         * 消息服务配置
         */
        public static class MessageConfig implements Serializable {

            /**
             * This is null until setServers runs, so callers must check it before iterating.
             */
            private List<MessageConfig.Servers> servers;

            private MessageConfig.Channel channels;

            /**
             * 题库Host
             */
            public String webHttpHost = "";
            /**
             * 聊天室host
             */
            public String chatHttpHost = "";

            public MessageConfig() {

            }

            public List<MessageConfig.Servers> getServers() {
                return servers;
            }

            public void setServers(List<MessageConfig.Servers> servers) {
                this.servers = servers;
            }

            public void setChannels(MessageConfig.Channel channels) {
                this.channels = channels;
            }

            public MessageConfig.Channel getChannels() {
                return channels;
            }


            public static class Channel implements Serializable {
                //讲师频道
                public String lecturerChannel = "";
                //组课讨论组
                public String teacherGroupChannel = "";
                //辅导教师私聊
                public String tutorChannel = "";
                //私聊
                public String tutorSoloChannel = "";

                public String getLecturerChannel() {
                    return lecturerChannel;
                }

                public String getTutorChannel() {
                    return tutorChannel;
                }
            }

            public static class Servers implements Serializable {
                /**
                 * 消息服务域名
                 */
                public String host = "";

                /**
                 * 消息服务端口号
                 */
                public int port;

                public Servers() {

                }

                public String getHost() {
                    return host;
                }

                /**
                 * This is 0 when the port was never set.
                 */
                public int getPort() {
                    return port;
                }
            }
        }
    }

    public static class ClassStatus implements Serializable {

        /**
         * 到课状态
         */
        public String arriveStatus = "";

        /**
         * 课堂状态
         */
        public String liveStatus = "";


        /**
         * 老师的授课模式，默认 sit
         */
        public String lecturerTeachMode = "sit";

        /**
         * 是否兼容涂鸦
         */
        public boolean graffitiCompatible = false;

        /**
         * 0 普通课程，1 小组课程
         */
        public int groupMode = 0;
        /**
         * 是否开启专注度检测 默认关
         */
        public boolean attentionEnabled;


        @Override
        public String toString() {
            // Prints all six status fields.
            return "ClassStatus{" +
                    "arriveStatus='" + arriveStatus + '\'' +
                    ", liveStatus='" + liveStatus + '\'' +
                    ", lecturerTeachMode='" + lecturerTeachMode + '\'' +
                    ", graffitiCompatible=" + graffitiCompatible +
                    ", groupMode=" + groupMode +
                    ", attentionEnabled=" + attentionEnabled +
                    '}';
        }
    }


    @Override
    public String toString() {
        // serverConfig has no toString of its own, so it prints as a default object reference.
        // accessConfig and whiteboardConfig are left out.
        return "ClassStatusAndConf{" +
                "currentTime=" + currentTime +
                ", serverConfig=" + serverConfig +
                ", classStatus=" + classStatus +
                '}';
    }

    /**
     * 白板参数
     */
    public static class WhiteboardConfig implements Serializable {
        /**
         * These four strings start as null, unlike the empty-string defaults elsewhere in this
         * class.
         */
        public String appId;
        public String appKey;
        public String roomId;
        public String userSig;
        /**
         * The whiteboard counts as closed until open is set to true.
         */
        public boolean open = false;

        @Override
        public String toString() {
            return "WhiteboardConfig{" +
                    "appId='" + appId + '\'' +
                    ", appKey='" + appKey + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", userSig='" + userSig + '\'' +
                    ", open=" + open +
                    '}';
        }
    }
}
