/*
 * Pairs a name with an id; the constructor takes name first, then id.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

public class LangugeBean {
    public LangugeBean(String name,String id){
        this.name = name;
        this.id = id;
    }
    public String name;
    public String id;
}
