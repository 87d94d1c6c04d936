/*
 * A RecyclerView adapter that shows student work cards in list or detail mode and runs one shared
 * MediaPlayer for the voice answers on those cards. Rows arrive through setData or
 * setNewDataWithDiff, and each item gets an image, voice or empty row depending on which answer
 * fields it has. When an image or voice row is bound, it passes the item's play flag to
 * checkAndControlAudioPlay, which starts or stops playback to match. currentPlayingAudioUrl and
 * currentPlayingPosition together record the one row that is playing, and
 * OnPlayStateChangeListener reports each change. Call release when the adapter is no longer used,
 * so the native player is freed and queued refresh posts are dropped.
 */
package com.tormetra.lele.interact.interact.previewworksrank.compoment.subview;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.previewworksrank.model.PreviewWorkRankItemData;
import com.tormetra.lele.interact.interact.previewworksrank.model.WorkAnswerData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PreviewWorkStuPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The mode is passed to every holder when it is created. Detail mode changes aspect ratios,
     * text sizes and backgrounds. List mode marks the user's own row with the selected state.
     */
    public static final int TYPE_LIST_ADAPTER = 1;
    public static final int TYPE_DETAIL_ADAPTER = 2;
    private Context context;
    private List<PreviewWorkRankItemData> dataList = new ArrayList<>();
    private int typeAdapter;

    /**
     * These are view types, a separate set of values from the mode constants even though 1 and 2
     * appear in both. TYPE_ENCRYPT is also used for out-of-range positions and for items that have
     * neither an image nor a voice-only answer.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_ENCRYPT = 3;
    /**
     * At most one instance exists at a time. playOnlineAudio creates a new one for each play, and
     * releasePlayer sets this back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Bound to the main looper so notifyItemChanged runs on the UI thread. release removes any
     * posts still waiting.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * An empty string means nothing is playing, paired with currentPlayingPosition -1.
     * startAudioPlay sets both fields, and the stop and release methods reset both.
     */
    private String currentPlayingAudioUrl = "";
    private int currentPlayingPosition = -1;
    private OnPlayStateChangeListener playStateChangeListener;

    public PreviewWorkStuPageAdapter(Context mContext, int type) {
        this.context = mContext;
        this.typeAdapter = type;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        this.playStateChangeListener = listener;
    }

    /**
     * The player is released first because a playing position from the old list means nothing in
     * the new one. A null or empty argument leaves the adapter empty. notifyDataSetChanged rebinds
     * every row.
     */
    public void setData(List<PreviewWorkRankItemData> newData) {
        releasePlayer();
        dataList.clear();
        if (newData != null && !newData.isEmpty()) {
            dataList.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        // Besides freeing the player, release drops pending refresh posts. No notify call is made
        // here.
        release();
    }

    /**
     * The diff is computed while dataList still holds the old rows. CardDiffCallback keeps a
     * reference to dataList itself, not a copy, so clearing the list before calculateDiff would
     * compare the new list against an empty or already-replaced one.
     */
    public void setNewDataWithDiff(List<PreviewWorkRankItemData> newDataList) {
        // Example: playing position 3 with 5 old rows keeps 3. Position 7 with 5 rows becomes -1.
        // -1 stays -1, because -1 is less than any size.
        int playingPosition = currentPlayingPosition < dataList.size() ? currentPlayingPosition : -1;
        // Playback stops here and the play state is reset. The rebind below is what can start
        // audio again.
        releasePlayer();

        if (newDataList == null) {
            newDataList = new ArrayList<>();
        }

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new CardDiffCallback(dataList, newDataList));

        dataList.clear();
        dataList.addAll(newDataList);

        diffResult.dispatchUpdatesTo(this);
        // The row that was playing is rebound even when unchanged, so its play flag applies again.
        if (playingPosition != -1 && diffResult.convertOldPositionToNew(playingPosition) != RecyclerView.NO_POSITION) {
            // releasePlayer has already emptied currentPlayingAudioUrl. So if the rebound item's
            // play flag is still true and it has an audio URL, its bind starts that audio again
            // from the beginning.
            notifyItemChanged(diffResult.convertOldPositionToNew(playingPosition));
        }
    }

    /**
     * An image URL takes priority. An item with both an image and voice becomes TYPE_IMAGE. An
     * item where hasImageUrl is false and hasVoiceUrlNoImageUrl is true becomes TYPE_VOICE.
     * Anything else becomes TYPE_ENCRYPT.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 0 || position >= dataList.size()) {
            return TYPE_ENCRYPT;
        }
        PreviewWorkRankItemData item = dataList.get(position);
        if (item.hasImageUrl()) {
            return TYPE_IMAGE;
        } else if (item.hasVoiceUrlNoImageUrl()) {
            return TYPE_VOICE;
        }
        return TYPE_ENCRYPT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean isPhone = AppGlobal.getInstance().isPhoneDevice();

        switch (viewType) {
            case TYPE_IMAGE:
                View itemViewImage = inflater.inflate(
                        R.layout.lele_interact_preview_work_card_image_item,
                        parent, false);
                // On phones, the phone layout replaces the tablet layout that was inflated just
                // above. The empty row has only one layout.
                if (isPhone){
                    itemViewImage = inflater.inflate(
                            R.layout.lele_interact_preview_work_card_image_item_phone,
                            parent, false);
                }
                // The mode is handed to the holder so sizing is done once, at creation. It stays
                // correct when the holder is reused, because an adapter's mode never changes.
                return new ImageViewHolder(itemViewImage, typeAdapter);
            case TYPE_VOICE:
                View itemVoice = inflater.inflate(
                        R.layout.lele_interact_preview_work_card_voice_item,
                        parent, false);
                if (isPhone){
                    itemVoice = inflater.inflate(
                            R.layout.lele_interact_preview_work_card_voice_item_phone,
                            parent, false);
                }
                return new VoiceViewHolder(itemVoice, typeAdapter);
            case TYPE_ENCRYPT:
            default:
                View itemViewDefault = inflater.inflate(
                        R.layout.lele_interact_preview_work_card_emp_item,
                        parent, false);
                return new EmpViewHolder(itemViewDefault, typeAdapter);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // The type is worked out again from the same position, so it matches the holder created
        // for it. Image and voice holders get this adapter so they can control playback.
        // EmpViewHolder.bind does nothing, so empty rows show only their layout.
        PreviewWorkRankItemData item = dataList.get(position);
        switch (getItemViewType(position)) {
            case TYPE_IMAGE:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.bind(item, position, this);
                break;
            case TYPE_VOICE:
                VoiceViewHolder voiceViewHolder = (VoiceViewHolder) holder;
                voiceViewHolder.bind(item, position, this);
                break;
            case TYPE_ENCRYPT:
                EmpViewHolder empViewHolder = (EmpViewHolder) holder;
                empViewHolder.bind(item, position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * An image row with an optional voice strip, answerParentView. In detail mode the strip gets a
     * wider aspect ratio, smaller text and at most two lines.
     */
    public static class ImageViewHolder extends BaseStuViewHolder{
        ConstraintLayout answerParentView;
        public ImageViewHolder(@NonNull View itemView, int type) {
            super(itemView,type);
            // The strip may be missing from a layout, so every use of it is null-checked.
            answerParentView = itemView.findViewById(R.id.answer_voice_parent);
            answerContentText = itemView.findViewById(R.id.answer_content);
            answerVoice = itemView.findViewById(R.id.answer_voice);
            answerImage = itemView.findViewById(R.id.answer_image);
            if (type_adapter == TYPE_DETAIL_ADAPTER){
                if (answerParentView != null){
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) answerParentView.getLayoutParams();
                    // These are ConstraintLayout width:height ratios. For example, 528:52 makes
                    // the strip about ten times wider than it is tall.
                    String dimensionRatio = isPhoneDevice?"336:40":"528:52";
                    int answerTextSize = isPhoneDevice?10:12;
                    layoutParams.dimensionRatio = dimensionRatio;
                    if (answerVoice != null){
                        answerVoice.typeDetailAdapter();
                    }
                    if (answerContentText != null){
                        answerContentText.setTextSize(TypedValue.COMPLEX_UNIT_SP,answerTextSize);
                        answerContentText.setMaxLines(2);
                    }
                }
            }

        }

        /**
         * The answer at the item's current answer index is shown. If it is null, nothing is
         * updated, and the views keep what the holder's previous binding set.
         */
        @Override
        protected void setAnswerData(PreviewWorkRankItemData data, int position) {
            WorkAnswerData workAnswerData = data.getWorkAnswerDataWithWorkAnswerIndex();
            if (workAnswerData != null){
                setAnswerImage(workAnswerData.getImageUrl());
                setVoiceData(workAnswerData, data.isVoiceAnswerPlay(), position);
            }
        }

        /**
         * With no audio URL, the whole strip is hidden and playback is not touched. Otherwise the
         * text and duration are shown, with a null duration shown as 0, the animation is set from
         * the play flag, and the adapter starts or stops audio to match.
         */
        private void setVoiceData(WorkAnswerData workAnswerData, boolean isVoiceAnswerPlay, int position) {
            if (answerParentView != null){
                if (workAnswerData == null || TextUtils.isEmpty(workAnswerData.getAudioUrl())) {
                    answerParentView.setVisibility(View.GONE);
                } else {
                    answerParentView.setVisibility(View.VISIBLE);
                    answerContentText.setText(workAnswerData.getTextContent());
                    if (answerVoice != null){
                        if (workAnswerData.getDuration() != null){
                            answerVoice.setData(workAnswerData.getDuration());
                        }else {
                            answerVoice.setData(0L);
                        }
                        answerVoice.playVoiceAnina(isVoiceAnswerPlay);
                        if (adapter!=null){
                            adapter.checkAndControlAudioPlay(isVoiceAnswerPlay,position,workAnswerData.getAudioUrl(),answerVoice);
                        }
                    }
                }
            }
        }

        /**
         * The image is loaded through ImageManager, with this row type's own placeholder drawable.
         * answerImage is used without a null check.
         */
        private void setAnswerImage(String imageUrl) {
            ImageView imageView = answerImage;
            ImageManager.getInstance(imageView.getContext())
                    .showImageWithoutScaleType(imageView, imageUrl,
                            R.drawable.lele_preview_work_rank_emp_image);
        }
    }

    /**
     * A voice-only row. The text size in sp is 12 for list on tablet, 10 for list on phone, 20 for
     * detail on tablet and 12 for detail on phone. answerVoice is used in the constructor without
     * a null check, so the layout must contain answer_voice.
     */
    public static class VoiceViewHolder extends BaseStuViewHolder{
        public VoiceViewHolder(@NonNull View itemView, int type) {
            super(itemView,type);
            answerContentText = itemView.findViewById(R.id.answer_content);
            answerVoice = itemView.findViewById(R.id.answer_voice);
            if (type == PreviewWorkStuPageAdapter.TYPE_LIST_ADAPTER){
                // The voice view gets its list-mode or detail-mode animation setup once here, not
                // on each bind.
                answerVoice.handleVoiceAnimationViewOnList();
            }else {
                answerVoice.handleVoiceAnimationViewOnDetail();
            }
            answerImage = itemView.findViewById(R.id.answer_image);
            int answerTextSize = 12;
            if (isPhoneDevice){
                answerTextSize = 10;
            }
            if (type == TYPE_DETAIL_ADAPTER){
                answerTextSize = 20;
                if (isPhoneDevice){
                    answerTextSize = 12;
                }
            }
            if (answerContentText != null){
                answerContentText.setTextSize(TypedValue.COMPLEX_UNIT_SP,answerTextSize);

            }
        }

        @Override
        protected void setAnswerData(PreviewWorkRankItemData data, int position) {
            WorkAnswerData workAnswerData = data.getWorkAnswerDataWithWorkAnswerIndex();
            if (workAnswerData != null){
                setAnswerImage(workAnswerData.getImageUrl());
                setVoiceData(workAnswerData, data.isVoiceAnswerPlay(), position);
            }
        }

        /**
         * Unlike the image row, nothing is hidden when the audio URL is empty. The text and voice
         * view keep the values from the previous binding, and answerVoice is only made visible
         * when audio exists.
         */
        private void setVoiceData(WorkAnswerData workAnswerData, boolean isVoiceAnswerPlay, int position) {
            if (workAnswerData != null && !TextUtils.isEmpty(workAnswerData.getAudioUrl())) {
                answerContentText.setText(workAnswerData.getTextContent());
                if (answerVoice != null){
                    answerVoice.setVisibility(View.VISIBLE);
                    if (workAnswerData.getDuration() != null){
                        answerVoice.setData(workAnswerData.getDuration());
                    }else {
                        answerVoice.setData(0L);
                    }
                    answerVoice.playVoiceAnina(isVoiceAnswerPlay);
                    if (adapter != null){
                        adapter.checkAndControlAudioPlay(isVoiceAnswerPlay,position,workAnswerData.getAudioUrl(),answerVoice);
                    }
                }
            }
        }

        /**
         * This placeholder differs from the image row's placeholder.
         */
        private void setAnswerImage(String imageUrl) {
            ImageView imageView = answerImage;
            ImageManager.getInstance(imageView.getContext())
                    .showImageWithoutScaleType(imageView, imageUrl,
                            R.drawable.lele_preview_work_item_no_image);
        }
    }

    /**
     * A placeholder row. Only its background depends on the mode. Its bind is empty, so it never
     * shows student data.
     */
    public static class EmpViewHolder extends RecyclerView.ViewHolder {
        ImageView userImageHead,  answerImage;

        public EmpViewHolder(@NonNull View itemView,int type) {
            super(itemView);
            ConstraintLayout item_root = itemView.findViewById(R.id.item_root);
            if (type == TYPE_DETAIL_ADAPTER){
                item_root.setBackground(ContextCompat.getDrawable(itemView.getContext(),R.drawable.lele_preview_work_stu_detail_image_bg));
            }else {
                item_root.setBackground(ContextCompat.getDrawable(itemView.getContext(),R.drawable.lele_preview_work_answer_result_bg));
            }
            userImageHead = itemView.findViewById(R.id.user_image_head);
            answerImage = itemView.findViewById(R.id.answer_image);
        }

        void bind(PreviewWorkRankItemData item, int position) {
        }

    }

    /**
     * Builds the student header shared by image and voice rows: avatar, title badge, name, "me"
     * tag and page count. It also applies mode-specific sizing. Subclasses fill in the answer area
     * through setAnswerData.
     */
    public abstract static class BaseStuViewHolder extends RecyclerView.ViewHolder {
        protected ConstraintLayout itemRoot;
        protected ConstraintLayout userParentView;
        protected CardView cardRoot;

        protected TextView userName;
        protected TextView answerContentText;
        protected TextView pageCount;

        protected ImageView meTag;
        protected ImageView userImageTitle;
        protected ImageView userImageHead;
        protected ImageView answerImage;

        protected PreviewWorkVoiceCommentView answerVoice;
        /**
         * Set on each bind and null before the first one. Subclasses check it before making
         * playback calls.
         */
        protected PreviewWorkStuPageAdapter adapter;
        protected boolean isPhoneDevice = false;
        protected int type_adapter = TYPE_LIST_ADAPTER;

        /**
         * type_adapter and isPhoneDevice are assigned before initCommonViews because it reads
         * both. Subclass constructors run after this one, so their own lookups happen after the
         * common setup.
         */
        public BaseStuViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            type_adapter = type;
            isPhoneDevice = AppGlobal.getInstance().isPhoneDevice();
            initCommonViews(itemView);
        }

        private void initCommonViews(@NonNull View itemView) {
            // item_root, work_user_info and user_my_name are used without null checks, so every
            // layout bound here must contain them.
            itemRoot = itemView.findViewById(R.id.item_root);
            ConstraintLayout.LayoutParams itemRootLayoutParams = (ConstraintLayout.LayoutParams) itemRoot.getLayoutParams();
            // Detail mode fixes the card's aspect ratio. List mode uses a selector background
            // whose selected state, set in setStuData, highlights the user's own row.
            if (type_adapter == TYPE_DETAIL_ADAPTER){
                String dimensionRatio = isPhoneDevice?"380:271":"588:418";
                itemRootLayoutParams.dimensionRatio = dimensionRatio;
                itemRoot.setBackground(ContextCompat.getDrawable(itemView.getContext(),R.drawable.lele_preview_work_stu_detail_image_bg));
            }else {
                int itemRootBg = isPhoneDevice?R.drawable.lele_shape_preview_work_answer_item_selector_phone
                        :R.drawable.lele_shape_preview_work_answer_item_selector;
                itemRoot.setBackground(ContextCompat.getDrawable(itemView.getContext(),itemRootBg));
            }

            userParentView = itemView.findViewById(R.id.work_user_info);
            ConstraintLayout.LayoutParams userParentViewLayoutParams = (ConstraintLayout.LayoutParams) userParentView.getLayoutParams();

            if (type_adapter == TYPE_DETAIL_ADAPTER){
                // These are fractions of the parent's width, used together with the ratio string
                // that sets the height.
                float userPercentWidth  = isPhoneDevice?0.3736842f:0.39115646f;
                String userDimensionRatio = isPhoneDevice?"142:44":"230:64";
                userParentViewLayoutParams.dimensionRatio = userDimensionRatio;
                userParentViewLayoutParams.matchConstraintPercentWidth = userPercentWidth;
            }

            userName = itemView.findViewById(R.id.user_my_name);
            if (type_adapter == TYPE_DETAIL_ADAPTER){
                int maxWidth = isPhoneDevice?70:117;
                int textSize = isPhoneDevice?12:20;

                // The design width, 70 or 117, goes through LayerSizeAdapterUtil.getRatioViewPx
                // and is truncated to an int before being used as the name's maximum width.
                int ratioWidth = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(maxWidth);
                userName.setMaxWidth(ratioWidth);
                userName.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
            }

            userImageTitle = itemView.findViewById(R.id.user_image_title);
            userImageHead = itemView.findViewById(R.id.user_image_head);
            meTag = itemView.findViewById(R.id.item_my_label);
            if (type_adapter == TYPE_DETAIL_ADAPTER && meTag != null){
                ConstraintLayout.LayoutParams meTaglayoutParams = (ConstraintLayout.LayoutParams) meTag.getLayoutParams();
                meTaglayoutParams.matchConstraintPercentWidth = isPhoneDevice?0.112676054f:0.0921659f;
            }
            pageCount = itemView.findViewById(R.id.work_count_num);
            if (type_adapter == TYPE_DETAIL_ADAPTER && pageCount != null){
                int paddingStart = isPhoneDevice?14:18;
                int paddingTop = isPhoneDevice?5:7;

                // The same converted value is used for start and end padding, and another for top
                // and bottom.
                int paddingStartPx = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(paddingStart);
                int paddingTopPx = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(paddingTop);
                pageCount.setPadding(paddingStartPx,paddingTopPx,paddingStartPx,paddingTopPx);

                int textSize = isPhoneDevice?16:24;
                pageCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
            }

            cardRoot = itemView.findViewById(R.id.answer_parent_card);
            if (type_adapter == TYPE_DETAIL_ADAPTER && cardRoot != null){
                ConstraintLayout.LayoutParams cardRootViewLayoutParams = (ConstraintLayout.LayoutParams) cardRoot.getLayoutParams();
                float answerVoicewidth  = isPhoneDevice?0.8842105f:0.8979592f;
                String answerVoiceRatio = isPhoneDevice?"336:189":"528:297";
                cardRootViewLayoutParams.dimensionRatio = answerVoiceRatio;
                cardRootViewLayoutParams.matchConstraintPercentWidth = answerVoicewidth;
            }
        }

        /**
         * The adapter is stored before the null check, so a null item still gets the reference but
         * leaves the old content on screen. The header is set before the answer because the answer
         * step may start audio.
         */
        public void bind(PreviewWorkRankItemData data, int position, PreviewWorkStuPageAdapter myAdapter) {
            this.adapter = myAdapter;
            if (data == null) {
                return;
            }
            setStuData(data);
            setAnswerData(data, position);
        }

        /**
         * isMySelf compares the item's stuId with the global user. In list mode that sets the
         * selected state. In both modes it shows or hides the "me" tag.
         */
        public void setStuData(PreviewWorkRankItemData data) {
            boolean isMySelf = isMySelf(data);
            if (type_adapter == TYPE_LIST_ADAPTER){
                if (itemRoot != null) {
                    itemRoot.setSelected(isMySelf);
                }
            }

            setTitleHead(data.getAvatar(), data.getTotalWinPinYin());
            if (meTag != null) {
                meTag.setVisibility(isMySelf ? View.VISIBLE : View.GONE);
            }

            if (userName != null) {
                userName.setText(data.getStuName());
            }

            if (pageCount != null) {
                if (type_adapter == TYPE_DETAIL_ADAPTER){
                    // Example: 3 answers with index 1 shows "2/3". An empty list counts as 1 page,
                    // so index 0 shows "1/1". getList is called without a null check.
                    int totalPages = data.getList().isEmpty() ? 1 : data.getList().size();
                    int currentPage = data.getWorkAnswerIndex()+1;
                    pageCount.setText(currentPage+"/"+totalPages);
                }else {
                    // List mode shows the answer count through a formatted string resource instead
                    // of a page position.
                    pageCount.setText(pageCount.getContext().getString(R.string.lele_preview_rank_answer_count,
                            String.valueOf(data.getAnswerCount())));
                }

            }

        }

        /**
         * Glide loads the avatar circle-cropped, using the same default drawable as placeholder
         * and error. The title badge is then updated from the global like setting.
         */
        protected void setTitleHead(String avatar, String totalWinPinYin) {
            if (userImageHead == null) {
                return;
            }
            Glide.with(userImageHead.getContext())
                    .load(avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(com.tormetra.lele.basic_business.R.drawable.lele_image_head_icon_default_circle)
                    .error(com.tormetra.lele.basic_business.R.drawable.lele_image_head_icon_default_circle)
                    .into(userImageHead);

            isGiveLike(totalWinPinYin);
        }

        /**
         * When the global like setting is on, the badge becomes INVISIBLE, which keeps its space,
         * and the head's height percent is set to 1, the full height of its constraint. When it is
         * off, the badge shows the drawable from TiredOutResUtils for a non-empty value, or the
         * no-title drawable otherwise.
         */
        public void isGiveLike(String totalWinPinYin) {
            boolean isGiveLikeType = AppGlobal.getInstance()
                    .isGiveLikeType();
            if (userImageTitle == null || userImageHead == null){
                return;
            }
            if (isGiveLikeType){
                userImageTitle.setVisibility(View.INVISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) userImageHead.getLayoutParams();
                float head_matchConstraintPercentHeight = 1;
                layoutParams.matchConstraintPercentHeight = head_matchConstraintPercentHeight;
            }else {
                userImageTitle.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(totalWinPinYin)) {
                    userImageTitle.setImageDrawable(ContextCompat.getDrawable(userImageTitle.getContext(),
                            TiredOutResUtils.getMsgWinTitleRes(totalWinPinYin)));
                }else {
                    userImageTitle.setImageDrawable(ContextCompat.getDrawable(userImageTitle.getContext(),
                            com.tormetra.lele.basic_business.R.drawable.lele_encourage_small_header_notitle));
                }
            }
        }

        protected abstract void setAnswerData(PreviewWorkRankItemData data, int position);


        /**
         * Returns false when there is no global user info. Otherwise it compares student ids with
         * ==.
         */
        private static boolean isMySelf(PreviewWorkRankItemData data) {
            UserInfo eventItem = AppGlobal.getInstance()
                    .getUserInfo();
            return eventItem != null && data.getStuId() == eventItem.stuId;
        }
    }

    /**
     * Row identity is the student id. Both lists are held by reference, and a null list is treated
     * as empty.
     */
    static class CardDiffCallback extends DiffUtil.Callback {
        private final List<PreviewWorkRankItemData> oldList;
        private final List<PreviewWorkRankItemData> newList;

        CardDiffCallback(List<PreviewWorkRankItemData> oldList,
                         List<PreviewWorkRankItemData> newList) {
            this.oldList = oldList != null ? oldList : new ArrayList<>();
            this.newList =
                    newList != null ? newList : new ArrayList<PreviewWorkRankItemData>();
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            PreviewWorkRankItemData oldItem = oldList.get(oldItemPosition);
            PreviewWorkRankItemData newItem = newList.get(newItemPosition);

            return oldItem.getStuId() == newItem.getStuId();
        }

        /**
         * The name, avatar, answer index, answer count, shown answer and play flag are compared,
         * so a change to any of them rebinds the row.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            PreviewWorkRankItemData oldItem = oldList.get(oldItemPosition);
            PreviewWorkRankItemData newItem = newList.get(newItemPosition);

            return TextUtils.equals(oldItem.getStuName(), newItem.getStuName()) &&
                    TextUtils.equals(oldItem.getAvatar(), newItem.getAvatar()) &&
                    Objects.equals(oldItem.getWorkAnswerIndex(), newItem.getWorkAnswerIndex()) &&
                    oldItem.getAnswerCount() == newItem.getAnswerCount() &&
                    oldItem.isVoiceAnswerPlay() == newItem.isVoiceAnswerPlay() &&
                    sameAnswer(oldItem.getWorkAnswerDataWithWorkAnswerIndex(),
                            newItem.getWorkAnswerDataWithWorkAnswerIndex());
        }

        /**
         * Two nulls are equal and one null is different. Otherwise the image, audio, text and
         * duration are compared, and Objects.equals makes two null durations equal.
         */
        private static boolean sameAnswer(WorkAnswerData a, WorkAnswerData b) {
            if (a == null || b == null) {
                return a == b;
            }
            return TextUtils.equals(a.getImageUrl(), b.getImageUrl()) &&
                    TextUtils.equals(a.getAudioUrl(), b.getAudioUrl()) &&
                    TextUtils.equals(a.getTextContent(), b.getTextContent()) &&
                    Objects.equals(a.getDuration(), b.getDuration());
        }
    }

    // 音频播放控制方法
    public void playOnlineAudio(String audioUrl, int position, PreviewWorkVoiceCommentView answerVoice) {
        // The previous player is released before a new one is created, so at most one instance
        // exists. prepareAsync returns at once, and the play starts from the prepared callback.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(mp -> {
                LogUtil.d("AudioPlayer", "开始播放音频: " + audioUrl);
                // Playback starts only if this player is still the current one and this position
                // is still recorded as playing. If a stop or a newer start happens before
                // preparation finishes, the callback leaves it unstarted.
                if (mp == mediaPlayer && currentPlayingPosition == position) {
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                LogUtil.d("AudioPlayer", "音频播放完成");
                // The completion stop only runs if this row is still the playing one.
                // stopAudioPlay checks the same condition again.
                if (currentPlayingPosition == position) {
                    stopAudioPlay(position, answerVoice);
                }
            });

            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                LogUtil.e("AudioPlayer", "播放错误: what=" + what + ", extra=" + extra);
                stopAudioPlay(position, answerVoice);
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener afterwards.
                return true;
            });

        } catch (IOException e) {
            // Only IOException from setDataSource is caught here. Any other exception propagates
            // to the caller, which is inside a bind.
            LogUtil.e("AudioPlayer", "设置数据源失败: " + e.getMessage());
            stopAudioPlay(position, answerVoice);
        }
    }

    // 检查并控制音频播放
    public void checkAndControlAudioPlay(boolean isVoiceAnswerPlay, int position, String audioUrl, PreviewWorkVoiceCommentView answerVoice) {
        // With the flag on, audio starts only if its URL differs from the current one, so
        // rebinding a row that is already playing does not restart it. With the flag off, audio
        // stops only if this row's URL and position both match. Example: row 4 plays URL A. Row 4
        // rebinding with the flag off stops it. Row 2 rebinding with the flag off changes nothing.
        if (isVoiceAnswerPlay) {
            if (!TextUtils.equals(currentPlayingAudioUrl, audioUrl)) {
                stopCurrentAudioPlay();
                startAudioPlay(audioUrl, position, answerVoice);
            }
        } else {
            if (TextUtils.equals(currentPlayingAudioUrl, audioUrl) && currentPlayingPosition == position) {
                stopAudioPlay(position, answerVoice);
            }
        }
    }

    /**
     * Empty URLs are ignored. The state is recorded before playOnlineAudio so the prepared check
     * matches this position. The animation and the listener are told it has started before any
     * audio is ready.
     */
    private void startAudioPlay(String audioUrl, int position, PreviewWorkVoiceCommentView answerVoice) {
        if (TextUtils.isEmpty(audioUrl)) return;

        currentPlayingAudioUrl = audioUrl;
        currentPlayingPosition = position;

        if (answerVoice != null) {
            answerVoice.playVoiceAnina(true);
        }

        if (playStateChangeListener != null) {
            playStateChangeListener.onAudioPlayStarted(position, audioUrl);
        }

        playOnlineAudio(audioUrl, position, answerVoice);
    }

    /**
     * This is reached from onBindViewHolder through checkAndControlAudioPlay, and RecyclerView
     * rejects change notifications while it is computing a layout. So the refresh of the
     * previously playing row is posted to run afterwards.
     */
    public void stopCurrentAudioPlay() {
        if (currentPlayingPosition != -1) {
            final int stoppedPosition = currentPlayingPosition;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // 强制刷新特定位置的item，确保按钮状态正确关闭
                    notifyItemChanged(stoppedPosition);
                }
            });
        }

        // The state is reset without telling the listener and without releasing the player. A
        // player that is still preparing is not stopped here, but its prepared check then fails,
        // because the position or the player instance no longer matches.
        currentPlayingAudioUrl = "";
        currentPlayingPosition = -1;

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Does nothing unless position is the row that is playing. The player is stopped but kept, and
     * the next play releases it and creates a new one.
     */
    public void stopAudioPlay(int position, PreviewWorkVoiceCommentView answerVoice) {
        if (currentPlayingPosition == position) {
            currentPlayingAudioUrl = "";
            currentPlayingPosition = -1;

            if (answerVoice != null) {
                answerVoice.playVoiceAnina(false);
            }

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            if (playStateChangeListener != null) {
                playStateChangeListener.onAudioPlayStopped(position);
            }
        }
    }

    /**
     * Frees the native player and resets the state. It does not update any animation and does not
     * call the listener.
     */
    public void releasePlayer() {
        currentPlayingAudioUrl = "";
        currentPlayingPosition = -1;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The start callback fires when a play is requested, before the audio is prepared. The stop
     * callback fires only from stopAudioPlay, which is reached on completion, on error, when the
     * data source fails or when a row's flag turns off.
     */
    public interface OnPlayStateChangeListener {
        void onAudioPlayStarted(int position, String audioUrl);
        void onAudioPlayStopped(int position);
    }

    public void release() {
        releasePlayer();
        if (handler != null) {
            // Passing null removes every pending post on this handler, including queued
            // notifyItemChanged refreshes.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
