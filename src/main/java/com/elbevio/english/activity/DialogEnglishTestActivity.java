/*
 * Screen with four buttons that exercise English-module widgets. Button one opens the
 * continue-game dialog filled with generated items, and button two shows a
 * StudyGodLightPopupWindow centred on the window. Button three moves the levels on a
 * VerticalStarProgressView, and button four does nothing. The progress view is first drawn in
 * initView, and each press of button three redraws it from the four level fields, which keep their
 * values between presses.
 */
package com.elbevio.english.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity;
import com.elbevio.cloudlearning.englishtools.utills.manager.DialogUtilsEnglish;
import com.elbevio.cloudlearning.englishtools.utills.view.StudyGodLightPopupWindow;
import com.elbevio.cloudlearning.englishtools.utills.view.VerticalStarProgressView;
import com.elbevio.cloudlearning.viewtools.bean.PassThroughFlightResultModule;
import com.elbevio.cloudlearning.viewtools.listerner.PassThroughFlightItemClickListener;
import com.elbevio.english.R;

import java.util.ArrayList;
import java.util.List;

public class DialogEnglishTestActivity extends EnglishBaseActivity implements View.OnClickListener {

    Button one;
    Button two;
    Button three;
    Button four;

    VerticalStarProgressView verticalProgress;

    /**
     * Level thresholds and the current level drawn on the progress view; button three advances all
     * four.
     */
    private int levelOne = 20;
    private int levelTwo = 50;
    private int levelThree = 80;
    private int currentLevel = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.english.activity.DialogEnglishTestActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_activity_dialog_english_test);




        initView();

        ActivityAgent.onTrace("com.elbevio.english.activity.DialogEnglishTestActivity", "onCreate", false);
    }

    private void initView() {
        one = (Button) findViewById(R.id.one);
        two = (Button) findViewById(R.id.two);
        three = (Button) findViewById(R.id.three);
        four = (Button) findViewById(R.id.four);

        verticalProgress = (VerticalStarProgressView) findViewById(R.id.vertical_progress);

        // The first draw uses levelOne, 20, as the current level; currentLevel itself is used only
        // from the first press of button three onward.
        verticalProgress.setPosition(100, levelOne, levelOne, levelTwo, levelThree);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
    }

    private void showContinueGameDialog(){
        // Builds 101 items for i from 0 to 100: ids and titles "1" to "101", correct counts 2 to
        // 102, and a fixed total of 28. The second setHasAnswered call overrides the first, so
        // every item ends up marked answered.
        List<PassThroughFlightResultModule> list = new ArrayList<>();
        for(int i=0; i<101; i++){
            PassThroughFlightResultModule module = new PassThroughFlightResultModule();
            module.setId(String.valueOf(i+1));
            module.setCorrectNum(i+2);
            module.setSumNum(28);
            module.setTitle(String.valueOf(i+1));
            module.setHasAnswered(i/2 ==0);
            module.setHasAnswered(true);
            list.add(module);
        }
        // The button listener only reports the click, and the item click callback does nothing.
        DialogUtilsEnglish.getInstance().showContinueGameDialog(DialogEnglishTestActivity.this, true, false,
                "预习","", "继续游戏",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                    }
                }, list, new PassThroughFlightItemClickListener() {
                    @Override
                    public void onItemClick(int pos, String id, int correctNum, int sumNum, String title) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When the tracking switch is set, the click is reported above and none of the button
        // actions run.
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.one) {
            showContinueGameDialog();

        } else if (id == R.id.two) {
            StudyGodLightPopupWindow studyGodLightPopupWindow = new StudyGodLightPopupWindow(this);
            // Shown at the centre of the decor view with no offset.
            studyGodLightPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        } else if (id == R.id.three) {
            // Each press raises the thresholds by 10 and the current level by 30: the first press
            // gives 30, 60 and 90 with current 40, and the second gives 40, 70 and 100 with
            // current 70.
            levelOne += 10;
            levelTwo += 10;
            levelThree += 10;
            currentLevel += 30;
            verticalProgress.setPosition(100, currentLevel, levelOne, levelTwo, levelThree);
        } else if (id == R.id.four) {

        }
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.english.activity.DialogEnglishTestActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.english.activity.DialogEnglishTestActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.english.activity.DialogEnglishTestActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.english.activity.DialogEnglishTestActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.english.activity.DialogEnglishTestActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.english.activity.DialogEnglishTestActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.english.activity.DialogEnglishTestActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
