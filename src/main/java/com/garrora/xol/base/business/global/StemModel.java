package com.garrora.xol.base.business.global;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so StemTypeModel in both lists must stay Serializable too.
 */
public class StemModel implements Serializable{
    public String exampleType;
    public List<StemTypeModel> example;
    @Override
    public String toString() {
        return "StemModel{" +
                "exampleType='" + exampleType + '\'' +
                ", example=" + example +
                ", desc=" + desc +
                '}';
    }

    public List<StemTypeModel> desc;
}
