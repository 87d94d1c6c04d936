/*
 * Tracks which step of a class flow the user is on, using one eagerly created shared instance, and
 * saves the step's index through SpUtil under one key so recoverPage can restore it. The step
 * starts at SIGN until recoverPage or setPage changes it.
 */
package com.garrora.xol.base.business.classdispatch.manager;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.SpUtil;

public class DispatchManager {
    private Page mPage;
    private static final int INIT_PAGE = 1;
    private static String sPageKey = "online_userId_liveId";
    private static DispatchManager INSTANCE;

    static {
        INSTANCE = new DispatchManager();
    }

    private DispatchManager() {
        mPage = Page.SIGN;
    }

    public static DispatchManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the saved index, defaulting to 1 (SIGN); if no page has that index, mPage keeps its
     * current value.
     */
    protected void recoverPage() {
        int pageIndex = SpUtil.getInstance(OnlineApplication.APPLICATION).getIntValue(sPageKey, INIT_PAGE);
        for (Page page : Page.values()) {
            if (page.pageIndex == pageIndex) {
                mPage = page;
            }
        }
    }

    public void setPage(Page page) {
        // Once the flow has reached CLASS_END, each call only deletes the saved key, and the page
        // stays CLASS_END.
        if (mPage == Page.CLASS_END) {
            SpUtil.getInstance(OnlineApplication.APPLICATION).delete(sPageKey);
            return;
        }
        // While on SIGN, a PICK_IMAGE request is dropped, so it is neither set nor saved; for
        // example, from SIGN, setPage(MASS) sets MASS and saves 4.
        if (mPage != Page.SIGN || page != Page.PICK_IMAGE) {
            mPage = page;
            //点击返回不保存PICK_IMAGE项,即在签到过程中进行 图片选择界面回来后 不存储为 图片选择 项
            SpUtil.getInstance(OnlineApplication.APPLICATION).put(sPageKey, page.pageIndex);

        }

    }

    public Page getPage() {
        return mPage;
    }

    public enum Page {
        PICK_IMAGE(0), SIGN(1), CLASS_BEFORE_LIVE(2), CLASS_BEFORE_TEST(3),
        MASS(4), CLASS_IN(5), SETTLEMENT(6), CLASS_ASSESSMENT(7),
        CLASS_AFTER_LIVE(8), CLASS_END(9);

        private int pageIndex;

        Page(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }

}
