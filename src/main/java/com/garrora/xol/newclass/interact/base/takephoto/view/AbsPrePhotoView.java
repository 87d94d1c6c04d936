/*
 * A layout base class that inflates a subclass-chosen layout and shows a vertical list of
 * pre-taken photos. It implements IPrePhotoControl by sending each call to the one
 * TakePhotoPreAdapter it creates in init. Adding, deleting, clearing the selection and reading
 * items all act on that adapter's data. The image token reported is that of the newest item.
 */
package com.garrora.xol.newclass.interact.base.takephoto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.takephoto.IPrePhotoControl;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem;
import com.garrora.xol.newclass.interact.subjective.subjectbox.SimpleItemTouchHelperCallback;
import com.garrora.xol.newclass.interact.subjective.subjectbox.adapter.TakePhotoPreAdapter;

import java.util.List;

public abstract class AbsPrePhotoView extends ConstraintLayout implements IPrePhotoControl {

    protected RecyclerView mRecyclerView;
    protected View mRootView;

    public AbsPrePhotoView(Context context) {
        super(context);
        init();
    }

    public AbsPrePhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsPrePhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor right after super, so getLayout is called before any subclass
     * field initialisers run; a subclass's getLayout must not read its own instance fields.
     */
    private void init() {
        mRootView = LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        // The inflated layout must contain a RecyclerView with this id, or the next calls fail
        // with a NullPointerException.
        mRecyclerView = findViewById(R.id.online_subject_pre_photo_rv);
        TakePhotoPreAdapter takePhotoPreAdapter = new TakePhotoPreAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(takePhotoPreAdapter);

        // Touch gestures on list rows go through this callback, which is given the same adapter
        // instance that holds the data.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(takePhotoPreAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Layout resource to inflate into this view; it is attached to this view as parent.
     */
    public abstract int getLayout();

    /**
     * Each control method casts the current adapter to TakePhotoPreAdapter, so the adapter set in
     * init must not be replaced with another type.
     */
    @Override
    public void setTakePhotoPreControl(TakePhotoPreAdapter.ITakePhotoPreControl iTakePhotoPreControl) {
        ((TakePhotoPreAdapter) mRecyclerView.getAdapter()).setTakePhotoPreControl(iTakePhotoPreControl);
    }

    @Override
    public void addPrePic(String path, String imageToken) {
        TakePhotoPreAdapter takePhotoPreAdapter = (TakePhotoPreAdapter) mRecyclerView.getAdapter();
        takePhotoPreAdapter.addData(new PrePicItem(path, imageToken));
    }

    @Override
    public void deletePrePic() {
        TakePhotoPreAdapter takePhotoPreAdapter = ((TakePhotoPreAdapter) mRecyclerView.getAdapter());
        takePhotoPreAdapter.delectSelectItem();

    }

    @Override
    public void clearItemSelected() {
        TakePhotoPreAdapter takePhotoPreAdapter = ((TakePhotoPreAdapter) mRecyclerView.getAdapter());
        takePhotoPreAdapter.clearItemSelected();
    }

    @Override
    public List<PrePicItem> getPrePicItems() {
        return ((TakePhotoPreAdapter) mRecyclerView.getAdapter()).getPrePicItems();
    }

    /**
     * Returns the token of the last item, or an empty string when the list is empty; for items [a,
     * b, c] this gives c's token.
     */
    @Override
    public String getImageToken() {
        List<PrePicItem> prePicItems = getPrePicItems();

        if (prePicItems.size() > 0) {
            return prePicItems.get(prePicItems.size() - 1).imageToken;
        } else {
            return "";
        }
    }

    /**
     * The flag means "hide": true maps to GONE, false to VISIBLE.
     */
    @Override
    public void setVisibility(boolean gone) {
        setVisibility(gone ? GONE : VISIBLE);
    }
}
