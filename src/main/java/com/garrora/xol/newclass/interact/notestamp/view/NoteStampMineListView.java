/*
 * Shows a non-scrolling grid of note stamps whose pixel size is derived from the courseware area.
 * Item, gap and list sizes are kept in design units chosen by device type, column count and view
 * type, then multiplied by the ratio of the courseware rectangle to a reference design size. The
 * caller sets the view type with setListType and optionally a click listener, then calls loadData,
 * which picks the column count, runs initSize, resizes the RecyclerView and gives the scaled item
 * size and data to a new NoteStampListAdapter. The inner SpaceItemDecoration reads spanCount and
 * initializeSpaceWidth from the outer view to place the gaps for each column.
 */
package com.garrora.xol.newclass.interact.notestamp.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.adapter.NoteStampListAdapter;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewType;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListItemData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteStampItemClickListener;

import java.util.List;

public class NoteStampMineListView extends ConstraintLayout {
    protected RecyclerView recyclerView;
    protected NoteStampListAdapter stampBaseMineListAdapter;
    // 设备的缩放比例
    float scaleX, scaleY;
    // 设计稿尺寸：item宽高、列表宽高、item间距
    float initializeX, initializeY, width, height, initializeSpaceX, initializeSpaceY;
    /**
     * Starts at 3 and is set to 2 only for MY_VIEW; nothing sets it back to 3, so after a MY_VIEW
     * load every later load on this instance uses two columns.
     */
    private int spanCount = 3;
    protected NoteDetailViewType noteDetailViewType;
    private NoteStampItemClickListener noteStampItemClickListener;
    /**
     * Extra horizontal gap added on both sides of the middle column in the three-column layout; it
     * is updated only when the computed leftover is positive, otherwise it keeps its previous
     * value.
     */
    private int initializeSpaceWidth;

    public NoteStampMineListView(Context context) {
        this(context, null);
    }

