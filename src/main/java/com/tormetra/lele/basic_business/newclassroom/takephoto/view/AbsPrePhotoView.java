/*
 * Base view that lists previewed photos in a vertical RecyclerView whose rows can be dragged or
 * swiped through an ItemTouchHelper. Each constructor inflates the subclass layout into this view
 * and wires the list once. Every later call reaches the TakePhotoPreAdapter by casting the
 * RecyclerView's adapter. setCurrentStatus hides the list in the idle and loading states and shows
 * it while waiting to submit or previewing.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.newclassroom.takephoto.adapter.TakePhotoPreAdapter;
import com.tormetra.lele.basic_business.newclassroom.takephoto.control.IPrePhotoControl;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem;
import com.tormetra.lele.basic_business.newclassroom.takephoto.util.SimpleItemTouchHelperCallback;

import java.util.List;

public abstract class AbsPrePhotoView extends ConstraintLayout implements IPrePhotoControl {
    protected View mRootView;
    protected RecyclerView mRecyclerView;

    // 当前所处的状态
    private static final int TAKE_IDEL = 0;    // 初始状态
    private static final int TAKE_LOADING = 1;   // 识别状态
    private static final int TAKE_WAIT_SUBMIT = 2;   // 等待提交状态，即暂存状态
    private static final int TAKE_PREVIEW = 3;   //预览状态，显示识别结果

    public AbsPrePhotoView(Context context) {
        super(context);
        init();
    }

    public AbsPrePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsPrePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so getLayout is called before any subclass field is assigned.
     * The layout it returns must contain a view with id lele_noteseal_pre_photo_rv; otherwise
     * findViewById returns null and setLayoutManager fails with a NullPointerException.
     */
    private void init() {
        LayoutInflater from = LayoutInflater.from(getContext());
        mRootView = from.inflate(getLayout(), this, true);

        mRecyclerView = findViewById(R.id.lele_noteseal_pre_photo_rv);
        TakePhotoPreAdapter takePhotoNoActionAdapter = new TakePhotoPreAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(takePhotoNoActionAdapter);

        // The touch callback is built around the same adapter the list shows, so gestures act on
        // the displayed items.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(takePhotoNoActionAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        touchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Layout resource inflated with this view as parent and attached, so its top-level views
     * become children of this ConstraintLayout.
     */
    public abstract int getLayout();

    public void setTakePhotoPreControl(TakePhotoPreAdapter.ITakePhotoPreControl itakePhotoPreControl) {
        ((TakePhotoPreAdapter) mRecyclerView.getAdapter()).setTakePhotoPreControl(itakePhotoPreControl);
    }

    public void addPrePic(String url,String imageToken) {
        ((TakePhotoPreAdapter) mRecyclerView.getAdapter()).addData(new PrePicItem(url,imageToken));
    }

    public void deletePrePic() {
        ((TakePhotoPreAdapter) mRecyclerView.getAdapter()).delectSelectItem();
    }

    public void clearItemSelected() {
        ((TakePhotoPreAdapter) mRecyclerView.getAdapter()).clearItemSelected();
    }

    @Override
    public  List<PrePicItem> getPrePicItems() {
        return ((TakePhotoPreAdapter) mRecyclerView.getAdapter()).getPrePicItems();
    }

    /**
     * Returns the imageToken of the last item in the adapter's list, or an empty string when the
     * list is empty. For example, with items A then B it returns B's token.
     */
    @Override
    public String getImageToken() {
        List<PrePicItem> prePicItems = getPrePicItems();
        return prePicItems.size() > 0?prePicItems.get(prePicItems.size()-1).imageToken:"";
    }

    /**
     * Maps a status code to list visibility: 0 and 1 give GONE, which also frees the list's layout
     * space, and 2 and 3 give VISIBLE. Any other value leaves the current visibility untouched.
     */
    public void setCurrentStatus(int status) {
        switch (status) {
            case TAKE_IDEL:
            case TAKE_LOADING:
                mRecyclerView.setVisibility(View.GONE);
                break;
            case TAKE_WAIT_SUBMIT:
            case TAKE_PREVIEW:
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
