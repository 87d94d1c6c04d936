package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import java.util.List;

/**
 * The like ranking card: its entries in the order received and the ranking's id.
 */
public class CardLikeListMessageBundle extends AbstractCardMessage {
    public List<LikeBundle> likeList;
    public String topListId;
}
