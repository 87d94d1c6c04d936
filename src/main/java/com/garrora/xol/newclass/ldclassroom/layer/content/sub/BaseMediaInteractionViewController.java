/*
 * Abstract view side of the audio-video cell area. On view creation it builds the subclass's cell
 * view, creates a seat loader and hands it to the view model, and initializes the cell view. It
 * then ties the cell view's visibility to two view model flags.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.ldclassroom.view.mediainteraction.AbstractCellInteractionView;
import com.garrora.xol.newclass.newclassroom.seat.view.split.LiveLayerContentSeatLoader;

/**
 * Description： 音视频控制器
 **/
public abstract class BaseMediaInteractionViewController<O extends BaseMediaInteractionViewModel, V extends ViewBinding> extends ViewController<O, V> {

    protected AbstractCellInteractionView mCellView;
    protected LiveLayerContentSeatLoader liveLayerContentCellLoader;

    public BaseMediaInteractionViewController(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    protected abstract AbstractCellInteractionView createCellView();

    @Override
    protected void onCreatedView(View view) {
        mCellView = createCellView();
        liveLayerContentCellLoader = new LiveLayerContentSeatLoader(activity);
        // getStuLiveDataList in the view model reads through this loader, so the loader has to be
        // set before anything queries the student list.
        mViewModel.setLiveLayerContentCellLoader(liveLayerContentCellLoader
        );
        mCellView.initData(mViewModel,mLifecycleOwner);

        initData();
    }

    /**
     * The cell view starts hidden and is shown when the grid opens, unless the more page is open.
     * While the grid is open, opening the more page hides it and closing the page shows it again.
     * While the grid is closed, the more-page flag changes nothing.
     */
    private void initData() {
        mCellView.setVisibility(View.GONE);
        mViewModel.getCellGridIsOpen().observe(activity, aBoolean -> {
            if (Boolean.TRUE.equals(mViewModel.getCellViewGridIsOpen().getValue()) && aBoolean){
                return;
            }
            mCellView.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });

        mViewModel.getCellViewGridIsOpen().observe(activity,aBoolean -> {
            if (Boolean.TRUE.equals(mViewModel.getCellGridIsOpen().getValue())){
                mCellView.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            }
        });

    }


}
