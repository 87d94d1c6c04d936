/*
 * Wires the phone interaction layer into the shared layer controller. The overrides supply the
 * inflated phone layout, the id of its fragment container, the activity-scoped view model and the
 * subject box from its stub. registerInteract fills the shared InteractFragmentManager instance
 * with a fragment class for each interaction event. getInteractLayoutId and getISubjectBoxView
 * read binding, so they need the layout inflated first.
 */
package com.garrora.online_new_phone.newclassroom.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassInteractLayerBinding;
import com.garrora.online_new_phone.newclassroom.vm.LayerInteractionVM;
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
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerInteractionController;
import com.garrora.xol.newclass.newclassroom.subjectbox.view.ISubjectBoxView;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerInteractionVM;

/**
 * 互动层: the phone's interaction fragments open in this layer's container (the same phone
 * fragments the live class registers); the subject box sits in its stub.
 */
public class LayerInteractionController extends BaseLayerInteractionController<Object, OnlineXolscPhoneSmallClassInteractLayerBinding> {

    public LayerInteractionController(Context context) {
        super(context);
    }

    @Override
    protected OnlineXolscPhoneSmallClassInteractLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup layerContainer) {
        // The container is passed with attach set to false, so the root gets the container's
        // layout params without being added to it.
        return OnlineXolscPhoneSmallClassInteractLayerBinding.inflate(inflater, layerContainer, false);
    }

    @Override
    public int getInteractLayoutId() {
        // Only an id leaves this method, so callers must find the container by it. The id must be
        // unique in the view tree they search, or a lookup could reach another view with the same
        // id.
        return binding.flContainer.getId();
    }

    @Override
    protected BaseLayerInteractionVM initLayerVM() {
        // ViewModelProviders.of(activity) scopes the view model to the activity. Any other
        // controller that asks the same activity for LayerInteractionVM, as LayerMessageController
        // does, gets this same instance.
        return ViewModelProviders.of(activity).get(LayerInteractionVM.class);
    }

    @Override
    protected ISubjectBoxView getISubjectBoxView() {
        // ViewStub.inflate replaces the stub with its layout and returns the new root, which must
        // implement ISubjectBoxView or the cast fails. A stub inflates only once; after that it
        // has no parent, and a second call throws IllegalStateException.
        return (ISubjectBoxView) binding.viewstubSubjectBox.inflate();
    }

    /**
     * Each call maps an event type to a fragment class in the instance returned by getInstance, so
     * the mappings live there, not in this controller. There are 31 registrations over 27 event
     * types. Four of those types also get an entry under the extra "1.0" key.
     */
    @Override
    public void registerInteract() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_GAME, QuestionPkFragmentPhoneImpl.class);//PK
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_CHALLENGE, QuestionChallengeFragmentPhoneImpl.class);//挑战擂台
        // QUESTION_CHALLENGE now holds two classes: QuestionChallengeFragmentPhoneImpl without a
        // key and NewChallengeFragmentPhoneImpl under "1.0". The online test, exam and warm-up
        // below follow the same pairing.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_CHALLENGE, "1.0", NewChallengeFragmentPhoneImpl.class); //新挑战擂台
        // QUESTION_ONLINE_EXAM reuses NewChallengeFragmentPhoneImpl, the class registered above
        // under "1.0", here with no key.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_ONLINE_EXAM, NewChallengeFragmentPhoneImpl.class);
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.PHOTO_WALL, PhonePhotoWallFragment.class);//学员照片墙
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.CLASS_PHOTO, PhoneClassPhotoFragment.class);//集体照片
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.COURSE_GAME, CourseGameFragmentPhone.class);//趣味游戏
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_ONLINE_TEST, QuestionOnlineTestFragmentPhoneImpl.class);//课堂测试
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_ONLINE_TEST, "1.0", NewTestFragmentPhoneImpl.class);//课堂测试新
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_EXAM, QuestionExamFragmentPhoneImpl.class);//远程判卷
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_EXAM, "1.0", NewExamFragmentPhoneImpl.class);
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_WARM_UP, QuestionWarmUpFragmentPhoneImpl.class);//预习
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_WARM_UP, "1.0", NewPreTestFragmentPhoneImpl.class);//新支持PreTest
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.RED_BAG, RedBagFragmentPhoneImpl.class);// 红包
        // YesNoFragment, like QuestionOnceChoiceFragment below, is imported from the shared
        // package, not a phone subclass, so these two events map to the shared classes.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_YES_NO, YesNoFragment.class);// 对不对
        // QUESTION_YOUR_ANSWER and QUESTION_ONCE_BLANK below are separate event types with
        // separate fragment classes, though both lines carry the same trailing label.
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
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.COMPLETEPRAISE, CompletePraiseFragmentPhoneImpl.class);//完课点赞
    }
}
