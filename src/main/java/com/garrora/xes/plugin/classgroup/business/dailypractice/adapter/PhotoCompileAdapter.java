/*
 * Drives the grid of photos picked for a daily practice submission, where an entry whose imageUrl
 * contains the plus-icon string acts as the add button. Each item is sized from a third of the
 * screen width and shows its image through Glide. It shows a progress bar or a retry overlay
 * depending on its upload state. Close, retry, click and long-click events update mData in place
 * and then report to the listener set with setOnItemTouchListener. getItemCount caps the grid at
 * nine visible items.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.UpLoadFileBean;
import com.garrora.xes.plugin.classgroup.imbuild.adapter.ImCommonAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.adapter.ViewHolder;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:照片拖拽适配器
 */
public class PhotoCompileAdapter extends ImCommonAdapter<UpLoadFileBean> {

    /**
     * Set through setOnItemTouchListener. Every callback checks it for null, so events before it
     * is set only change the adapter's own data.
     */
    private DailyPracticeSubmitActivity.OnItemLongClickListener mListener;
    private int widthPixels;
    private int itemWidthSmall;
    private int itemWidth;

    /**
     * Field initializers run right after the super constructor returns, so these preference reads
     * see whatever context it stored in mContext.
     */
    private final String bucketName = PreferenceUtil.getStr(mContext, "everydayTaskBucketName");
    private final String folderName = PreferenceUtil.getStr(mContext, "everydayTaskFolderName");
    private final String ossurl = PreferenceUtil.getStr(mContext, "everydayTasknOssUrl");

    public PhotoCompileAdapter(Context mContext, List<UpLoadFileBean> list) {
        super(mContext, list);
        // With a null context all three widths stay 0, and every item is then laid out with zero
        // size.
        if (mContext != null) {
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            //屏幕宽度
            widthPixels = metrics.widthPixels;
            // item的实际宽度即column的宽度
            itemWidth = (widthPixels - DensityUtil.dip2px(30)) / 3;
            // Integer division truncates. For example, a 1080 px screen where 30 dp is 90 px and
            // 10 dp is 30 px gives itemWidth (1080 - 90) / 3 = 330 and itemWidthSmall 300.
            itemWidthSmall = itemWidth - DensityUtil.dip2px(10);
        }
    }


    @Override
    public int getmLayoutID() {
        return R.layout.classgroup_cards_function_daily_practice_item_photo;
    }

    @Override
    public void convert(final ViewHolder viewHolder, final UpLoadFileBean dataBean, int position) {
        RelativeLayout bodyRl = (RelativeLayout) viewHolder.getView(R.id.bodyRl);
        RelativeLayout uploadItem = (RelativeLayout) viewHolder.getView(R.id.uploadItem);

        // The cast requires the item's parent to use StaggeredGridLayoutManager; any other layout
        // manager's params would throw ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams bodyRlParam = (StaggeredGridLayoutManager.LayoutParams) bodyRl.getLayoutParams();
        RelativeLayout.LayoutParams uploadItemParam = (RelativeLayout.LayoutParams) uploadItem.getLayoutParams();
        bodyRlParam.width = itemWidth;
        bodyRlParam.height = itemWidth;
        uploadItemParam.width = itemWidthSmall;
        uploadItemParam.height = itemWidthSmall;
        bodyRl.setLayoutParams(bodyRlParam);
        uploadItem.setLayoutParams(uploadItemParam);

        final ImageView uploadIv = (ImageView) viewHolder.getView(R.id.uploadIv);

        // The add-button entry gets no close button and is scaled CENTER_INSIDE. Real photos show
        // the close button and are cropped to fill the square.
        if (dataBean.imageUrl.contains(mContext.getString(R.string.classgroup_cards_function_daily_practice_plus_icon_string))) {
            viewHolder.setVisible(R.id.uploadCloseIv, false);
            uploadIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            viewHolder.setVisible(R.id.uploadCloseIv, true);
            uploadIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        viewHolder.setOnClickListener(R.id.uploadCloseIv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // The position is read at click time rather than taken from bind time, because
                // removals and drags shift items after they are bound.
                int positionPoint = viewHolder.getLayoutPosition();

                // The add-button entry can never be removed.
                if (mData.get(positionPoint).imageUrl.contains(mContext.getString(R.string.classgroup_cards_function_daily_practice_plus_icon_string))) {
                    return;
                }

                // The entry is removed from mData before the listener is told, so onRemoveClick
                // sees the shortened list.
                mData.remove(positionPoint);
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onRemoveClick();
                }
            }
        });

        viewHolder.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onItemLongClick(viewHolder);
                }

                return true;
            }
        }, position);

        viewHolder.setOnItemClickListener(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int secondPosition) {
                if (mListener != null) {
                    // The cast requires the list given to the constructor to be an ArrayList,
                    // otherwise this click throws ClassCastException.
                    mListener.onItemClick(position, (ArrayList<UpLoadFileBean>) mData);
                }
            }
        });

        final ImageView uploadNetIv = (ImageView) viewHolder.getView(R.id.uploadNetIv);

        if (!TextUtils.isEmpty(dataBean.imageUrl)) {
            // There are three loading cases. Plus-icon entries and ordinary paths or URLs load
            // with no transition. Local GIF files (ending in gif and not starting with http) get a
            // centre-cropped, high-priority load with automatic disk caching.
            if (dataBean.imageUrl.startsWith(mContext.getString(R.string.classgroup_cards_function_daily_practice_plus_icon_string))) {
                Glide.with(mContext).load(dataBean.imageUrl).error(R.drawable.classgroup_bcm_error).dontAnimate().into(uploadIv);
            } else if (dataBean.imageUrl.endsWith("gif") && !dataBean.imageUrl.startsWith("http")) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(mContext)
                        .load(dataBean.imageUrl)
                        .apply(options)
                        .error(R.drawable.classgroup_bcm_error)
                        .into(uploadIv);
            } else {

                Glide.with(mContext).load(dataBean.imageUrl).error(R.drawable.classgroup_bcm_error).dontAnimate().into(uploadIv);
            }
        }

        // isUploadSuccess uses 0 for done, 1 for uploading (progress bar) and 2 for failed (retry
        // overlay). Any other value leaves both views as the recycled view last had them.
        switch (dataBean.isUploadSuccess) {
            case 0://上传成功
                viewHolder.setVisible(R.id.imgPb, false);
                viewHolder.setVisible(R.id.uploadFailRl, false);

                break;
            case 1://上传中
                viewHolder.setVisible(R.id.imgPb, true);
                viewHolder.setVisible(R.id.uploadFailRl, false);
                break;
            case 2://上传失败
                viewHolder.setVisible(R.id.imgPb, false);
                viewHolder.setVisible(R.id.uploadFailRl, true);
                break;
            default:
                break;
        }

        viewHolder.setOnClickListener(R.id.uploadFailRl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Retry flips the entry back to uploading and redraws before handing the same bean
                // to uploadFailClick.
                dataBean.isUploadSuccess = 1;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.uploadFailClick(dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // Entries past index 8 stay in mData but are not displayed. For example, ten entries show
        // only the first nine.
        return mData.size() <= 9 ? mData.size() : 9;
    }

    /**
     * Returns the live backing list, so edits to it change what the adapter shows.
     */
    public List<UpLoadFileBean> getPhotoData() {
        return mData;
    }

    public void setOnItemTouchListener(DailyPracticeSubmitActivity.OnItemLongClickListener listener) {
        this.mListener = listener;
    }
}
