package com.garrora.xes.app.message.session.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the open message lists of a session that its local history was cleared (the chat settings' "clear
 * history"), so a list showing that session empties itself.
 */
public class MessageListPanelHelper {

    /** A message list that shows one session's messages. */
    public interface LocalMessageObserver {
        void onClearMessages(String account);
    }

    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();

    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    /** register true adds the list, false removes it. */
    public synchronized void registerObserver(LocalMessageObserver observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    public void notifyClearMessages(String account) {
        List<LocalMessageObserver> now;
        synchronized (this) {
            now = new ArrayList<>(observers);
        }
        for (LocalMessageObserver observer : now) {
            observer.onClearMessages(account);
        }
    }
}
