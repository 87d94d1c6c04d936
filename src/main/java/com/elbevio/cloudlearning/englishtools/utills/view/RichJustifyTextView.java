/*
 * Text view that can draw its own lines, stretching each line to the full inner width except the
 * last line and lines ending in a newline. It can also load HTML whose images are fetched on
 * background threads. onDraw reuses the line breaks of the normal text layout and spreads the
 * leftover width either between space-separated pieces or between single characters. fromHtml sets
 * the parsed text once. The image getter shares the imgs cache and the loadingImgs set with its
 * loader threads, and when the last pending image arrives setHtmlText parses the HTML again so the
 * cached drawables are shown.
 */
package com.elbevio.cloudlearning.englishtools.utills.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bytedance.apm.agent.instrumentation.HttpInstrumentation;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.englishtools.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

/**
 * @decreption 在需要对文本两端对齐时，可以使用本View来实现
 */

public class RichJustifyTextView extends AppCompatTextView {
	private TextPaint mTextPaint;
	private int mViewTextWidth;

	private String text;
	/**
	 * Read from the ent_isJustify attribute by the two-argument constructor; the one-argument
	 * constructor leaves it true.
	 */
	private boolean isTextJustify = true;

	/** 文本行对象 */
	private Layout mLayout;
	/**
	 * imgs caches fetched drawables by source URL and loadingImgs holds URLs still being fetched;
	 * both are touched only while holding the lock on imgs.
	 */
	private HashMap<String, Drawable> imgs = new HashMap<String, Drawable>();
	private final HashSet<String> loadingImgs = new HashSet<String>();
	private NetWorkImageGetter mNetWorkImageGetter = new NetWorkImageGetter();// 网络图片Image.
	/**
	 * Shared by all instances; loader threads post the re-parse through it.
	 */
	private static Handler handler = new Handler();
	/**
	 * Count of img tags from the last fromHtml call; zero means the text is finished without
	 * waiting for images.
	 */
	private int img_num = 0;

	public RichJustifyTextView(Context context) {
		super(context);
	}

