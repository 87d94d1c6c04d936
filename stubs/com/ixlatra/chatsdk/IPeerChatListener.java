// Stand-in for the chat SDK's com.ixlatra.chatsdk.IPeerChatListener (IM SDK, not served by any registry): peer events;
// a subclass overrides the ones it handles.
package com.ixlatra.chatsdk;

public abstract class IPeerChatListener {
    public void onRecvPeerMessage(PMDefs.PeerChatMessage peerChatMessage) {
    }

    public void onSendPeerMessageResponse(PMDefs.SendPeerMessageResp sendPeerMessageResp) {
    }
}
