package com.elbevio.jazhanghui.activity.mvp.homeworkdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elbevio.jazhanghui.activity.mvp.homeworkdt.helper.FileBase64Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The homework answers' pictures kept between visits (FileBase64Util over ACache): each account keeps its own
 * answers by key, a later save replaces the earlier one, and clearing an account leaves the others.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBase64UtilTest {

    @Test
    public void answersAreKeptPerAccountAndClearedPerAccount() {
        FileBase64Util.saveBase64ToAppFile("u1", "hw1/q1", "data:image/jpeg;base64,AAAA");
        FileBase64Util.saveBase64ToAppFile("u1", "hw1/q1", "data:image/jpeg;base64,BBBB");
        FileBase64Util.saveBase64ToAppFile("u2", "hw1/q1", "data:image/jpeg;base64,CCCC");

        assertEquals("data:image/jpeg;base64,BBBB", FileBase64Util.getBase64FromAppFile("u1", "hw1/q1"));
        assertEquals("data:image/jpeg;base64,CCCC", FileBase64Util.getBase64FromAppFile("u2", "hw1/q1"));
        assertNull(FileBase64Util.getBase64FromAppFile("u1", "hw1/q2"));

        FileBase64Util.deleteFileDir("u1");

        assertNull(FileBase64Util.getBase64FromAppFile("u1", "hw1/q1"));
        assertEquals("data:image/jpeg;base64,CCCC", FileBase64Util.getBase64FromAppFile("u2", "hw1/q1"));
    }
}
