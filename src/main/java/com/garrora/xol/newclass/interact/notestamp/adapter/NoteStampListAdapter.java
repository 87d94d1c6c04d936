/*
 * RecyclerView adapter for note cards. Each card shows the first note image, up to two achievement
 * labels, and either the upload time (MY_VIEW) or the student's avatar and name. Every card is
 * forced to the width and height given to the constructor. On non-phone layouts, avatar and text
 * sizes scale with that width against a 202-unit base. A tap packs the item's fields into a
 * NoteDetailViewData and passes it to the registered listener. setList replaces the contents and
 * refreshes every row.
 */
package com.garrora.xol.newclass.interact.notestamp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewType;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListItemData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteStampItemClickListener;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class NoteStampListAdapter extends RecyclerView.Adapter<NoteStampListAdapter.NoteMineListViewHolder> {

    private static final String TAG = "NoteStampListAdapter";
    /**
     * Starts as an empty list and is only cleared and refilled by setList, so getItemCount never
     * sees null.
     */
    private List<NoteListItemData> listData = new ArrayList<>();
    private Context myContext;
    private NoteStampItemClickListener noteStampItemClickListener;
    private NoteDetailViewType mNoteDetailViewType;
    /**
     * Card size in pixels, applied to every row's root in onBindViewHolder.
     */
    private int mItemWidth, mItemHeight;
    private int scaleXY;

    public NoteStampListAdapter(Context context, int itemWidth, int itemHeight, NoteDetailViewType noteDetailViewType) {
        this.mItemWidth = itemWidth;
        this.mItemHeight = itemHeight;
        this.myContext = context;
        this.mNoteDetailViewType = noteDetailViewType;
        this.scaleXY = itemWidth / 202;
    }

    @Override
    public NoteMineListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Phone and non-phone devices inflate different layouts. Both must contain every id the
        // view holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.online_xolsc_phone_note_stamp_note_list_item : R.layout.online_xolsc_pad_note_stamp_note_list_item, parent, false);

        return new NoteMineListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoteMineListViewHolder holder, int position) {
        // Empty data leaves the holder unbound.
        if (listData == null || listData.size() <= 0) {
            return;
        }

        // Forced size for each card, done before the null-item check so even a null entry gets the
        // configured size.
        ViewGroup.LayoutParams layoutParams = holder.conRoot.getLayoutParams();
        layoutParams.height = mItemHeight;
        layoutParams.width = mItemWidth;

        NoteListItemData itemData = listData.get(position);
        if (itemData == null) {
            return;
        }

        // Non-phone only: sizes scale with mItemWidth / 202f. A 404px width gives a 48px avatar,
        // 28px name text and 20px label text.
        if (!AppGlobal.getInstance().isPhoneDevice()) {
            ConstraintLayout.LayoutParams headerParams = (ConstraintLayout.LayoutParams) holder.studentHeader.getLayoutParams();
            headerParams.width = (int) (24 * mItemWidth / 202f);
            headerParams.height = (int) (24 * mItemWidth / 202f);
            holder.studentName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * mItemWidth / 202f);


            holder.labelLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * mItemWidth / 202f);
            holder.labelRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * mItemWidth / 202f);
        }

        // Only the first note image becomes the thumbnail. With none, INVISIBLE hides the image
        // while keeping its space in the layout.
        if (itemData.getNoteImgs() != null && itemData.getNoteImgs().size() > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            ImageManager.getInstance(myContext).showImageRGB(holder.imageView, itemData.getNoteImgs().get(0));
        } else {
            holder.imageView.setVisibility(View.INVISIBLE);
        }

        // MY_VIEW shows the upload time and hides the avatar, name and border. Other types hide
        // the time and show the student's identity.
        if (mNoteDetailViewType.equals(NoteDetailViewType.MY_VIEW)) {
            holder.borderView.setVisibility(View.INVISIBLE);
            holder.studentName.setVisibility(View.INVISIBLE);
            holder.studentHeader.setVisibility(View.INVISIBLE);
            if (itemData.getUploadTime() != null) {
                holder.tvSubmitTime.setVisibility(View.VISIBLE);
                holder.tvSubmitTime.setText(itemData.getUploadTime());
            } else {
                holder.tvSubmitTime.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvSubmitTime.setVisibility(View.INVISIBLE);
            // Avatar source falls back from stuHeader to stuImg, and is hidden when both are null.
            if (itemData.getStuHeader() != null) {
                holder.studentHeader.setVisibility(View.VISIBLE);
                ImageManager.getInstance(myContext).showCicleImage(holder.studentHeader, itemData.getStuHeader());
            } else if (itemData.getStuImg() != null) {
                holder.studentHeader.setVisibility(View.VISIBLE);
                ImageManager.getInstance(myContext).showCicleImage(holder.studentHeader, itemData.getStuImg());
            } else {
                holder.studentHeader.setVisibility(View.INVISIBLE);
            }

            // The logged-in student's own card gets the orange name and the visible border.
            // Without user info, every card gets the grey style.
            if (AppGlobal.getInstance().getUserInfo() != null && itemData.getStuId() == AppGlobal.getInstance().getUserInfo().stuId) {
                holder.studentName.setTextColor(Color.parseColor("#FA954D"));
                holder.borderView.setVisibility(View.VISIBLE);
            } else {
                holder.studentName.setTextColor(Color.parseColor("#575766"));
                holder.borderView.setVisibility(View.INVISIBLE);
            }

            if (itemData.getStuName() != null) {
                holder.studentName.setVisibility(View.VISIBLE);
                holder.studentName.setText(itemData.getStuName());
            } else {
                holder.studentName.setVisibility(View.INVISIBLE);
            }
        }


        // Zero achievements hide both labels, and one fills only the right label. With two or
        // more, the first goes left and the second right: ["A","B","C"] shows A and B and ignores
        // C.
        if (itemData.getAchievements() == null || itemData.getAchievements().size() == 0) {
            holder.labelRight.setVisibility(View.GONE);
            holder.labelLeft.setVisibility(View.GONE);

        } else if (itemData.getAchievements().size() == 1) {
            holder.labelRight.setVisibility(View.VISIBLE);
            holder.labelRight.setText(itemData.getAchievements().get(0));
            holder.labelLeft.setVisibility(View.GONE);

        } else {
            holder.labelRight.setVisibility(View.VISIBLE);
            holder.labelRight.setText(itemData.getAchievements().get(1));
            holder.labelLeft.setVisibility(View.VISIBLE);
            holder.labelLeft.setText(itemData.getAchievements().get(0));
        }

        // A new listener is set on each bind and captures this row's itemData, so a recycled
        // holder always reports its current item.
        holder.conRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click stops after the two tracking
                // calls and the item listener is not notified.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (noteStampItemClickListener != null) {
                    // A fresh detail object per tap, carrying the adapter's view type and the
                    // tapped item's images, identity and sealed flag.
                    NoteDetailViewData noteDetailViewData = new NoteDetailViewData();

                    noteDetailViewData.setNoteDetailViewType(mNoteDetailViewType);
                    noteDetailViewData.setImgList(itemData.getNoteImgs());
                    noteDetailViewData.setAnswerImgs(itemData.getAnswerImgs());
                    noteDetailViewData.setStuHeader(itemData.getStuHeader());
                    noteDetailViewData.setSealed(itemData.isSealed());
                    noteDetailViewData.setStuId(itemData.getStuId());
                    noteDetailViewData.setStuName(itemData.getStuName());

                    noteStampItemClickListener.onClickItem(noteDetailViewData);
                }
            }
        });

        // Tags the root with its bound position so it can be read back from the view.
        holder.conRoot.setTag(position);

    }

    @Override
    public int getItemCount() {

        return listData.size();
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show up.
     * list must be non-null. Every row is redrawn.
     */
    public void setList(List<NoteListItemData> list) {
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void setNoteStampItemClickListener(NoteStampItemClickListener listener) {
        this.noteStampItemClickListener = listener;
    }

    public static class NoteMineListViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView labelRight;
        public TextView labelLeft;
        public TextView studentName;
        public ImageView studentHeader;
        public TextView tvSubmitTime;
        public ConstraintLayout conRoot;
        public ConstraintLayout consRoot;
        public View borderView;

        /**
         * All ids must exist in both phone and pad layouts. conRoot is dereferenced right away.
         */
        public NoteMineListViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            imageView = itemLayoutView.findViewById(R.id.img_big_content);
            tvSubmitTime = itemLayoutView.findViewById(R.id.tv_submit_time);
            labelRight = itemLayoutView.findViewById(R.id.tv_label_right);
            labelLeft = itemLayoutView.findViewById(R.id.tv_label_left);
            studentHeader = itemLayoutView.findViewById(R.id.img_header);
            studentName = itemLayoutView.findViewById(R.id.tv_stu_name);
            conRoot = itemLayoutView.findViewById(R.id.cons_root);
            borderView = itemLayoutView.findViewById(R.id.view_border);
            // Clips the card's children to the root's outline.
            conRoot.setClipToOutline(true);
        }

    }

}