	public RichJustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ent_RichJustifyTextView);
		isTextJustify = a.getBoolean(R.styleable.ent_RichJustifyTextView_ent_isJustify, true);
		a.recycle();
	}

	@Override
	protected boolean getDefaultEditable() {
		// The text is never editable.
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!isTextJustify) {
			super.onDraw(canvas);
		} else {
			// Inner width is recomputed on every draw, so padding or size changes are picked up.
			mViewTextWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
			drawTextWithJustify(canvas);
		}
	}

	private void drawTextWithJustify(Canvas canvas) {
		mTextPaint = getPaint();
		mTextPaint.setColor(getCurrentTextColor());
		mTextPaint.drawableState = getDrawableState();

		// Line ranges come from the layout the superclass built, so wrapping matches a plain
		// TextView and only the placement of glyphs differs.
		String allText = getText().toString();
		int lineHeight = getLineHeight();
		int start = 0;
		int end = 0;
		// The first baseline is the top padding plus the text size, and each line then moves down
		// by getLineHeight.
		int top = (int) (getPaddingTop() + getTextSize());
		mLayout = getLayout();

		for (int i = 0; i < mLayout.getLineCount(); i++) {
			start = mLayout.getLineStart(i);
			end = mLayout.getLineEnd(i);
			String lineText = allText.substring(start, end);
			// Natural width of the line, including any leading blanks; drawJustifyTextForLine
			// spreads the gap between this and mViewTextWidth.
			float desiredWidth = StaticLayout.getDesiredWidth(allText, start, end, getPaint());

			if (isLineNeedJustify(lineText)) {
				if (i == mLayout.getLineCount() - 1) {
					// 最后一行无需两端对齐
					canvas.drawText(lineText, getPaddingLeft(), top, mTextPaint);
				} else {
					drawJustifyTextForLine(canvas, lineText, desiredWidth, top);
				}
			} else {
				canvas.drawText(lineText, getPaddingLeft(), top, mTextPaint);
			}
			top = top + lineHeight;
		}
	}

	/**
	 * 绘制需要两端对齐的行文本
	 */
	private void drawJustifyTextForLine(Canvas canvas, String lineText, float desiredWidth, int top) {

		float dx = 0;
		// A line that starts with two spaces and is longer than three characters is a paragraph
		// start. The two spaces are drawn as an indent and removed before spreading.
		if (isFirstLineOfParagraph(lineText)) {
			//是段落的首行
			String blanks = "  ";
			canvas.drawText(blanks, getPaddingLeft(), top, getPaint());
			dx = getPaddingLeft() + StaticLayout.getDesiredWidth(blanks, getPaint());
			lineText = lineText.substring(2);
		} else {
			dx = getPaddingLeft();
		}
		// Lines with at least one Latin letter are spread between space-separated pieces. For
		// example, inner width 300, natural width 240 and four pieces give (300 - 240) / 3 = 20 px
		// after each piece.
		if ((this.isContentABC(lineText))) {
			String[] strs = lineText.split(" ");
			float dis = (mViewTextWidth - desiredWidth) / (strs.length - 1);
			if (strs.length <= 1) {
				// With a single piece there is no gap between pieces, so the whole leftover width
				// is used and spread across its characters below.
				dis = mViewTextWidth - desiredWidth;
			}
			for (int i = 0; i < strs.length; i++) {
				String line = strs[i] + " ";
				// A piece holding Chinese characters, other than the last piece, is drawn one
				// character at a time with the gap shared between its characters.
				if (strs.length == 1 || (this.isContentHanZi(line) && i<strs.length-1)) {
					// 逐字绘制，把间距均分到每个字之间
					float charDis = (line.length() > 1) ? (dis / (line.length() - 1)) : dis;
					for (int j = 0; j < line.length(); j++) {
						String subString = String.valueOf(line.charAt(j));
						float stringWidth = StaticLayout.getDesiredWidth(subString, getPaint());
						canvas.drawText(subString, dx, top, getPaint());
						dx += stringWidth + charDis;
					}
					continue;
				}
				float wordWidth = StaticLayout.getDesiredWidth(line, getPaint());
				canvas.drawText(line, dx, top, getPaint());
				dx += wordWidth + dis;
			}
		} else {
			// Lines without Latin letters are spread between characters. For example, inner width
			// 300, natural width 280 and eleven characters give 20 / 10 = 2 px after each.
			float dis = (mViewTextWidth - desiredWidth) / (lineText.length() - 1);
			for (int i = 0; i < lineText.length(); i++) {
				String substring = String.valueOf(lineText.charAt(i));
				float stringWidth = StaticLayout.getDesiredWidth(substring, getPaint());
				canvas.drawText(substring, dx, top, getPaint());
				dx += (stringWidth + dis);
			}
		}
	}

	/**
	 * 是否是段落的首行
	 */
	private boolean isFirstLineOfParagraph(String lineText) {
		// More than three characters are needed so that some text follows the two-space indent.
		if (lineText.length() > 3
				&& lineText.charAt(0) == ' '
				&& lineText.charAt(1) == ' ') {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断文本是否需要两端对齐。
	 * 段落的最后行不需要两端对齐
	 */
	private boolean isLineNeedJustify(String lineText) {
		//段落的最后行不需要两端对齐
		if (lineText.length() == 0) {
			return false;
		} else if (lineText.charAt(lineText.length() - 1) != '\n') {
			// A line ending in a newline is the last line of its paragraph and stays left aligned;
			// any other non-empty line is stretched.
			return true;
		} else {
			return false;
		}
	}
	private boolean isContentABC(String str){
		Pattern p = Pattern.compile(".*[a-zA-Z]+.*");
		Matcher m = p.matcher(str);
		return m.matches();
	}
   private boolean isContentHanZi(String str){
		Pattern p = Pattern.compile(".*[\\u4e00-\\u9fa5]+.*");
		Matcher m = p.matcher(str);
		return m.matches();
	}
	private boolean isUnicodeSymbol(String str){
		Pattern p = Pattern.compile(".*[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]$+.*");
		Matcher m = p.matcher(str);
		return m.matches();
	}

	/**
	 * 正文 网络图片
	 */
	public void fromHtml(String text) {
		this.text = text;
		img_num = 0;
		// Img tags are counted with a case-insensitive search on the raw HTML before parsing.
		Matcher imgMatcher = Pattern.compile("<img\\b", Pattern.CASE_INSENSITIVE).matcher(text);
		while (imgMatcher.find())
			img_num++;
		// Parsing calls mNetWorkImageGetter for each image, which starts the downloads; the tag
		// handler adds one to img_num for each img tag it is handed.
		setText(Html.fromHtml(text, mNetWorkImageGetter, new Html.TagHandler() {
			@Override
			public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
				if (tag.equals("img")) {
					img_num++;
				}
			}
		}));
		// Without img tags, the text is set again at once. Spans and styling are kept.
		if (img_num == 0)
			setHtmlText();// 执行无图片的形式
	}

	/**
	 * 设置带图片得。linkTextView
	 */
	private void setHtmlText() {
		// Blanks at both ends are cut as String.trim does; the spans are kept.
		CharSequence html = Html.fromHtml(text, mNetWorkImageGetter, null);
		int start = 0, end = html.length();
		// For example, a parsed text of "\n Hi \n" keeps only "Hi".
		while (start < end && html.charAt(start) <= ' ')
			start++;
		while (end > start && html.charAt(end - 1) <= ' ')
			end--;
		setText(html.subSequence(start, end));// 删除图片后的多余转义符
	}

	class NetWorkImageGetter implements Html.ImageGetter {
		@Override
		public Drawable getDrawable(String source) {
			// The lock on imgs is held for the whole lookup, so a loader thread cannot finish
			// between the check and the return.
			synchronized (imgs) {
				if (imgs.containsKey(source)) {
					// Cached images are shown at twice their intrinsic width and height.
					imgs.get(source).setBounds(0, 0, imgs.get(source).getIntrinsicWidth() * 2, imgs.get(source).getIntrinsicHeight() * 2);
				} else if (loadingImgs.add(source)) {
					// 创建子线程去获得图片绘制
					new Thread(() -> {
						// Runs off the calling thread because getBitmap blocks until Glide has the
						// bitmap.
						Drawable drawable = new BitmapDrawable(getResources(), getBitmap(source));
						synchronized (imgs) {
							imgs.put(source, drawable);
							loadingImgs.remove(source);
							// The text is parsed again only when all pending downloads are done.
							// By then each source is in imgs, so the second parse finds every
							// drawable.
							if (loadingImgs.isEmpty())
								handler.post(new Runnable() {
									@Override
									public void run() {
										setHtmlText();// 图片加载进来后再重新setText
									}
								});
						}
					}).start();
				}
				// Returns null while the image is still loading.
				return imgs.get(source);
			}
		}
	}

	/**
	 * 获取网络图片 获取的是类型Bitmap
	 */
	public static Bitmap getbitmap(String url) {
		Bitmap bitmap = null;
		URL imgUrl = null;
		try {
			imgUrl = new URL(url);
			// The connection is passed through HttpInstrumentation.openConnection before use; any
			// exception or OutOfMemoryError leaves the result null.
			HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(imgUrl.openConnection());
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private Bitmap getBitmap(String url) {
		Bitmap theBitmap = null;
		try {
			// Blocks the calling thread until Glide delivers a 500 by 500 center-cropped bitmap;
			// on failure the result is null.
			theBitmap = Glide.with(BcmptInitor.context)
					.asBitmap()
					.load(url)
					.centerCrop()
					.submit(500, 500).get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return theBitmap;
	}

	public void setTextJustify(boolean textJustify) {
		isTextJustify = textJustify;
		// Redraws so onDraw switches between the superclass drawing and the justified drawing.
		invalidate();
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}
}
