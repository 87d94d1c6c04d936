/*
 * Checks that the visual tracker's store keeps one row per event URL. Two inserts for the same
 * address leave a single row, holding the second model's version and the fields parsed from its
 * key JSON.
 */
package com.garrora.xes.app.trackerautosdk.db;

import static org.junit.Assert.assertEquals;

import com.garrora.xes.app.trackerautosdk.model.UploadModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The visual tracker's event store: one row per page address, a second insert for it updates the row. */
@RunWith(RobolectricTestRunner.class)
public class TrackerUpdateSQLiteTest {

    /**
     * Every model gets the same event id, so two models differ only in URL, key JSON and version.
     */
    private static UploadModel model(String url, String keyJson, int version) {
        UploadModel m = new UploadModel();
        m.eventUrl = url;
        m.eventId = "ev-1";
        m.keyJson = keyJson;
        m.version = version;
        return m;
    }

    @Test
    public void anInsertForAStoredAddressUpdatesItsRow() {
        TrackerUpdateSQLite.init(RuntimeEnvironment.getApplication());
        TrackerUpdateSQLite db = TrackerUpdateSQLite.getInstance();
        db.insertData(model("app://course/list", "{\"grade\":\"3\"}", 1));
        db.insertData(model("app://course/list", "{\"grade\":\"4\",\"city\":\"sh\"}", 2));

        // One row instead of two shows that the second insert updated the stored row.
        assertEquals(1, db.queryList("app://course/list").size());
        UploadModel stored = db.queryData("app://course/list");
        assertEquals(2, stored.version);
        // businessData is the stored key JSON read back as a map. grade is 4 and city is sh, both
        // from the second insert.
        assertEquals("4", stored.businessData.get("grade"));
        assertEquals("sh", stored.businessData.get("city"));
    }
}
