package com.elbevio.mars_channel.convert;

import com.elbevio.base_channel.model.RtmModel;
import com.ixlatra.chatsdk.PMDefs;

/**
 * Copies a sender between the chat SDK model and the RTM model; null stays null.
 */
class PsIdConverter {
    static RtmModel.PsIdEntity transform(PMDefs.PsIdEntity marsModel) {
        if (marsModel == null) {
            return null;
        }
        return new RtmModel.PsIdEntity(marsModel.nickname, marsModel.psid);
    }
}
