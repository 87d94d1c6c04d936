/*
 * Flat record of one teacher for display: picture, id, name, subject image and name, grades,
 * features, evaluation, and video and main-teacher flags that default to false.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;

public class TeacherItemBean implements  Serializable{

  public   String  pic;
  public   String  id;
  public   String  name;
  public   String  subjectImg; //老师科目图片
  public   String subjectName;
  public   String gradeNames;
  public   String teaFeatures;
  public   String evaluate;
  public boolean haveVideo;
  public boolean isMainTeacher;

}
