/*
 * Keeps remote video renderers in a two-level map, keyed first by channel name and then by media
 * id, and routes every operation to the matching renderer. Callers create a renderer (which
 * initializes it and binds a VideoRenderView), start it, and then feed frames through
 * requestRender. The destroy calls uninitialize renderers and drop them from the map. Lookups go
 * through getVideoRenderer, so a call on a channel/media pair that was never created, failed to
 * initialize or was destroyed becomes a logged or silent no-op. Renderer callbacks return through
 * a weakly held adapter that forwards surface availability to the caller's listener and turns
 * errors into a surface reset on the stored view.
 */
package com.bribetix.myvideoimprove;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;

import com.bribetix.bean.FastLogCacheBean;
import com.bribetix.library.video.bean.VideoRemoteRawDataBean;
import com.bribetix.myvideoimprove.bean.BaseVideoModuleConfigureBean;
import com.bribetix.myvideoimprove.bean.RemoteVideoModuleConfigureBean;
import com.bribetix.myvideoimprove.model.RemoteVideoRenderModel;
import com.bribetix.myvideoimprove.render.RemoteVideoRenderer;
import com.bribetix.myvideoimprove.view.VideoRenderView;
import com.bribetix.utils.OmniLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The logD/logI/logE helpers are inherited, and the overridden create/destroy/start/stop hooks are
 * declared by the base class; the public methods here wrap their arguments into a
 * RemoteVideoModuleConfigureBean before calling those hooks.
 */
public final class RemoteVideoRenderModule extends BaseVideoRenderModule {
    private static final String TAG = RemoteVideoRenderModule.class.getSimpleName();

    /**
     * Receives surface-available events forwarded from RemoteVideoRenderCallBackImpl; when it is
     * null those events are dropped.
     */
    protected final OnRemoteVideoRenderModelCallBack mOnRemoteVideoRenderModelCallBack;
    /**
     * One log bean is shared by every failed requestRender; its message is overwritten on each
     * miss before the bean is passed to OmniLog.fd.
     */
    private final FastLogCacheBean mRequestRenderWatcher;
    /**
     * The outer key is the channel name and the inner key is the media id, which the beans carry
     * as mDeviceId. A pair holds at most one model, and createRenderer never replaces an existing
     * one.
     */
    private final HashMap<String, HashMap<String, RemoteVideoRenderModel>> mVideoRendererMap = new HashMap<>();

    public RemoteVideoRenderModule(OnRemoteVideoRenderModelCallBack callBack) {
        super("RVW", TAG);

        mOnRemoteVideoRenderModelCallBack = callBack;
        mRequestRenderWatcher = new FastLogCacheBean(TAG + " - requestRender", TAG, 4);
        mRequestRenderWatcher.mInterval = 5000;
    }

    /**
     * Wraps the four arguments in a configure bean and returns the result of the overridden
     * createRenderer.
     */
    public boolean createRenderer(String channelName, long uid, String mediaId, VideoRenderView videoRenderView) {
        RemoteVideoModuleConfigureBean configureBean = new RemoteVideoModuleConfigureBean(channelName, uid, mediaId, videoRenderView);
        return createRenderer(configureBean);
    }

    public void destroyAllRenderer() {
        // A null bean selects the destroy-everything branch of destroyRenderer.
        destroyRenderer(null);
    }

    public void destroyAllRenderer(String channelName) {
        // destroyRenderer removes the whole channel only when the bean carries a non-empty channel
        // name and an empty media id.
        destroyRenderer(new RemoteVideoModuleConfigureBean(channelName));
    }

    public void destroyRenderer(String channelName, String mediaId) {
        // If mediaId is empty and channelName is not, destroyRenderer tears down the whole channel
        // instead of one renderer.
        destroyRenderer(new RemoteVideoModuleConfigureBean(channelName, mediaId));
    }

    public boolean startRenderer(String channelName, String mediaId) {
        return startRenderer(new RemoteVideoModuleConfigureBean(channelName, mediaId));
    }

