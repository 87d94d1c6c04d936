/*
 * Hosts a six-column RecyclerView grid of photo wall items whose layout and adapter come from
 * subclasses. showPhoto computes the cell size and spacing from the courseware width. It then
 * replaces the grid spacing decoration and hands the items to the adapter.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.photowall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.synscreen.PhotoWallItem;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.ChatInputView.GridItemDecoration;

import java.util.List;

/**
 * 同屏-="照片墙"接口
 */
public abstract class AbsPhotoWallView extends ConstraintLayout {
    protected RecyclerView mRecyclerView;
    protected AbsPhotoWallAdapter mAdapter;
    protected GridItemDecoration gridItemDecoration;

    public AbsPhotoWallView(Context context) {
        super(context);
        init();
    }

    public AbsPhotoWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsPhotoWallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so the subclass's getLayoutRes and getAdapter run before the
     * subclass's own constructor body and field initializers.
     */
    protected void init(){
        LayoutInflater.from(this.getContext()).inflate(this.getLayoutRes(), this);
        mRecyclerView = (RecyclerView)findViewById(R.id.rv_syncscreen_photowall);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));

        mAdapter = this.getAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Five paddings separate six columns. On pad with a width of 788: padding = 13, imgWidth =
     * (669 - 65) / 6 = 100, imgHeight = 100 * 73 / 99 = 73. On phone with a width of 588: padding
     * = 13, imgWidth = (509 - 65) / 6 = 74, imgHeight = 56.
     */
    public void showPhoto(List<PhotoWallItem> dataList){
        float boxWidth = LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
        int padding = (int) (13.0F * boxWidth / (AppGlobal.getInstance().isPhoneDevice() ? 588 : 788));
        int imgWidth;
        int imgHeight;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            imgWidth = ((int) (boxWidth * 0.866) - padding * 5) / 6;
            imgHeight = imgWidth * 56 / 74;
        }else {
            imgWidth = ((int) (boxWidth * 0.85) - padding * 5) / 6;
            imgHeight = imgWidth * 73 / 99;
        }

        //避免 ItemDecoration 重复叠加
        if(this.gridItemDecoration != null){
            mRecyclerView.removeItemDecoration(this.gridItemDecoration);
        }

        this.gridItemDecoration = new GridItemDecoration(padding, 6);
        mRecyclerView.addItemDecoration(this.gridItemDecoration);
        // The size must be set before setNewData, so the cells bound for the new list pick it up.
        mAdapter.setImgScale(imgWidth, imgHeight);
        mAdapter.setNewData(dataList);
    }

    protected abstract int getLayoutRes();

    protected abstract AbsPhotoWallAdapter getAdapter();

}
