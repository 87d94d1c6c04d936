/*
 * Checks how CardGroupListProvider chooses its groups. Without a server list, getCardGroupMap
 * answers the built-in groups, keyed by each group's accid. A list passed to setCardGroups before
 * the first lookup becomes the whole map instead. After each test the shared instance is reset
 * through reflection, so each test starts from a fresh provider.
 */
package com.garrora.xes.app.message.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrora.xes.app.message.model.CardGroup;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The card groups a link's card_group_type is looked up in: the built-in twenty until the server's
 * list is set; a server list set before any lookup replaces them.
 */
@RunWith(RobolectricTestRunner.class)
public class CardGroupListProviderTest {

    @After
    public void dropTheSharedProvider() throws Exception {
        // Clears the private static "instance" so that the next getInstance builds a new provider,
        // and a list set in one test cannot reach another.
        Field instance = CardGroupListProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void withoutAServerListTheBuiltInGroupsAnswer() {
        Map<String, CardGroup> groups = CardGroupListProvider.getInstance().getCardGroupMap();

        // Twenty built-in groups; the payment-remind group carries card group type 4.
        assertEquals(20, groups.size());
        assertEquals(Integer.valueOf(4), groups.get("card_group_payment_remind").getCardGroupType());
    }

    @Test
    public void aServerListSetFirstIsTheOnlyOneLookedUp() {
        CardGroup served = new CardGroup(21, "Course notices", null, "card_group_course_notice", 0, null);
        CardGroupListProvider.getInstance().setCardGroups(Collections.singletonList(served));

        Map<String, CardGroup> groups = CardGroupListProvider.getInstance().getCardGroupMap();

        assertTrue(groups.containsKey("card_group_course_notice"));
        assertFalse(groups.containsKey("card_group_payment_remind"));
    }
}
