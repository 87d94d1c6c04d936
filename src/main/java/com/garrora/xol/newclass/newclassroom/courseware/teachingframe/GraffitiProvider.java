/*
 * Wraps one graffiti holder created through an IGraffitiManager. The Builder collects the
 * activity, manager, config and ids. build() calls the private constructor, which creates the
 * holder at once, so the manager must be set before build(). show(), hide() and turnPage() forward
 * to the holder and log each action. destroy() hides, destroys and drops the holder, after which
 * every other method does nothing.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrora.online.graffiti.holder.IGraffitiHolder;
import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online.graffiti.mode.GraffitiInitMode;

class GraffitiProvider{

    private FragmentActivity mActivity;

    protected IGraffitiManager graffitiFacade;
    private ConfigMode configMode;
    private String graffitiId;
    private String pageId;
    private final String roomId;
    private IGraffitiHolder graffitiHolder;
    private static String TAG = "GraffitiProvider";

    private GraffitiProvider(FragmentActivity mActivity, IGraffitiManager graffitiFacade, ConfigMode configMode, String graffitiId, String pageId, String roomId) {
        this.mActivity = mActivity;
        this.graffitiFacade = graffitiFacade;
        this.configMode = configMode;
        this.graffitiId = graffitiId;
        this.pageId = pageId;
        this.roomId = roomId;
        // The holder is created here; a null graffitiFacade makes this throw a
        // NullPointerException during build().
        createdGraffitiHolder();
    }

    private void createdGraffitiHolder() {
        GraffitiInitMode graffitiInitMode = getGraffitiInitMode(graffitiId, pageId, roomId);
        graffitiHolder = graffitiFacade.createGraffiti(mActivity, configMode, graffitiInitMode);
        GraffitBusinessiLog.logI(TAG,"创建涂鸦");
    }

    private GraffitiInitMode getGraffitiInitMode(String graffitiId, String pageId, String roomId) {
        GraffitiInitMode graffitiInitMode = GraffitiInitMode.create(graffitiId,roomId);
        // TextUtils.isEmpty treats null and "" alike, so the page id is set only when it has text;
        // otherwise only the graffiti id and room id are passed.
        if (!TextUtils.isEmpty(pageId)){
            graffitiInitMode.setPageId(pageId);
        }
        return graffitiInitMode;
    }

    public void show(){
       if(graffitiHolder != null){
           graffitiHolder.show(true);
           GraffitBusinessiLog.logI(TAG,"显示涂鸦");
       }
    }

    public void destroy(){
        if(graffitiHolder != null){
            // The holder is hidden before it is destroyed. The reference is then cleared, so a
            // second destroy() and any later show, hide or turnPage calls are skipped.
            graffitiHolder.show(false);
            graffitiHolder.destroy();
            graffitiHolder = null;
            GraffitBusinessiLog.logI(TAG,"销毁涂鸦");
        }
    }

    public void hide(){
        if(graffitiHolder != null){
            graffitiHolder.show(false);
            GraffitBusinessiLog.logI(TAG,"隐藏涂鸦");
        }
    }

    public void turnPage(String pagId) {
        if(graffitiHolder != null){
            // The page id is passed through unchecked; callers choose it.
            graffitiHolder.turnPage(pagId);
            GraffitBusinessiLog.logI(TAG,"涂鸦翻页 : " + pagId);
        }

    }

    /**
     * Each setter returns this for chaining. Any field left unset stays null and is handed to the
     * constructor as it is.
     */
    public static class Builder {

        private FragmentActivity mActivity;

        protected IGraffitiManager graffitiFacade;

        private ConfigMode configMode;

        private String graffitiId;

        private String pageId;

        private String roomId;

        public Builder(FragmentActivity mActivity) {
            this.mActivity = mActivity;
        }

        public Builder setConfigMode(ConfigMode configMode) {
            this.configMode = configMode;
            return this;
        }

        public Builder setGraffitiId(String graffitiId) {
            this.graffitiId = graffitiId;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setGraffitiFacade(IGraffitiManager graffitiFacade) {
            this.graffitiFacade = graffitiFacade;
            return this;
        }


        /**
         * Each call builds a new provider and creates a new holder through the manager.
         */
        public GraffitiProvider build() {
            return new GraffitiProvider(mActivity, graffitiFacade, configMode, graffitiId, pageId, roomId);
        }

    }
}
