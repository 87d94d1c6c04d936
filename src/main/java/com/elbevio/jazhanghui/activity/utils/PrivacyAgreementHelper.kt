/*
 * Turns a text into a SpannableStringBuilder in which three policy phrases, taken from string
 * resources, are colored and clickable. A click first reports the view to MethodAgent. It then
 * opens the phrase's URL in one of three ways: through BBKDeviceUtils.jumpToBrowser, through the
 * in-app web route once isAppSafePolicyAgreed is true, or else through a confirm dialog that
 * launches an external browser. buildSpan places the spans, and getContext finds the Activity that
 * the dialog is built on.
 */
package com.elbevio.jazhanghui.activity.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.xeslogin.util.BBKDeviceUtils
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.jazhanghui.activity.R

open class PrivacyAgreementHelper {

    companion object{

        @JvmStatic
        fun addContentLink(context:Context, content:String):SpannableStringBuilder{
            val builder : SpannableStringBuilder =  SpannableStringBuilder(content)

            // Covers the phrase named by setting_policy_desc_user_policy and opens
            // getPersonalPrivacyUrl, titled with user_property.
            buildSpan(context, context.resources.getString(R.string.setting_policy_desc_user_policy), content, builder, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    MethodAgent.onViewClicked(
                        widget
                    )
                    MethodAgent.visualizedOnViewClicked(widget)
                    // When trackSwitch is true, the click ends after being reported and no page
                    // opens.
                    if (MethodAgent.trackSwitch) {
                        return
                    }

                    // The checks run in order, so the BBKDeviceUtils branch wins even when the
                    // policy is already agreed.
                    if (BBKDeviceUtils.isBBKDevice()) {
                        BBKDeviceUtils.jumpToBrowser(context, PrivacyProtocolUtil.getPersonalPrivacyUrl())
                    } else if (XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
                        ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                            .withString("url", PrivacyProtocolUtil.getPersonalPrivacyUrl())
                            .withString("title", context.resources.getString(R.string.user_property))
                            .navigation()
                    } else {
                        // When no Activity sits under the context, the click does nothing.
                        val activity = getContext(context) ?: return
                        showCommonDialog(activity, PrivacyProtocolUtil.getPersonalPrivacyUrl())
                    }
                }

                // Skipping super leaves the link color and underline unset, so the brand color
                // from the ForegroundColorSpan is what shows.
                override fun updateDrawState(ds: TextPaint) {
                    //no underline
                    ds.isUnderlineText = false
                }
            });

            // Same flow for the setting_policy_desc_index phrase, using getPrivacyUrl and the
            // setting_policy_web_title title.
            buildSpan(context, context.resources.getString(R.string.setting_policy_desc_index), content, builder, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    MethodAgent.onViewClicked(
                        widget
                    )
                    MethodAgent.visualizedOnViewClicked(widget)
                    if (MethodAgent.trackSwitch) {
                        return
                    }

                    if (BBKDeviceUtils.isBBKDevice()) {
                        BBKDeviceUtils.jumpToBrowser(context, PrivacyProtocolUtil.getPrivacyUrl())
                    } else if (XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
                        ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                            .withString("url", PrivacyProtocolUtil.getPrivacyUrl())
                            .withString("title", context.resources.getString(R.string.setting_policy_web_title))
                            .navigation()
                    } else {
                        val activity = getContext(context) ?: return
                        showCommonDialog(activity, PrivacyProtocolUtil.getPrivacyUrl())
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    //no underline
                    ds.isUnderlineText = false
                }
            });

            // Same flow for the setting_policy_desc_index_child phrase, using getChildPrivacyUrl
            // and the setting_policy_web_title_child title.
            buildSpan(context, context.resources.getString(R.string.setting_policy_desc_index_child), content, builder, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    MethodAgent.onViewClicked(
                        widget
                    )
                    MethodAgent.visualizedOnViewClicked(widget)
                    if (MethodAgent.trackSwitch) {
                        return
                    }
                    if (BBKDeviceUtils.isBBKDevice()) {
                        BBKDeviceUtils.jumpToBrowser(context, PrivacyProtocolUtil.getChildPrivacyUrl())
                    } else if (XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
                        ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                            .withString("url", PrivacyProtocolUtil.getChildPrivacyUrl())
                            .withString("title", context.resources.getString(R.string.setting_policy_web_title_child))
                            .navigation()
                    } else {
                        val activity = getContext(context) ?: return
                        showCommonDialog(activity, PrivacyProtocolUtil.getChildPrivacyUrl())
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    //no underline
                    ds.isUnderlineText = false
                }
            });

            return builder
        }

        //对字符串局部处理
        private fun buildSpan(
            context: Context, spanString: String,
            content: String, builder: SpannableStringBuilder, span: ClickableSpan) {
            // Only the last occurrence is marked: in "see abc, abc" with phrase "abc", lastIndexOf
            // gives 9, so the span covers 9 to 12.
            val spanTxt = content.lastIndexOf(spanString)
            val spanEnd = spanTxt + spanString.length
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the span.
            builder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.COLOR_TEXT_NEW_BRAND)),
                spanTxt,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The click span shares the color span's range, so the colored text is exactly the
            // clickable text.
            builder.setSpan(span, spanTxt, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //点击后打开浏览器
        private fun openExternalBrowser(context: Context, url: String) {
            // Uses a VIEW intent in the BROWSABLE category for the parsed URL.
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
                // Any failure to start the activity shows this toast instead of throwing.
                ToastUtil.show(context, "本机没有安装浏览器!")
            }
        }

        private fun showCommonDialog(context: Context, url: String) {
            // Each call builds its own dialog; the buttons act on that dialog.
            val dialog = CommonDialog(context)
            dialog.setTitle(context.getString(R.string.str_tips_txt))
            dialog.setContent(context.getString(R.string.str_is_open_browser))
            // Not cancelable, so back presses or outside taps don't close it; the user has to pick
            // a button.
            dialog.setCancelable(false)
            dialog.setPositiveButton(context.getString(R.string.ok)) {
                // The dialog is dismissed before the browser is launched.
                dialog.dismiss()
                openExternalBrowser(context, url)
            }
            dialog.setNegativeButton(context.getString(R.string.hk_cancel)) {
                MethodAgent.onViewClicked(
                    it
                )
                dialog.dismiss() }
            dialog.show()
        }

        /**
         * Walks down ContextWrapper layers through baseContext until an Activity turns up; other
         * context types end the search with null.
         */
        private fun getContext(context: Context?): Activity? {
            if (context == null) {
                return null
            } else if (context is Activity) {
                return context
            } else if (context is ContextWrapper) {
                return getContext(context.baseContext)
            }
            return null
        }
    }

}
