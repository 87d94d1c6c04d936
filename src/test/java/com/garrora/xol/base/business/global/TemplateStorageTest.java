/*
 * Checks that TemplateStorage indexes templates by id, reads back a saved one with its nested
 * task, and removes one so that its lookups fail and its count drops.
 */
package com.garrora.xol.base.business.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TemplateStorageTest {

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Clearing first makes the id set exactly the two templates saved below.
        TemplateStorage.getInstance().clearAll();
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void savedTemplatesAreIndexedReadBackAndRemoved() {
        InteractionTemplateMapInfo info = new InteractionTemplateMapInfo();
        info.actType = "sayItLoudly";
        info.actTime = 30L;
        InteractionTemplateInfo.QueBodyModel body = new InteractionTemplateInfo.QueBodyModel();
        body.queId = "q1";
        body.queType = "choice";
        // The tasks map is keyed by the question id.
        info.tasks = new HashMap<>(Collections.singletonMap("q1", body));

        TemplateStorage.getInstance().saveTemplate("t1", info);
        // An empty template is still stored and indexed under its id.
        TemplateStorage.getInstance().saveTemplate("t2", new InteractionTemplateMapInfo());

        assertEquals(Set.of("t1", "t2"), TemplateStorage.getInstance().getAllTemplateIds());
        InteractionTemplateMapInfo read = TemplateStorage.getInstance().getTemplate("t1");
        assertEquals("sayItLoudly", read.actType);
        // The nested task comes back with its fields, not only the top-level ones.
        assertEquals("choice", read.tasks.get("q1").queType);

        TemplateStorage.getInstance().removeTemplate("t1");
        assertFalse(TemplateStorage.getInstance().hasTemplate("t1"));
        assertNull(TemplateStorage.getInstance().getTemplate("t1"));
        // Only t2 is left after t1 is removed.
        assertEquals(1, TemplateStorage.getInstance().getTemplateCount());
    }
}
