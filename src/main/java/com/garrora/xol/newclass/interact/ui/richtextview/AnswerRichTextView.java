/*
 * Turns a list of StemTypeModel entries into rich-text element bundles, hands them to an inner
 * RichTextView, and reacts to that view's click and keyboard events. A click on a blank reports
 * focus to the host. A click on an image or video opens the shared popup preview. A click on audio
 * toggles playback through one RecordPlayer owned by this view and marks every other audio bundle
 * as stopped. Keyboard content and send events go to the AnswerRichTextViewCallBack when one is
 * set. Most other public methods pass straight to the RichTextView. clear stops media before
 * clearing the inner view, and answers are applied only after configContentData has built the
 * bundle list they index into.
 */
package com.garrora.xol.newclass.interact.ui.richtextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tormetra.lele.lib_base.business.global.StemTypeModel;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.AudioRichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.BlanksRichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.ImageRichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.RichTextAnswerBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.RichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.TextRichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.VideoRichTextElementBundle;
import com.garrora.xol.newclass.online.recorder.player.RecordPlayer;
import com.garrora.xol.newclass.online.ui.preview.image.PopupPreviewImage;
import com.garrora.xol.newclass.online.ui.preview.video.PopupPreviewVideo;

import java.util.ArrayList;
import java.util.List;

//答案富文本
public class AnswerRichTextView extends LinearLayout {

    // UI
    private RichTextView mRichTextView;

    // 内容
    private List<RichTextElementBundle> mRichTextElementBundles;

    // 音频播放器
    private RecordPlayer mRecordPlayer;

    // 回调
    public interface AnswerRichTextViewCallBack {
        /**
         * 点击了搜索按钮
         */
        void clickSend();

        /**
         * 获取焦点
         */
        void textViewFocus();

        /**
         * 返回所有content
         *
         * @param inputStrings code列表
         */
        void callbackContentList(List<List<String>> inputStrings);
    }

    /**
     * May stay null; every path that forwards an event checks it first, so events are silently
     * dropped until setRichTextViewCallback is called.
     */
    private AnswerRichTextViewCallBack mTextViewCallBack;

    public AnswerRichTextView(Context context) {
        this(context, null);
    }

