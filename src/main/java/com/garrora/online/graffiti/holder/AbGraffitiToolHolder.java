/*
 * Base toolbar holder for the graffiti layer. A subclass supplies the toolbar view through
 * getRootView and the protected view fields it uses. bind attaches that view hidden, wires clicks
 * that go to GraffitiToolsVm, and observes the VM's color, view-state and enable LiveData with the
 * activity's lifecycle. The VM's results come back through those observers to the views and the
 * engine. bindCancelLiveData must follow bind because it observes with the stored activity, and
 * release detaches the view and removes every observer that was registered.
 */
package com.garrora.online.graffiti.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online.graffiti.logic.GraffitiLogic;
import com.garrora.online.graffiti.mode.ColorSelectMode;
import com.garrora.online.graffiti.view.GraffitiColorView;
import com.garrora.online.graffiti.view.adapter.GraffitiColorSelectAdapter;
import com.garrora.online.graffiti.view.adapter.GridMeanItemDecoration;
import com.garrora.online.graffiti.vm.GraffitiToolsVm;
import com.garrora.online.tencentboard.core.WhiteBoardGraffitiUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.evrirex.lib.graffiti.WXTGraffitiEngine;

import java.util.List;

public abstract class AbGraffitiToolHolder implements GraffitiColorSelectAdapter.ItemListener {
    private FragmentActivity activity;
    private GraffitiToolsVm graffitiToolVM;
    private View rootView;
    protected ImageView ivPen, ivUndo;
    protected View toolBgView;
    protected GraffitiColorView graffitiColorView;
    protected RecyclerView rlColorPanelView;
    private WXTGraffitiEngine engine;
    private GraffitiColorSelectAdapter adapter;
    /**
     * The observers are kept in fields so the same instances are reused on a rebind and can be
     * removed in removeObserver.
     */
    MutableLiveData<Boolean> canCancelLiveData;
    Observer<GraffitiToolsVm.ColorSelectData> colorSelectDataObserver;
    Observer<Boolean> canCancelObserver, canDrawObserver;
    Observer<GraffitiToolsVm.ToolViewState> viewStateObserver;
    private static final String TAG = "AbGraffitiToolHolder";

    //工具栏点击等事件，业务处理在 vm 中
    protected final void bind(FragmentActivity activity, GraffitiToolsVm graffitiToolVM, WXTGraffitiEngine engine, ViewGroup graffitiRootView) {

        this.activity = activity;
        this.graffitiToolVM = graffitiToolVM;
        this.engine = engine;
        // The root view is created only once; on a later bind the existing view is added again.
        if (this.rootView == null) {
            this.rootView = getRootView(activity);
        }
        this.rootView.setVisibility(View.GONE);
        // -1 is MATCH_PARENT for both width and height, so the toolbar covers the graffiti root.
        graffitiRootView.addView(this.rootView, new FrameLayout.LayoutParams(-1, -1));
        // initListener and the observers dereference ivPen, ivUndo, toolBgView, graffitiColorView
        // and rlColorPanelView, so these must be assigned before this point.
        initListener();
        initViewModeLiveEvent();
    }

    public void bindCancelLiveData(MutableLiveData<Boolean> cancelLiveData) {
        this.canCancelLiveData = cancelLiveData;
        if (canCancelObserver == null) {
            canCancelObserver = aBoolean -> {
                if (aBoolean != null) {
                    ivUndo.setSelected(aBoolean);
                }
            };
        }
        // The observer lives as long as the activity stored by bind; each value drives the undo
        // button's selected state.
        canCancelLiveData.observe(activity, canCancelObserver);
    }


