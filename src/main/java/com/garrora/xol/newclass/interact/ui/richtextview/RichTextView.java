/*
 * Renders a question body of text, images, audio, video and answer blanks as spans in one
 * TextView, and floats an overlay view over each blank's span. setData stores the element list,
 * and setRichContent rebuilds the spans, recording each blank's span range and creating the
 * overlays on the first render after setData. The TextView's layout listener then moves the
 * overlays onto their spans and decides for each blank whether a line break must come before it,
 * re-rendering when that choice changes. Key input arrives through two hidden EditTexts or through
 * changeContent; inputRichText stores it in the blank at mFocusIndex, and splitJointAnswerContent
 * reports every blank's answer. A timer started on attach and stopped on detach draws the cursor
 * in the focused overlay.
 */
package com.garrora.xol.newclass.interact.ui.richtextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.richtextview.blanksubview.GapFilingBaseView;
import com.garrora.xol.newclass.interact.ui.richtextview.blanksubview.GapFillingItemView;
import com.garrora.xol.newclass.interact.ui.richtextview.blanksubview.GapFillingView;
import com.garrora.xol.newclass.interact.ui.richtextview.blanksubview.GapFillingViewStateInfo;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.AudioRichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.BlanksRichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.ImageRichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.RichTextAnswerBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.RichTextClickDataBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.RichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.TextRichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.databundle.VideoRichTextElementBundle;
import com.garrora.xol.newclass.interact.ui.richtextview.image.URLImageParser;
import com.garrora.xol.newclass.interact.ui.richtextview.textview.RichTextClickSpan;
import com.garrora.xol.newclass.interact.ui.richtextview.utility.RichTextViewUtility;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RichTextView extends FrameLayout {

  /**
   * Holds the span geometry, focus and string helpers that rendering and layout depend on.
   */
  private RichTextViewUtility mRichTextViewUtility = new RichTextViewUtility();
  /**
   * The visible text; every element is rendered into it as spans, and its layout drives overlay
   * placement.
   */
  private TextView mContentView;
  /**
   * Hidden editor that takes system keyboard input for single-value blanks.
   */
  private EditText mInputView;
  /**
   * Hidden editor that takes system keyboard input for multi-cell fill blanks.
   */
  private EditText mFillInputView;
  /**
   * Elements exactly as passed to setData; every render walks this list in order.
   */
  private List<RichTextElementBundle> mRichTextElementBundles;
  /**
   * Blanks in render order, cleared and refilled by each setRichContent; a blank's position here
   * matches its index and its overlay in mBlankViews.
   */
  private List<BlanksRichTextElementBundle> mBlanksRichTextElementBundles;
  /**
   * Overlay views in blank order. They are created only while this list is shorter than the blank
   * list, so only the first render after setData adds them.
   */
  private List<GapFilingBaseView> mBlankViews;
  private IRichTextViewCallback mIRichTextViewCallback;
  /**
   * Position of the focused blank in mBlanksRichTextElementBundles, or -1 when no blank has focus.
   */
  private int mFocusIndex;
  /**
   * Index of the blank most recently moved to a new line by layout, or -1 before any move.
   */
  private int mWrapFlag;
  /**
   * Maps a blank's position to whether a line break is rendered before it. Layout seeds it and
   * updates it; setData empties it.
   */
  private Map<Integer, Boolean> mWrapRecord;
  private IRichTextViewKeyboardCallback mIAnswerRichTextViewInputCallback;
  /**
   * Marks that the latest input was a deletion. The layout pass reads it to decide whether a
   * wrapped blank may move back up, then resets it.
   */
  private boolean mIsDelete;
  private Handler mainHandler;
  private AbTimerTask timerTask;
  /**
   * When set by shieldKeyboard, taps on blanks are ignored.
   */
  private boolean isInputShield;
  /**
   * Set when a normal blank's span handles a tap; the content view's click listener resets it.
   */
  private boolean mClickHandled;

  /**
   * Watcher for mInputView: each change is stored in the focused blank, reported to the keyboard
   * callback, and the spans are rebuilt.
   */
  private final TextWatcher mWatcher = new TextWatcher() {
    private boolean isDelete;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      Log.e("onTextChanged", "RichTextView test");
      // A change that removes more characters than it inserts counts as a deletion, so replacing
      // "abc" with "ab" gives before 1 and count 0.
      isDelete = before > count;
    }

    @Override
    public void afterTextChanged(Editable s) {
      try {
        String str = s.toString();

        // The text already reflects the edit, so it is stored as is; the delete flag is kept for
        // the next layout pass.
        inputRichText(str, false);
        mIsDelete = isDelete;
        splitJointAnswerContent();
        updateContent();

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  /**
   * Watcher for mFillInputView. Deletions are handled by that editor's key listener, so this
   * watcher only forwards insertions.
   */
  private final TextWatcher mFillWatcher = new TextWatcher() {
    private boolean isDelete;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
      Log.e("onTextChanged", "RichTextView test");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      Log.e("onTextChanged", "RichTextView test");
      isDelete = before > count;
    }

    @Override
    public void afterTextChanged(Editable s) {
      try {
        // Returns without storing anything, because the DEL key listener already cleared the cell
        // and moved the selection.
        if (isDelete) {
          return;
        }


        String str = s.toString();
        // For a fill blank, inputRichText keeps only the last character, so typing "b" after "a"
        // stores "b" in the current cell.
        inputRichText(str, isDelete);
        splitJointAnswerContent();

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  public RichTextView(Context context) {
    this(context, null);
  }

  public RichTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * initData must run before initUI, because the listeners registered there read the lists and the
   * wrap map.
   */
  public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initData();
    initUI();
  }

  // 设置text颜色
  public void setTextColor(String strColor) {
    if (strColor == null) {
      return;
    }

    mContentView.setTextColor(Color.parseColor(strColor));

  }

  /**
   * Starts with no blank focused and no wrap moved, and with keyboard input not shielded.
   */
  private void initData() {
    mBlanksRichTextElementBundles = new ArrayList<>();
    mBlankViews = new ArrayList<>();
    mWrapRecord = new HashMap<>();
    mFocusIndex = -1;
    mWrapFlag = -1;
    isInputShield = false;
  }

  /**
   * new Handler() binds to the looper of the calling thread, which is the UI thread when
   * onViewAttachedToWindow runs, so the tick body is posted back there.
   */
  private void startCursorTime() {
    mainHandler = new Handler();
    timerTask = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER, 1000, 500, TimeUnit.MILLISECONDS) {
      @Override
      public void run() {
        // On each tick the focused overlay shows its cursor, the others hide theirs, and the spans
        // are rebuilt from mRichTextElementBundles. If there are no overlays, nothing is rebuilt.
        mainHandler.post(() -> {
          for (int i = 0; i < mBlankViews.size(); i++) {

            GapFilingBaseView gapFilingBaseView = mBlankViews.get(i);
            if (mFocusIndex == i) {
              gapFilingBaseView.showCursor(true);
            } else {
              gapFilingBaseView.showCursor(false);
            }
            setRichContent(mRichTextElementBundles);
          }
        });
      }
    };
    AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(timerTask);
  }


  /**
   * Cancels the cursor timer; it runs on detach and may run again safely, because the field is
   * nulled.
   */
  protected void clear() {
    if (timerTask != null) {
      AppTaskServiceMan.getInstance().getTimerService().cancel(timerTask);
      timerTask = null;
    }
  }

  private void initUI() {

    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_richtextview, this, true);

    mContentView = rootView.findViewById(R.id.richTextContentView);
    mContentView.setMovementMethod(LinkMovementMethod.getInstance());

    addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        startCursorTime();
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        clear();
      }
    });

    // Every layout change of the text reruns the overlay placement and the wrap check in layout,
    // which may post another render.
    mContentView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        long now = System.currentTimeMillis();
        layout(true, left, top, right, bottom);
        Log.d("Rich", "onLayoutChange:" + (System.currentTimeMillis() - now));
      }
    });

    mContentView.setOnClickListener(v -> {
      MethodAgent.onViewClicked(v);
      if (mClickHandled) {
        mClickHandled = false;
      }
    });

    mInputView = rootView.findViewById(R.id.richTextInputView);
    mInputView.setVisibility(GONE);
    mInputView.addTextChangedListener(mWatcher);
    // On DEL the focused blank's current content is passed with isDelete set, and inputRichText
    // drops its last character. Returning false lets the EditText handle the key too. This path
    // reads mBlanksRichTextElementBundles at mFocusIndex, so it only runs while a blank has focus.
    mInputView.setOnKeyListener((v, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && mFocusIndex >= 0) {
        Log.d("setRightText", "RichTextView KeyEvent.KEYCODE_DEL = ");
        BlanksRichTextElementBundle blanksRichTextElementBundle = mBlanksRichTextElementBundles.get(mFocusIndex);
        inputRichText(blanksRichTextElementBundle.editContent, true);
      }
      return false;
    });

    mFillInputView = rootView.findViewById(R.id.richTextFillInputView);
    mFillInputView.setVisibility(GONE);
    mFillInputView.addTextChangedListener(mFillWatcher);
    // DEL clears the current fill cell and moves the selection back through inputRichText; ENTER
    // asks the keyboard callback to send.
    mFillInputView.setOnKeyListener(((v, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
        inputRichText("", true);
      }

      if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
        if (mIAnswerRichTextViewInputCallback != null) {
          mIAnswerRichTextViewInputCallback.callbackSend();
        }
      }
      return false;
    }));
  }

  public void setCallback(IRichTextViewCallback richTextViewCallback) {
    mIRichTextViewCallback = richTextViewCallback;
  }

  /**
   * Focuses a blank from outside. Indexes at or beyond the blank count are ignored. Only blanks
   * with keyboardType 0 get a system editor focused, and the editor is chosen by blank kind; for
   * other types only mFocusIndex changes.
   */
  public void configFocus(int focusIndex) {

    if (focusIndex >= mBlanksRichTextElementBundles.size()) {
      return;
    }

    BlanksRichTextElementBundle blanksRichTextElementBundle = mBlanksRichTextElementBundles.get(focusIndex);
    mFocusIndex = focusIndex;
    if (blanksRichTextElementBundle.keyboardType == 0) {
      if (blanksRichTextElementBundle.isFillBlank) {
        mRichTextViewUtility.focusEditText(mFillInputView);
      } else {
        mRichTextViewUtility.focusEditText(mInputView);
      }
    }
  }

  @Override
  public void clearFocus() {
    mFocusIndex = -1;
    changeContentForWrap();
  }

  /**
   * Does nothing until setData has supplied elements.
   */
  public void updateContent() {
    if (mRichTextElementBundles == null) {
      return;
    }
    changeContentForInput();
  }

  /**
   * Removing the old overlays and emptying mBlankViews makes the following render create one new
   * overlay per blank. Emptying mWrapRecord makes the next layout reseed every blank as not
   * wrapped.
   */
  public void setData(List<RichTextElementBundle> elementBundles) {
    mRichTextElementBundles = elementBundles;

    for (final GapFilingBaseView installView : mBlankViews) {
      removeView(installView);
    }
    mBlankViews.clear();
    mWrapRecord.clear();
    changeContentForInput();
  }

  private void changeContentForInput() {
    setRichContent(mRichTextElementBundles);
  }

  /**
   * Posting runs the rebuild after the current layout callback returns, not inside it.
   */
  private void changeContentForWrap() {
    mContentView.post(new Runnable() {
      @Override
      public void run() {
        setRichContent(mRichTextElementBundles);
      }
    });
  }

  /**
   * Rebuilds the whole spanned text from scratch. Blanks are re-registered in order, so span
   * ranges and wrap choices from the latest layout take effect. Icons are sized from the text size
   * in pixels so they match the line height.
   */
  private void setRichContent(List<RichTextElementBundle> elementBundles) {

    mBlanksRichTextElementBundles.clear();

    float imageSize = mContentView.getTextSize();
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

    for (int i = 0; i < elementBundles.size(); i++) {

      RichTextElementBundle link = elementBundles.get(i);

      switch (link.getElementType()) {
        case RICHTEXT_ELEMNET_TYPE_TEXT: {

          TextRichTextElementBundle textRichTextElementBundle = (TextRichTextElementBundle) link;
          if (textRichTextElementBundle.contentStr != null) {

            // Text elements are parsed as HTML; a null string adds nothing.
            SpannableString spannableString = new SpannableString(Html.fromHtml(textRichTextElementBundle.contentStr));
            spannableStringBuilder.append(spannableString);
          }
        }
        break;

        case RICHTEXT_ELEMNET_TYPE_AUDIO: {
          AudioRichTextElementBundle audioRichTextElementBundle = (AudioRichTextElementBundle) link;
          processAudioRichTextElement(spannableStringBuilder, audioRichTextElementBundle, imageSize);
        }

        break;
        case RICHTEXT_ELEMNET_TYPE_IMAGE: {

          ImageRichTextElementBundle imageRichTextElementBundle = (ImageRichTextElementBundle) link;
          processImageRichTextTypeElement(spannableStringBuilder, imageRichTextElementBundle, imageSize);
        }
        break;

        case RICHTEXT_ELEMNET_TYPE_VIDEO: {

          VideoRichTextElementBundle videoRichTextElementBundle = (VideoRichTextElementBundle) link;
          processVideoRichTextElement(spannableStringBuilder, videoRichTextElementBundle, imageSize);
        }
        break;
        case RICHTEXT_ELEMENT_TYPE_BLANKS: {

          BlanksRichTextElementBundle blanksRichTextElementBundle = (BlanksRichTextElementBundle) link;
          processBlanksImageRichTextElement(spannableStringBuilder, blanksRichTextElementBundle);
        }
        break;

        default:
          break;
      }
    }
    mContentView.setText(spannableStringBuilder);
  }

  /**
   * Skips the element when status does not index into statusImages. Otherwise it writes the
   * five-character placeholder "video" and covers it with the status icon and a click span.
   */
  private void processVideoRichTextElement(SpannableStringBuilder spannableStringBuilder, final VideoRichTextElementBundle videoRichTextElementBundle, float imageSize) {

    if (videoRichTextElementBundle.statusImages.size() <= videoRichTextElementBundle.status) {
      return;
    }

    int start = spannableStringBuilder.length();
    spannableStringBuilder.append("video");

    Drawable drawable = videoRichTextElementBundle.statusImages.get(videoRichTextElementBundle.status);
    // The icon keeps its aspect ratio at text height: an intrinsic 60x40 drawable with a text size
    // of 30 gets bounds 45x30.
    float imageProportion = drawable.getIntrinsicWidth() * 1.0f / drawable.getIntrinsicHeight();
    drawable.setBounds(0, 0, (int) (imageSize * imageProportion), (int) imageSize);
    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
    if (start >= 0) {
      spannableStringBuilder.setSpan(imageSpan, start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // Taps reach ClickableSpans because the content view uses LinkMovementMethod. When
    // MethodAgent.trackSwitch is set, a tap stops after the MethodAgent hooks and the callback is
    // not called.
    ClickableSpan span = new ClickableSpan() {
      @Override
      public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
          return;
        }

        if (mIRichTextViewCallback != null) {
          RichTextClickDataBundle richTextClickDataBundle = new RichTextClickDataBundle();
          richTextClickDataBundle.mRichTextElementBundle = videoRichTextElementBundle;
          mIRichTextViewCallback.clickElement(richTextClickDataBundle);
        }

        Log.e("imageClick", "RichTextView message");
      }
    };

    spannableStringBuilder.setSpan(span, start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /**
   * Same as the video case, with the five-character placeholder "audio" and the audio bundle's
   * status icon.
   */
  private void processAudioRichTextElement(SpannableStringBuilder spannableStringBuilder, final AudioRichTextElementBundle audioRichTextElementBundle, float imageSize) {
    if (audioRichTextElementBundle.statusImages.size() <= audioRichTextElementBundle.status) {
      return;
    }

    int start = spannableStringBuilder.length();
    spannableStringBuilder.append("audio");

    Drawable drawable = audioRichTextElementBundle.statusImages.get(audioRichTextElementBundle.status);
    float imageProportion = drawable.getIntrinsicWidth() * 1.0f / drawable.getIntrinsicHeight();
    drawable.setBounds(0, 0, (int) (imageSize * imageProportion), (int) imageSize);
    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
    spannableStringBuilder.setSpan(imageSpan, start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    ClickableSpan span = new ClickableSpan() {
      @Override
      public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
          return;
        }

        if (mIRichTextViewCallback != null) {
          RichTextClickDataBundle richTextClickDataBundle = new RichTextClickDataBundle();
          richTextClickDataBundle.mRichTextElementBundle = audioRichTextElementBundle;
          mIRichTextViewCallback.clickElement(richTextClickDataBundle);
        }
        Log.e("imageClick", "message");
      }
    };
    spannableStringBuilder.setSpan(span, start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /**
   * Renders a single-value blank as headStr followed by either editContent or defualtContent,
   * chosen by compareString with a limit of 20. It records the blank's [start, end) range, which
   * layout later uses to place the overlay.
   */
  private void processNormalBlanks(final SpannableStringBuilder spannableStringBuilder, final BlanksRichTextElementBundle blanksRicNullRichTextElementBundle) {
    ForegroundColorSpan blueFrSpan = new ForegroundColorSpan(Color.BLUE);

    blanksRicNullRichTextElementBundle.start = spannableStringBuilder.length();
    String contentStr = blanksRicNullRichTextElementBundle.headStr;
    String contentTmp;
    if (mRichTextViewUtility.compareString(blanksRicNullRichTextElementBundle.defualtContent
      , blanksRicNullRichTextElementBundle.editContent, 20)) {
      contentTmp = contentStr + blanksRicNullRichTextElementBundle.editContent;
    } else {
      contentTmp = contentStr + blanksRicNullRichTextElementBundle.defualtContent;
    }

    // With start 12, headStr "1." and editContent "cat", end is 12 + 5 = 17.
    blanksRicNullRichTextElementBundle.end = blanksRicNullRichTextElementBundle.start + contentTmp.length();

    spannableStringBuilder.append(contentTmp);

    if (blanksRicNullRichTextElementBundle.start != -1 && blanksRicNullRichTextElementBundle.end != -1) {
      spannableStringBuilder.setSpan(blueFrSpan, blanksRicNullRichTextElementBundle.start, blanksRicNullRichTextElementBundle.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    RichTextClickSpan span = new RichTextClickSpan() {
      @Override
      public void onClick(View widget) {
        MethodAgent.onViewClicked(widget);
        MethodAgent.visualizedOnViewClicked(widget);
        if (MethodAgent.trackSwitch) {
          return;
        }

        if (isInputShield) {
          return;
        }
        mClickHandled = true;

        // Focusing a different blank loads its saved text into mInputView. mFocusIndex is updated
        // first, so the watcher fired by setText stores that same text back into the newly focused
        // blank.
        if (mFocusIndex != blanksRicNullRichTextElementBundle.index) {
          mFocusIndex = blanksRicNullRichTextElementBundle.index;

          if (blanksRicNullRichTextElementBundle.keyboardType == 0) {
            mInputView.setText(blanksRicNullRichTextElementBundle.editContent);
          }
        }

        if (blanksRicNullRichTextElementBundle.keyboardType == 0) {
          mRichTextViewUtility.focusEditText(mInputView);
        }
        mInputView.setVisibility(VISIBLE);

        if (mIRichTextViewCallback != null) {
          RichTextClickDataBundle richTextClickDataBundle = new RichTextClickDataBundle();
          richTextClickDataBundle.mRichTextElementBundle = blanksRicNullRichTextElementBundle;
          mIRichTextViewCallback.clickElement(richTextClickDataBundle);
        }
      }
    };

    // The bundle was added to the blank list before this call, so the sizes differ only when no
    // overlay exists yet for it. The new index then equals this blank's position; on later renders
    // the stored index is kept.
    if (mBlankViews.size() < mBlanksRichTextElementBundles.size()) {

      blanksRicNullRichTextElementBundle.index = mBlankViews.size();
      GapFillingView gapFillingView = new GapFillingView(getContext());
      addView(gapFillingView);
      mBlankViews.add(gapFillingView);
    }

    spannableStringBuilder.setSpan(span, blanksRicNullRichTextElementBundle.start, blanksRicNullRichTextElementBundle.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

  }

  /**
   * Renders a multi-cell blank as headStr plus defualtContent, never the typed cells, and adds no
   * click span. Taps and typed content live in the GapFillingItemView overlay, which is created
   * only on the first render after setData.
   */
  private void processFillingBlanks(final SpannableStringBuilder spannableStringBuilder, final BlanksRichTextElementBundle blanksRicNullRichTextElementBundle) {
    blanksRicNullRichTextElementBundle.start = spannableStringBuilder.length();
    String contentTmp = blanksRicNullRichTextElementBundle.headStr + blanksRicNullRichTextElementBundle.defualtContent;

    blanksRicNullRichTextElementBundle.end = blanksRicNullRichTextElementBundle.start + contentTmp.length();

    spannableStringBuilder.append(contentTmp);

    ForegroundColorSpan blueFrSpan = new ForegroundColorSpan(Color.BLUE);
    spannableStringBuilder.setSpan(blueFrSpan, blanksRicNullRichTextElementBundle.start, blanksRicNullRichTextElementBundle.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    if (mBlankViews.size() < mBlanksRichTextElementBundles.size()) {

      GapFillingItemView gapFillingItemView = new GapFillingItemView(getContext());
      addView(gapFillingItemView);
      // The overlay is 150 dp wide and wraps its content height.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.INSTANCE.dp2px(150), ViewGroup.LayoutParams.WRAP_CONTENT);
      gapFillingItemView.setLayoutParams(params);

      gapFillingItemView.setOriginText(blanksRicNullRichTextElementBundle.defualtContent);

      gapFillingItemView.setOnItemClickListener(new GapFillingItemView.IOnItemClickListener() {
        @Override
        public void onItemClick(GapFillingItemView.GapClickBean bean) {
          if (isInputShield) {
            return;
          }

          // Moving focus onto this blank selects the tapped cell and loads that cell's content
          // into mFillInputView. Unless the change counts as a deletion, the watcher then passes
          // it through inputRichText as new input.
          if (mFocusIndex != blanksRicNullRichTextElementBundle.index) {
            mFocusIndex = blanksRicNullRichTextElementBundle.index;
            blanksRicNullRichTextElementBundle.blankIndex = bean.index;

            String strContent = blanksRicNullRichTextElementBundle.getFillSelectedContent();
            if (strContent != null && blanksRicNullRichTextElementBundle.keyboardType == 0) {
              mFillInputView.setText(strContent);
            }
          } else {

            // Within the already focused blank, switching cells loads the cell's content with the
            // watcher detached, so it is not stored again and the selection does not advance.
            // Tapping the selected cell changes nothing.
            if (bean.index != blanksRicNullRichTextElementBundle.blankIndex) {

              if (bean.index < blanksRicNullRichTextElementBundle.fillList.size()) {
                GapFillingViewStateInfo fillViewItemInfo = blanksRicNullRichTextElementBundle.fillList.get(bean.index);
                if (blanksRicNullRichTextElementBundle.keyboardType == 0) {
                  mFillInputView.removeTextChangedListener(mFillWatcher);
                  mFillInputView.setText(fillViewItemInfo.content != null ? fillViewItemInfo.content : "");
                  mFillInputView.addTextChangedListener(mFillWatcher);
                }
              }

              blanksRicNullRichTextElementBundle.blankIndex = bean.index;
            }
          }

          if (blanksRicNullRichTextElementBundle.keyboardType == 0) {
            mRichTextViewUtility.focusEditText(mFillInputView);
          }
          mFillInputView.setVisibility(VISIBLE);

          if (mIRichTextViewCallback != null) {
            RichTextClickDataBundle richTextClickDataBundle = new RichTextClickDataBundle();
            richTextClickDataBundle.mRichTextElementBundle = blanksRicNullRichTextElementBundle;
            mIRichTextViewCallback.clickElement(richTextClickDataBundle);//当点击填空题的click事件
          }
        }
      });

      blanksRicNullRichTextElementBundle.index = mBlankViews.size();
      // The bundle's cells come from the overlay's getAnswers, so inputRichText and
      // splitJointAnswerContent read cell content through fillList.
      blanksRicNullRichTextElementBundle.fillList = gapFillingItemView.getAnswers();

      mBlankViews.add(gapFillingItemView);
    }
  }

  /**
   * The wrap map is read with the blank count before this blank is added, which is this blank's
   * position. A recorded wrap puts a newline before the blank; otherwise a space passed through
   * Html.fromHtml separates it.
   */
  private void processBlanksImageRichTextElement(SpannableStringBuilder spannableStringBuilder, BlanksRichTextElementBundle link) {

    StringBuilder stringBuilder = new StringBuilder();
    if (mWrapRecord.get(mBlanksRichTextElementBundles.size()) != null && mWrapRecord.get(mBlanksRichTextElementBundles.size())) {
      spannableStringBuilder.append("\n");
    } else {
      stringBuilder.append(" ");
    }

    spannableStringBuilder.append(new SpannableString(Html.fromHtml(stringBuilder.toString())));

    // Added before the kind-specific step so the overlay count checks there see this blank.
    mBlanksRichTextElementBundles.add(link);

    if (link.isFillBlank) {

      processFillingBlanks(spannableStringBuilder, link);
    } else {
      processNormalBlanks(spannableStringBuilder, link);
    }

  }

  /**
   * Images with a null URL are skipped. Otherwise the three-character "Img" placeholder carries
   * the drawable from URLImageParser at text height, plus a click span that reports the image
   * bundle.
   */
  private void processImageRichTextTypeElement(SpannableStringBuilder spannableStringBuilder, final ImageRichTextElementBundle imageRichTextElementBundle, float imageSize) {
    if (imageRichTextElementBundle.imageUrl != null) {
      int start = spannableStringBuilder.length();

      spannableStringBuilder.append("Img");

      String img = imageRichTextElementBundle.imageUrl;
      URLImageParser p = new URLImageParser(mContentView, getContext(), (int) imageSize);
      Drawable drawable = p.getDrawable(img);

      float imageProportion = drawable.getIntrinsicWidth() * 1.0f / drawable.getIntrinsicHeight();
      drawable.setBounds(0, -20, (int) (imageSize * imageProportion), (int) imageSize);
      ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);

      spannableStringBuilder.setSpan(span, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
          MethodAgent.onViewClicked(view);
          MethodAgent.visualizedOnViewClicked(view);
          if (MethodAgent.trackSwitch) {
            return;
          }

          if (mIRichTextViewCallback != null) {
            RichTextClickDataBundle richTextClickDataBundle = new RichTextClickDataBundle();
            richTextClickDataBundle.mRichTextElementBundle = imageRichTextElementBundle;
            mIRichTextViewCallback.clickElement(richTextClickDataBundle);
          }
          Log.e("imageClick", "message");
        }
      };

      spannableStringBuilder.setSpan(clickableSpan, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  /**
   * Stores input in the focused blank and updates its overlay. Each call is logged with the blank
   * count and focus index. Null input is ignored, and nothing is stored unless mFocusIndex names
   * an existing blank.
   */
  private void inputRichText(String strContent, boolean isDelete) {
    AliyunLogManager.AliyunLogLogger logger = AliyunLogManager.logger().addMainModule("RichTextView")
      .addSubModule("inputRichText")
      .addObjContent("mBlanksRichTextElementBundles.size", mBlanksRichTextElementBundles.size() + "")
      .addObjContent("mState", "enter")
      .addObjContent("mFocusIndex", mFocusIndex + "");

    logger.log();
    if (strContent == null) {
      return;
    }

    mIsDelete = isDelete;

    if (mFocusIndex >= 0 && mBlanksRichTextElementBundles.size() > mFocusIndex) {

      BlanksRichTextElementBundle blanksRicNullRichTextElementBundle = mBlanksRichTextElementBundles.get(mFocusIndex);
      blanksRicNullRichTextElementBundle.isDelete = isDelete;
      if (blanksRicNullRichTextElementBundle.isFillBlank) {
        // A fill cell holds one character, so only the last one is kept: "ab" becomes "b".
        if (strContent.length() > 1) {
          strContent = strContent.substring(strContent.length() - 1, strContent.length());
        }

        if (blanksRicNullRichTextElementBundle.blankIndex < blanksRicNullRichTextElementBundle.fillList.size()
          && blanksRicNullRichTextElementBundle.blankIndex >= 0) {
          blanksRicNullRichTextElementBundle.fillList.get(blanksRicNullRichTextElementBundle.blankIndex).content = !isDelete ? strContent : "";
        }
        GapFilingBaseView gapFilingBaseView = mBlankViews.get(mFocusIndex);
        if (gapFilingBaseView instanceof GapFillingItemView) {
          GapFillingItemView gapFillingItemView = (GapFillingItemView) gapFilingBaseView;
          gapFillingItemView.setRightText(blanksRicNullRichTextElementBundle.blankIndex, !isDelete ? strContent : "");
        }

        // On deletion the selection steps back one cell; from cell 0 of any blank after the first
        // it moves to the previous blank's last cell, and mFocusIndex follows.
        if (isDelete) {
          if (mFocusIndex > 0 && blanksRicNullRichTextElementBundle.blankIndex == 0) {
            mFocusIndex--;
            mBlanksRichTextElementBundles.get(mFocusIndex).blankIndex = mBlanksRichTextElementBundles.get(mFocusIndex).fillList.size() - 1;
          } else if (blanksRicNullRichTextElementBundle.blankIndex > 0) {
            blanksRicNullRichTextElementBundle.blankIndex--;
          }
        } else {
          // On input the selection steps forward. From the last cell of any blank but the final
          // one, a non-empty character moves focus to the next blank's cell 0. For example, typing
          // "x" in cell 2 of a three-cell blank 0 fills that cell and moves to blank 1, cell 0.
          if (mFocusIndex < mBlanksRichTextElementBundles.size() - 1
            && blanksRicNullRichTextElementBundle.blankIndex == blanksRicNullRichTextElementBundle.fillList.size() - 1
            && strContent.length() != 0) {
            mFocusIndex++;
            mBlanksRichTextElementBundles.get(mFocusIndex).blankIndex = 0;
          } else if (blanksRicNullRichTextElementBundle.blankIndex != blanksRicNullRichTextElementBundle.fillList.size() - 1) {
            blanksRicNullRichTextElementBundle.blankIndex++;
          }
        }

        // Reads the focus after any move, so the highlight goes to the blank and cell that now
        // take input.
        GapFilingBaseView view = mBlankViews.get(mFocusIndex);
        BlanksRichTextElementBundle focusedBundle = mBlanksRichTextElementBundles.get(mFocusIndex);
        if (view instanceof GapFillingItemView) {
          ((GapFillingItemView) view).changeSelectedIndex(focusedBundle.blankIndex);
        }

      } else {

        // Single-value answers are capped at 20 characters, and a deletion then drops the last
        // one: "abc" with isDelete gives "ab".
        if (strContent.length() > 20) {
          strContent = strContent.substring(0, 20);
        }

        if (strContent.length() > 0 && isDelete) {
          strContent = strContent.substring(0, strContent.length() - 1);
        }

        blanksRicNullRichTextElementBundle.editContent = strContent;
        View v = mBlankViews.get(mFocusIndex);
        if (v instanceof GapFillingView) {
          GapFillingView installedView = (GapFillingView) v;
          installedView.setRightText(strContent);

          // The overlay's left part is colored one way while the answer is empty and another once
          // it has text.
          if (blanksRicNullRichTextElementBundle.editContent.length() == 0) {
            installedView.updateLeftColor(Color.parseColor("#CAD5E1"), -1);
          } else {
            installedView.updateLeftColor(Color.parseColor("#3275FA"), -1);
          }
        }
      }


    }
  }

  /**
   * Entry point for a custom keyboard. It appends strChar to the focused blank's current content,
   * or passes the content unchanged on delete, and inputRichText then applies the edit. For a fill
   * blank with cell "a", typing "b" gives "ab", which is stored as "b". The guard compares
   * mFocusIndex against mRichTextElementBundles, not the blank list.
   */
  public void changeContent(String strChar, boolean isDelete) {

    if (mRichTextElementBundles.size() <= mFocusIndex && mFocusIndex >= 0 || mFocusIndex < 0) {
      return;
    }

    BlanksRichTextElementBundle blanksRichTextElementBundle = mBlanksRichTextElementBundles.get(mFocusIndex);

    String _str = "";
    if (blanksRichTextElementBundle.isFillBlank) {
      _str = blanksRichTextElementBundle.getFillSelectedContent();
    } else {
      _str = blanksRichTextElementBundle.editContent;
    }

    if (_str == null) {
      _str = "";
    }
    if (!isDelete) {
      _str += strChar;
    }
    inputRichText(_str, isDelete);
    splitJointAnswerContent();
    updateContent();
  }

  /**
   * Emptying both editors fires their watchers first. Then only the focused blank is cleared:
   * every cell of a fill blank, with the selection reset to cell 0, or the text of a single-value
   * blank, followed by a re-render.
   */
  public void clearContent() {

    mInputView.setText("");
    mFillInputView.setText("");

    if (mFocusIndex >= 0 && mBlanksRichTextElementBundles.size() > mFocusIndex) {

      BlanksRichTextElementBundle blanksRichTextElementBundle = mBlanksRichTextElementBundles.get(mFocusIndex);

      if (blanksRichTextElementBundle.isFillBlank) {

        for (GapFillingViewStateInfo view : blanksRichTextElementBundle.fillList) {
          view.content = "";
        }

        if (mBlankViews.size() > mFocusIndex) {
          View view = mBlankViews.get(mFocusIndex);

          if (view instanceof GapFillingItemView) {
            ((GapFillingItemView) view).clearContent();
          }
        }

        blanksRichTextElementBundle.blankIndex = 0;
      } else {
        blanksRichTextElementBundle.editContent = "";
        updateContent();
      }
    }

    splitJointAnswerContent();
  }

  /**
   * Reports every blank in render order as one inner list: a fill blank gives one string per cell,
   * a single-value blank a one-item list, and nulls become "". For example, a blank with "cat"
   * followed by a three-cell blank holding "a" gives [["cat"], ["a", "", ""]].
   */
  private void splitJointAnswerContent() {

    List<List<String>> lists = new ArrayList<>();
    for (BlanksRichTextElementBundle blanksRichTextElementBundle : mBlanksRichTextElementBundles) {

      if (blanksRichTextElementBundle.isFillBlank) {

        List<String> fillList = new ArrayList<>();
        for (GapFillingViewStateInfo viewItemInfo : blanksRichTextElementBundle.fillList) {
          fillList.add(viewItemInfo.content != null ? viewItemInfo.content : "");
        }

        lists.add(fillList);
      } else {
        List<String> fillList = new ArrayList<>();
        fillList.add(blanksRichTextElementBundle.editContent != null ? blanksRichTextElementBundle.editContent : "");
        lists.add(fillList);
      }
    }

    if (mIAnswerRichTextViewInputCallback != null) {
      mIAnswerRichTextViewInputCallback.callbackContentList(lists);
    }
  }

  public void setRichTextViewKeyboardCallback(IRichTextViewKeyboardCallback IRichTextViewKeyboardCallback) {
    mIAnswerRichTextViewInputCallback = IRichTextViewKeyboardCallback;
  }

  /**
   * For each blank, it places the overlay on the blank's span and compares the current wrap
   * against mWrapRecord. It stops at the first change and posts a re-render, and the layout that
   * follows repeats the check on the new text.
   */
  private void layout(boolean changed, int left, int top, int right, int bottom) {

    // Seeded with no wrap for every blank after setData; later renders keep the records.
    if (mWrapRecord.size() == 0) {
      for (int index = 0; index < mBlanksRichTextElementBundles.size(); index++) {
        mWrapRecord.put(index, false);
      }
    }

    boolean ischanged = false;

    for (int index = 0; index < mBlanksRichTextElementBundles.size(); index++) {

      BlanksRichTextElementBundle bundle = mBlanksRichTextElementBundles.get(index);
      RectF rectF = mRichTextViewUtility.getSpanRect(mContentView, bundle.start, bundle.end);

      boolean next = false;
      // A span rect whose left exceeds its right is taken as the blank being split across two
      // lines, so it must start on a new line.
      if (rectF.left > rectF.right) {
        next = true;
      }

      Log.d("RichTextView", "i = " + index + "rectF.left = " + rectF.left + "rect.right = " + rectF.right + "Thread.currentThread().getMessageId() = " + Thread.currentThread().getId() + " changed =  " + ischanged);

      if (bundle.isFillBlank) {
        View baseView = mBlankViews.get(index);
        if (baseView instanceof GapFillingItemView) {
          GapFillingItemView gapFillingItemView = (GapFillingItemView) baseView;
          // The overlay is raised by 10 px and made 10 px taller than the span line, and its label
          // numbers blanks from 1.
          rectF.top -= 10;
          gapFillingItemView.setLeftText(index + 1 + "");
          mRichTextViewUtility.setEtXY(mContentView, gapFillingItemView, rectF, 10 + (int) (rectF.bottom - rectF.top));
        }
      } else {
        View baseView = mBlankViews.get(index);
        if (baseView instanceof GapFillingView) {
          GapFillingView installedView = (GapFillingView) baseView;
          installedView.setLeftText((index + 1) + "");
          rectF.top -= 10;
          mRichTextViewUtility.setEtXY(mContentView, installedView, rectF, 10 + (int) (rectF.bottom - rectF.top));
        }
      }

      if (mWrapRecord.get(index) != null && mWrapRecord.get(index) != next) {//之前没换要行，之后换行
        if (next) {
          // A new wrap at or before the last wrapped blank makes every later blank's record false
          // again, because their positions will shift.
          if (mWrapFlag >= index) {
            for (int laterIndex = index + 1; laterIndex < mBlanksRichTextElementBundles.size(); laterIndex++) {
              mWrapRecord.put(laterIndex, false);
            }
          }
          mWrapFlag = index;
          mWrapRecord.put(index, next);
          ischanged = true;
          Log.d("RichTextView", "break");
          break;
        }
      }

      // A blank already moved down is checked for room at the end of the previous line. Its range
      // starts right after the inserted newline, so the character measured is the one before that
      // newline.
      if (bundle.start > 0 && mWrapRecord.get(index)) {
        RectF rectF1 = mRichTextViewUtility.getSpanRect(mContentView, bundle.start - 1, bundle.start);
        if(mWrapRecord.get(index)){
          rectF1 = mRichTextViewUtility.getSpanRect(mContentView, bundle.start - 2, bundle.start - 1);
        }

        Log.d("RichTextView", "rectF1.left = " + rectF1.left + "cancle Enter rectF1 . right  = " + rectF1.right);
        int lastGapWidth = 0;
        // The free width is the view width minus the right edge of that character. For example, a
        // 600 px view with the character ending at 420 leaves 180 px, which fits a 150 px blank.
        if (rectF1.right > rectF1.left) {
          lastGapWidth = (int)(mContentView.getWidth() - rectF1.right);
        } else {
          lastGapWidth = (int)(mContentView.getWidth() - rectF1.left);
        }

        if (lastGapWidth != 0 && lastGapWidth > (rectF.right - rectF.left) && mWrapRecord.get(index)) {//上次换行，现在上一行已有足够空间放下该空

          Log.d("RichTextView", "cancle Enter " + " lastGapWidth = " + lastGapWidth + "mContentView.getWidth() = " +  mContentView.getWidth());

          // The blank moves back up only after a deletion; otherwise the wrap stays, which keeps
          // insertions from making the blank jump between lines.
          if(!mIsDelete){
            continue;
          }

          for (int laterIndex = index; laterIndex < mBlanksRichTextElementBundles.size(); laterIndex++) {
            mWrapRecord.put(laterIndex, false);
          }

          ischanged = true;
          break;
        }
      }
    }

    // Resetting here limits the deletion flag to the layout pass right after the edit.
    mIsDelete = false;
    if (ischanged) {
      changeContentForWrap();
    }
    Log.d("RichTextView", "onLayout end Thread.currentThread().getMessageId() = " + Thread.currentThread().getId());
  }

  /**
   * While set, taps on either kind of blank are ignored.
   */
  public void shieldKeyboard(boolean isShieldKeyboard) {
    isInputShield = isShieldKeyboard;
  }

  /**
   * Shows answers by position: answer i goes to blank i, and the loop stops at the shorter list.
   * The title color defaults to "#0000FF" when absent. The spans are not rebuilt and the keyboard
   * callback is not notified.
   */
  public void setAnswers(List<RichTextAnswerBundle> richTextAnswerBundles) {

    if (richTextAnswerBundles == null) {
      return;
    }

    for (int i = 0; i < mBlanksRichTextElementBundles.size(); i++) {

      if (i == richTextAnswerBundles.size()) {
        break;
      }

      RichTextAnswerBundle richTextAnswerBundle = richTextAnswerBundles.get(i);

      BlanksRichTextElementBundle blanksRichTextElementBundle = mBlanksRichTextElementBundles.get(i);
      if (!blanksRichTextElementBundle.isFillBlank) {

        // A single-value blank takes only the first answer entry, as its text and as its spell
        // state.
        if (richTextAnswerBundle.answerInfoList.size() > 0) {
          GapFillingViewStateInfo answerInfo = richTextAnswerBundle.answerInfoList.get(0);

          blanksRichTextElementBundle.editContent = answerInfo.content != null ? answerInfo.content : "";

          blanksRichTextElementBundle.spellStateInfo = answerInfo;

          if (i < mBlankViews.size()) {
            View gapFilingBaseView = mBlankViews.get(i);

            if (gapFilingBaseView instanceof GapFillingView) {
              GapFillingView installedView = (GapFillingView) gapFilingBaseView;
              installedView.updateLeftColor(Color.parseColor(richTextAnswerBundle.titleColor != null ? richTextAnswerBundle.titleColor : "#0000FF"), -1);
              installedView.setRightState(answerInfo);
            }
          }
        }

      } else {

        if (i < mBlankViews.size()) {
          View gapFilingBaseView = mBlankViews.get(i);

          if (gapFilingBaseView instanceof GapFillingItemView) {

            GapFillingItemView gapFillingItemView = (GapFillingItemView) gapFilingBaseView;

            // Answer entries beyond the blank's cell count are dropped; each matching cell gets
            // the content, the color, its position and the error flag before its overlay cell is
            // redrawn.
            for (int j = 0; j < richTextAnswerBundle.answerInfoList.size(); j++) {

              GapFillingViewStateInfo answerInfo = richTextAnswerBundle.answerInfoList.get(j);
              if (j < blanksRichTextElementBundle.fillList.size()) {

                GapFillingViewStateInfo fillViewItemInfo = blanksRichTextElementBundle.fillList.get(j);

                fillViewItemInfo.content = answerInfo.content != null ? answerInfo.content : "";
                fillViewItemInfo.color = answerInfo.color != null ? answerInfo.color : "";
                fillViewItemInfo.index = j;
                fillViewItemInfo.isError = answerInfo.isError;
                boolean isError = blanksRichTextElementBundle.fillList.get(j).isError;

                gapFillingItemView.setRightTextState(fillViewItemInfo);
              }
            }

            gapFillingItemView.updateLeftColor(Color.parseColor(richTextAnswerBundle.titleColor != null ? richTextAnswerBundle.titleColor : "#0000FF"), -1);
          }
        }
      }
    }
  }

  /**
   * Receives a RichTextClickDataBundle naming the tapped element bundle, sent for media icons,
   * single-value blanks and fill-blank overlays.
   */
  public interface IRichTextViewCallback {

    void clickElement(RichTextClickDataBundle richTextClickDataBundle);
  }
}
