/*
 * Shows a list of image URLs as full-width, non-zoomable image rows, one image per row. Each bind
 * asks Glide to download the URL to a file, shows that file, then resizes the row's height to keep
 * the image's aspect ratio at screen width. setmList stores the URLs and builds a parallel
 * MediaBean list in the same order. A tap on a row opens FullPhotoActivity with that list and the
 * row's index, unless the type has been set to PKGDETAIL_TUAN.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garrora.xes.app.common.utils.BitmapUtils;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MediaBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 课程详情-图片
 */
public class NewPkgCoursedetialAdapter extends RecyclerView.Adapter<NewPkgCoursedetialAdapter.ImageHolder> {

    public final static int PKGDETAIL_TUAN = 1;

    /**
     * URLs shown, one per row. setmList replaces this list and rebuilds beanList in the same
     * order, so a row's position indexes both lists.
     */
    private List<String> mList = new ArrayList<>();
    private Context mContext;
    /**
     * One cached thread pool, created once per adapter and handed to every row's image view for
     * its work.
     */
    private Executor mExecutor;
    ArrayList<MediaBean> beanList = new ArrayList<>();
    /**
     * Stays -1 until setPkgDetailType is called. Only PKGDETAIL_TUAN turns off tap-to-enlarge in
     * onBindViewHolder.
     */
    private int pkgDetailType = -1;

    public NewPkgCoursedetialAdapter(Context context) {
        mContext = context;
        mExecutor = Executors.newCachedThreadPool();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_course_detail_image, parent, false);
        return new ImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        final String imgPath = mList.get(position);

        resetImageAssessment(holder.mImgDesc, imgPath, holder.layoutDesc);
        // The check reads the adapter-wide type, so every recycled holder gets the same choice.
        // The position captured here indexes beanList when the row is tapped.
        if (PKGDETAIL_TUAN != pkgDetailType) {
            holder.mImgDesc.setOnClickListener(view -> startPictureActivity(position, beanList));
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Keeps the passed list itself. Each URL is paired with the same requestId.
     */
    public void setmList(List<String> list, String requestId) {
        mList = list;
        beanList.clear();
        for (String url : list) {
            MediaBean bean = new MediaBean();
            bean.url = url;
            bean.requestId = requestId;
            beanList.add(bean);
        }
    }

    private void resetImageAssessment(SubsamplingScaleImageView view, String url, LinearLayout layoutDesc) {
        // Panning, zooming and quick-scale are all switched off, so the view acts as a fixed
        // picture inside the scrolling list.
        view.setExecutor(mExecutor);
        view.setQuickScaleEnabled(false);
        view.setPanEnabled(false);
        view.setZoomEnabled(false);

        // The view's tag holds the target of its last request. Clearing it on rebind stops an
        // older download for a recycled view from arriving after the new one and showing the wrong
        // image.
        Object oldTarget = view.getTag();
        if (oldTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) oldTarget);
        }
        CustomTarget<File> target = new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {

                // The image is shown from the downloaded file's path first. The row height is
                // adjusted afterwards.
                view.setImage(ImageSource.uri(resource.getAbsolutePath()));


                // Any failure while sizing is swallowed, and the image stays shown at its previous
                // height.
                try {
                    Bitmap bitmap = BitmapUtils.getBitmapByUrl(resource.getAbsolutePath());
                    // A zero width is skipped so the division below cannot divide by zero. The
                    // height keeps the aspect ratio at screen width: an 800x1200 image on a
                    // 1080-pixel-wide screen gives 1080 * 1200 / 800 = 1620.
                    if (bitmap != null && bitmap.getWidth() != 0) {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.height = ScreenUtil.getScreenWidth(mContext) * bitmap.getHeight() / bitmap.getWidth();
                        view.setLayoutParams(params);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        // The tag is set before the load starts, so the next bind of this view can find and clear
        // this request.
        view.setTag(target);
        Glide.with(mContext).downloadOnly().load(url).into(target);
    }
    /**
     * Does nothing for an empty list. Otherwise it opens FullPhotoActivity with the whole
     * MediaBean list under "bean" and the tapped index under "pos".
     */
    private void startPictureActivity(int pos, ArrayList<MediaBean> list) {
        if (!ListUtils.isEmpty(list)) {
            Intent intent = new Intent(mContext, FullPhotoActivity.class);
            intent.putExtra("bean",list);
            intent.putExtra("pos", pos);
            mContext.startActivity(intent);
        }

    }
    class ImageHolder extends RecyclerView.ViewHolder {

        SubsamplingScaleImageView mImgDesc;
        LinearLayout layoutDesc;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            mImgDesc = itemView.findViewById(R.id.img_desc);
            layoutDesc = itemView.findViewById(R.id.layout_desc);
        }
    }

    public void setPkgDetailType(int pkgDetailType) {
        this.pkgDetailType = pkgDetailType;
    }
}
