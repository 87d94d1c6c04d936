/*
 * Builds the whiteboard view tree inside a holder and installs the live, playback and grant
 * graffiti services that fit the course type. It forwards seek, Tencent whiteboard and recovery
 * calls to the installed services. In the study room it also listens for takeover signals and
 * switches which graffiti layer is visible. Interaction signals move the graffiti layer between
 * its home in the holder and the container supplied by ScaffoldService, and each move is posted to
 * the view's message queue.
 */
package com.tormetra.lele.graffiti.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.graffiti.R;
import com.tormetra.lele.graffiti.log.WhiteBoardLog;
import com.tormetra.lele.graffiti.utils.ViewUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.ScaffoldService;
import com.synenix.services.api.courseware.GraffitiService;
import com.synenix.services.api.courseware.SubGraffitiServiceForLikeLive;
import com.synenix.services.api.courseware.SubGraffitiServiceForLikePlayback;
import com.garrora.service_provider.AbsService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 涂鸦服务：按课态安装直播/回放涂鸦与涂鸦授权服务，并负责涂鸦层在互动容器间的借出与归还
 */
public class GraffitiServiceImpl extends AbsService implements GraffitiService {
    private static final String TAG = "GraffitiService";

    /**
     * The render container inside the inflated layout, passed to the sub graffiti services.
     */
    private ViewGroup container;

    private StudyRoomTakeOverStatusSignalConsumer studyRoomTakeOverStatusSignalConsumer;

    private WhiteBoardHolderViewGroup holder;

    /**
     * 真正的涂鸦容器及其原始父布局，用于借出到互动容器后再归位
     */
    private ViewGroup realGraffitiContainer;
    private ViewGroup realGraffitiContainerParent;

    public GraffitiServiceImpl(final ViewGroup container) {
        // The holder must be added, and its layout inflated, before the lookups below, because all
        // of them read its child views.
        holder = new WhiteBoardHolderViewGroup(container.getContext());
        container.addView(holder);
        this.container = holder.findViewById(R.id.board_view_render_container);
        // The holder's only child is the inflated layout, so this is that layout's root, and its
        // parent below is the holder itself.
        realGraffitiContainer = (ViewGroup) this.holder.getChildAt(0);
        realGraffitiContainerParent = (ViewGroup) realGraffitiContainer.getParent();
        init();
    }

    /**
     * 按课态安装对应的涂鸦服务
     */
    private void init() {
        // The study room installs both live and playback graffiti plus the grant toolbar and hides
        // both layers until handleStudyRoomTakeStatusChanged shows one. Playback or recorded
        // lessons install only playback graffiti. Every other type installs live graffiti with the
        // grant toolbar.
        CourseStatusType type = AppGlobal.getInstance().getCourseStatusType();
        WhiteBoardLog.serverLog(TAG, "课态: " + type.getName());
        if (CourseStatusType.STUDY_ROOM.equals(type)) {
            new SubGraffitiServiceForLikeLiveImpl(container).install();
            // 注册课堂接管状态的这个信号
            studyRoomTakeOverStatusSignalConsumer = new StudyRoomTakeOverStatusSignalConsumer(this);
            studyRoomTakeOverStatusSignalConsumer.register();
            new SubGraffitiServiceForLikePlaybackImpl(container).install();
            ViewGroup graffitiGrantGroup = holder.findViewById(R.id.board_tools_container);
            new GraffitiGrantServiceImpl(graffitiGrantGroup).install();
            // 初始化后先隐藏所有涂鸦层
            visibleAllGraffitiContainer(false);
        } else if (type.isPlaybackOrRecordLesson()) {
            new SubGraffitiServiceForLikePlaybackImpl(container).install();
        } else {
            new SubGraffitiServiceForLikeLiveImpl(container).install();
            ViewGroup graffitiGrantGroup = holder.findViewById(R.id.board_tools_container);
            new GraffitiGrantServiceImpl(graffitiGrantGroup).install();
        }
    }

    @Override
    public void handleSeekAction() {
        // Does nothing when findService returns null; the Tencent signal forwarder below follows
        // the same rule.
        SubGraffitiServiceForLikePlayback service = findService(SubGraffitiServiceForLikePlayback.class);
        if (service != null) {
            service.handleSeekAction();
        }
    }

    @Override
    public void handleTencentWhiteBoardSignal(String data, String roomId) {
        SubGraffitiServiceForLikePlayback service = findService(SubGraffitiServiceForLikePlayback.class);
        if (service != null) {
            service.handleTencentWhiteBoardSignal(data, roomId);
        }
    }

    /**
     * just for studyRoom
     */
    @Override
    public void handleRecoveryMessages(ClassStateFunctionInfo result) {
        // Acts only in the study room; missing takeover info is logged but leaves layer visibility
        // as it was.
        if (result == null) {
            return;
        }
        CourseStatusType type = AppGlobal.getInstance().getCourseStatusType();
        if (CourseStatusType.STUDY_ROOM.equals(type)) {
            WhiteBoardLog.serverLog(TAG, "恢复涂鸦-接管状态: " + (result.getTakeOverInfo() == null ? "null" : result.getTakeOverInfo().isStatus()));
            if (result.getTakeOverInfo() != null) {
                handleStudyRoomTakeStatusChanged(result.getTakeOverInfo().isStatus());
            }
        }
    }

    private void visibleAllGraffitiContainer(boolean visible) {
        WhiteBoardLog.serverLog(TAG, "visibleAllGraffitiContainer: " + visible);
        // Used by init to hide both layers; a service that is not found is skipped.
        SubGraffitiServiceForLikePlayback serviceForLikePlayback = findService(SubGraffitiServiceForLikePlayback.class);
        SubGraffitiServiceForLikeLive serviceForLikeLive = findService(SubGraffitiServiceForLikeLive.class);
        if (serviceForLikePlayback != null) {
            serviceForLikePlayback.visibleWhiteBoard(visible);
        }
        if (serviceForLikeLive != null) {
            serviceForLikeLive.visibleWhiteBoard(visible);
        }
    }