    @Override
    protected boolean createRenderer(BaseVideoModuleConfigureBean configureBean) {
        // The cast requires callers of this override to pass the remote bean subtype; any other
        // subtype throws ClassCastException.
        RemoteVideoModuleConfigureBean videoModuleConfigureBean = (RemoteVideoModuleConfigureBean) configureBean;
        // A pair that is already registered counts as success and is left untouched, so the view
        // passed here is not applied; setVideoRenderView changes it.
        RemoteVideoRenderModel videoRenderModel = getModel(videoModuleConfigureBean.mChannelName, videoModuleConfigureBean.mDeviceId);
        if (videoRenderModel != null) {
            logD("Video renderer already exists. info = " + configureBean.toString());
            return true;
        }

        // The callback holds this module only weakly, so renderers do not keep the module
        // reachable.
        RemoteVideoRenderCallBackImpl renderCallBackImpl = new RemoteVideoRenderCallBackImpl(this);
        RemoteVideoRenderer remoteVideoRenderer
                = new RemoteVideoRenderer(videoModuleConfigureBean.mChannelName, videoModuleConfigureBean.mUid,
                videoModuleConfigureBean.mDeviceId, renderCallBackImpl);
        // A non-zero init result aborts before anything is stored, so later lookups for this pair
        // find nothing and return null or false.
        if (remoteVideoRenderer.initRenderer() != 0) {
            logE("Create new video renderer operation failed! info = " + configureBean.toString());
            return false;
        }

        remoteVideoRenderer.setVideoRenderView(videoModuleConfigureBean.mVideoRenderView);

        videoRenderModel = new RemoteVideoRenderModel();
        videoRenderModel.mChannelName = videoModuleConfigureBean.mChannelName;
        videoRenderModel.mUid = videoModuleConfigureBean.mUid;
        videoRenderModel.mDeviceId = videoModuleConfigureBean.mDeviceId;
        videoRenderModel.mVideoRenderView = videoModuleConfigureBean.mVideoRenderView;
        videoRenderModel.mRemoteVideoRenderer = remoteVideoRenderer;

        // The inner map is created on the first use of a channel, and entries are added only after
        // init succeeded.
        HashMap<String, RemoteVideoRenderModel> modelHashMap = mVideoRendererMap.get(videoModuleConfigureBean.mChannelName);
        if (modelHashMap == null) {
            modelHashMap = new HashMap<>();
            mVideoRendererMap.put(videoModuleConfigureBean.mChannelName, modelHashMap);
        }
        modelHashMap.put(videoModuleConfigureBean.mDeviceId, videoRenderModel);

        // The size logged here counts channels, not renderers: two renderers in one channel log
        // size = 1.
        logI("Create new video renderer successfully! info = " + configureBean.toString()
                + ", size = " + mVideoRendererMap.size());

        return true;
    }

