/*
 * One signal entry: its offset, client timestamp and JSON payloads. clone gives originData and
 * data their own top-level JSONObject copies, so keys can be added or removed on the copy without
 * touching the source; nested values and params stay shared. When copying fails, clone prints the
 * error and returns null, so callers must check the result.
 */
package com.tormetra.lele.signal_simulator.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信令实体。
 */
public class SignalModel implements Cloneable {
    
    public long offset;
    public long clientTimestamp;
    public JSONObject data;
    public JSONObject params;
    public JSONObject originData;
    
    /**
     * Lists the keys for the JSONObject copying constructor; null gives an empty array.
     */
    private String[] objectKeys(JSONObject object) {
        if (object == null) {
            return new String[0];
        }
        List<String> key = new ArrayList<>();
        for (Iterator<String> ir = object.keys(); ir.hasNext(); ) {
            key.add(ir.next());
        }
        return key.toArray(new String[0]);
    }
    
    @Override
    public SignalModel clone() {
        try {
            // Shallow copy first; the JSON fields are then replaced below.
            SignalModel clone = (SignalModel) super.clone();
            if (originData != null) {
                clone.originData = new JSONObject(originData, objectKeys(originData));
            }
            if (data != null) {
                clone.data = new JSONObject(data, objectKeys(data));
            }
            return clone;
        } catch (CloneNotSupportedException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    public String toString() {
        // Prints originData under the label data, and leaves out the data field and
        // clientTimestamp.
        return "SignalModel{" + "offset=" + offset + ", data=" + originData + ", params=" + params + '}';
    }
    
}
