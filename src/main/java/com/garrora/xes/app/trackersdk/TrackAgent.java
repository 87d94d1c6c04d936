/*
 * One process-wide tracker is reached through getInstance. Every track and page-start entry point
 * funnels into record. record stamps the event with TrackConfig's source and project unless the
 * caller overrides them, adds a sequence number and snapshots of the common, business and
 * unexpired strategy maps, and appends it to a bounded queue. When the queue reaches BATCH_SIZE,
 * or on uploadTracker, flush moves the whole queue into one body from buildBody and posts it with
 * HttpTask, putting the batch back at the head of the queue on failure. The init overloads write
 * TrackConfig's static settings, and until UPLOAD_URL is non-empty events only pile up.
 */
package com.garrora.xes.app.trackersdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.trackersdk.collecter.TrackConfig;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.app.trackersdk.collecter.inter.IPageTracker;
import com.garrora.xes.app.trackersdk.net.HttpTask;
import com.garrora.xes.app.trackersdk.net.HttpUtils;
import com.garrora.xes.app.trackersdk.net.IHttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The tracker: each track call becomes one event (type, id, page, properties, the common and
 * business properties, session and sequence number, time). Events wait in a queue and are posted to
 * the configured upload address in batches of BATCH_SIZE, or all at once by uploadTracker.
 */
public class TrackAgent {
    /**
     * A record that leaves the queue at this size or more triggers flush. flush sends the whole
     * queue, not just ten, so a batch is larger when events piled up without an address or came
     * back after a failed upload.
     */
    public static final int BATCH_SIZE = 10;
    /** Queue limit: the oldest events are dropped beyond it. */
    public static final int MAX_QUEUE = 500;

    /** Adds the page's AB-test properties to a page event. */
    public interface ABListener {
        /**
         * Receives a copy of the page's extra data and the page name. A non-null result replaces
         * the properties; null keeps them.
         */
        Map<String, String> onPageProperties(Map<String, String> properties, String page);
    }

    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile TrackAgent instance;

    private Application application;
    private boolean debug;
    /**
     * Sent as dev_id in each upload body; empty without privacy consent.
     */
    private String devId = "";
    /**
     * True until an init overload or setCanGetPrivacy says otherwise, so initDeviceMessage stores
     * device data by default.
     */
    private boolean canGetPrivacy = true;
    private boolean autoClickEnabled;
    private ABListener abListener;
    private final Map<String, String> commonProperties = new LinkedHashMap<>();
    private final Map<String, String> businessProperties = new LinkedHashMap<>();
    private final Map<String, String> deviceProperties = new LinkedHashMap<>();
    /**
     * Strategy name mapped to a JSON object holding value and exp_time, filtered on each record.
     */
    private final Map<String, JSONObject> strategies = new LinkedHashMap<>();
    /**
     * Events waiting for upload, oldest first; trimming always removes index 0.
     */
    private final List<JSONObject> queue = new ArrayList<>();
    /**
     * Fixed when the singleton is built, so every event of the process carries the same session
     * id.
     */
    private final long session = System.currentTimeMillis();
    /**
     * Starts at 0 and record increments before use, so the first event gets 1 and getSeqId reports
     * the last number handed out.
     */
    private final AtomicLong seqId = new AtomicLong();

    public static TrackAgent getInstance() {
        if (instance == null) {
            synchronized (TrackAgent.class) {
                if (instance == null) {
                    instance = new TrackAgent();
                }
            }
        }
        return instance;
    }

    /**
     * Sets only the debug flag; the upload address and project keep whatever TrackConfig already
     * holds.
     */
    public void init(Application app, boolean isDebug) {
        this.application = app;
        this.debug = isDebug;
        TrackConfig.IS_DEBUG = isDebug;
    }

    /**
     * Passing false does not clear devId or device data already stored; setCanGetPrivacy does
     * that.
     */
    public void init(Application app, boolean isDebug, boolean canGetPrivacy) {
        init(app, isDebug);
        this.canGetPrivacy = canGetPrivacy;
    }

    /**
     * A null dv becomes an empty dev_id.
     */
    public void init(Application app, boolean isDebug, String url, String appId, String dv, boolean encrypt) {
        init(app, isDebug);
        TrackConfig.UPLOAD_URL = url;
        TrackConfig.TRACK_PROJECT_ID = appId;
        TrackConfig.IS_ENCRYPT = encrypt;
        this.devId = dv == null ? "" : dv;
    }

