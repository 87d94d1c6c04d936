/*
 * Turns a photo wall event into tutor bubble text and a reward outcome. dealPhotoWall switches on
 * the bundle's scene type. picStatus 0 and the auto-commit scene get a praise line whose user name
 * setSpannableString highlights. picStatus 1 or 2 gets a warning bubble that is closed with a
 * button, and the no-answer scene gets the shared no-answer text. Every handled branch asks
 * DynamicIntegration.getFinishModelResult for a Result and copies its reward type, num and word
 * into the result object, changing both objects in place.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.base.DynamicIntegration;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.PhotoWallBundle;

public class PhotoWallProcessDataLogic {

    public static void dealPhotoWall(PhotoWallBundle photoWallBundle, TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult){
        switch (photoWallBundle.mSceneType){
            case ACTIVEENGAGEMENT_SCENE:
                // picStatus 0 gets praise and 1 or 2 gets a warning; any other value writes
                // nothing, leaving both objects as they came in.
                if(photoWallBundle.picStatus  == 0){
                    tutorBubbleShowBean.vanishingStrategy = 1;
                    tutorBubbleShowBean.bubbleShowTime = 2.5F;
                    // true is passed here and false in the warning branch, so the Result is
                    // requested with a different flag depending on photo status.
                    Result result = DynamicIntegration.getFinishModelResult(true);
                    tutorBubbleShowBean.content = photoWallBundle.userName + "，积极参与！" + result.word;
                    // setSpannableString reads content, so content must be assigned before this
                    // call.
                    setSpannableString(photoWallBundle,tutorBubbleShowBean);
                    if(result.isPoint){
                        tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
                        tutorBubbleResult.num = result.num;
                    }else{
                        tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
                        tutorBubbleResult.num = result.num;
                    }
                    tutorBubbleResult.word = result.word;
                }else if(photoWallBundle.picStatus == 1 || photoWallBundle.picStatus == 2){
                    // 图片不合格，需要点击按钮关闭
                    tutorBubbleShowBean.vanishingStrategy = 2;
                    // The warning uses vanishing strategy 2 with a single button and sets no show
                    // time, so bubbleShowTime keeps whatever value the bean already had.
                    tutorBubbleShowBean.buttonStyle = 1;
                    tutorBubbleShowBean.Button1Text = "知道了";
                    Result result = DynamicIntegration.getFinishModelResult(false);
                    // Status 1 and status 2 pick different warning texts; the Result's word is
                    // stored in the result object but is not embedded in either message.
                    if (photoWallBundle.picStatus == 1) {
                        tutorBubbleShowBean.content = "你拍的图片与学习内容无关，下次要按老师要求拍照上传哦!";
                    } else {
                        tutorBubbleShowBean.content = "你拍的图片没有内容，下次要确保摄像头可用再拍照哦";
                    }
                    if(result.isPoint){
                        tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
                        tutorBubbleResult.num = result.num;
                    }else{
                        tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
                        tutorBubbleResult.num = result.num;
                    }
                    tutorBubbleResult.word = result.word;

                }
                break;
            case AUTOCOMMIT_SCENE:
                tutorBubbleShowBean.vanishingStrategy = 1;
                tutorBubbleShowBean.bubbleShowTime = 2.5F;
                // The auto-commit branch repeats the status-0 praise path without checking
                // picStatus.
                Result result1 = DynamicIntegration.getFinishModelResult(true);
                tutorBubbleShowBean.content = photoWallBundle.userName + "，积极参与！" + result1.word;
                setSpannableString(photoWallBundle,tutorBubbleShowBean);
                if(result1.isPoint){
                    tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
                    tutorBubbleResult.num = result1.num;
                }else{
                    tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
                    tutorBubbleResult.num = result1.num;
                }
                tutorBubbleResult.word = result1.word;
                break;
            case NOANSWER_SCENE:
                tutorBubbleShowBean.vanishingStrategy = 1;
                // The no-answer bubble stays up for 3.5 instead of 2.5, and its text comes from a
                // string resource, so no name highlight is built.
                tutorBubbleShowBean.bubbleShowTime = 3.5f;
                Result finishModelResult = DynamicIntegration.getFinishModelResult(false);
                tutorBubbleShowBean.content = OnlineApplication.APPLICATION.getString(R.string.online_business_tutor_bubble_no_answer_text);
                if(finishModelResult.isPoint){
                    tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
                    tutorBubbleResult.num = finishModelResult.num;
                }else{
                    tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
                    tutorBubbleResult.num = finishModelResult.num;
                }
                // The word is copied even though the no-answer text does not contain it.
                tutorBubbleResult.word = finishModelResult.word;
                break;
            default:
                break;
        }

    }

    /**
     * The content starts with the user name, so indexOf finds it at 0 and the spans run from 0 to
     * the name length, for example [0, 4) for a four-character name. userName must be non-null,
     * since it is both searched for and measured.
     */
    private static void setSpannableString(PhotoWallBundle photoWallBundle, TutorBubbleShowBean tutorBubbleShowBean){
        SpannableString ss = new SpannableString(tutorBubbleShowBean.content);
        int fontColor = WordColor.OUTSTANDING.getColor();
        int startIndex = tutorBubbleShowBean.content.indexOf(photoWallBundle.userName);
        int length = photoWallBundle.userName.length();
        if (startIndex >= 0) {
            // With the true flag, 16 is a density-independent size. Both spans share one range,
            // and contentSpannableString is replaced on every call, even when the guard added no
            // span.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
            ss.setSpan(ass, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(fontColor);
            ss.setSpan(foregroundColorSpan, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tutorBubbleShowBean.contentSpannableString = ss;
    }
}
