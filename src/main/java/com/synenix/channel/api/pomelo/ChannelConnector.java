/*
 * Opens and closes pomelo connections over the wss scheme for three channel managers: tutor,
 * lecturer and tutor-solo. Each connect method gets a manager through its getInstance and starts
 * its connection from the shared server host and port plus channel-specific gate and enter
 * parameters. It then hands the current references to the MessageSender given at construction, so
 * outgoing posts use the same managers. Methods return this so calls can be chained, and
 * getManagers exposes the references in a fixed order for code that loops over them.
 */
package com.synenix.channel.api.pomelo;

import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.synenix.channel.base.business.logics.PomeloConnectLogic;
import com.synenix.channel.base.business.pomelo.LecturerPomeloManager;
import com.synenix.channel.base.business.pomelo.TeacherPomeloManager;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;
import com.synenix.channel.base.business.pomelo.TutorSoloPomeloManager;

public final class ChannelConnector {
    private static final String wss_scheme = "wss";

    /**
     * Each of these fields is null until its connect method runs, and null again after its
     * disconnect method or release.
     */
    private TeacherPomeloManager tutorManager;
    private TeacherPomeloManager lecturerManager;
    private TeacherPomeloManager tutorSoloManager;
    private MessageSender messageSender;

    public ChannelConnector(MessageSender messageSender) {
        this.messageSender = messageSender;
    }

    /**
     * Connects the lecturer channel first, then the tutor channel; the tutor-solo channel is not
     * part of this call and needs connectTutorSoloChannel separately.
     */
    public ChannelConnector connectAllChannels(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers,
                                               ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel){
        return connectLecturerChannel(servers, channel)
                .connectTutorChannel(servers, channel);
    }

    /**
     * Passes all three references, null ones included, so after each connect the sender targets
     * the same managers as this object; the disconnect methods and release do not call this.
     */
    private void setMessageSenderData(){
        messageSender.reset(tutorManager, lecturerManager, tutorSoloManager);
    }

    public ChannelConnector connectTutorChannel(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers,
                                                ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel){
        tutorManager = TutorPomeloManager.getInstance();
        // Both gate and enter parameters are built from the tutor channel with the literal 2; the
        // tutor-solo path uses the same builders with 3.
        tutorManager.connectPomelo(wss_scheme, servers.getHost(), servers.getPort(),
                PomeloConnectLogic.getTutorGatePara(channel.getTutorChannel(), 2),
                PomeloConnectLogic.getTutorEnterPara(channel.getTutorChannel(), 2));
        setMessageSenderData();
        return this;
    }

    public ChannelConnector connectLecturerChannel(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers,
                                                   ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel){
        lecturerManager = LecturerPomeloManager.getInstance();
        lecturerManager.connectPomelo(wss_scheme, servers.getHost(), servers.getPort(),
                PomeloConnectLogic.getLectureGatePara(channel.getLecturerChannel()),
                PomeloConnectLogic.getLectureEnterPara(channel.getLecturerChannel()));
        setMessageSenderData();
        return this;
    }

    public ChannelConnector connectTutorSoloChannel(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers,
                                                    ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel){
        tutorSoloManager = TutorSoloPomeloManager.getInstance();
        tutorSoloManager.connectPomelo(wss_scheme, servers.getHost(), servers.getPort(),
                PomeloConnectLogic.getTutorGatePara(channel.tutorSoloChannel, 3),
                PomeloConnectLogic.getTutorEnterPara(channel.tutorSoloChannel, 3));
        setMessageSenderData();
        return this;
    }

    /**
     * Listeners are cleared before the connection is dismissed, and the field is nulled so
     * getManagers, refreshPomelo and release skip this channel afterwards; a second call finds
     * null and does nothing.
     */
    public ChannelConnector disConnectTutorChannel() {
        if (tutorManager != null) {
            tutorManager.clearListener();
            tutorManager.dismissPomelo();
            tutorManager = null;
        }
        return this;
    }

    public ChannelConnector disConnectLecturerChannel() {
        if (lecturerManager != null) {
            lecturerManager.clearListener();
            lecturerManager.dismissPomelo();
            lecturerManager = null;
        }
        return this;
    }

    public ChannelConnector disConnectTutorSoloChannel() {
        if (tutorSoloManager != null) {
            tutorSoloManager.clearListener();
            tutorSoloManager.dismissPomelo();
            tutorSoloManager = null;
        }
        return this;
    }

    /**
     * Builds a new three-element array on every call, ordered tutor, lecturer, tutor-solo; slots
     * for channels that are not connected hold null, so every caller must null-check.
     */
    public TeacherPomeloManager[] getManagers(){
        return new TeacherPomeloManager[]{tutorManager, lecturerManager, tutorSoloManager};
    }

    private void clearListener(){
        TeacherPomeloManager[] managers = getManagers();
        for (TeacherPomeloManager manager : managers) {
            if (manager != null){
                manager.clearListener();
            }
        }
    }

    public void refreshPomelo(){
        TeacherPomeloManager[] managers = getManagers();
        for (TeacherPomeloManager manager : managers) {
            if (manager != null){
                manager.refreshPomelo();
            }
        }
    }

    /**
     * Clears listeners, then dismisses each non-null manager's connection and nulls all three
     * fields, leaving the object ready for fresh connect calls.
     */
    public void release(){
        clearListener();
        TeacherPomeloManager[] managers = getManagers();
        for (TeacherPomeloManager manager : managers) {
            if (manager != null){
                manager.clearListener();
                manager.dismissPomelo();
            }
        }
        tutorManager = null;
        lecturerManager = null;
        tutorSoloManager = null;
    }
}