    public NoteStampMineListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteStampMineListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must be called before loadData, which calls equals on this value and would throw if it were
     * still null.
     */
    public void setListType(NoteDetailViewType noteDetailViewType) {
        this.noteDetailViewType = noteDetailViewType;
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_note_stamp_note_list_view, this, true);
        recyclerView = findViewById(R.id.recycler_view);
    }

    /**
     * 计算列表及item的尺寸与间距
     */
    private void initSize(List<NoteListItemData> listItemDataList) {
        // The courseware size is cut to whole pixels before scaling, e.g. a width of 882.7 becomes
        // 882.
        float courseWareWidth = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
        float courseWareHeight = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height();
        // On a phone the reference is 588 by 330, so an 882-pixel-wide courseware gives scaleX 1.5
        // and every design width below is multiplied by 1.5.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            // 参照的设计高宽
            scaleX = courseWareWidth / 588;
            scaleY = courseWareHeight / 330;
            // 参照的设计高宽
            initializeX = 148;
            initializeY = 109;
            if (spanCount == 2) {
                initializeSpaceX = 43;
                initializeSpaceY = 8;
            } else {
                initializeSpaceX = 10;
                // Only the phone three-column layout depends on the view type: SCREEN_VIEW uses a
                // row gap of 6 and all other types use 16.
                if (noteDetailViewType.equals(NoteDetailViewType.SCREEN_VIEW)) {
                    initializeSpaceY = 6;
                } else {
                    initializeSpaceY = 16;
                }
            }
        } else {
            // 参照的设计高宽
            scaleX = courseWareWidth / 788;
            scaleY = courseWareHeight / 444;
            // 参照的设计高宽
            initializeX = 202;
            initializeY = 149;
            if (spanCount == 2) {
                initializeSpaceX = 55;
                initializeSpaceY = 10;
            } else {
                // The pad three-column layout shrinks the item from 202 by 149 to 192 by 141 so
                // that three items and their gaps fit the list width.
                initializeX = 192;
                initializeY = 141;
                initializeSpaceX = 13;
                initializeSpaceY = 18;
            }
        }
        // Walks from the last index down so removing a decoration does not shift the indices still
        // to be checked.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof SpaceItemDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        // 不同情况下，初始高宽，X间距 Y间距，总长度
        if (listItemDataList.size() == 1 && spanCount == 2) {
            // A single item in two columns gets only vertical offsets, so on a phone the list is
            // 148 wide and 109 + 8 = 117 high in design units.
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) getSpaceY(), 0));
            width = initializeX;
            height = initializeY + initializeSpaceY;
        } else if (listItemDataList.size() == 2 && spanCount == 2) {
            // Each call adds a decoration after the earlier ones were removed above. RecyclerView
            // sums the offsets of all decorations, so only one is kept at a time.
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) getSpaceY(), (int) getSpaceX() / 2));
            // 间距加两个item的宽度,x 左右间距
            width = (initializeX + initializeSpaceX) * spanCount + initializeSpaceX;
            // y 上下间距
            height = initializeY + initializeSpaceY + initializeSpaceY;
        } else {
            // For three columns on a phone the width is (148 + 10) * 3 + 10 = 484 design units,
            // and the height is (109 + 16) * 2 = 250, or 230 for SCREEN_VIEW.
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) getSpaceY(), (int) getSpaceX() / 2));
            // 间距加每行item的宽度,x 左右间距
            width = (initializeX + initializeSpaceX) * spanCount + initializeSpaceX;
            // 在缩放后有差距，需要保证间距一致，所以需要计算出的差值，添加在第二列
            float itemWidth =  (int)((scaleX * width));
            int recyclerWidth =  (int)(itemWidth);
            int itemWidthVO = (int)(initializeX * scaleX * 3);
            int spaceWidth = (int) (getSpaceX() / 2);
            // The eight half-gaps are the base offsets of a row: 3 for the first column, 2 for the
            // middle and 3 for the last. With scaleX 1 this gives 484 - 444 - 5 * 8 = 0, so
            // initializeSpaceWidth is not changed.
            int spaceWidthX = recyclerWidth - itemWidthVO - spaceWidth * 8;
            LogUtil.e("getItemOffsets", () -> "recyclerWidth===" + recyclerWidth
                    + "itemWidth=====" + itemWidthVO
                    + "spaceWidth===" + spaceWidth
                    + "spaceWidthX===" + spaceWidthX);
            if (spaceWidthX > 0) {
                initializeSpaceWidth = spaceWidthX;
            }
            // y 上下间距
            height = (initializeY + initializeSpaceY) * 2;
        }

    }

    public void loadData(List<NoteListItemData> listItemDataList) {
        // Called on every load, so the view type decides the column count before initSize reads
        // spanCount.
        if (noteDetailViewType.equals(NoteDetailViewType.MY_VIEW)) {
            spanCount = 2;
        }
        // 定义栅格布局
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount) {
            // With both scroll directions disabled, every item must fit inside the fixed size
            // computed below.
            @Override
            public boolean canScrollVertically() {
                // 控制recyclerView不滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

        };
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        // Must run before the size assignments below, because it sets scaleX, scaleY, width and
        // height and replaces the spacing decoration.
        initSize(listItemDataList);
        recyclerView.setLayoutManager(layoutManager);

        // Converts the design size to pixels, e.g. a width of 484 at scaleX 1.5 gives 726 pixels.
        layoutParams.height = (int) (height * scaleY);
        layoutParams.width = (int) (width * scaleX);
        recyclerView.invalidate();

        // A new adapter is made on each load, so a click listener set before loadData is copied
        // onto it here.
        stampBaseMineListAdapter = new NoteStampListAdapter(getContext(), (int) (initializeX * scaleX), (int) (initializeY * scaleY), noteDetailViewType);
        recyclerView.setAdapter(stampBaseMineListAdapter);
        if (noteStampItemClickListener != null) {
            stampBaseMineListAdapter.setNoteStampItemClickListener(noteStampItemClickListener);
        }
        stampBaseMineListAdapter.setList(listItemDataList);
    }


    /**
     * Row gap in pixels; the decoration splits it into two halves, above and below each item.
     */
    private float getSpaceY() {
        return initializeSpaceY * scaleY;
    }

    private float getSpaceX() {
        return initializeSpaceX * scaleX;
    }

    // 重置间距
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int right;
        private int top;

        public SpaceItemDecoration(int top, int right) {
            this.top = top;
            this.right = right;
        }


        // 按item位置设置左右间距
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Half above and half below each item, so two neighbouring rows are a full gap apart.
            outRect.top = top / 2;
            outRect.bottom = top / 2;
            // The tag is read as an Integer position, so any other tag type throws a
            // ClassCastException; a view without a tag gets only the vertical offsets.
            if (view != null && view.getTag() != null) {
                int index = (int) view.getTag();
                // In two columns, even positions 0 and 2 are the left column, with a wide outer
                // left gap; all other positions are treated as the right column.
                if (spanCount == 2) {
                    if (index == 0 || index == 2) {
                        outRect.left = right * 2;
                        outRect.right = right;
                    } else {
                        outRect.left = right;
                        outRect.right = right * 2;
                    }
                } else {
                    // Positions 0 and 3 start a row and 1 and 4 are in the middle; every other
                    // position, including any past 5, gets the right-column offsets.
                    if (index == 0 || index == 3) {
                        outRect.left = right * 2;
                        outRect.right = right;
                    } else if (index == 1|| index == 4) {
                        // The middle column takes the leftover width on both sides, so the outer
                        // columns stay at fixed offsets from the list edges.
                        outRect.left = right + initializeSpaceWidth;
                        outRect.right = right + initializeSpaceWidth;
                    } else {
                        outRect.left = right;
                        outRect.right = right * 2;
                    }
                }
            }

        }
    }

    public void setNoteStampItemClickListener(NoteStampItemClickListener noteStampItemClickListener) {
        this.noteStampItemClickListener = noteStampItemClickListener;
    }
}
