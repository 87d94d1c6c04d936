/*
 * Builds the whiteboard pen toolbar lazily. install adds an empty full-size ToolsContainer to the
 * host, and each time that container is attached to a window it calls installInner to inflate the
 * phone or pad layout, load the pen colours and wire the buttons. The colour button opens or
 * closes a three-column colour grid through initAdapter, and picking a colour retints the swatch
 * and brush and folds the grid. The BoardManager may be null at any point, so every controller
 * call is guarded, and release turns off draw responding, detaches the container and drops the
 * references.
 */
package com.tormetra.lele.graffiti.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.graffiti.R;
import com.tormetra.lele.graffiti.tools.adapter.ToolsColorsAdapter;
import com.tormetra.lele.graffiti.whiteboard.manager.BoardManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tencent.teduboard.TEduBoardController;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WhiteBoardTools {

    private View undoBtn;
    private BoardManager boardManager;
    private ViewGroup container;
    private Context context;
    /**
     * Index into colorsList of the current pen colour; installInner does not reset it, so a
     * re-inflated toolbar starts with the last pick.
     */
    private int selectedColorIndex = 0;
    /**
     * Resource id matching selectedColorIndex; bindColorView resolves it to a colour int for the
     * swatch and the brush.
     */
    private int selectedColorResId;

    private View btnColor;
    private View viewColor;
    private RecyclerView boardRecyclerView;
    private List<Integer> colorsList;
    private ToolsColorsAdapter toolsColorsAdapter;
    private ViewGroup toolsRootView;

    /**
     * Only attaches an empty container; the buttons, grid and colour list stay null until
     * installInner runs on attach. A null boardManager keeps the one already held.
     */
    public void install(ViewGroup container, BoardManager boardManager) {
        if (boardManager != null) {
            this.boardManager = boardManager;
        }
        this.container = container;
        context = container.getContext();
        toolsRootView = new ToolsContainer(context, this);
        // -1 is MATCH_PARENT, so the container fills the host in both directions.
        container.addView(toolsRootView, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Runs from ToolsContainer.onAttachedToWindow with that container as parent, so every attach
     * cycle inflates a fresh toolbar; the container removes the old children on detach.
     */
    private void installInner(ViewGroup container, BoardManager boardManager) {
        if (boardManager != null) {
            this.boardManager = boardManager;
        }
        context = container.getContext();
        int layout = AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_white_board_tools_phone
                : R.layout.lele_white_board_tools_pad;
        View toolsView = LayoutInflater.from(context).inflate(layout, container, false);
        container.addView(toolsView);

        boardRecyclerView = toolsView.findViewById(R.id.board_recyclerView);
        // A new inflation starts with the grid closed, so any adapter from an earlier inflation is
        // dropped; otherwise initAdapter would treat the first tap as a close.
        toolsColorsAdapter = null;
        btnColor = toolsView.findViewById(R.id.btn_color);
        viewColor = toolsView.findViewById(R.id.view_color);
        View btnPen = toolsView.findViewById(R.id.btn_pen);
        //画笔是否使用
        btnPen.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
        });

        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        boardRecyclerView.setLayoutManager(manager);
        boardRecyclerView.setHasFixedSize(true);

        // Each array entry is read as a resource id, with 0 for an entry that is not one. With an
        // empty array, colorsList.get(selectedColorIndex) below throws IndexOutOfBoundsException.
        TypedArray colors = context.getResources().obtainTypedArray(R.array.lele_graffiti_pen_colors);
        colorsList = new ArrayList<>(colors.length());
        for (int i = 0; i < colors.length(); i++) {
            colorsList.add(colors.getResourceId(i, 0));
        }
        // Recycled only after every id has been copied into colorsList.
        colors.recycle();
        selectedColorResId = colorsList.get(selectedColorIndex);

        btnColor.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Works as a toggle: the first tap opens the grid, the next tap closes it.
            initAdapter();
        });

        undoBtn = toolsView.findViewById(R.id.btn_undo);
        // Undo goes straight to the controller; enableUndo only changes how this button looks, not
        // whether the click runs.
        undoBtn.setOnClickListener(v -> {
            if (this.boardManager != null) {
                TEduBoardController boardController = this.boardManager.getBoardController();
                if (boardController != null) {
                    boardController.undo();
                }
            }
        });

        // Applies the starting colour to the swatch and the brush and hides the grid.
        bindColorView();
    }

    /**
     * The adapter field doubles as the open flag for the grid: non-null means the grid is showing.
     */
    private void initAdapter() {
        if (toolsColorsAdapter != null) {
            boardRecyclerView.setAdapter(null);
            toolsColorsAdapter = null;
            boardRecyclerView.setVisibility(View.GONE);
            btnColor.setSelected(false);
            return;
        }
        // The adapter is given the current id so that it rings that swatch. The listener stores
        // the pick, pushes it to the board and closes the grid.
        toolsColorsAdapter = new ToolsColorsAdapter(colorsList, selectedColorResId, new ToolsColorsAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int index, int colorResId) {
                selectedColorIndex = index;
                selectedColorResId = colorResId;

                bindColorView();
                releaseColorsSelectorPanel();
            }
        });

        btnColor.setSelected(true);
        boardRecyclerView.setAdapter(toolsColorsAdapter);
        boardRecyclerView.setVisibility(View.VISIBLE);
    }


    //收起颜色列表面板
    public void releaseColorsSelectorPanel() {
        if (boardRecyclerView != null) {
            boardRecyclerView.setAdapter(null);
            boardRecyclerView.setVisibility(View.GONE);
        }
        toolsColorsAdapter = null;
        if (btnColor != null) {
            btnColor.setSelected(false);
        }
    }

    private void bindColorView() {
        int color = context.getResources().getColor(selectedColorResId);
        // mutate keeps the tint on this swatch alone, so other views that load the same background
        // keep their colour.
        Drawable drawable = viewColor.getBackground().mutate();
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        boardRecyclerView.setVisibility(View.GONE);
        if (boardManager != null) {
            TEduBoardController boardController = boardManager.getBoardController();
            if (boardController != null) {
                // false turns draw response back on, the opposite of what release sets; then the
                // same colour int becomes the brush colour.
                boardController.disableDrawActionEventResponding(false);
                boardController.setBrushColor(new TEduBoardController.TEduBoardColor(color));
            }
        }
    }

    /**
     * Ignores null, so a missing manager never clears the current one; only release sets the field
     * to null.
     */
    public void updateBoardManager(BoardManager boardManager) {
        if (boardManager != null) {
            this.boardManager = boardManager;
        }
    }

    public void enableUndo(boolean enable) {
        if (undoBtn != null) {
            undoBtn.setSelected(enable);
        }
    }

    /**
     * The order matters: draw response is turned off while the manager can still be reached, and
     * only then is the field cleared. getParent is cast without a null check, so the container
     * must still have a parent when this runs.
     */
    public void release() {
        if (boardManager != null) {
            TEduBoardController boardController = boardManager.getBoardController();
            if (boardController != null) {
                boardController.disableDrawActionEventResponding(true);
            }
        }
        boardManager = null;
        if (toolsRootView != null) {
            toolsRootView.removeAllViews();
            ViewGroup parent = (ViewGroup) toolsRootView.getParent();
            parent.removeView(toolsRootView);
        }
        container = null;
        toolsRootView = null;
    }

    static class ToolsContainer extends ConstraintLayout {

        /**
         * A weak reference, so this view does not keep WhiteBoardTools reachable on its own.
         */
        private WeakReference<WhiteBoardTools> toolsRef;

        public ToolsContainer(Context context, WhiteBoardTools wbt) {
            super(context);
            toolsRef = new WeakReference<>(wbt);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (toolsRef == null || toolsRef.get() == null) return;
            // Each attach runs installInner again and rebuilds the toolbar inside this view with
            // the manager held now.
            toolsRef.get().installInner(this, toolsRef.get().boardManager);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Clears the inflated toolbar so the next attach does not stack a second copy.
            removeAllViews();
        }
    }
}