    /**
     * just for studyRoom
     * 接管时显示直播涂鸦，否则显示回放涂鸦
     */
    public void handleStudyRoomTakeStatusChanged(boolean isStatus) {
        // At most one layer is shown: true shows live graffiti and hides playback, false does the
        // reverse. In study hall lessons the playback service also gets a seek before its
        // visibility changes.
        WhiteBoardLog.serverLog(TAG, "handleStudyRoomTakeStatusChanged -> status= " + isStatus);
        SubGraffitiServiceForLikePlayback serviceForLikePlayback = findService(SubGraffitiServiceForLikePlayback.class);
        SubGraffitiServiceForLikeLive serviceForLikeLive = findService(SubGraffitiServiceForLikeLive.class);
        if (serviceForLikePlayback != null) {
            if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson()) {
                serviceForLikePlayback.handleSeekAction();
            }
            serviceForLikePlayback.visibleWhiteBoard(!isStatus);
        }
        if (serviceForLikeLive != null) {
            serviceForLikeLive.visibleWhiteBoard(isStatus);
        }
    }

    /**
     * 将涂鸦层移到互动容器中
     */
    private void borrowGraffitiViewTo(ViewGroup interactionGraffitiContainer) {
        // Returns early when the layer is already a direct child of the target, so repeated
        // signals do not add it again.
        if (realGraffitiContainer == null || interactionGraffitiContainer == null) {
            return;
        }
        if (ViewUtils.containsDirectView(interactionGraffitiContainer, realGraffitiContainer)) {
            return;
        }
        WhiteBoardLog.logD(TAG, "执行涂鸦层级调整操作");
        // The current parent is read before posting; the posted task removes the layer from that
        // parent and from the target, then adds it so it fills the target.
        ViewGroup whiteBoardContainer = (ViewGroup) realGraffitiContainer.getParent();
        realGraffitiContainer.post(() -> {
            whiteBoardContainer.removeView(realGraffitiContainer);
            interactionGraffitiContainer.removeView(realGraffitiContainer);
            interactionGraffitiContainer.addView(realGraffitiContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        });
    }

    @Override
    public void returnGraffitiView() {
        // The layer's home is realGraffitiContainerParent; if the layer is already its direct
        // child, nothing is posted.
        if (realGraffitiContainer == null || realGraffitiContainerParent == null) {
            return;
        }
        if (ViewUtils.containsDirectView(realGraffitiContainerParent, realGraffitiContainer)) {
            return;
        }
        WhiteBoardLog.logD(TAG, "执行涂鸦层级归位操作");
        realGraffitiContainer.post(() -> {
            // Unlike the borrow, the current parent is read inside the posted task, so it is
            // wherever the layer sits when the task runs.
            ViewGroup whiteBoardContainer = (ViewGroup) realGraffitiContainer.getParent();
            whiteBoardContainer.removeView(realGraffitiContainer);
            realGraffitiContainerParent.addView(realGraffitiContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        });
    }

    @Override
    public void onlyHandleSignalInteractionGraffiti(String interactionType, JSONObject jsonObject, String action) {
        if (jsonObject == null) {
            return;
        }
        // 互动开始或结束时先把涂鸦层归位
        if ("FINISH".equals(action)
                || "START".equals(action)) {
            // START and FINISH send the layer home before any other check, even for interaction
            // types without graffiti support.
            WhiteBoardLog.logD("GraffitiContainer", "互动[" + action + "]，尝试强制恢复白板层级");
            returnGraffitiView();
        }
        if (!InteractEventType.isSupportGraffiti(interactionType)) {
            return;
        }
        ScaffoldService service = findService(ScaffoldService.class);
        if (service == null) {
            WhiteBoardLog.logD("GraffitiContainer", "service error, sc is null");
            return;
        }
        try {
            Object body = jsonObject.opt("body");
            if (body == null) {
                return;
            }
            // The body may arrive as a JSON object or as JSON text; text is parsed here, and a
            // parse failure is caught below.
            if (!(body instanceof JSONObject)) {
                body = new JSONObject((String) body);
            }
            JSONObject extObj = ((JSONObject) body).optJSONObject("ext");
            // Only an explicit flag moves the layer: "0" sends it home, and any other value such
            // as "1" borrows it; with no ext or no flag, the layer stays where it is.
            if (extObj != null && extObj.has("isSupportWhiteBoard")) {
                String isSupportWhiteBoard = extObj.optString("isSupportWhiteBoard", "0");
                if (!"0".equals(isSupportWhiteBoard)) {
                    // 借出到互动容器
                    borrowGraffitiViewTo(service.getInteractionGraffitiContainer());
                } else {
                    // 归还
                    returnGraffitiView();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        super.release();
        // Set to null after unregistering, so a second release does not unregister again.
        if (studyRoomTakeOverStatusSignalConsumer != null) {
            studyRoomTakeOverStatusSignalConsumer.unregister();
            studyRoomTakeOverStatusSignalConsumer = null;
        }
    }

    /**
     * Inflates the whiteboard layout without attaching it and then adds it, so the layout is the
     * holder's only child at index 0, which the service constructor relies on.
     */
    static class WhiteBoardHolderViewGroup extends ConstraintLayout {
        public WhiteBoardHolderViewGroup(Context context) {
            super(context);
            View child = LayoutInflater
                    .from(context)
                    .inflate(R.layout.lele_white_board_service_container, this, false);
            addView(child);
        }
    }
}