    @Override
    protected void destroyRenderer(BaseVideoModuleConfigureBean configureBean) {
        /*
         * 先判断此参数是否为Null，
         * 如果为null，则全部销毁；
         * 反之，则只销毁他指定的Renderer。
         */
        if (configureBean == null) {
            if (mVideoRendererMap.size() <= 0) {
                logD("The collection of video renderers is already empty.");
                return;
            }

            // Each model's renderer is uninitialized before its reference is cleared. The maps are
            // cleared only after iteration, so no entry is removed while it is being iterated.
            for (Map.Entry<String, HashMap<String, RemoteVideoRenderModel>> entryChannel : mVideoRendererMap.entrySet()) {
                HashMap<String, RemoteVideoRenderModel> remoteVideoRenderModelHashMap = entryChannel.getValue();
                if (remoteVideoRenderModelHashMap == null)
                    continue;

                for (Map.Entry<String, RemoteVideoRenderModel> entryMedia : remoteVideoRenderModelHashMap.entrySet()) {
                    String mediaId = entryMedia.getKey();

                    RemoteVideoRenderModel videoRenderModel = entryMedia.getValue();
                    if (videoRenderModel == null)
                        continue;

                    if (videoRenderModel.mRemoteVideoRenderer != null) {
                        videoRenderModel.mRemoteVideoRenderer.unInitVideoRenderer();
                        videoRenderModel.mRemoteVideoRenderer = null;
                    }
                    // The model is detached from both its renderer and its view, so it holds
                    // neither after removal.
                    videoRenderModel.mVideoRenderView = null;
                    logI("Destroy video renderer successfully! mediaId = " + mediaId);
                }
                remoteVideoRenderModelHashMap.clear();
            }
            logI("Destroy all video renderers successfully.");

            mVideoRendererMap.clear();
            return;
        }

        // Example: ("roomA", "") takes the whole-channel branch below and ("roomA", "cam1") takes
        // the single-entry branch. An empty channel name always goes to the single-entry branch.
        RemoteVideoModuleConfigureBean videoModuleConfigureBean = (RemoteVideoModuleConfigureBean) configureBean;
        String channelName = videoModuleConfigureBean.mChannelName;
        String mediaId = videoModuleConfigureBean.mDeviceId;
        if (!TextUtils.isEmpty(channelName) && TextUtils.isEmpty(mediaId)) {
            // The channel is removed from the outer map first and its renderers are uninitialized
            // afterwards; the inner map is left as is but is no longer reachable from this module.
            HashMap<String, RemoteVideoRenderModel> remoteVideoRenderModelHashMap = mVideoRendererMap.remove(channelName);
            if (remoteVideoRenderModelHashMap == null)
                return;

            for (Map.Entry<String, RemoteVideoRenderModel> entryMedia : remoteVideoRenderModelHashMap.entrySet()) {
                String key = entryMedia.getKey();

                RemoteVideoRenderModel remoteVideoRenderModel = entryMedia.getValue();
                if (remoteVideoRenderModel == null)
                    continue;

                if (remoteVideoRenderModel.mRemoteVideoRenderer != null) {
                    remoteVideoRenderModel.mRemoteVideoRenderer.unInitVideoRenderer();
                    remoteVideoRenderModel.mRemoteVideoRenderer = null;
                }
                remoteVideoRenderModel.mVideoRenderView = null;
                logI("Destroy video renderer successfully! mediaId = " + key);
            }
            logI("Destroy all video renderers in the channel successfully.");
        } else {
            // Only the inner entry is removed, so a channel whose last renderer is destroyed stays
            // in the outer map with an empty inner map, which a later createRenderer reuses.
            HashMap<String, RemoteVideoRenderModel> remoteVideoRenderModelHashMap = mVideoRendererMap.get(channelName);
            if (remoteVideoRenderModelHashMap == null)
                return;

            RemoteVideoRenderModel remoteVideoRenderModel = remoteVideoRenderModelHashMap.remove(mediaId);
            if (remoteVideoRenderModel == null)
                return;

            if (remoteVideoRenderModel.mRemoteVideoRenderer != null) {
                remoteVideoRenderModel.mRemoteVideoRenderer.unInitVideoRenderer();
                remoteVideoRenderModel.mRemoteVideoRenderer = null;
            }
            remoteVideoRenderModel.mVideoRenderView = null;
            logI("Destroy video renderer successfully! mediaId = " + mediaId);
        }
    }

    @Override
    protected boolean startRenderer(BaseVideoModuleConfigureBean configureBean) {
        RemoteVideoModuleConfigureBean videoModuleConfigureBean = (RemoteVideoModuleConfigureBean) configureBean;
        // Fails when the pair was never created, failed to initialize or was destroyed.
        RemoteVideoRenderer remoteVideoRenderer = getVideoRenderer(videoModuleConfigureBean.mChannelName, videoModuleConfigureBean.mDeviceId);
        if (remoteVideoRenderer == null) {
            logE("Start video renderer operation failed, RemoteVideoRenderer is null! " +
                    "channelName = " + videoModuleConfigureBean.mChannelName
                    + ", mediaId = " + videoModuleConfigureBean.mDeviceId + ", tag = REMOTE_MODE");
            return false;
        }

        // Any non-zero renderer status is reported as false without logging.
        if (remoteVideoRenderer.startRender() != 0)
            return false;

        return true;
    }

    public void setVideoRenderView(String channelName, String mediaId, VideoRenderView videoRenderView) {
        RemoteVideoRenderer remoteVideoRenderer = getVideoRenderer(channelName, mediaId);
        if (remoteVideoRenderer == null) {
            logE("Set video renderer view operation failed, RemoteVideoRenderer is null! channelName = " + channelName + ", mediaId = " + mediaId);
            return;
        }

        // The comparison is by reference: passing the same view instance again is a logged no-op,
        // and the renderer is not rebound.
        VideoRenderView mVideoRenderView = remoteVideoRenderer.getRenderView();
        if (mVideoRenderView != null && mVideoRenderView == videoRenderView) {
            logI("Set video renderer view successfully. view is same. channelName = " + channelName + ", mediaId = " + mediaId);
            return;
        }

        // The renderer and the model both take the new view, and handleRenderError resets that
        // stored view.
        remoteVideoRenderer.setVideoRenderView(videoRenderView);
        // getModel is non-null here because a renderer was just found for the same pair, and every
        // renderer lives inside a model.
        getModel(channelName, mediaId).mVideoRenderView = videoRenderView;
    }

