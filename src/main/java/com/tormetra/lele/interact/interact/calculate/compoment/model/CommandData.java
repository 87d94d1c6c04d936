/*
 * Holds two mutable flags, stop and module, given at construction and changeable later through
 * setters; the class sets no rule that links one flag to the other.
 */
package com.tormetra.lele.interact.interact.calculate.compoment.model;

public  class CommandData {
    private boolean  isStop;
    private boolean  isModule;

    public CommandData(boolean isStop, boolean isModule) {
        this.isStop=isStop;
        this.isModule=isModule;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public boolean isModule() {
        return isModule;
    }

    public void setModule(boolean module) {
        isModule = module;
    }
}
