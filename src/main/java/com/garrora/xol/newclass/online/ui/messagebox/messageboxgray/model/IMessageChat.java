package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model;

/**
 * Chat message fields used by ChatMessageHolder. isTutor, isLecture and isMyself choose the name
 * prefix and colour, and also stop item clicks.
 */
public interface IMessageChat extends IMessage {

     String getName();

     /**
      *
      * @return 获取具体内容
      */
     String getContent();

     /**
      * 获取头像
      */
     String getHeadUrl();

     /**
      *
      * @return 返回默认头像
      */
     int getHeadDefaultImg();

     /**
      *
      * @return 返回颜色id
      */
     int getShowColor();

     /**
      *
      * @return 返回称号标题
      */
     String getWinTitle();

     /**
      *
      * @return 返回此条标题是否为老师发布
      */
     boolean isTutor();


     /**
      *
      * @return 返回此条标题是否为讲课老师发布
      */
     boolean isLecture();

     /**
      *
      * @return 返回此条标题是否为个人发布
      */
     boolean isMyself();

     /**
      *
      * @return 返回emoji图标id
      */
     String getEmojiId();

     /**
      *
      * @return 返回emoji图标key
      */
     String getEmojiName();



}
