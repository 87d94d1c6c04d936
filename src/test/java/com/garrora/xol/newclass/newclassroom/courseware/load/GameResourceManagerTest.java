/*
 * Checks the game cache clean-up against real folders and the stored cache record. Two game
 * folders are made old on disk, and the record names only an outdated build of one of them. After
 * dealGameCache is given both games, the test waits for the outdated entry to leave the record,
 * then requires both folders to remain. The record lives in the shared preferences under
 * "course2". tearDown empties that record along with the whole game folder, so each run starts
 * from nothing.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/**
 * The game cache's clean-up: folders of the listed games stay, however old.
 */
@RunWith(RobolectricTestRunner.class)
public class GameResourceManagerTest {

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
    }

    @After
    public void tearDown() {
        FileUtil.deleteFile(new File(GameResourceManager.gameSourcePath));
        // Blanking "course2" keeps a later test from inheriting the seeded old-build record.
        SpUtil.getInstance(OnlineApplication.APPLICATION).put("course2", "");
        OnlineStart.restore();
    }

    @Test
    public void everyListedGameKeepsItsFolderAfterAnOlderBuildIsDropped() throws Exception {
        File gameA = new File(GameResourceManager.gameSourcePath, "gameA");
        File gameB = new File(GameResourceManager.gameSourcePath, "gameB");
        // mkdirs returns false when the folder already exists, so a folder left over from an
        // earlier run fails the test here.
        assertTrue(gameA.mkdirs() && gameB.mkdirs());
        assertTrue(gameA.setLastModified(0) && gameB.setLastModified(0)); // both older than the limit
        // The cache knows an older build of gameA only.
        SpUtil.getInstance(OnlineApplication.APPLICATION).put("course2", "{\"" + GameResourceManager.gameSourceMd5
                + "\":{\"md5List\":[\"oldA\"],\"idInfoModelHashMap\":{\"oldA\":\"gameA\"}}}");

        GameResourceManager.dealGameCache(Arrays.asList(game("gameA", "newA"), game("gameB", "b1")));
        // The record change is polled for rather than checked at once; the loop ends as soon as
        // "oldA" is gone, or after 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("course2", "").contains("oldA")
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        // If the 10 seconds ran out, this fails with oldA still in the record, before any folder
        // is looked at.
        assertFalse(SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("course2", "").contains("oldA"));
        // gameA is listed under the new md5 newA, so its folder must survive even though its
        // recorded build oldA was dropped and its time is 0.
        assertTrue(gameA.exists());
        assertTrue(gameB.exists());
    }

    /**
     * Sets only a zip name matching a folder name and an md5; every other field of the model keeps
     * its default.
     */
    private static GameResourceModel game(String name, String md5) {
        GameResourceModel model = new GameResourceModel();
        model.setGameZipName(name);
        model.setZipMd5(md5);
        return model;
    }
}
