/*
 * Phone variant of the catalog panel that lists marks and course key points. It gives the base
 * class three things: the inflated layout with its views bound to base fields, an adapter for the
 * grid of catalog types, and a detail adapter built from a list of catalog items. The inner
 * adapter only tells the base type adapter which item layout to use and which view ids hold the
 * name, the chosen marker and the background.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.playback.view.adapter.PhonePlaybackDetailAdapter;
import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.video.adapter.BasePlaybackDetailAdapter;
import com.garrora.xol.online.playback.common.video.view.BaseStructureView;

import java.util.List;

public class PhoneStructureView extends BaseStructureView {
    public PhoneStructureView(Context context) {
        super(context);
    }

    public PhoneStructureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneStructureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhoneStructureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        // Attached to this view, so rootView is this view itself and every lookup below searches
        // its children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_structure_view, this,
                true);
        viewTouchClose = rootView.findViewById(R.id.view_outside);
        ivClose = (AppCompatImageView) rootView.findViewById(R.id.iv_catalog_close);
        viewContent = rootView.findViewById(R.id.cl_content);
        rvMarkList = (RecyclerView) rootView.findViewById(R.id.rv_mark_list);
        tvMarkTitle = (TextView) rootView.findViewById(R.id.tv_mark_title);
        tvCourseKeyPointTitle = (TextView) rootView.findViewById(R.id.tv_course_keypoint_title);
        rvCourseKeyPointList = (RecyclerView) rootView.findViewById(R.id.rv_course_keypoint_list);
        llEmptyView = (LinearLayout) rootView.findViewById(R.id.ll_empty_view);
        mCatalogTypeGuideView = (GridView) rootView.findViewById(R.id.gv_catalog_type);
    }

    @Override
    protected BaseAdapter getCatalogTypeAdapter() {
        // A new adapter instance is built on every call.
        return new PhoneCatalogTypeAdapter(getContext());
    }

    @Override
    protected BasePlaybackDetailAdapter getDetailAdapter(List<CatalogItem> catalogList, Context mContext) {
        return new PhonePlaybackDetailAdapter(catalogList, mContext);
    }

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing
     * PhoneStructureView.
     */
    class PhoneCatalogTypeAdapter extends BaseCatalogTypeAdapter {
        public PhoneCatalogTypeAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected int getTypeLayoutId() {
            return R.layout.online_xolsc_phone_item_playback_catalog_type;
        }

        @Override
        protected int getCatalogTypeName() {
            // Despite the method name, this returns the id of the name text view in the item
            // layout, not a string.
            return R.id.tv_catalog_type_name;
        }

        @Override
        protected int getCatalogChosenTag() {
            // All three ids must exist in the layout returned by getTypeLayoutId.
            return R.id.view_chosen_tag;
        }

        @Override
        protected int getCatalogBg() {
            return R.id.iv_catalog_type_bg;
        }

    }


}
