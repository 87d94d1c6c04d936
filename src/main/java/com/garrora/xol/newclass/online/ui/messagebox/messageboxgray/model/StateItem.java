/*
 * Groups one or more messages into a single list row. The message at index 0 decides the row's
 * aggregation key, item type and send time, so adding at the head with aggregateHead changes all
 * three, while aggregateTail leaves them as they were.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model;

import java.util.ArrayList;
import java.util.List;

public class StateItem<T extends IMessage> {

    private List<T> entities;
    /**
     * Runtime class of the message passed to the constructor; messages aggregated later do not
     * update it.
     */
    private Class realType;

    public StateItem(T t){
        entities = new ArrayList<>();
        entities.add(t);
        realType = t.getClass();
    }

    public String getAggregationKey(){
        if(entities != null && entities.size() >=1){
            return entities.get(0).getAggregationKey();
        }
        return "";
    }

    public void aggregateHead(T t){
        if(entities == null){
            entities = new ArrayList<>();
        }
        entities.add(0, t);
    }

    public void aggregateTail(T t){
        if(entities == null){
            entities = new ArrayList<>();
        }
        entities.add(t);
    }

    public int getItemType(){
        if(entities != null && entities.size() >= 1){
            return entities.get(0).getItemType();
        }

        // -100 is returned only when the list is null or empty; the same goes for "" from
        // getAggregationKey and 0 from getSendTime.
        return -100;
    }

    public long getSendTime(){
        if(entities != null && entities.size() >= 1){
            return entities.get(0).getSendTime();
        }

        return 0;
    }

    public  List<T> getEntities(){
        return entities;
    }


    public Class getRealType() {
        return realType;
    }
}
