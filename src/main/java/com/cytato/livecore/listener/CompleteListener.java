package com.cytato.livecore.listener;

import com.cytato.livecore.model.notify.CompleteResult;

/**
 * Told once when a room operation ends (entering: code 0 entered, 1 failed).
 */
public interface CompleteListener {
    void onComplete(CompleteResult result);
}
