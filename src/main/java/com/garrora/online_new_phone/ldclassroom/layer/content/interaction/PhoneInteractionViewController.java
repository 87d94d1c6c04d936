/*
 * Phone layout of the interaction layer for BaseInteractionViewController: it returns an
 * activity-scoped view model and an inflated binding, exposes the id of the binding's flContainer
 * and toggles that container's visibility. registerInteract fills the InteractFragmentManager
 * singleton with one fragment class per interaction event type, and for four types a second class
 * under the "1.0" version key. Because the manager is reached through getInstance, what this
 * method registers lives in that shared instance rather than in this controller.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.interaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassInteractLayerBinding;
import com.garrora.online_new_phone.ldclassroom.interact.notestamp.view.NoteStampFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.attendancepraise.view.AttendancePraiseFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.QuestionChallengeFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.classphoto.view.PhoneClassPhotoFragment;
import com.garrora.online_new_phone.newclassroom.interact.competitiveanswer.view.CompetitiveAnswerFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.completepraise.view.CompletePraiseFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.coursegame.CourseGameFragmentPhone;
import com.garrora.online_new_phone.newclassroom.interact.epointcard.view.PhoneEPointCardFragment;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.QuestionExamFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.homeworkpraise.view.HomeWorkPraiseFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newchallenge.NewChallengeFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newexam.NewExamFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newpretest.NewPreTestFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newtest.NewTestFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.onlinemic.view.OnlineMicFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.onlinetest.view.QuestionOnlineTestFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.photowall.view.PhonePhotoWallFragment;
import com.garrora.online_new_phone.newclassroom.interact.pk.view.QuestionPkFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view.QuestionBlankFillFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.questionchoose.view.QuestionChooseFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.questionfillin.view.QuestionFillInFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.questionvoice.view.QuestionVoiceFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.redbag.view.RedBagFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.restclass.view.RestClassFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.subjective.view.SubjectiveFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.titlepraise.view.TitlePraiseFragmentPhone;
import com.garrora.online_new_phone.newclassroom.interact.voicebarrage.view.VoiceBarrageFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.warmup.view.QuestionWarmUpFragmentPhoneImpl;
import com.garrora.xol.newclass.interact.base.manager.InteractFragmentManager;
import com.garrora.xol.newclass.interact.questiononcechoice.view.QuestionOnceChoiceFragment;
import com.garrora.xol.newclass.interact.yesorno.view.YesNoFragment;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseInteractionViewController;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

public class PhoneInteractionViewController extends
        BaseInteractionViewController<PhoneInteractionViewModel, OnlineXolscPhoneSmallClassInteractLayerBinding> {
    public PhoneInteractionViewController(Context activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    public int getInteractLayoutId() {
        // Returns the view id of flContainer, not a layout resource, so anything the base class
        // places by this id lands in the same container that showInteractLayer and
        // hideInteractLayer toggle.
        return binding.flContainer.getId();
    }

    @Override
    protected PhoneInteractionViewModel getViewModel() {
        // Activity-scoped through ViewModelProviders, so repeated calls share one instance.
        return ViewModelProviders.of(activity).get(PhoneInteractionViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassInteractLayerBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates with attachToParent true, so the layer is added to viewGroup at once.
        return OnlineXolscPhoneSmallClassInteractLayerBinding.inflate(layoutInflater,viewGroup,true);
    }

    @Override
    public void registerInteract() {
        // Every entry goes to the InteractFragmentManager singleton, keyed by InteractEventType
        // and, in the three-argument form, also by a version string; the 31 calls cover 27 event
        // types. Only the fragment class is handed over, not an instance.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_GAME, QuestionPkFragmentPhoneImpl.class);//PK
        // QUESTION_CHALLENGE has two entries, this unversioned one and a "1.0" one on the next
        // line, and each names a different phone fragment class.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_CHALLENGE, QuestionChallengeFragmentPhoneImpl.class);//挑战擂台
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_CHALLENGE, "1.0", NewChallengeFragmentPhoneImpl.class); //新挑战擂台
        // QUESTION_ONLINE_EXAM is registered without a version and reuses
        // NewChallengeFragmentPhoneImpl, the same class as the "1.0" challenge entry above.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_ONLINE_EXAM, NewChallengeFragmentPhoneImpl.class);
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.PHOTO_WALL, PhonePhotoWallFragment.class);//学员照片墙
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.CLASS_PHOTO, PhoneClassPhotoFragment.class);//集体照片
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.COURSE_GAME, CourseGameFragmentPhone.class);//趣味游戏
        // Like the challenge pair, QUESTION_ONLINE_TEST, QUESTION_EXAM and QUESTION_WARM_UP each
        // register one unversioned class and one "1.0" class.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_ONLINE_TEST, QuestionOnlineTestFragmentPhoneImpl.class);//课堂测试
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_ONLINE_TEST, "1.0", NewTestFragmentPhoneImpl.class);//课堂测试新
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_EXAM, QuestionExamFragmentPhoneImpl.class);//远程判卷
        // The "1.0" exam key maps to NewExamFragmentPhoneImpl, while the unversioned key above
        // maps to QuestionExamFragmentPhoneImpl.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_EXAM, "1.0", NewExamFragmentPhoneImpl.class);
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_WARM_UP, QuestionWarmUpFragmentPhoneImpl.class);//预习
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_WARM_UP, "1.0", NewPreTestFragmentPhoneImpl.class);//新支持PreTest
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.RED_BAG, RedBagFragmentPhoneImpl.class);// 红包
        // YesNoFragment and, three lines below, QuestionOnceChoiceFragment come from the shared
        // newclass interact package rather than from a phone-specific class.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_YES_NO, YesNoFragment.class);// 对不对
        // QUESTION_YOUR_ANSWER and QUESTION_ONCE_BLANK are separate event types, each mapped to
        // its own fill-in fragment class.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_YOUR_ANSWER, QuestionFillInFragmentPhoneImpl.class);//填空
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_CHOICE, QuestionChooseFragmentPhoneImpl.class);// 选择
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_ONCE_CHOICE, QuestionOnceChoiceFragment.class);// 单项选择
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_ONCE_BLANK, QuestionBlankFillFragmentPhoneImpl.class);//填空
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_ONCE_VOICE, QuestionVoiceFragmentPhoneImpl.class);//语音说
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.VOICE_BARRAGE, VoiceBarrageFragmentPhoneImpl.class);//语音弹幕
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.ONLINE_PHONE, OnlineMicFragmentPhoneImpl.class);//连麦(手机端)
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.SUBJECTIVE, SubjectiveFragmentPhoneImpl.class);//主观题
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.ATTENDANCEPRAISE, AttendancePraiseFragmentPhoneImpl.class);//签到点赞
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.HOMEWORKPRAISE, HomeWorkPraiseFragmentPhoneImpl.class);//作业点赞
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.TITLE_PRAISE, TitlePraiseFragmentPhone.class);//标题点赞
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.RESTCLASS, RestClassFragmentPhoneImpl.class);//课间休息
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.EPOINTCARD, PhoneEPointCardFragment.class);//E点卡
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.COMPETITIVEANSWER, CompetitiveAnswerFragmentPhoneImpl.class);//积分抢答
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.NOTE_SEAL, NoteStampFragmentPhoneImpl.class);//笔记盖章
        // Supporting another interaction on phone means adding its event type and class here; a
        // type left out gets no entry in the manager from this controller.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.COMPLETEPRAISE, CompletePraiseFragmentPhoneImpl.class);//完课点赞
    }

    @Override
    public void showInteractLayer() {
        // Guarded against a null flContainer; setting VISIBLE undoes the GONE set by
        // hideInteractLayer.
        if(binding.flContainer != null){
            binding.flContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideInteractLayer() {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space; the fragments
        // inside it are hidden along with it, not removed.
        if(binding.flContainer != null){
            binding.flContainer.setVisibility(View.GONE);
        }
    }
}