    public boolean setRenderMode(String channelName, String mediaId, int mode) {
        // Empty names are rejected before the lookup and return false without a log.
        if (TextUtils.isEmpty(channelName) || TextUtils.isEmpty(mediaId))
            return false;

        RemoteVideoRenderer remoteVideoRenderer = getVideoRenderer(channelName, mediaId);
        if (remoteVideoRenderer == null) {
            logE("Set video renderer render mode failed, RemoteVideoRenderer is null! channelName = " + channelName + ", mediaId = " + mediaId);
            return false;
        }

        remoteVideoRenderer.setRenderMode(mode);
        return true;
    }

    public void setMirrorMode(int mirrorMode) {
        // Applies to every registered renderer across all channels; models without a renderer are
        // skipped.
        if (mVideoRendererMap.size() <= 0)
            return;

        for (Map.Entry<String, HashMap<String, RemoteVideoRenderModel>> entryChannel : mVideoRendererMap.entrySet()) {
            HashMap<String, RemoteVideoRenderModel> videoRendererHashMap = entryChannel.getValue();
            if (videoRendererHashMap == null || videoRendererHashMap.size() <= 0)
                continue;

            for (Map.Entry<String, RemoteVideoRenderModel> entryMedia : videoRendererHashMap.entrySet()) {
                RemoteVideoRenderModel videoRenderModel = entryMedia.getValue();
                if (videoRenderModel == null || videoRenderModel.mRemoteVideoRenderer == null)
                    continue;

                videoRenderModel.mRemoteVideoRenderer.setMirrorMode(mirrorMode);
            }
        }
    }

    public void setMirrorMode(String channelName, String mediaId, int mirrorMode) {
        // Empty names return silently, while a missing renderer is logged.
        if (TextUtils.isEmpty(channelName) || TextUtils.isEmpty(mediaId))
            return;

        RemoteVideoRenderer remoteVideoRenderer = getVideoRenderer(channelName, mediaId);
        if (remoteVideoRenderer == null) {
            logE("Set video renderer mirror mode failed, RemoteVideoRenderer is null! channelName = " + channelName + ", mediaId = " + mediaId);
            return;
        }

        remoteVideoRenderer.setMirrorMode(mirrorMode);
    }

    @Override
    protected boolean stopRenderer(BaseVideoModuleConfigureBean configureBean) {
        // No renderer is touched; this override always reports success.
        return true;
    }

    public void requestRender(VideoRemoteRawDataBean rawDataBean) {
        // rawDataBean must not be null, since its channel and device fields are read immediately.
        // A frame for a pair with no renderer is dropped, not queued, and only the shared watcher
        // records it.
        RemoteVideoRenderer remoteVideoRenderer = getVideoRenderer(rawDataBean.mChannelName, rawDataBean.mDeviceId);
        if (remoteVideoRenderer == null) {
            mRequestRenderWatcher.mMessage = "Request render failed... " + rawDataBean.toString();
            OmniLog.fd(mRequestRenderWatcher);
            return;
        }

        remoteVideoRenderer.requestRender(rawDataBean);
    }

    /**
     * 等待渲染完成。
     */
    public void waitForTextureUpdated(String channelName, String mediaId) {
        // A missing renderer makes this a silent return, so the caller gets no signal that the
        // pair is unknown.
        RemoteVideoRenderer remoteVideoRenderer = getVideoRenderer(channelName, mediaId);
        if (remoteVideoRenderer == null)
            return;

        remoteVideoRenderer.waitForTextureUpdate();
    }

    /**
     * 停止等待渲染完成的状态。
     */
    public void stopWaitForTextureUpdated(String channelName, String mediaId) {
        // Uses the same lookup as waitForTextureUpdated, so both calls reach the same renderer for
        // a given pair, and a missing pair is again a silent return.
        RemoteVideoRenderer remoteVideoRenderer = getVideoRenderer(channelName, mediaId);
        if (remoteVideoRenderer == null)
            return;

        remoteVideoRenderer.stopWaitForTextureUpdate();
    }

