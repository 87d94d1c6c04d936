package com.evrirex.jiuzhang.modules.http;

/**
 * One parsed answer of the QA server: {@link HttpCallBack#baseParser} fills it from the body's
 * "code", "data", "message", "requestId" and "timestamp".
 */
public class ResponseEntity {
    /** The raw body text. */
    public String srcData;
    public int code;
    /** "data" as a JSONObject, or its string form when it is not an object. */
    public Object jsonObject;
    public String message;
    public String requestId;
    public long timestamp;

    /** The request succeeded on the server when the answer's code is 0. */
    public boolean isStatus() {
        return code == 0;
    }
}
