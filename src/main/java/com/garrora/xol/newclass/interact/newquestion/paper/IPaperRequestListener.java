/*
 * Callbacks PaperHandler invokes when the page calls a registered bridge handler; data is the
 * page's raw payload string.
 */
package com.garrora.xol.newclass.interact.newquestion.paper;

public interface IPaperRequestListener {
   void onPaperFinish();

   void onFinish();

   void onTakePhoto(String data);

   void onPreviewPhoto(String data);

   void onDeletePhoto();

   void onPageFinish();

   void switchSubQues(String data);
}
