// Stand-in for the whiteboard drawing engine's interface (com.evrirex.lib.graffiti.WXTGraffitiEngine, a renderer no
// registry serves). Only the members the graffiti module calls. The working engine is WXTGraffitiEngineImpl.
package com.evrirex.lib.graffiti;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public interface WXTGraffitiEngine {

    /** Kinds of id the engine asks its host for. */
    enum UniqueIdType {
        MSG_ID
    }

    /** What the engine reports about its state (logged by the host). */
    class RunningStatus {
        public boolean viewReady;
        public int viewWidth;
        public int viewHeight;
        public String curPage;
        public boolean destroyed;
        public String lastActionInfo;
        public int actionCount;
        public List<String> workExceptions;
    }

    interface Listener {
        /** The actions the engine keeps for the page it turned to. */
        void onFetchedDBActionList(List<WXWBAction> list);

        /** Whether the user's own strokes can be undone / redone. */
        void onGraffitiStackUpdate(boolean canCancel, boolean canRecover);

        class Adapter implements Listener {
            @Override
            public void onFetchedDBActionList(List<WXWBAction> list) {
            }

            @Override
            public void onGraffitiStackUpdate(boolean canCancel, boolean canRecover) {
            }
        }
    }

    interface SenderListener {
        /** An action the local user made, to be sent to the others. */
        void onSendActionData(WXWBAction action);

        long getCurrentTimeStampMillis();

        long generateUniqueId(UniqueIdType type);

        class Adapter implements SenderListener {
            @Override
            public void onSendActionData(WXWBAction action) {
            }

            @Override
            public long getCurrentTimeStampMillis() {
                return System.currentTimeMillis();
            }

            @Override
            public long generateUniqueId(UniqueIdType type) {
                return -1;
            }
        }
    }

    interface CustomUI {
        void setPenPointDrawable(Drawable drawable);

        void setHideShapeCenterDot(boolean hide);
    }

    interface Setting {
        void setPenWidth(float width);

        void setSendDuration(int ms);

        void setTouchable(boolean touchable);

        void setStrokeColor(int color);
    }

    /** Registered extension kinds (rulers, compasses); the stand-in keeps them only. */
    interface ExtensionFactory {
        int getType();
    }

    void initWithUid(int role, String uid, String roomId);

    void setUserInfo(WXWBAction.UserInfo userInfo);

    CustomUI getCustomUI();

    Setting getSetting();

    void setCourseId(String courseId);

    void useTimeStampAlign(boolean align);

    void debugMode(boolean debug);

    void registerExtensionFactory(ExtensionFactory factory);

    void setListener(Listener listener);

    void setSenderListener(SenderListener listener);

    /** Draws actions on the current page; {@code source} tells where they come from (4: the others). */
    void addActionList(List<WXWBAction> actions, int source);

    /** Applies one action; {@code source} 1: the local user. */
    void addAction(WXWBAction action, int source);

    /** A new action of the given type made by the local user (1: undo). */
    WXWBAction actionForActionType(int actionType);

    void turnPageTo(String pageKey, int source);

    RunningStatus getRunningStatus();

    /** The view the engine draws the current page in and takes the user's strokes from. */
    View createCanvasView(Context context);

    void destroy();
}
