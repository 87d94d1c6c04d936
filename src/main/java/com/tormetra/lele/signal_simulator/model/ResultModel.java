/*
 * One signal found by a handler, paired with its business type and id. category and
 * shouldForceConsume are not set by either constructor, so they keep null and false until the
 * caller assigns them; toString prints every field for the debug log.
 */
package com.tormetra.lele.signal_simulator.model;

public class ResultModel {
    
    public SignalModel signalModel;
    public String bizType;
    public String bizId;
    public String category;
    
    /**
     * 标识是否强制消费此信令.
     */
    public boolean shouldForceConsume;
    
    public ResultModel(SignalModel signalModel, String bizType, String bizId) {
        this.signalModel = signalModel;
        this.bizType = bizType;
        this.bizId = bizId;
    }
    
    /**
     * Leaves bizType and bizId null.
     */
    public ResultModel(SignalModel signalModel) {
        this.signalModel = signalModel;
    }
    
    @Override
    public String toString() {
        return "ResultModel{" +
                "category='" + category + '\'' +
                ", signalModel=" + signalModel +
                ", bizType='" + bizType + '\'' +
                ", bizId='" + bizId + '\'' +
                ", shouldForceConsume=" + shouldForceConsume +
                '}';
    }
    
    /**
     * Same strings as the simulator's handler type names.
     */
    public @interface Category {
        String its = "its";
        String classroom = "classroom";
        String graffiti = "graffiti";
    }
    
}