    private void setColorSelectList(List<ColorSelectMode> colorSelectModeList) {
        Log.d(TAG, "setColor" + colorSelectModeList.size());
        // The first list builds the adapter, spacing decoration and a 3-column grid once; later
        // lists only replace the data, so decorations never stack.
        if (adapter == null) {
            adapter = new GraffitiColorSelectAdapter(colorSelectModeList);
            adapter.setItemListener(this);
            //GridMeanItemDecoration
            rlColorPanelView.addItemDecoration(getItemDecoration());
            rlColorPanelView.setLayoutManager(new GridLayoutManager(activity, 3));
            rlColorPanelView.setAdapter(adapter);
        } else {
            adapter.setColorSelectModeList(colorSelectModeList);
        }
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        toolBgView.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            graffitiToolVM.toolBgClick();
        });
        ivPen.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            graffitiToolVM.toolBgClick();
        });
        // Undo always goes to the whiteboard callback when one is set, but reaches the engine only
        // while ivUndo is selected, which is the last value from the cancel LiveData.
        ivUndo.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            graffitiToolVM.toolBgClick();
            // white_board
            if (WhiteBoardGraffitiUtil.getInstance().getCallBack() != null) {
                WhiteBoardGraffitiUtil.getInstance().getCallBack().undo();
            }
            if (ivUndo.isSelected()) {
                graffitiToolVM.dealGraffitiCancel(engine);
            }
        });
        graffitiColorView.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            graffitiToolVM.colorViewClick();
        });
    }

    private void initViewModeLiveEvent() {
        if (colorSelectDataObserver == null) {
            // Each color update reaches the whiteboard callback, the color circle, the engine
            // color and the panel list, in that order.
            colorSelectDataObserver = (colorSelectData) -> {
                if (colorSelectData == null) {
                    return;
                }
                // white_board
                if (WhiteBoardGraffitiUtil.getInstance().getCallBack() != null) {
                    WhiteBoardGraffitiUtil.getInstance().getCallBack().colorSelectData(colorSelectData);
                }
                graffitiColorView.setCircleColor(colorSelectData.selectColor);
                graffitiToolVM.setGraffitiColor(engine, colorSelectData.selectColor);
                setColorSelectList(colorSelectData.colorSelectModes);
            };
        }
        graffitiToolVM.colorSelectDataLive.observe(activity, colorSelectDataObserver);

        if (viewStateObserver == null) {
            viewStateObserver = viewState -> {

                if (viewState == null) {
                    return;
                }
                // A hidden state uses INVISIBLE, unlike the GONE set in bind.
                if (!viewState.rootVisible) {
                    rootView.setVisibility(View.INVISIBLE);
                    return;
                }
                rootView.setVisibility(View.VISIBLE);

                // 颜色板子
                if (viewState.colorPanelVisible) {
                    rlColorPanelView.setVisibility(View.VISIBLE);
                    // While the panel is open, a tap anywhere on the root closes it through
                    // toolBgClick.
                    rootView.setOnClickListener(v -> {
                        MethodAgent.onViewClicked(v);
                        graffitiToolVM.toolBgClick();
                    });
                    ivPen.setSelected(false);
                } else {
                    rootView.setOnClickListener(null);
                    // Clearing the listener does not reset clickability, so it is reset here to
                    // let touches reach the canvas below.
                    rootView.setClickable(false);
                    rlColorPanelView.setVisibility(View.INVISIBLE);
                    // The pen's selected state is always the inverse of panel visibility.
                    ivPen.setSelected(true);
                }
            };
        }

        graffitiToolVM.viewStateLiveData.observe(activity, viewStateObserver);
        if (canDrawObserver == null) {
            canDrawObserver = (aBoolean) -> {
                if (aBoolean != null) {
                    // The enable flag goes to the engine through the VM, never to the views
                    // directly.
                    graffitiToolVM.setEnableGraffitiState(aBoolean, engine);
                }
            };
        }
        graffitiToolVM.graffitiEnableLive.observe(activity, canDrawObserver);
    }

    private void removeObserver() {
        if (colorSelectDataObserver != null) {
            graffitiToolVM.colorSelectDataLive.removeObserver(colorSelectDataObserver);
        }
        if (viewStateObserver != null) {
            graffitiToolVM.viewStateLiveData.removeObserver(viewStateObserver);
        }

        if (canDrawObserver != null) {
            graffitiToolVM.graffitiEnableLive.removeObserver(canDrawObserver);
        }
        // The cancel observer is removed only when bindCancelLiveData ran, since both fields are
        // set only there.
        if (canCancelObserver != null && canCancelLiveData != null) {
            canCancelLiveData.removeObserver(canCancelObserver);
        }
    }

    public void release(ViewGroup rootView) {
        // The caller passes the container given to bind; a null container leaves the view attached
        // but still removes the observers.
        if (rootView != null && this.rootView != null) {
            rootView.removeView(this.rootView);
        }
        removeObserver();
    }

    public abstract View getRootView(Context context);


    @Override
    public void onItemListener(int position) {
        //根据点击位置改变颜色
        graffitiToolVM.itemClick(position);
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        // Grid spacing is 20dp converted to pixels for the current display density.
        int spacing = GraffitiLogic.dip2px(activity, 20.0F);
        return new GridMeanItemDecoration(spacing, true);
    }
}
