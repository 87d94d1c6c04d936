package com.evrirex.lib.graffiti;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One whiteboard (graffiti) action: a stroke, shape, cursor move or selection of one user on one page, as it travels
 * through the binary message channel. {@link Factory#actionForData} reads it from a message's content; the page it
 * belongs to comes from the message's key, not from the content. The bytes are kept ({@link #getOriginData()}) so an
 * action is sent and resent exactly as it was made.
 * <p>
 * The content is a UTF-8 JSON object: {@code msgId}, {@code uid}, {@code messageType}, {@code pointType},
 * {@code strokeColor}, {@code timestamp}, {@code points} (an array of {@code [x, y, pointAction]}), {@code cursor}
 * (one such point), {@code selectArea} ({@code {"lineIndexs": [...]}}) and {@code user} ({@code {"uname": ...}});
 * only {@code msgId} and {@code uid} are required.
 */
public class WXWBAction {
    private long msgId;
    private String uid;
    private String pageKey;
    private int messageType;
    private int pointType;
    private int strokeColor;
    private long timestamp;
    private List<PointData> pointList = Collections.emptyList();
    private PointData cursorPosition;
    private SelectAreaConfig selectAreaConfig;
    private UserInfo userInfo;
    private byte[] originData;

    /** Message id within its page and user: ids of one sender follow each other (4, 5, 6 ...). */
    public long getMsgId() {
        return msgId;
    }

    /** The drawing user's graffiti uid. */
    public String getUid() {
        return uid;
    }

    /** The whiteboard page the action belongs to. */
    public String getPageKey() {
        return pageKey;
    }

    /** The action's kind; 10 is a cursor move (not drawn). */
    public int getMessageType() {
        return messageType;
    }

    /** The tool in use (pen, shape, eraser ...), which picks the cursor icon. */
    public int getPointType() {
        return pointType;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /** When the action was made (ms). */
    public long getTimestamp() {
        return timestamp;
    }

    /** The stroke's points in order; empty when it has none. */
    public List<PointData> getPointList() {
        return pointList;
    }

    /** The sender's cursor, or null when the action carries none. */
    public PointData getCursorPosition() {
        return cursorPosition;
    }

    /** The selected lines, or null when nothing is selected. */
    public SelectAreaConfig getSelectAreaConfig() {
        return selectAreaConfig;
    }

    /** Who drew it, or null when the action carries no user. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** The bytes the action was read from. */
    public byte[] getOriginData() {
        return originData;
    }

    public static class PointData {
        private final float x;
        private final float y;
        private final int pointAction;

        public PointData(float x, float y, int pointAction) {
            this.x = x;
            this.y = y;
            this.pointAction = pointAction;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        /** The pointer's step (down, move, up); with a cursor move (type 10), 2 hides the cursor. */
        public int getPointAction() {
            return pointAction;
        }
    }

    public static class SelectAreaConfig {
        private final List<Integer> lineIndexs;

        public SelectAreaConfig(List<Integer> lineIndexs) {
            this.lineIndexs = lineIndexs;
        }

        /** Indexes of the selected lines. */
        public List<Integer> getLineIndexs() {
            return lineIndexs;
        }
    }

    public static class UserInfo {
        private final String uname;

        public UserInfo(String uname) {
            this.uname = uname;
        }

        /** The name shown in the label beside the user's strokes. */
        public String getUname() {
            return uname;
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Reads an action of page {@code pageKey} from a message's content.
         *
         * @throws JSONException when the content is no action (not JSON, or without msgId or uid)
         */
        public static WXWBAction actionForData(byte[] data, String pageKey) throws JSONException {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            WXWBAction action = new WXWBAction();
            action.originData = data;
            action.pageKey = pageKey;
            action.msgId = json.getLong("msgId");
            action.uid = json.getString("uid");
            action.messageType = json.optInt("messageType");
            action.pointType = json.optInt("pointType");
            action.strokeColor = json.optInt("strokeColor");
            action.timestamp = json.optLong("timestamp");
            JSONArray points = json.optJSONArray("points");
            if (points != null) {
                List<PointData> list = new ArrayList<>(points.length());
                for (int i = 0; i < points.length(); i++) {
                    list.add(point(points.getJSONArray(i)));
                }
                action.pointList = list;
            }
            JSONArray cursor = json.optJSONArray("cursor");
            if (cursor != null) {
                action.cursorPosition = point(cursor);
            }
            JSONObject selectArea = json.optJSONObject("selectArea");
            if (selectArea != null) {
                JSONArray indexes = selectArea.optJSONArray("lineIndexs");
                List<Integer> lines = new ArrayList<>();
                if (indexes != null) {
                    for (int i = 0; i < indexes.length(); i++) {
                        lines.add(indexes.getInt(i));
                    }
                }
                action.selectAreaConfig = new SelectAreaConfig(lines);
            }
            JSONObject user = json.optJSONObject("user");
            if (user != null) {
                action.userInfo = new UserInfo(user.optString("uname"));
            }
            return action;
        }

        private static PointData point(JSONArray p) throws JSONException {
            return new PointData((float) p.getDouble(0), (float) p.getDouble(1), p.optInt(2));
        }
    }
}
