/*
 * Binds photo wall items to grid cells, each showing the item's image with rounded corners and a
 * default picture, plus the student's name.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.photowall;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.synscreen.PhotoWallItem;

/**
 * 同屏-="照片墙"接口
 */
public abstract class AbsPhotoWallAdapter extends BaseQuickAdapter<PhotoWallItem, BaseViewHolder> {
    private int imgWidth = 0;
    private int imgHeight = 0;

    public AbsPhotoWallAdapter(int layout){
        super(layout);
    }

    /**
     * Sets the cell size applied in convert. Zero or negative values leave each cell at its layout
     * size.
     */
    public void setImgScale(int w, int h){
        this.imgWidth = w;
        this.imgHeight = h;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoWallItem item) {
        if(this.imgWidth > 0 && this.imgHeight > 0){
            ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
            params.width = this.imgWidth;
            params.height = this.imgHeight;
            helper.itemView.setLayoutParams(params);
        }

        // The corner radius is 2 dp converted to pixels, and the default drawable stands in until
        // the image loads.
        ImageManager.getInstance(this.mContext).showCornerImage((ImageView)helper.getView(R.id.iv_syncscreen_photowall_image),
                item.contentUrl, DensityUtil.dip2px(this.mContext,2), R.drawable.online_xolsc_photo_wall_item_default);
        helper.setText(R.id.iv_syncscreen_photowall_name, item.stuName);
    }
}