    public boolean isRendererExist(String channelName, String mediaId) {
        RemoteVideoRenderer remoteVideoRenderer = getVideoRenderer(channelName, mediaId);
        // True only when the model exists and still holds a renderer.
        return remoteVideoRenderer != null ? true : false;
    }

    public SurfaceTexture getVideoSurfaceTexture(String channelName, String mediaId) {
        // Returns null for an unknown pair; otherwise it returns whatever the renderer reports as
        // its surface texture.
        RemoteVideoRenderer remoteVideoRenderer = getVideoRenderer(channelName, mediaId);
        if (remoteVideoRenderer == null)
            return null;

        return remoteVideoRenderer.getSurfaceTexture();
    }

    /**
     * Returns the stored model, or null when either map level lacks the key; unlike
     * getVideoRenderer, it does not check the renderer field.
     */
    private RemoteVideoRenderModel getModel(String channelName, String mediaId) {
        HashMap<String, RemoteVideoRenderModel> remoteVideoRenderModelHashMap = mVideoRendererMap.get(channelName);
        if (remoteVideoRenderModelHashMap == null)
            return null;

        return remoteVideoRenderModelHashMap.get(mediaId);
    }

    /**
     * Two-step lookup used by every per-pair method. A missing channel, a missing media id or a
     * model without a renderer each yield null.
     */
    private RemoteVideoRenderer getVideoRenderer(String channelName, String mediaId) {
        HashMap<String, RemoteVideoRenderModel> remoteVideoRenderModelHashMap = mVideoRendererMap.get(channelName);
        if (remoteVideoRenderModelHashMap == null)
            return null;

        RemoteVideoRenderModel remoteVideoRenderModel = remoteVideoRenderModelHashMap.get(mediaId);
        if (remoteVideoRenderModel == null)
            return null;

        return remoteVideoRenderModel.mRemoteVideoRenderer;
    }

    private void handleRenderError(String room, String videoId) {
        // An empty media id is ignored without logging; an unknown pair or a model without a view
        // is logged as an error.
        if (TextUtils.isEmpty(videoId))
            return;

        RemoteVideoRenderModel videoRenderModel = getModel(room, videoId);
        if (videoRenderModel == null) {
            logE("Report remote video render error failed! RemoteVideoRenderModel is null! channelName = "
                    + room + ", mediaId = " + videoId);
            return;
        }

        VideoRenderView renderView = videoRenderModel.mVideoRenderView;
        if (renderView == null) {
            logE("Report remote video render error failed! VideoRenderView is null! channelName = "
                    + room + ", mediaId = " + videoId);
            return;
        }

        // Recovery is left to the view, which receives the same channel and media id that the
        // renderer reported.
        renderView.resetSurface(room, videoId);
    }

    /**
     * Implemented by the owner of this module; it receives each surface texture that a renderer
     * reports, together with that renderer's channel and media id.
     */
    public interface OnRemoteVideoRenderModelCallBack {
        void onSurfaceTextureAvailable(String channelName, String mediaId, SurfaceTexture surfaceTexture);
    }

    /**
     * Being static, it captures no implicit outer reference. The module is reached only through
     * the WeakReference, so once the module is collected both callbacks return without effect.
     */
    private static class RemoteVideoRenderCallBackImpl implements RemoteVideoRenderer.OnRemoteVideoRendererCallBack {
        private final WeakReference<RemoteVideoRenderModule> mOutReference;

        public RemoteVideoRenderCallBackImpl(RemoteVideoRenderModule module) {
            mOutReference = new WeakReference<>(module);
        }

        @Override
        public void onSurfaceTextureAvailable(String channelName, String mediaId, SurfaceTexture surfaceTexture) {
            RemoteVideoRenderModule renderModule = mOutReference.get();
            if (renderModule == null)
                return;

            // The module's listener is optional, so it is checked here rather than when the module
            // is constructed.
            if (renderModule.mOnRemoteVideoRenderModelCallBack != null)
                renderModule.mOnRemoteVideoRenderModelCallBack.onSurfaceTextureAvailable(channelName, mediaId, surfaceTexture);
        }

        @Override
        public void onError(String channelName, String mediaId) {
            RemoteVideoRenderModule renderModule = mOutReference.get();
            if (renderModule == null)
                return;

            // Errors go to handleRenderError, which resets the surface of the view stored in the
            // model for this pair.
            renderModule.handleRenderError(channelName, mediaId);
        }
    }

}
