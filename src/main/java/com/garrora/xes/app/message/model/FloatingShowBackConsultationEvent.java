/*
 * Immutable event carrying one flag, whether a floating back-to-consultation entry should be
 * shown, which toString prints for logs.
 */
package com.garrora.xes.app.message.model;

public class FloatingShowBackConsultationEvent {
    private boolean showBackConsultation;

    public FloatingShowBackConsultationEvent(boolean showBackConsultation) {
        this.showBackConsultation = showBackConsultation;
    }

    public boolean isShowBackConsultation() {
        return showBackConsultation;
    }

    @Override
    public String toString() {
        return "FloatingShowBackConsultationEvent{" +
                "showBackConsultation=" + showBackConsultation +
                '}';
    }
}
