/*
 * Pages through a list of image URLs, one ImageView page per URL, with rounded corners drawn by
 * ImageManager. In NOTE_STAMP mode a cached drawable can be handed to the first page once, through
 * the image manager's cached-drawable overload. Every page is rebuilt on a data-set change.
 */
package com.garrora.xol.newclass.interact.notestamp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewType;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.utility.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NoteDetailPageAdapter extends PagerAdapter {

    private List<String> myDataList = new ArrayList<>();
    private Context mContext;
    /**
     * One-shot drawable for page 0. It is cleared after first use, so a recreated page 0 loads
     * without it.
     */
    private Drawable cacheBitmap;
    private NoteDetailViewType noteDetailViewType;

    public NoteDetailPageAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Keeps the caller's list itself and does not notify the pager, so the caller has to call
     * notifyDataSetChanged.
     */
    public void setData(List<String> imgList, NoteDetailViewType noteDetailViewType) {
        this.noteDetailViewType = noteDetailViewType;
        this.myDataList = imgList;
    }


    public void setCacheBitmap(Drawable drawable) {
        this.cacheBitmap = drawable;
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return myDataList == null ? 0 : myDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.online_xolsc_business_note_stamp_note_detail_item, container, false);
        ImageView imageView = view.findViewById(R.id.img_big_content);
        imageView.setClipToOutline(true);
        // noteDetailViewType is only read when page 0 has a cached drawable, so setData must come
        // before that case. The cached path uses a 1dp corner radius, while other pages use 10dp.
        if (position == 0 && this.cacheBitmap != null && noteDetailViewType.equals(NoteDetailViewType.NOTE_STAMP)) {
            ImageManager.getInstance(mContext).showCornerImage(imageView, myDataList.get(position), ScreenUtils.INSTANCE.dp2px(1f), cacheBitmap);
            cacheBitmap = null;
        } else {
            ImageManager.getInstance(mContext).showCornerImage(imageView, myDataList.get(position), ScreenUtils.INSTANCE.dp2px(10f));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are the views themselves, which is why isViewFromObject compares by identity.
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//notifyDataSetChanged后重建所有页面
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
