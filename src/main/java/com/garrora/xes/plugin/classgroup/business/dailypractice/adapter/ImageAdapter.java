/*
 * Binds a list of submitted attachments to a BaseAdapter, loading each attachment's url into an
 * ImageView with Glide. setData swaps the backing list and refreshes. getView recycles rows
 * through a Holder stored as the view's tag, so only newly inflated rows call findViewById.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @InnerClass:ImageAdapter
 * @Description:图片Adapter
 */
public class ImageAdapter extends BaseAdapter {

    private final Context mContext;
    private List<DailyPracticeInfo.SubmitAccessory> imageList = new ArrayList<>();

    public ImageAdapter(Context context) {
        mContext = context;
    }


    /**
     * A null list is ignored and the previous list stays. A non-null list is kept by reference, so
     * later changes to it show up on the next refresh.
     */
    public void setData(List<DailyPracticeInfo.SubmitAccessory> list) {
        if (list != null) {
            imageList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay tied to an attachment across setData
        // calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the parent does not apply the item root's layout
            // attributes.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.classgroup_cards_function_daily_practice_detail_image_item, null, false);
            holder = new Holder();
            holder.imageView = convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Both the placeholder and the error image are the default icon. DiskCacheStrategy.ALL
        // caches both the source data and the decoded image.
        Glide.with(mContext).load(imageList.get(position).url).placeholder(R.drawable.classgroup_im_personal_default_icon)
                .error(R.drawable.classgroup_im_personal_default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);


        return convertView;
    }

    class Holder {
        public ImageView imageView;
    }
}
