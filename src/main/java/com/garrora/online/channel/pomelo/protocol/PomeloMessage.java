package com.garrora.online.channel.pomelo.protocol;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The pomelo wire format. A package is a type byte, a 3-byte big-endian body length and the body.
 * A data package's body is a message: a flag byte (message type << 1 | route-compressed bit), the
 * id as a base-128 varint (requests and responses), the route (length byte and UTF-8, or a 2-byte
 * dictionary code when compressed; requests, notifies and pushes) and the JSON body.
 */
public final class PomeloMessage {

    public static final int PKG_HANDSHAKE = 1;
    public static final int PKG_HANDSHAKE_ACK = 2;
    public static final int PKG_HEARTBEAT = 3;
    public static final int PKG_DATA = 4;
    public static final int PKG_KICK = 5;

    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_NOTIFY = 1;
    public static final int TYPE_RESPONSE = 2;
    public static final int TYPE_PUSH = 3;

    private static final int HEADER_LENGTH = 4;

    private PomeloMessage() {
    }

    /** One package read off the wire. */
    public static final class Package {
        public final int type;
        public final byte[] body;

        Package(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** A request's response or a pushed message. */
    public static class Message {
        private final int id;
        private final int type;
        private final String route;
        private JSONObject bodyJson;

        public Message(int id, int type, String route, JSONObject bodyJson) {
            this.id = id;
            this.type = type;
            this.route = route;
            this.bodyJson = bodyJson;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getRoute() {
            return route;
        }

        public JSONObject getBodyJson() {
            return bodyJson;
        }

        public void setBodyJson(JSONObject bodyJson) {
            this.bodyJson = bodyJson;
        }

        @Override
        public String toString() {
            return "Message{id=" + id + ", type=" + type + ", route='" + route + "', body=" + bodyJson + '}';
        }
    }

    public static byte[] encodePackage(int type, byte[] body) {
        int length = body == null ? 0 : body.length;
        byte[] out = new byte[HEADER_LENGTH + length];
        out[0] = (byte) type;
        out[1] = (byte) ((length >> 16) & 0xff);
        out[2] = (byte) ((length >> 8) & 0xff);
        out[3] = (byte) (length & 0xff);
        if (length > 0) {
            System.arraycopy(body, 0, out, HEADER_LENGTH, length);
        }
        return out;
    }

    /** Splits a frame into its packages (a frame may carry several). */
    public static java.util.List<Package> decodePackages(byte[] data) {
        java.util.List<Package> packages = new java.util.ArrayList<>();
        int offset = 0;
        while (offset + HEADER_LENGTH <= data.length) {
            int type = data[offset] & 0xff;
            int length = ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
            offset += HEADER_LENGTH;
            if (offset + length > data.length) {
                throw new IllegalArgumentException("package length " + length + " beyond frame");
            }
            byte[] body = new byte[length];
            System.arraycopy(data, offset, body, 0, length);
            packages.add(new Package(type, body));
            offset += length;
        }
        return packages;
    }

    /** A request message (uncompressed route) for a data package. */
    public static byte[] encodeRequest(int id, String route, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(TYPE_REQUEST << 1);
        int value = id;
        do {
            int b = value & 0x7f;
            value >>>= 7;
            out.write(value != 0 ? b | 0x80 : b);
        } while (value != 0);
        byte[] routeBytes = route.getBytes(StandardCharsets.UTF_8);
        if (routeBytes.length > 255) {
            throw new IllegalArgumentException("route too long: " + route);
        }
        out.write(routeBytes.length);
        out.write(routeBytes, 0, routeBytes.length);
        byte[] bodyBytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        out.write(bodyBytes, 0, bodyBytes.length);
        return out.toByteArray();
    }

    /**
     * Reads a response or push message. A response's route is looked up by the caller from its
     * request; codeToRoute maps the server's route dictionary for compressed push routes.
     */
    public static Message decodeMessage(byte[] data, Map<Integer, String> codeToRoute) throws JSONException {
        int offset = 0;
        int flag = data[offset++] & 0xff;
        int type = (flag >> 1) & 0x07;
        boolean compressed = (flag & 0x01) == 1;
        int id = 0;
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            int shift = 0;
            int b;
            do {
                b = data[offset++] & 0xff;
                id |= (b & 0x7f) << shift;
                shift += 7;
            } while ((b & 0x80) != 0);
        }
        String route = null;
        if (type == TYPE_REQUEST || type == TYPE_NOTIFY || type == TYPE_PUSH) {
            if (compressed) {
                int code = ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
                offset += 2;
                route = codeToRoute == null ? null : codeToRoute.get(code);
            } else {
                int length = data[offset++] & 0xff;
                route = new String(data, offset, length, StandardCharsets.UTF_8);
                offset += length;
            }
        }
        String body = new String(data, offset, data.length - offset, StandardCharsets.UTF_8);
        return new Message(id, type, route, body.isEmpty() ? new JSONObject() : new JSONObject(body));
    }
}
