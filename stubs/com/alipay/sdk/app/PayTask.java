// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (pay SDK, not served by any registry). Alipay is a billing
// service that is not part of this build: every payment answers unpaid ("6001", no payment made). Only a test may set
// another answer, through setAnswerForTest.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String UNPAID = "resultStatus={6001};memo={no payment made: Alipay is not available here};result={}";

    private static volatile String answerForTest;
    private static volatile String lastOrder;


    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's call (callers run it off the main thread) and answers with the payment's result text. */
    public String pay(String orderInfo, boolean showLoading) {
        lastOrder = orderInfo;
        String answer = answerForTest;
        return answer != null ? answer : UNPAID;
    }

    /** For tests only: the answer every later pay() gives (null: unpaid again). */
    public static void setAnswerForTest(String answer) {
        answerForTest = answer;
    }

    /** For tests only: the order text of the last pay() call. */
    public static String lastOrderForTest() {
        return lastOrder;
    }
}
