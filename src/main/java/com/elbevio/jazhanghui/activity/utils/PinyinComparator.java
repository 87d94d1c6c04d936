/*
 * Orders SchoolBean items by their letters field, with "#" first, "@" last and other values by
 * String.compareTo.
 */
package com.elbevio.jazhanghui.activity.utils;

import com.elbevio.jazhanghui.activity.mvp.ucenter.model.SchoolBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SchoolBean> {

    public int compare(SchoolBean o1, SchoolBean o2) {

          if(o1.getLetters().equals(o2.getLetters())){
              return 0;
          }
          // A positive result puts o1 after o2, so "@" sinks and "#" rises.
          if(o1.getLetters().equals("@")||o2.getLetters().equals("#")){
              return 1;
          }else if(o1.getLetters().equals("#")||o2.getLetters().equals("@")){
              return -1;
          }else{
              return o1.getLetters().compareTo(o2.getLetters());
          }
    }
}
