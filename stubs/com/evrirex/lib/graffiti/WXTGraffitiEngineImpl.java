// Stand-in for the whiteboard drawing engine (com.evrirex.lib.graffiti.WXTGraffitiEngineImpl, a renderer no registry
// serves). It keeps each page's actions in memory and draws the current page's strokes in its canvas view as lines
// (points are fractions of the view's width and height); a cursor move (type 10) is not drawn; an undo (type 1)
// takes back its sender's last stroke. With touch enabled, a stroke the user draws on the canvas becomes an action of
// the engine's uid (its id from the sender listener) that is drawn and handed to the sender listener to be sent.
// Kinds chosen (the tree gives only 10 and the undo's 1): 0 is a stroke; point steps 0 down, 1 move, 2 up.
package com.evrirex.lib.graffiti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXTGraffitiEngineImpl implements WXTGraffitiEngine {
    public static final int TYPE_STROKE = 0;
    public static final int TYPE_UNDO = 1;
    public static final int TYPE_CURSOR = 10;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<WXWBAction>> pages = new HashMap<>();
    private final List<ExtensionFactory> extensionFactories = new ArrayList<>();
    private final List<CanvasView> canvasViews = new CopyOnWriteArrayList<>();
    private final DrawableOBJFactory drawableOBJFactory = new DrawableOBJFactory();
    private final SettingImpl setting = new SettingImpl();
    private final CustomUIImpl customUI = new CustomUIImpl();
    private final List<String> workExceptions = new ArrayList<>();
    private Listener listener;
    private SenderListener senderListener;
    private WXWBAction.UserInfo userInfo;
    private String uid;
    private String roomId;
    private String courseId;
    private String curPage;
    private WXWBAction lastAction;
    private boolean destroyed;

    public WXTGraffitiEngineImpl(Context context) {
        this.context = context;
    }

    public DrawableOBJFactory getDrawableOBJFactory() {
        return drawableOBJFactory;
    }

    @Override
    public void initWithUid(int role, String uid, String roomId) {
        this.uid = uid;
        this.roomId = roomId;
    }

    @Override
    public void setUserInfo(WXWBAction.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public CustomUI getCustomUI() {
        return customUI;
    }

    @Override
    public Setting getSetting() {
        return setting;
    }

    @Override
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public void useTimeStampAlign(boolean align) {
    }

    @Override
    public void debugMode(boolean debug) {
    }

    @Override
    public synchronized void registerExtensionFactory(ExtensionFactory factory) {
        extensionFactories.add(factory);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setSenderListener(SenderListener listener) {
        this.senderListener = listener;
    }

    @Override
    public void addActionList(List<WXWBAction> actions, int source) {
        if (actions == null || destroyed) {
            return;
        }
        synchronized (this) {
            for (WXWBAction action : actions) {
                apply(action);
            }
        }
        redraw();
    }

    @Override
    public void addAction(WXWBAction action, int source) {
        if (action == null || destroyed) {
            return;
        }
        boolean applied;
        synchronized (this) {
            applied = apply(action);
        }
        redraw();
        if (applied && TYPE_UNDO == action.getMessageType() && senderListener != null) {
            senderListener.onSendActionData(action);
        }
        reportStack();
    }

    @Override
    public WXWBAction actionForActionType(int actionType) {
        return newAction(actionType, new ArrayList<>());
    }

    @Override
    public void turnPageTo(String pageKey, int source) {
        List<WXWBAction> stored;
        synchronized (this) {
            curPage = pageKey;
            stored = new ArrayList<>(page(pageKey));
        }
        redraw();
        if (listener != null) {
            listener.onFetchedDBActionList(stored);
        }
        reportStack();
    }

    @Override
    public synchronized RunningStatus getRunningStatus() {
        RunningStatus status = new RunningStatus();
        CanvasView view = canvasViews.isEmpty() ? null : canvasViews.get(0);
        status.viewReady = view != null && view.getWidth() > 0;
        status.viewWidth = view == null ? 0 : view.getWidth();
        status.viewHeight = view == null ? 0 : view.getHeight();
        status.curPage = curPage;
        status.destroyed = destroyed;
        status.lastActionInfo = lastAction == null ? null : lastAction.getUid() + ":" + lastAction.getMsgId();
        status.actionCount = curPage == null ? 0 : page(curPage).size();
        status.workExceptions = new ArrayList<>(workExceptions);
        return status;
    }

    @Override
    public View createCanvasView(Context context) {
        CanvasView view = new CanvasView(context);
        canvasViews.add(view);
        return view;
    }

    @Override
    public synchronized void destroy() {
        destroyed = true;
        pages.clear();
        canvasViews.clear();
    }

    /** The strokes drawn on the current page, in drawing order. */
    public synchronized List<WXWBAction> getCurrentPageStrokes() {
        List<WXWBAction> strokes = new ArrayList<>();
        if (curPage != null) {
            for (WXWBAction action : page(curPage)) {
                if (action.getMessageType() == TYPE_STROKE) {
                    strokes.add(action);
                }
            }
        }
        return strokes;
    }

    private List<WXWBAction> page(String pageKey) {
        List<WXWBAction> list = pages.get(pageKey);
        if (list == null) {
            list = new ArrayList<>();
            pages.put(pageKey, list);
        }
        return list;
    }

    /** Puts an action on its page (the current one when it names none); false for a repeat or a cursor move. */
    private boolean apply(WXWBAction action) {
        if (action.getMessageType() == TYPE_CURSOR) {
            return false;
        }
        String pageKey = action.getPageKey() != null ? action.getPageKey() : curPage;
        if (pageKey == null) {
            return false;
        }
        List<WXWBAction> list = page(pageKey);
        for (WXWBAction old : list) {
            if (old.getMsgId() == action.getMsgId() && equals(old.getUid(), action.getUid())) {
                return false;
            }
        }
        if (action.getMessageType() == TYPE_UNDO) {
            for (int i = list.size() - 1; i >= 0; i--) {
                WXWBAction old = list.get(i);
                if (old.getMessageType() == TYPE_STROKE && equals(old.getUid(), action.getUid())) {
                    list.remove(i);
                    break;
                }
            }
        }
        list.add(action);
        lastAction = action;
        return true;
    }

    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private void reportStack() {
        if (listener == null) {
            return;
        }
        boolean canCancel = false;
        synchronized (this) {
            if (curPage != null) {
                for (WXWBAction action : page(curPage)) {
                    if (action.getMessageType() == TYPE_STROKE && equals(action.getUid(), uid)) {
                        canCancel = true;
                        break;
                    }
                }
            }
        }
        listener.onGraffitiStackUpdate(canCancel, false);
    }

    private void redraw() {
        for (CanvasView view : canvasViews) {
            view.postInvalidate();
        }
    }

    private WXWBAction newAction(int type, List<float[]> points) {
        try {
            JSONObject json = new JSONObject();
            long msgId = senderListener == null ? 0 : senderListener.generateUniqueId(UniqueIdType.MSG_ID);
            json.put("msgId", msgId);
            json.put("uid", uid == null ? "" : uid);
            json.put("messageType", type);
            json.put("pointType", 0);
            json.put("strokeColor", setting.strokeColor);
            json.put("timestamp", senderListener == null ? System.currentTimeMillis() : senderListener.getCurrentTimeStampMillis());
            JSONArray array = new JSONArray();
            for (float[] p : points) {
                array.put(new JSONArray().put((double) p[0]).put((double) p[1]).put((int) p[2]));
            }
            json.put("points", array);
            if (userInfo != null) {
                json.put("user", new JSONObject().put("uname", userInfo.getUname()));
            }
            return WXWBAction.Factory.actionForData(json.toString().getBytes(StandardCharsets.UTF_8), curPage);
        } catch (JSONException e) {
            synchronized (this) {
                workExceptions.add(String.valueOf(e));
            }
            return null;
        }
    }

    /** A stroke the local user finished on the canvas: drawn, then handed on to be sent. */
    private void finishStroke(List<float[]> points) {
        if (destroyed || curPage == null || points.isEmpty()) {
            return;
        }
        WXWBAction action = newAction(TYPE_STROKE, points);
        if (action == null) {
            return;
        }
        synchronized (this) {
            apply(action);
        }
        redraw();
        if (senderListener != null) {
            senderListener.onSendActionData(action);
        }
        reportStack();
    }

    /** Drawable kinds by id (the stand-in keeps them; it draws every action as its stroke). */
    public static class DrawableOBJFactory {
        public interface Factory {
            String getName();
        }

        private final SparseArray<Factory> factories = new SparseArray<>();

        public void addFactory(int id, Factory factory) {
            factories.put(id, factory);
        }

        public Factory getFactory(int id) {
            return factories.get(id);
        }
    }

    private static class CustomUIImpl implements CustomUI {
        Drawable penPointDrawable;
        boolean hideShapeCenterDot;

        @Override
        public void setPenPointDrawable(Drawable drawable) {
            penPointDrawable = drawable;
        }

        @Override
        public void setHideShapeCenterDot(boolean hide) {
            hideShapeCenterDot = hide;
        }
    }

    private static class SettingImpl implements Setting {
        volatile float penWidth = 0.004f;
        volatile int sendDuration;
        volatile boolean touchable;
        volatile int strokeColor = 0xFFFF0000;

        @Override
        public void setPenWidth(float width) {
            penWidth = width;
        }

        @Override
        public void setSendDuration(int ms) {
            sendDuration = ms;
        }

        @Override
        public void setTouchable(boolean touchable) {
            this.touchable = touchable;
        }

        @Override
        public void setStrokeColor(int color) {
            strokeColor = color;
        }
    }

    /** Draws the current page's strokes; takes the user's strokes while touch is enabled. */
    private class CanvasView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<float[]> drawing = new ArrayList<>();

        CanvasView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            paint.setStrokeWidth(Math.max(1f, setting.penWidth * w));
            for (WXWBAction action : getCurrentPageStrokes()) {
                paint.setColor(action.getStrokeColor());
                List<WXWBAction.PointData> points = action.getPointList();
                for (int i = 1; i < points.size(); i++) {
                    WXWBAction.PointData a = points.get(i - 1);
                    WXWBAction.PointData b = points.get(i);
                    canvas.drawLine(a.getX() * w, a.getY() * h, b.getX() * w, b.getY() * h, paint);
                }
            }
            paint.setColor(setting.strokeColor);
            for (int i = 1; i < drawing.size(); i++) {
                float[] a = drawing.get(i - 1);
                float[] b = drawing.get(i);
                canvas.drawLine(a[0] * w, a[1] * h, b[0] * w, b[1] * h, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!setting.touchable || getWidth() == 0 || getHeight() == 0) {
                return false;
            }
            float x = event.getX() / getWidth();
            float y = event.getY() / getHeight();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    drawing.clear();
                    drawing.add(new float[]{x, y, 0});
                    break;
                case MotionEvent.ACTION_MOVE:
                    drawing.add(new float[]{x, y, 1});
                    break;
                case MotionEvent.ACTION_UP:
                    drawing.add(new float[]{x, y, 2});
                    List<float[]> stroke = new ArrayList<>(drawing);
                    drawing.clear();
                    finishStroke(stroke);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    drawing.clear();
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        }
    }
}