    public void init(Application app, boolean isDebug, String url, String appId, String dv, boolean canGetPrivacy, boolean encrypt) {
        // Without consent, "" is stored as the device id, and the flag is written afterwards, over
        // any earlier value.
        init(app, isDebug, url, appId, canGetPrivacy ? dv : "", encrypt);
        this.canGetPrivacy = canGetPrivacy;
    }

    /**
     * Ignored entirely without consent. An empty value leaves any earlier value of that key in
     * place.
     */
    public void initDeviceMessage(String ad, String v, String bm, String db) {
        if (!canGetPrivacy) {
            return;
        }
        synchronized (deviceProperties) {
            putIfNotEmpty(deviceProperties, "ad", ad);
            putIfNotEmpty(deviceProperties, "v", v);
            putIfNotEmpty(deviceProperties, "bm", bm);
            putIfNotEmpty(deviceProperties, "db", db);
        }
    }

    /** With consent the device id dv goes with the events; without it no device data does. */
    public void setCanGetPrivacy(boolean can, String dv) {
        this.canGetPrivacy = can;
        if (can) {
            this.devId = dv == null ? "" : dv;
        } else {
            // Withdrawing consent also erases device data already gathered, so later bodies carry
            // an empty device object.
            this.devId = "";
            synchronized (deviceProperties) {
                deviceProperties.clear();
            }
        }
    }

    public boolean isCanGetPrivacy() {
        return canGetPrivacy;
    }

    public void setIsEncrypt(boolean encrypt) {
        TrackConfig.IS_ENCRYPT = encrypt;
    }

    public void setAutoClickEnabled(boolean enabled) {
        this.autoClickEnabled = enabled;
    }

    public boolean isAutoClickEnabled() {
        return autoClickEnabled;
    }

    public void setABListener(ABListener listener) {
        this.abListener = listener;
    }

