/*
 * Holds the graffiti toolbar state, the chosen color and the drawing switch, and pushes them to
 * the UI through three LiveData fields. Authorization messages flow through dealAuthorAction into
 * author or cancelAuthor. These update the tracking wrappers on the executor and then post
 * LiveData changes through the main-looper handler. Engine settings are likewise changed only
 * inside executor tasks. The color index is saved in SharedPreferences under the user id, so a
 * color picked earlier wins over the one the teacher sends. Click handlers call setValue directly
 * and so must run on the main thread.
 */
package com.garrora.online.graffiti.vm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.garrora.online.graffiti.excutor.IExecutor;
import com.garrora.online.graffiti.log.IGraffitiLog;
import com.garrora.online.graffiti.logic.MainHandlerHelp;
import com.garrora.online.graffiti.mode.ColorSelectMode;
import com.garrora.online.graffiti.mode.GraffitiAuthorizeMode;
import com.elbevio.online.graffiti.R;
import com.evrirex.lib.graffiti.WXTGraffitiEngine;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GraffitiToolsVm {
    /**
     * Modulus for teacher color indices in getSelectIndex.
     */
    private static final int COLOR_MOD_NUM = 6;
    private static final String SP_NAME = "tal_xes_online_graffiti_tool_color";
    private static final String TAG = "GraffitiToolsVm";

    /**
     * Palette loaded once from the graffiti_color_id resource; the indices into it are what
     * SharedPreferences stores per user.
     */
    private final int[] colorArray;
    private final IExecutor executor;
    private final SharedPreferences sharedPreferences;
    private final String uid;


    /**
     * 颜色选择的数据以livedata 实时同步
     */
    public final MutableLiveData<ColorSelectData> colorSelectDataLive = new MutableLiveData<>();

    /**
     * 工具栏布局状态
     */
    public final MutableLiveData<ToolViewState> viewStateLiveData = new MutableLiveData<>();

    /**
     * 涂鸦操作状态
     */
    public final MutableLiveData<Boolean> graffitiEnableLive = new MutableLiveData<>();

    /**
     * 涂鸦跟踪
     * 只在线程内操作
     */
    private final List<GraffitiTrackWapper> trackWappers = new LinkedList<>();

    /**
     * 状态记录
     */
    private boolean isAuth = false;
    /**
     * handle
     */
    private final MainHandlerHelp mainHandlerHelp = new MainHandlerHelp(Looper.getMainLooper());

    private final IGraffitiLog log;

    public GraffitiToolsVm(IExecutor executor, Application context, String uid, IGraffitiLog log) {
        this.uid = uid;
        this.executor = executor;
        this.log = log;
        this.colorArray = context.getResources().getIntArray(R.array.graffiti_color_id);
        this.sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void setEnableGraffitiState(boolean enable, WXTGraffitiEngine graffitiEngine) {
        if (graffitiEngine != null) {
            // The touchable flag is set inside an executor task, not on the calling thread, as
            // with the color and cancel calls below.
            executor.execute(() -> {
                graffitiEngine.getSetting().setTouchable(enable);
                log.logI(TAG, "setEnableGraffitiState:" + enable);
            });
        }
    }

    public void setGraffitiColor(WXTGraffitiEngine wxtDrawingEngine, int color) {
        if (wxtDrawingEngine != null) {
            executor.execute(() -> {
                wxtDrawingEngine.getSetting().setStrokeColor(color);
                log.logI(TAG, "setGraffitiColor:" + color + "engine:" + wxtDrawingEngine.hashCode());
            });
        }
    }

    public void dealGraffitiCancel(WXTGraffitiEngine engine) {
        if (engine != null) {
            executor.execute(() -> {
                engine.addAction(engine.actionForActionType(1), 1);
                log.logI(TAG, "dealGraffitiCancel->" + engine.hashCode());
            });
        }
    }

    /**
     * A null state is logged and ignored. Otherwise isAuth changes at once on the calling thread,
     * while the UI changes follow later through the main-looper handler.
     */
    public void dealAuthorAction(GraffitiAuthorizeMode authorState) {
        if (authorState == null) {
            log.logI(TAG, "dealAuthorState: content = null");
            return;
        }
        log.logI(TAG, "content:" + authorState.toString());
        if (authorState.isGraffiti()) {
            isAuth = true;
            author(authorState.getIndex());
        } else {
            isAuth = false;
            cancelAuthor();
        }
    }

    public void itemClick(int position) {
        // setValue needs the main thread here. The picked position is saved as the user's color,
        // and the toolbar is shown with the panel closed.
        graffitiEnableLive.setValue(true);
        updateSelectColorData(position);
        updateAuthorViewState();
    }

    private void author(int index) {
        trackAuthor();
        // Tracking goes to the executor, while the LiveData updates are posted through the
        // main-looper handler, since setValue must run on the main thread.
        mainHandlerHelp.post(() -> {
            // A saved index from an earlier pick takes priority over the teacher's index.
            int choiceColorIndex = getChoiceColorIndex(index);
            graffitiEnableLive.setValue(true);
            updateSelectColorData(choiceColorIndex);
            updateAuthorViewState();
        });
    }

    private void trackAuthor() {
        executor.execute(() -> {
            for (GraffitiTrackWapper wrapper : trackWappers) {
                wrapper.trackAuthor();
            }
        });
    }


    private void updateSelectColorData(int choiceColorIndex) {
        // The index is stored under the uid key and the resolved color under LOCAL_COLOR_KEY; an
        // index with no palette entry stores Color.RED.
        sharedPreferences.edit().putInt(uid, choiceColorIndex).apply();
        int selectColor = getSelectColor(choiceColorIndex, colorArray);
        ColorSelectData data = getColorSelectMode(selectColor, getColorSelectModeList(choiceColorIndex, colorArray));
        sharedPreferences.edit().putInt("LOCAL_COLOR_KEY", selectColor).apply();
        // The ColorSelectData already held by the LiveData is reused, updated in place and set
        // again.
        colorSelectDataLive.setValue(data);
    }

    private void updateAuthorViewState() {
        ToolViewState viewState = getToolViewState();
        // Authorization shows the toolbar with the color panel closed.
        viewState.rootVisible = true;
        viewState.colorPanelVisible = false;
        viewStateLiveData.setValue(viewState);
    }

    private void cancelAuthor() {
        cancelAuthorTrack();
        mainHandlerHelp.post(() -> {
            // Saving -1 erases the user's pick, so the next authorization falls back to the
            // teacher's color.
            sharedPreferences.edit().putInt(uid + "", -1).apply();
            graffitiEnableLive.setValue(false);
            updateCancelViewState();
        });
    }

    private void cancelAuthorTrack() {
        executor.execute(() -> {
            for (GraffitiTrackWapper wrapper : trackWappers) {
                wrapper.trackUnAuthor();
            }
        });
    }

    public void addTrack(GraffitiTrackWapper track) {
        if (track != null) {
            // The list changes only inside executor tasks, the same way trackAuthor and
            // cancelAuthorTrack read it.
            executor.execute(() -> trackWappers.add(track));
        }
    }

    public void removeTrack(GraffitiTrackWapper track) {
        if (track != null) {
            executor.execute(() -> {
                log.logI(TAG, "removeTrack");
                trackWappers.remove(track);
            });
        }
    }

    /**
     * Drawing is disabled while the color panel is open and turned back on when a click closes it.
     */
    public void colorViewClick() {
        ToolViewState viewState = getToolViewState();
        viewState.rootVisible = true;
        viewState.colorPanelVisible = !viewState.colorPanelVisible;
        viewStateLiveData.setValue(viewState);
        graffitiEnableLive.setValue(!viewState.colorPanelVisible);
    }

    public void toolBgClick() {
        ToolViewState viewState = getToolViewState();
        // 当前未显示颜色工具
        if (!viewState.colorPanelVisible) {
            return;
        }
        viewState.colorPanelVisible = false;
        viewStateLiveData.setValue(viewState);
        // Closing the panel from the background turns drawing back on, matching what
        // colorViewClick does when it closes the panel.
        graffitiEnableLive.setValue(true);
    }

    private void updateCancelViewState() {
        ToolViewState viewState = getToolViewState();
        viewState.rootVisible = false;
        viewState.colorPanelVisible = false;
        viewStateLiveData.setValue(viewState);
    }

    private ToolViewState getToolViewState() {
        // The stored state object is returned and mutated in place; a fresh one is used only
        // before any value was set.
        ToolViewState viewState = viewStateLiveData.getValue();
        return viewState == null ? new ToolViewState() : viewState;
    }

    private int getChoiceColorIndex(int index) {
        // 取保存的颜色id
        int choiceColorIndex = sharedPreferences.getInt(uid, -1);
        // 如果本地没有颜色 则以教师指定颜色为准
        if (choiceColorIndex == -1) {
            // 处理教师颜色从1开始
            choiceColorIndex = index - 1;
            // Example with no saved pick: teacher index 8 gives 8 - 1 = 7, then 7 % 6 = 1. Teacher
            // index 0 gives -1, which getSelectIndex raises to 0.
            choiceColorIndex = getSelectIndex(choiceColorIndex);
        }
        return choiceColorIndex;
    }

    private ColorSelectData getColorSelectMode(int selectColor, List<ColorSelectMode> list) {
        ColorSelectData data = colorSelectDataLive.getValue();
        if (data == null) {
            data = new ColorSelectData();
        }
        data.selectColor = selectColor;
        data.colorSelectModes = list;
        return data;
    }

    private List<ColorSelectMode> getColorSelectModeList(int colorIndex, int[] colorArray) {
        // An index outside the palette is clamped: -2 marks entry 0, and 9 with six colors marks
        // entry 5.
        if (colorIndex < 0 || colorArray == null) {
            colorIndex = 0;
        }
        if (colorIndex > colorArray.length - 1) {
            colorIndex = colorArray.length - 1;
        }

        List<ColorSelectMode> colorSelectModeList = new ArrayList<>(colorArray.length);
        for (int i = 0; i < colorArray.length; i++) {
            ColorSelectMode colorSelectMode = new ColorSelectMode();
            colorSelectMode.setColor(colorArray[i]);
            // Only the entry at the clamped index is flagged as selected.
            colorSelectMode.setSelect(i == colorIndex);
            colorSelectModeList.add(colorSelectMode);
        }
        return colorSelectModeList;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public int getSelectIndex(int index) {
        // Negative indices become 0 before the modulus, so the result is always in 0..5.
        if (index < 0)
            index = 0;
        return index % COLOR_MOD_NUM;
    }

    public int getSelectColor(int index, int[] colorArray) {
        // Falls back to Color.RED for a missing or empty palette or an out-of-range index, with no
        // clamping, unlike getColorSelectModeList.
        if (colorArray == null || colorArray.length < 1) {
            return Color.RED;
        }
        if (index < 0 || index >= colorArray.length) {
            return Color.RED;
        }
        return colorArray[index];
    }

    /**
     * Mutated in place by the click handlers and pushed again through viewStateLiveData.
     */
    public static class ToolViewState {
        public boolean rootVisible = false;
        public boolean colorPanelVisible = false;
    }

    public static class ColorSelectData {
        public int selectColor;
        public List<ColorSelectMode> colorSelectModes;
    }
}
