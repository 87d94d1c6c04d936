package com.garrora.xes.app.share.listener;

import com.garrora.xes.app.share.bean.Platform;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;

/** An entry of the share board was chosen; media is null for copy and save-picture. */
public interface ShareBoardListener {
    void onClick(Platform platform, SHARE_MEDIA media);
}
