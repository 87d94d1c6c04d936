/*
 * Renders note-seal detail cards in a list, one card per NoteSealData, each with an info view and
 * an image view from the same layout. One view type, fixed when the adapter is built, picks the
 * holder for every row. The MY_NOTE_DETAIL holder writes the logged-in user's name, avatar and
 * title pinyin, cached by setData, into each item before binding. The other holder adds a group
 * icon and name looked up by group id. In sync-screen mode, only the row whose stuId matches the
 * one passed to refreshSyncScreenData shows its seal index; in normal mode, rows get click and
 * seal-toggle listeners.
 */
package com.tormetra.lele.interact.interact.noteseal.view.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealConstant;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealDataHelper;
import com.tormetra.lele.interact.interact.noteseal.helper.OnNoteSealClickListener;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealDetailImageView;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealDetailInfoView;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.List;

public class NoteSealDetailAdapter extends RecyclerView.Adapter<NoteSealDetailAdapter.NoteSealDetailHolder> {
    private static final String TAG = "NoteSealDetailAdapter";
    /**
     * Starts empty so getItemCount is 0 before setData; setData replaces the reference, so the
     * caller's list object is the one read afterwards.
     */
    private List<NoteSealData> myNoteSealList = new ArrayList<>();
    private OnNoteSealClickListener onDetailClickListener;
    /**
     * Returned by getItemViewType for every position, so all rows of one adapter use the same
     * holder class.
     */
    private int detailType;
    private boolean isSyncScreen = false;
    /**
     * -1 means no student is selected yet; bindData compares it with each row's stuId.
     */
    private int currStuId = -1;
    private String currContentIndex;
    /**
     * When this equals "0", the selected row hides its seal index; any other value, null included,
     * shows it with currContentIndex.
     */
    private String currContentSwitch;
    /**
     * These three user fields are read only by NoteSealMyDetailHolder; setData refreshes them and
     * leaves the previous values when the global user info is null.
     */
    private String mUserName;
    private String mUserAvatar;
    private String mTireOutTitlePinYin;

    public NoteSealDetailAdapter(int detailType) {
        this.detailType = detailType;
    }

    public NoteSealDetailAdapter(int detailType, boolean isSync) {
        this.detailType = detailType;
        this.isSyncScreen = isSync;
    }

    public void setOnDetailClickListener(OnNoteSealClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public void setData(List<NoteSealData> myNoteSealList) {
        this.myNoteSealList = myNoteSealList;

        if (AppGlobal.getInstance().getUserInfo() != null) {
            mUserName = AppGlobal.getInstance().getUserInfo().userName;
            mUserAvatar = AppGlobal.getInstance().getUserInfo().avatar;
            mTireOutTitlePinYin = AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin;
        }

        notifyDataSetChanged();
    }

    /**
     * The values are stored before the row lookup, so the rebind below reads them. If stuId is not
     * in the list (-1), its row is not redrawn, but the values still apply on a later bind.
     */
    public void refreshSyncScreenData(int stuId, String contentSwitch, String contentIndex) {
        // The old row is looked up before currStuId is overwritten, so the previously selected row
        // can be redrawn without its seal index.
        int oldPosition = NoteSealDataHelper.getStuPosition(myNoteSealList, currStuId);
        currStuId = stuId;
        currContentIndex = contentIndex;
        currContentSwitch = contentSwitch;
        int rePosition = NoteSealDataHelper.getStuPosition(myNoteSealList, stuId);
        if (rePosition > -1) {
            notifyItemChanged(rePosition);
        }
        // Example: moving from the student at row 2 to the student at row 5 redraws row 5 and then
        // row 2; selecting the same student again redraws its row once.
        if (oldPosition > -1 && oldPosition != rePosition) {
            notifyItemChanged(oldPosition);
        }
    }

    @NonNull
    @Override
    public NoteSealDetailAdapter.NoteSealDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both holder types share this layout; only the student holder reads its group icon and
        // name views.
        View noteSealItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_interact_note_seal_detail_item, parent, false);
        if (viewType == NoteSealConstant.MY_NOTE_DETAIL) {
            return new NoteSealMyDetailHolder(noteSealItem);
        }