    public AnswerRichTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initUI runs before initData, but the listeners it registers only read mRecordPlayer and
     * mRichTextElementBundles when a click arrives, by which time initData has set both.
     */
    public AnswerRichTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
        initData();
    }

    /**
     * The bundle list is created once and reused: configContentData clears and refills this same
     * instance and passes it to RichTextView.setData.
     */
    private void initData() {
        mRichTextElementBundles = new ArrayList<>();
        mRecordPlayer = new RecordPlayer();
    }

    private void initUI() {
        // Because attachToRoot is true, the returned view is this layout itself, and findViewById
        // searches the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_answerrichtextview, this, true);
        setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        mRichTextView = view.findViewById(R.id.richtextView);
        // Each cast below relies on the element type matching the bundle class that
        // configContentData created for it; element types not listed are ignored.
        mRichTextView.setCallback(richTextClickDataBundle -> {
            switch (richTextClickDataBundle.mRichTextElementBundle.getElementType()) {
                case RICHTEXT_ELEMENT_TYPE_BLANKS:
                    if (mTextViewCallBack != null) {
                        mTextViewCallBack.textViewFocus();
                    }
                    break;
                case RICHTEXT_ELEMNET_TYPE_IMAGE:
                    clickImage((ImageRichTextElementBundle) richTextClickDataBundle.mRichTextElementBundle);
                    break;
                case RICHTEXT_ELEMNET_TYPE_VIDEO:
                    clickVideo((VideoRichTextElementBundle) richTextClickDataBundle.mRichTextElementBundle);
                    break;
                case RICHTEXT_ELEMNET_TYPE_AUDIO:
                    clickAudio((AudioRichTextElementBundle) richTextClickDataBundle.mRichTextElementBundle);
                    break;
                default:
                    break;
            }
        });

        // Keyboard events from the inner view are relayed one to one: content lists to
        // callbackContentList and send to clickSend.
        mRichTextView.setRichTextViewKeyboardCallback(new IRichTextViewKeyboardCallback() {
            @Override
            public void callbackContentList(List<List<String>> inputStrings) {
                if (mTextViewCallBack != null) {
                    mTextViewCallBack.callbackContentList(inputStrings);
                }
            }

            @Override
            public void callbackSend() {
                if (mTextViewCallBack != null) {
                    mTextViewCallBack.clickSend();
                }
            }
        });
    }

    // 配置内容
    public void configContentData(List<StemTypeModel> data, String type) {
        // Clearing first makes each call replace the previous content rather than append to it.
        mRichTextElementBundles.clear();
        for (StemTypeModel typeBundle : data) {
            String str = typeBundle.type;
            // A null type throws NullPointerException from the string switch, and any type not
            // listed is skipped because there is no default branch.
            switch (str) {
                case "audio":
                    AudioRichTextElementBundle audioRichTextElementBundle = new AudioRichTextElementBundle();
                    audioRichTextElementBundle.audioUrl = typeBundle.content;
                    List<Drawable> audioDrawbles = new ArrayList<>();
                    // The status image list is ordered playing image first and replay image
                    // second.
                    Drawable playdra = getResources().getDrawable(R.drawable.online_image_voice_record_play); // 播放中gif图
                    Drawable restartdra = getResources().getDrawable(R.drawable.online_icon_voice_record_re_n);//重播图片
                    audioDrawbles.add(playdra);
                    audioDrawbles.add(restartdra);
                    audioRichTextElementBundle.statusImages = audioDrawbles;
                    mRichTextElementBundles.add(audioRichTextElementBundle);
                    break;
                case "video":
                    VideoRichTextElementBundle videoRichTextElementBundle = new VideoRichTextElementBundle();
                    videoRichTextElementBundle.videoUrl = typeBundle.content;
                    List<Drawable> videoDrawabels = new ArrayList<>();
                    // Video bundles reuse the same two drawables as audio, in the same order.
                    Drawable videoplaydra = getResources().getDrawable(R.drawable.online_image_voice_record_play); // 播放状态
                    Drawable videorestartdra = getResources().getDrawable(R.drawable.online_icon_voice_record_re_n);//重播
                    videoDrawabels.add(videoplaydra);
                    videoDrawabels.add(videorestartdra);
                    videoRichTextElementBundle.statusImages = videoDrawabels;
                    mRichTextElementBundles.add(videoRichTextElementBundle);
                    break;
                case "img":
                    ImageRichTextElementBundle imageRichTextElementBundle = new ImageRichTextElementBundle();
                    imageRichTextElementBundle.imageUrl = typeBundle.content;
                    mRichTextElementBundles.add(imageRichTextElementBundle);
                    break;
                case "text":
                    TextRichTextElementBundle textRichTextElementBundle = new TextRichTextElementBundle();
                    textRichTextElementBundle.contentStr = typeBundle.content;
                    mRichTextElementBundles.add(textRichTextElementBundle);
                    break;
                case "spell":
                    BlanksRichTextElementBundle blanksRichTextElementBundle = new BlanksRichTextElementBundle();
                    // Spell blanks ignore typeBundle.content and get a fixed placeholder and head
                    // string.
                    blanksRichTextElementBundle.defualtContent = "默认占位";
                    blanksRichTextElementBundle.editContent = "";
                    blanksRichTextElementBundle.headStr = "标题";
                    blanksRichTextElementBundle.isFillBlank = false;
                    // The keyboard type is 0 only when type equals "system"; any other value,
                    // including null, gives 1. equals is called on the literal, so a null type is
                    // allowed.
                    if ("system".equals(type)) {
                        blanksRichTextElementBundle.keyboardType = 0;
                    } else {
                        blanksRichTextElementBundle.keyboardType = 1;
                    }
                    mRichTextElementBundles.add(blanksRichTextElementBundle);
                    break;
                case "fillIn":
                    BlanksRichTextElementBundle blanksRichTextElementBundleFile = new BlanksRichTextElementBundle();
                    if ("system".equals(type)) {
                        blanksRichTextElementBundleFile.keyboardType = 0;
                    } else {
                        blanksRichTextElementBundleFile.keyboardType = 1;
                    }
                    blanksRichTextElementBundleFile.isFillBlank = true;
                    // A null content becomes an empty default; otherwise the default is the
                    // content with surrounding whitespace trimmed.
                    blanksRichTextElementBundleFile.defualtContent = typeBundle.content == null ? "" : typeBundle.content.trim();
                    blanksRichTextElementBundleFile.editContent = "";
                    blanksRichTextElementBundleFile.headStr = "标题";
                    if (typeBundle.content != null) {
                        // The head string gets one "#" per counted "#" except the last, which
                        // becomes "尾". For "a#b#c" the count is 2: i=0 appends "#", i=1 appends
                        // "尾" and stops, giving "标题#尾". A count of 1 gives "标题尾" and 0 leaves
                        // "标题".
                        int count = getStringKeyCount(typeBundle.content, "#");
                        for (int i = 0; i < count; i++) {
                            if (i == (count - 1)) {
                                blanksRichTextElementBundleFile.headStr += "尾";
                                break;
                            }
                            blanksRichTextElementBundleFile.headStr += "#";
                        }
                    }
                    blanksRichTextElementBundleFile.blankIndex = -1;
                    mRichTextElementBundles.add(blanksRichTextElementBundleFile);
                    break;
            }
        }
        // The inner view receives the same list instance this class keeps, so later status changes
        // in clickAudio are visible to it after updateContent.
        mRichTextView.setData(mRichTextElementBundles);
    }

    // 获取字符串中某个字符的个数（不重叠计数）
    private int getStringKeyCount(String inputStr, String key) {
        // Returns 0 when either string is null or only whitespace, so callers never get a negative
        // count.
        if (inputStr == null || key == null || "".equals(inputStr.trim()) || "".equals(key.trim())) {
            return 0;
        }
        int fromIndex = 0;
        int numIndex;
        int num = 0;
        // Each search resumes after the whole match, so matches never overlap: "####" with key
        // "##" counts 2, not 3.
        while ((numIndex = inputStr.indexOf(key, fromIndex)) != -1) {
            fromIndex = numIndex + key.length();
            num++;
        }
        return num;
    }

    // 点击了图片
    private void clickImage(ImageRichTextElementBundle imageRichTextElementBundle) {
        // Requires the view's context to be an AppCompatActivity; the cast throws
        // ClassCastException otherwise.
        PopupPreviewImage.getInstance().show(imageRichTextElementBundle.imageUrl, (AppCompatActivity) getContext());
    }

    // 点击了音频
    private void clickAudio(AudioRichTextElementBundle audioRichTextElementBundle) {
        // Any current playback is stopped first, so at most one clip plays at a time. All other
        // audio bundles are reset to status 0.
        mRecordPlayer.stopPlaying();
        for (RichTextElementBundle bundle : mRichTextElementBundles) {
            if (bundle instanceof AudioRichTextElementBundle && bundle != audioRichTextElementBundle) {
                ((AudioRichTextElementBundle) bundle).status = 0;
            }
        }
        // Status works as a toggle. 0 starts playback of this clip and sets 1. Any other value
        // leaves the player stopped and sets 0, so a second click on a playing clip stops it.
        if (audioRichTextElementBundle.status == 0) {
            mRecordPlayer.startPlaying(audioRichTextElementBundle.audioUrl);
            audioRichTextElementBundle.status = 1;
        } else {
            audioRichTextElementBundle.status = 0;
        }
        // Redraws the elements so the status images match the new status values.
        mRichTextView.updateContent();
    }

    // 点击了视频
    private void clickVideo(VideoRichTextElementBundle videoRichTextElementBundle) {
        // Has the same AppCompatActivity context requirement as clickImage.
        PopupPreviewVideo.getInstance().showVideo(videoRichTextElementBundle.videoUrl, (AppCompatActivity) getContext());
    }

    // 控制键盘 展示/隐藏 删除键/搜索键
    public void shieldInputKeyboard(boolean shield) {
        mRichTextView.shieldKeyboard(shield);
    }

    /// 改变了input
    public void changeInputContent(String content, boolean isDelete) {
        mRichTextView.changeContent(content, isDelete);
    }

    // 清空input
    public void clearInputContent() {
        mRichTextView.clearContent();
    }

    // 设置回调
    public void setRichTextViewCallback(AnswerRichTextViewCallBack textViewCallBack) {
        mTextViewCallBack = textViewCallBack;
    }

    // 清理
    public void clear() {
        // Media is stopped before the inner view is cleared, so audio does not keep playing for
        // content that is gone.
        shutdownAudioAndVideo();
        mRichTextView.clear();
    }

    // 关闭音视频
    public void shutdownAudioAndVideo() {
        // The player is set in the constructor. The check only matters if this is ever reached
        // before initData.
        if (mRecordPlayer != null) {
            mRecordPlayer.stopPlaying();
        }
        // Dismisses the shared video popup even if it was not opened from this view.
        PopupPreviewVideo.getInstance().dismiss();
    }

    // 设置答案，下标和data表对应
    public void setAnswerList(List<RichTextAnswerBundle> answerList) {
        // Posting queues the call on the UI thread behind work already pending there, such as the
        // layout that follows configContentData, before the answers are applied.
        post(new Runnable() {
            @Override
            public void run() {
                mRichTextView.setAnswers(answerList);
            }
        });
    }

    // * 设置文本颜色
    public void setRichTextViewColor(String color) {
        mRichTextView.setTextColor(color);
    }

    // 设置光标
    public void configFocus(int index) {
        mRichTextView.configFocus(index);
    }

    /**
     * Does not call super.clearFocus; only the inner RichTextView's focus handling runs.
     */
    @Override
    public void clearFocus() {
        mRichTextView.clearFocus();
    }
}