    /** An AB strategy reported with every event until expTime (seconds; 0 never expires). */
    public void setStragetry(String name, String stragetry, long expTime) {
        // A nameless strategy is ignored, and an empty value removes the named one instead of
        // storing it.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        synchronized (strategies) {
            if (TextUtils.isEmpty(stragetry)) {
                strategies.remove(name);
                return;
            }
            try {
                JSONObject o = new JSONObject();
                o.put("value", stragetry);
                // Compared with the clock in seconds in record; expTime set to now plus 3600 keeps
                // the strategy for an hour.
                o.put("exp_time", expTime);
                strategies.put(name, o);
            } catch (JSONException ignore) {
            }
        }
    }

    /** Replaces the common properties (user, city, grade) sent with every event. */
    public void trackCommonProerties(Map<String, String> properties) {
        // Cleared first, so keys absent from the new map disappear, and null leaves the set empty.
        synchronized (commonProperties) {
            commonProperties.clear();
            if (properties != null) {
                commonProperties.putAll(properties);
            }
        }
    }

    /** Adds to the business properties sent with every event. */
    public void addBusinessCommonProperties(Map<String, String> properties) {
        if (properties == null) {
            return;
        }
        synchronized (businessProperties) {
            // Merged, not replaced: same-named keys are overwritten and the rest are kept.
            businessProperties.putAll(properties);
        }
    }

    public long getSession() {
        return session;
    }

    public long getSeqId() {
        return seqId.get();
    }

    public void track(String eventId) {
        track(eventId, (Map<String, ?>) null);
    }

    /** Properties of any value type (also a raw map); each value is sent as its text (a JSON object as its JSON). */
    public void track(String eventId, Map<String, ?> properties) {
        // With no type given, event_type is sent as an empty string.
        record(null, null, eventId, null, null, properties == null ? null : asText(properties));
    }

    private static Map<String, String> asText(Map<String, ?> properties) {
        Map<String, String> p = new HashMap<>();
        for (Map.Entry<String, ?> e : properties.entrySet()) {
            // String.valueOf turns 3 into "3" and a JSONObject into its JSON text; null stays
            // null, and toJson later sends it as "".
            p.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return p;
    }

    /** Properties of any value type; each value is sent as its text. */
    public void track(String type, String eventId, Map<String, ?> properties) {
        record(null, type, eventId, null, null, properties == null ? null : asText(properties));
    }

    public void track(String type, String eventId, String projectId, Map<String, String> properties) {
        record(null, type, eventId, projectId, null, properties);
    }

    public void track(String domain, String type, String eventName, String action, Map<String, String> properties) {
        // The caller's map is copied, so it is never changed. domain and action overwrite
        // same-named keys, and empty ones are left out.
        Map<String, String> p = properties == null ? new HashMap<>() : new HashMap<>(properties);
        if (!TextUtils.isEmpty(domain)) {
            p.put("domain", domain);
        }
        if (!TextUtils.isEmpty(action)) {
            p.put("action", action);
        }
        record(null, type, eventName, null, null, p);
    }

    /** An event a web page reported: its own project and source, its ids as the properties. */
    public void track(String type, String eventId, String projectId, String source, HashMap<String, Object> ids) {
        // An empty source or projectId falls back to TrackConfig's value in record.
        record(null, type, eventId, projectId, null, ids == null ? null : asText(ids), source);
    }

    /** The common properties every event carries (a copy). */
    public Map<String, String> getCommonProperties() {
        synchronized (commonProperties) {
            // Copied under the lock, so callers can read it while other threads change the set.
            return new LinkedHashMap<>(commonProperties);
        }
    }

    /** The business properties every event carries (a copy). */
    public Map<String, String> getBusinessProperties() {
        synchronized (businessProperties) {
            return new LinkedHashMap<>(businessProperties);
        }
    }

    public void trackWithContext(Context context, String eventId, Map<String, String> properties) {
        record(context, null, eventId, null, null, properties);
    }

    public void trackWithContext(Context context, String type, String eventId, Map<String, String> properties) {
        record(context, type, eventId, null, null, properties);
    }

    /** A page-start event for the page of context, with the page's extra data. */
    public void trackPageStartWithExtraData(Context context, Map<String, String> extraData) {
        // The page is resolved first, so the AB listener sees the same name the event will carry.
        String page = pageOf(context);
        Map<String, String> p = extraData == null ? new HashMap<>() : new HashMap<>(extraData);
        if (abListener != null) {
            Map<String, String> withAb = abListener.onPageProperties(p, page);
            if (withAb != null) {
                p = withAb;
            }
        }
        record(context, "page", "page_start", null, page, p);
    }

    /** A page-start event for a fragment's page (its own page name when it tracks one), with the page's extra data. */
    public void trackPageStartWithExtraData(androidx.fragment.app.Fragment fragment, Map<String, String> extraData) {
        // A fragment that is not an IPageTracker, or reports an empty url, falls back to its class
        // name.
        String page = fragment instanceof IPageTracker ? ((IPageTracker) fragment).getUrl() : null;
        Map<String, String> p = extraData == null ? new HashMap<>() : new HashMap<>(extraData);
        if (TextUtils.isEmpty(page)) {
            page = fragment.getClass().getName();
        }
        if (abListener != null) {
            Map<String, String> withAb = abListener.onPageProperties(p, page);
            if (withAb != null) {
                p = withAb;
            }
        }
        // getContext can be null here; record then still writes the explicit page name but adds no
        // cid.
        record(fragment.getContext(), "page", "page_start", null, page, p);
    }

    /** Posts every queued event now. */
    public void uploadTracker(Context context) {
        // context is not read; passing true forces a flush even below BATCH_SIZE.
        flush(true);
    }

    /** The events not yet handed to an upload (a copy). */
    public List<JSONObject> pendingEvents() {
        synchronized (queue) {
            return new ArrayList<>(queue);
        }
    }

    /**
     * A non-empty IPageTracker url wins; otherwise the class name is used, or null when there is
     * no context.
     */
    static String pageOf(Context context) {
        if (context instanceof IPageTracker) {
            String url = ((IPageTracker) context).getUrl();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return context == null ? null : context.getClass().getName();
    }

    private void record(Context context, String type, String eventId, String projectId, String page, Map<String, String> properties) {
        record(context, type, eventId, projectId, page, properties, null);
    }

    private void record(Context context, String type, String eventId, String projectId, String page, Map<String, String> properties,
                        String source) {
        // Events without an id are dropped before numbering, so they use no sequence number.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event_type", type == null ? "" : type);
            event.put("event_id", eventId);
            event.put("source", TextUtils.isEmpty(source) ? TrackConfig.SOURCE : source);
            event.put("project_id", TextUtils.isEmpty(projectId) ? TrackConfig.TRACK_PROJECT_ID : projectId);
            event.put("time", System.currentTimeMillis());
            event.put("session_id", session);
            // The number is taken before the JSON is complete; if a later put throws, the event is
            // dropped and its number skipped.
            event.put("seq_id", seqId.incrementAndGet());
            if (context != null) {
                // An explicit page wins over the one derived from context.
                event.put("page", page != null ? page : pageOf(context));
                if (context instanceof ICidTracker) {
                    event.put("cid", ((ICidTracker) context).getCid());
                }
            } else if (page != null) {
                event.put("page", page);
            }
            // Written as a JSON object, empty when properties is null.
            event.put("properties", toJson(properties));
            synchronized (commonProperties) {
                event.put("common", toJson(commonProperties));
            }
            synchronized (businessProperties) {
                event.put("business", toJson(businessProperties));
            }
            synchronized (strategies) {
                if (!strategies.isEmpty()) {
                    JSONObject s = new JSONObject();
                    long now = System.currentTimeMillis() / 1000;
                    for (Map.Entry<String, JSONObject> e : strategies.entrySet()) {
                        // Expired strategies are only left out, not removed. With exp 1000, the
                        // strategy is sent at now 999 but not at now 1000, and exp 0 is always
                        // sent.
                        long exp = e.getValue().optLong("exp_time", 0);
                        if (exp == 0 || exp > now) {
                            s.put(e.getKey(), e.getValue().optString("value"));
                        }
                    }
                    // The key is absent when no strategy is set, but is an empty object when every
                    // strategy has expired.
                    event.put("strategy", s);
                }
            }
        } catch (JSONException e) {
            // Nothing is queued yet, so only this event is lost.
            return;
        }
        boolean full;
        synchronized (queue) {
            queue.add(event);
            // Trimming from the front keeps the newest events: with 501 queued, the oldest one
            // goes.
            while (queue.size() > MAX_QUEUE) {
                queue.remove(0);
            }
            full = queue.size() >= BATCH_SIZE;
        }
        if (full) {
            // Called outside the queue lock, so building and posting the body does not block
            // threads that are recording.
            flush(false);
        }
    }

    private static JSONObject toJson(Map<String, String> map) throws JSONException {
        JSONObject o = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                // Null keys are skipped and null values sent as "", so every property arrives as a
                // string.
                if (e.getKey() != null) {
                    o.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
        }
        return o;
    }

    private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /** The upload body: device id, upload time, device data and the events. */
    String buildBody(List<JSONObject> events, long upTime) throws JSONException {
        // up_time is the flush time, separate from each event's own time.
        JSONObject body = new JSONObject();
        body.put("dev_id", devId);
        body.put("up_time", upTime);
        // Device data is read at upload, so it reflects consent then, not when the events were
        // recorded.
        synchronized (deviceProperties) {
            body.put("device", toJson(deviceProperties));
        }
        JSONArray data = new JSONArray();
        for (JSONObject e : events) {
            data.put(e);
        }
        body.put("data", data);
        return body.toString();
    }

    /** Hands the queued events to an HttpTask; they go back to the queue if the upload fails. */
    private void flush(boolean all) {
        final String url = TrackConfig.UPLOAD_URL;
        // Without an address nothing leaves the queue, so events wait, up to MAX_QUEUE, for a
        // later flush.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final List<JSONObject> batch;
        synchronized (queue) {
            // A non-forced call below BATCH_SIZE returns, which also covers a thread arriving
            // after another already emptied the queue.
            if (queue.isEmpty() || (!all && queue.size() < BATCH_SIZE)) {
                return;
            }
            // The queue is taken and cleared under one lock, so each event belongs to at most one
            // upload in flight.
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        String body;
        try {
            body = buildBody(batch, System.currentTimeMillis());
        } catch (JSONException e) {
            // The batch was already removed from the queue and is not put back here.
            return;
        }
        new HttpTask(new IHttpCallback() {
            // Nothing to do: the events have already left the queue.
            @Override
            public void onSuccess(String result, int responseCode) {
            }

            @Override
            public void onFailed(String result, Exception e, int responseCode) {
                synchronized (queue) {
                    // Failed events go back ahead of newer ones to keep their order. If that
                    // passes MAX_QUEUE, the front of the failed batch is dropped first.
                    queue.addAll(0, batch);
                    while (queue.size() > MAX_QUEUE) {
                        queue.remove(0);
                    }
                }
            }
        }, HttpUtils.HTTP_TYPE.POST, HttpUtils.protocolOf(url), body).execute(url);
    }
}
