/*
 * Binds SubjectItem rows into a list cell whose view ids and status icons come from maps the
 * subclass supplies, and builds the photo handler used when a row's correction button is pressed.
 * convert chooses a small centered placeholder or a loaded thumbnail by status. It then fills the
 * multi-image marker, title, status icon and description, the correction counter and the button.
 * Subclasses also supply the placeholder and the root ViewGroup that onCorrectClick hands to the
 * photo control.
 */
package com.garrora.xol.newclass.newclassroom.subjectbox.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.interact.base.takephoto.IPhotoHandler;
import com.garrora.xol.newclass.interact.base.takephoto.ITakePhotoControl;
import com.garrora.xol.newclass.interact.base.takephoto.model.InteractInfo;
import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectBoxPhotoHandler;
import com.garrora.xol.newclass.online.img.ImageManager;

import java.util.Map;

public abstract class AbsSubjectBosAdapter extends BaseQuickAdapter<SubjectItem, BaseViewHolder> {

    public enum KeyId {
        IV_PIC,
        IV_STATUS,
        TV_TITLE,
        TV_DESC,
        VIEW_MULTI
    }

    public enum AnswerType {
        RIGHT,//正确
        WRONG,//整体错误
        HALF_RIGHT//部分正确
    }

    public AbsSubjectBosAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectItem item) {
        // getViewIdMaps must hold every KeyId the cell uses; a missing key unboxes null and throws
        // here.
        ImageView ivSubject = helper.getView(getViewIdMaps().get(KeyId.IV_PIC));
        // Blank items have no image, so the view shrinks to a 25dp square placeholder centered in
        // its parent; the cast requires that parent to be a FrameLayout.
        if ("BLANK".equals(item.getStatus())) {
            ivSubject.setImageResource(getItemHolderImgResId());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivSubject.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = DensityUtil.dip2px(mContext, 25);
            layoutParams.height = DensityUtil.dip2px(mContext, 25);
            ivSubject.setLayoutParams(layoutParams);
        } else {
            // Answered items get a 96x72dp frame and a thumbnail with 4dp rounded corners; a
            // resize query is appended to the image URL before loading.
            ViewGroup.LayoutParams layoutParams = ivSubject.getLayoutParams();
            layoutParams.width = DensityUtil.dip2px(mContext, 96);
            layoutParams.height = DensityUtil.dip2px(mContext, 72);
            ivSubject.setLayoutParams(layoutParams);
            ImageManager.getInstance(mContext).showCornerImage(ivSubject,item.getImgUrl()+"?x-oss-process=image/resize,m_fill,h_92,w_123", DensityUtil.dip2px(mContext, 4.0f));

        }
        //是否有多个图片
        helper.setVisible(getViewIdMaps().get(KeyId.VIEW_MULTI), item.getImgList() != null && item.getImgList().size() > 1);
        //设置title
        helper.setText(getViewIdMaps().get(KeyId.TV_TITLE), item.getSubjectTitle());
        //设置答案状态
        setAnwserStatus(helper.getView(getViewIdMaps().get(KeyId.IV_STATUS)), item.getStatus(), helper.getView(getViewIdMaps().get(KeyId.TV_DESC)), item.getStatsDesc());
        //关联按钮
        helper.addOnClickListener(R.id.online_subject_box_tv_correct);
        //设置按钮显隐
        helper.setGone(R.id.online_subject_box_tv_correct, isShowCorrent(item));
        // The counter appears only after at least one correction; getCorrectTimes caps it, so 3
        // shows as 3 and 12 shows as 9+.
        if (item.getCorrectTimes() > 0) {
            helper.getView(R.id.online_subject_box_tv_correct_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.online_subject_box_tv_correct_num, "订"+getCorrectTimes(item.getCorrectTimes()));
        }else {
            helper.getView(R.id.online_subject_box_tv_correct_num).setVisibility(View.GONE);
        }
        //设置按钮文案
        helper.setText(R.id.online_subject_box_tv_correct, getCorrectText(item));
    }

    /**
     * 获取空白题目的占位图
     */
    protected abstract int getItemHolderImgResId();

    /**
     * Uses the same BLANK test as convert: blank items get the submit label, every other status
     * gets the correction label.
     */
    private String getCorrectText(SubjectItem item) {
        if ("BLANK".equals(item.getStatus())) {
            return "去提交";
        }
        return "去订正";
    }

    private String getCorrectTimes(int times){
        if (times > 9) {
            return "9+";
        }
        return times+"";
    }

    /**
     * Passed to setGone, so true keeps the button visible; RIGHT, ANSWER and any other status hide
     * it.
     */
    private boolean isShowCorrent(SubjectItem item) {
        //部分正确、做错和空白都需要提交
        return ("BLANK".equals(item.getStatus()) || "HALFRIGHT".equals(item.getStatus()) || "WRONG".equals(item.getStatus()));
    }


    protected abstract ViewGroup getRootViewGroup();

    /**
     * id 映射
     */
    protected abstract Map<KeyId, Integer> getViewIdMaps();

    /**
     * id 映射
     */
    protected abstract Map<AnswerType, Integer> getAnwserViewIdMaps();

    /**
     * 关于拍照控制器的回调
     *
     * @param iTakePhotoControl
     * @param item
     */
    public IPhotoHandler onCorrectClick(ITakePhotoControl iTakePhotoControl, SubjectItem item) {
        IPhotoHandler photoHandler = new SubjectBoxPhotoHandler();
        // The source is 2 for blank items and 3 for all others, split on the same BLANK test as
        // getCorrectText.
        int fromSource = "BLANK".equals(item.getStatus())?2:3;
        InteractInfo info = new InteractInfo();
        info.interactID = item.getInteractionId();
        info.queId = item.getQueId();
        info.queType = item.getQueType();
        photoHandler.setFromSource(fromSource);
        photoHandler.bindData(info);
        // The photo control is attached to the subclass's root ViewGroup here; the caller then
        // starts its preview with the returned handler.
        iTakePhotoControl.bindView(getRootViewGroup());
        return photoHandler;
    }


    /**
     * 设置答案状态
     *
     * @param answerStatus
     */
    private void setAnwserStatus(ImageView ivAnswerStatus, String answerStatus, TextView textView, String anwserDesc) {
        // WRONG, RIGHT and HALFRIGHT each take their icon from getAnwserViewIdMaps and their own
        // text color, and show the icon. ANSWER and BLANK share one color and hide the icon. The
        // description text is set whatever the status.
        if ("WRONG".equals(answerStatus)) {
            ivAnswerStatus.setImageResource(getAnwserViewIdMaps().get(AnswerType.WRONG));
            textView.setTextColor(Color.parseColor("#FF7348"));
            ivAnswerStatus.setVisibility(View.VISIBLE);
        } else if ("RIGHT".equals(answerStatus)) {
            ivAnswerStatus.setImageResource(getAnwserViewIdMaps().get(AnswerType.RIGHT));
            textView.setTextColor(Color.parseColor("#41CF6F"));
            ivAnswerStatus.setVisibility(View.VISIBLE);
        } else if ("HALFRIGHT".equals(answerStatus)) {
            ivAnswerStatus.setImageResource(getAnwserViewIdMaps().get(AnswerType.HALF_RIGHT));
            textView.setTextColor(Color.parseColor("#FFA800"));
            ivAnswerStatus.setVisibility(View.VISIBLE);
        }else if ("ANSWER".equals(answerStatus)||"BLANK".equals(answerStatus)){
            textView.setTextColor(Color.parseColor("#66FFFFFF"));
            ivAnswerStatus.setVisibility(View.GONE);
        }
        textView.setText(anwserDesc);
    }
}
