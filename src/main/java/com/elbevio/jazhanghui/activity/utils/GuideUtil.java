/*
 * Shows a full-screen guide image as soon as an instance is built, and takes it off again when it
 * is clicked. init inflates the image view and adds it to the WindowManager as a translucent,
 * non-focusable application window. It then attaches the click handler that removes the view.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

public class GuideUtil {

	private Context 					mContext;
	private ImageView 					mGuideImageView;		// 引导图
	private WindowManager 				mWindowManager;

	public GuideUtil(Context context) {
		// With no picture given, a resource id of 0 is passed on to setImageResource.
		init(context,0);
	}

	public GuideUtil(Context context, int picResId){
		init(context,picResId);
	}

	private void init(Context context,int picResId){
	    mContext = context;

	    // 引导图初始化
	    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    mGuideImageView = (ImageView)inflater.inflate(R.layout.common_guide_view, null);
	    mGuideImageView.setImageResource(picResId);

	    // 获取WindowManager服务
	    mWindowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);

		WindowManager.LayoutParams param = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);

		mWindowManager.addView(mGuideImageView, param);

		setClickListener();

	}

	private void remove(){
		mWindowManager.removeView(mGuideImageView);
	}

	private void setClickListener(){
		mGuideImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click is reported to MethodAgent first; while trackSwitch is set the handler
				// returns before removing, so the guide stays on screen.
				MethodAgent.onViewClicked(v);
				MethodAgent.visualizedOnViewClicked(v);
				if (MethodAgent.trackSwitch) {
					return;
				}
				remove();


			}
		});
	}
}
