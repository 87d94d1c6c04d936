/*
 * Builds the HTML page for each question by reading a template file from local storage and
 * splicing the question's answer string into it. Interactive questions use their own index.html
 * with a topic-JSON placeholder; all others share one question-bank page with a simpler
 * placeholder. The list builders call the single-bean builders, which call getHtmlIo. clearData
 * separately wipes answer data through two routed services and empties the QuestionInfo table.
 */
package com.elbevio.cloudlearning.viewtools.util.olddownload;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.LevelQuestionsBean;
import com.elbevio.cloudlearning.bcmpt.bean.QuestionInfo;
import com.elbevio.cloudlearning.bcmpt.bean.ReinforceQuestionBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.database.BaseDao;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.viewtools.listerner.CleanDataService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class QuestionOldUtil {
    /**
     * Resolved once when the class loads, from the stored base URL plus a phone or tablet page, so
     * later changes to that preference are not seen here.
     */
    private static final String TIKU_URL = (String) CommonUtils.getMySP(BcmptInitor.context, "sp_login_xes", "tiku_html_url", String.class, "") + (ClConfig.isXesPhone ? "/mobile_webview/index.html" : "/QueHTML/index.html");

    /**
     * Reads the file at the given path line by line; returns an empty string on I/O failure.
     */
    public static String getHtmlIo(String path) {
        StringBuilder html = new StringBuilder();
        try {
            File file = new File(path);
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream))) {
                String content;
                // readLine drops line terminators, so lines are joined with no separator; a file
                // "a\nb" yields "ab".
                while ((content = bufferedReader.readLine()) != null) {
                    html.append(content);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Partial content is discarded, so a read that fails midway gives the empty string
            // rather than a truncated page.
            html.delete(0, html.length());
        }
        return html.toString();
    }

    /**
     * Produces one page per bean in input order; an empty input list gives an empty list.
     */
    public static ArrayList<String> getQuestion(List<LevelQuestionsBean> levelQuestionsBeans) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (LevelQuestionsBean levelQuestionsBean : levelQuestionsBeans) {
            String qustion = getQuestion(levelQuestionsBean);
            arrayList.add(qustion);
        }
        return arrayList;
    }

    public static String getQuestion(LevelQuestionsBean levelQuestionsBean) {
        // Stays empty when the bean has no answer string, so callers get "" rather than null.
        String question = "";
        String answerQuestionStr = levelQuestionsBean.getAnswerQuestionStr();
        if (levelQuestionsBean.isInteractive()) {//是否是互动题
            String htmlIo = getHtmlIo(levelQuestionsBean.getNativeSDKUrl() + "/index.html");
            if (answerQuestionStr != null) {
                // The first and last characters of the answer string are stripped before
                // insertion, e.g. "abc" inserts "b".
                question = htmlIo.replace("%TALtopicJson%TAL", answerQuestionStr.substring(1, answerQuestionStr.length() - 1));
            }
        } else {
            String htmlIo = getHtmlIo(TIKU_URL);
            if (answerQuestionStr != null) {
                // Every "%TAL" in the shared page is replaced with the full, unstripped answer
                // string.
                question = htmlIo.replace("%TAL", answerQuestionStr);
            }
        }
        return question;
    }


    /**
     * Same per-bean mapping as getQuestion, for reinforcement questions.
     */
    public static ArrayList<String> getReinforceQuestion(List<ReinforceQuestionBean> levelQuestionsBeans) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (ReinforceQuestionBean reinforceQuestionBean : levelQuestionsBeans) {
            String reinforce = getInfroceQuestion(reinforceQuestionBean);
            arrayList.add(reinforce);
        }
        return arrayList;
    }

    /**
     * Follows the same interactive and non-interactive branches as
     * getQuestion(LevelQuestionsBean), with the same placeholders and stripping.
     */
    public static String getInfroceQuestion(ReinforceQuestionBean reinforceQuestionBean) {
        String question = "";
        String answerQuestionStr = reinforceQuestionBean.getAnswerQuestionStr();
        if (reinforceQuestionBean.isInteractive()) {
            String htmlIo = getHtmlIo(reinforceQuestionBean.getNativeSDKUrl() + "/index.html");
            if (answerQuestionStr != null) {
                question = htmlIo.replace("%TALtopicJson%TAL", answerQuestionStr.substring(1, answerQuestionStr.length() - 1));
            }
        } else {
            String htmlIo = getHtmlIo(TIKU_URL);
            if (answerQuestionStr != null) {
                question = htmlIo.replace("%TAL", answerQuestionStr);
            }
        }
        return question;
    }


    /**
     * Reads the preference on every call and returns the folder with a trailing slash, not the
     * index.html page that TIKU_URL names.
     */
    public static String getTIKUPath() {
        return CommonUtils.getMySP(BcmptInitor.context, "sp_login_xes", "tiku_html_url", String.class, "")
                + (ClConfig.isXesPhone ? "/mobile_webview/" : "/QueHTML/");
    }

    public static void clearData() {
        // Each service is looked up by route path; a lookup that returns null is skipped, so one
        // missing service does not stop the other cleanup or the table clear.
        CleanDataService cleanDataSeriviceAnswer = (CleanDataService) ARouter.getInstance().build("/answer/cleanDataService").navigation();
        CleanDataService cleanDataSeriviceExercises = (CleanDataService) ARouter.getInstance().build("/paper/cleanDataService").navigation();
        if (null != cleanDataSeriviceAnswer) {
            cleanDataSeriviceAnswer.cleanAnswerData();
        }
        if (null != cleanDataSeriviceExercises) {
            cleanDataSeriviceExercises.cleanAnswerData();
        }
        // The table is cleared whether or not either service was found.
        BaseDao baseDao = new BaseDao(QuestionInfo.class);
        baseDao.clearTable(QuestionInfo.class);
    }
}
