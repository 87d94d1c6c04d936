package com.elbevio.cloudlearning.classlearn.bean;

/**
 * 引导栏关闭
 */

public class GuideBarCloseBean {
}