        return new NoteSealStuDetailHolder(noteSealItem);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteSealDetailAdapter.NoteSealDetailHolder holder, int position) {
        // A failure while binding is logged to the server log, and the row keeps whatever content
        // the recycled view last showed.
        try {
            holder.bindData(position, myNoteSealList.get(position));
        } catch (Exception ex) {
            NoteSealLog.serverLog(TAG, "onBindViewHolder Exception:" + ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return myNoteSealList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return detailType;
    }

    abstract class NoteSealDetailHolder extends RecyclerView.ViewHolder {
        protected NoteSealDetailInfoView mDetailInfoView;
        protected NoteSealDetailImageView mDetailImageView;

        public NoteSealDetailHolder(@NonNull View itemView) {
            super(itemView);
            mDetailImageView = itemView.findViewById(R.id.note_seal_detail_image);
            mDetailInfoView = itemView.findViewById(R.id.note_seal_detail_stu_info);
        }

        /**
         * The click lambda captures the position from bind time; each rebind installs a new
         * listener with the current position.
         */
        void bindData(final int position, NoteSealData noteSealData) {
            mDetailInfoView.setData(noteSealData);
            mDetailImageView.setData(noteSealData.getAnswerImgs(), noteSealData.getReplyImgs(), noteSealData.getPreloadImg());
            // Sync-screen rows are display-only: the info button and image indicator are hidden,
            // and no click listeners are set here.
            if (isSyncScreen) {
                mDetailInfoView.setButtonVisibility(false);
                mDetailImageView.setIndicatorVisibility(false);
                if (currStuId == noteSealData.getStuId()) {
                    mDetailImageView.setSealIndexVisibility(!TextUtils.equals(currContentSwitch, "0"), currContentIndex);
                } else {
                    // Rows other than the selected student always hide the seal index, which
                    // clears it from a recycled view.
                    mDetailImageView.setSealIndexVisibility(false, "0");
                }
            } else {
                // The info button appears only when there is at least one reply image.
                mDetailInfoView.setButtonVisibility(noteSealData.getReplyImgs() != null && noteSealData.getReplyImgs().size() != 0);
                itemView.setOnClickListener(view -> {
                    if (onDetailClickListener != null) {
                        onDetailClickListener.onItemClick(position);
                    }
                });
                // The info view reports the new hidden state, and the image view applies it to the
                // seal overlay.
                mDetailInfoView.setOnInfoClickListener(isSealHidden -> mDetailImageView.setSealVisibility(isSealHidden));
            }
        }
    }

    class NoteSealStuDetailHolder extends NoteSealDetailHolder {

        private ImageView mDetailGroupIcon;
        private TextView mDetailGroupName;

        public NoteSealStuDetailHolder(@NonNull View itemView) {
            super(itemView);
            mDetailGroupIcon = itemView.findViewById(R.id.note_seal_detail_group_icon);
            mDetailGroupName = itemView.findViewById(R.id.note_seal_detail_group_name);

            // Phones get a 12-unit group name and other devices 16, both scaled through
            // LayerSizeAdapterUtil.
            if (AppGlobal.getInstance().isPhoneDevice()) {
                mDetailGroupName.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(12));
            } else {
                mDetailGroupName.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(16));
            }
        }

        @Override
        void bindData(int position, NoteSealData noteSealData) {
            super.bindData(position, noteSealData);
            // The icon URL and the name both come from the same group id, so a card's icon and
            // label stay consistent.
            final int groupID = noteSealData.getGroupId();
            String groupIconUrl = TeamGroupInfoUtils.getCurrentGroupIconUrl(groupID, false);
            ImageManager.getInstance(itemView.getContext())
                    .showImage(mDetailGroupIcon, groupIconUrl);
            String groupName = TeamGroupInfoUtils.getCurrentGroupName(groupID);
            mDetailGroupName.setText(groupName);
        }
    }

    class NoteSealMyDetailHolder extends NoteSealDetailHolder {

        public NoteSealMyDetailHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        void bindData(int position, NoteSealData noteSealData) {
            Log.d(TAG, "bindData:" + position);
            // The data object itself is overwritten before the base bind, so the info view shows
            // the current user, and the change stays in the list.
            noteSealData.setStuName(mUserName);
            noteSealData.setAvatar(mUserAvatar);
            noteSealData.setTotalWinPinYin(mTireOutTitlePinYin);
            super.bindData(position, noteSealData);
        }
    }
}
