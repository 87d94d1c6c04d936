/*
 * Holds one class's status and connection settings: the server's current time, service hosts and
 * message servers, an access host config, the class status, whiteboard parameters, and the
 * optional Mars and Agora line configs. Nested static classes mirror nested blocks, and every
 * nested class here implements Serializable. Most fields are public and read directly, while the
 * private ones are reached through getters. The Mars servers are kept as a JSON string inside
 * MarsConfig, and parseMarsServerConfig turns that string into a MarsServerConfig, never returning
 * null.
 */
package com.garrora.xol.base.business.global;

import com.tormetra.lele.lib_base.business.global.CourseMode;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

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

    /**
     * The Mars signalling channel's config (the class channel and the courseware channel), null when
     * the class has none. Keys chosen: the tree names no key for it; the field names are the keys.
     */
    private MarsConfig marsConfig;

    /**
     * The second line's (Agora's) config, null when the class has none.
     */
    private AgoraConfig agoraConfig;

    public MarsConfig getMarsConfig() {
        return marsConfig;
    }

    public AgoraConfig getAgoraConfig() {
        return agoraConfig;
    }


    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }


    public ServiceConfig getServerConfig() {
        return serverConfig;
    }

    /**
     * accessConfig has no initial value, so this returns null until setAccessConfig or another
     * assignment fills it.
     */
    public MultiHostConfigBean getAccessConfig() {
        return accessConfig;
    }

    public void setAccessConfig(MultiHostConfigBean accessConfig) {
        this.accessConfig = accessConfig;
    }

    /**
     * When the object is constructed, its hosts and logo start as empty strings. messageConf has
     * no initial value and stays null until set.
     */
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
             * servers and channels have no initial value, so getServers and getChannels return
             * null until something assigns them.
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


            /**
             * Only lecturerChannel and tutorChannel have getters; the group and solo channels are
             * read through their public fields. All four start as empty strings.
             */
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

            /**
             * One message server: its host, empty by default, and its port, 0 until set.
             */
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

                public int getPort() {
                    return port;
                }
            }
        }
    }

    /**
     * These defaults hold when a field is never assigned: empty statuses, the sit teaching mode,
     * no graffiti compatibility, group mode 0 and attention detection off.
     */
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


        /**
         * Lists all six ClassStatus fields.
         */
        @Override
        public String toString() {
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


    /**
     * Prints only currentTime, serverConfig and classStatus, leaving out accessConfig,
     * whiteboardConfig, marsConfig and agoraConfig. ServiceConfig defines no toString, so
     * serverConfig prints as Object's default class name and hash.
     */
    @Override
    public String toString() {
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
         * All strings here start null, and open is false until set.
         */
        public String appId;
        public String appKey;
        public String roomId;
        public String userSig;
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

    /**
     * The Mars channel's config: the app and the learner's login, the nick names the channel knows
     * the people by, the rooms to join and the SDK's servers (serverConfig, a JSON text).
     */
    public static class MarsConfig implements Serializable {
        /** Room types (roomType); values chosen: the tree names none. */
        public static final String ROOM_TYPE_TEACHER = "teacher";
        public static final String ROOM_TYPE_COURSEAWARE = "courseware";
        public static final String ROOM_TYPE_AI = "ai";

        public String appId;
        public String appKey;
        public String userId;
        public String roomToken;
        public String nickName;
        public String lecturerNickName;
        public String tutorNickName;
        public String businessId;
        public String subBusinessId;
        /** The SDK's config and log servers, as JSON (MarsServerConfig). */
        public String serverConfig;
        /** "mars" when the courseware's messages go over Mars. */
        public String coursewareChannel;
        /** JSON object mapping a message priority to its channel ("mars" or "pomelo"). */
        private String channelPriority;
        /**
         * Neither room list has an initial value, so either may be null.
         */
        public List<MarRoomInfo> roomIds;
        public List<MarRoomInfo> funcRoomIds;

        /**
         * Returns the raw JSON text; nothing in this class parses it, so each reader does its own
         * parsing.
         */
        public String getChannelPriority() {
            return channelPriority;
        }

        /** serverConfig read as MarsServerConfig; an empty one when it can't be read. */
        public MarsServerConfig parseMarsServerConfig() {
            // Trace: a null or empty serverConfig makes Gson return null, and malformed text
            // throws JsonSyntaxException, which is printed. Both cases leave config null, so the
            // method returns a new MarsServerConfig whose strings are null and whose ports are 0.
            MarsServerConfig config = null;
            try {
                // A new Gson parses the text on every call, so each call returns a fresh object,
                // and edits to one result do not carry over to the next.
                config = new Gson().fromJson(serverConfig, MarsServerConfig.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            return config == null ? new MarsServerConfig() : config;
        }

        /**
         * Prints appId, userId, nickName, coursewareChannel and both room lists, which use
         * MarRoomInfo.toString; the other fields are not included.
         */
        @Override
        public String toString() {
            return "MarsConfig{appId='" + appId + "', userId='" + userId + "', nickName='" + nickName
                    + "', coursewareChannel='" + coursewareChannel + "', roomIds=" + roomIds
                    + ", funcRoomIds=" + funcRoomIds + '}';
        }
    }

    /** A Mars room and its type (MarsConfig.ROOM_TYPE_*). */
    public static class MarRoomInfo implements Serializable {
        public String roomId;
        public String roomType;

        @Override
        public String toString() {
            return "MarRoomInfo{roomId='" + roomId + "', roomType='" + roomType + "'}";
        }
    }

    /** The Mars SDK's config server and log server. */
    public static class MarsServerConfig implements Serializable {
        /**
         * Fields missing from the parsed JSON stay null, and the two ports stay 0.
         */
        public String configServerHostname;
        public String configServerBackupIp;
        public String configServerProtocol;
        public String configServer64Url;
        public int configServerPort;
        public String logServerHostname;
        public String logServerBackupIp;
        public String logServerProtocol;
        public String logServerUrl;
        public int logServerPort;
    }

    /** The Agora line's app and login token. */
    public static class AgoraConfig implements Serializable {
        /**
         * Both fields are null until assigned.
         */
        public String appId;
        public String token;
    }
}
