package com.elbevio.sdk.rabbitplayer.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaItemBundleTest {

    @Test
    public void aCombinedItemComesBackWithItsPartsFromItsBundle() {
        List<SingleMediaItem> parts = new ArrayList<>();
        parts.add(new SingleMediaItem("https://video.test/a.mp4", null, null, null, 0, 30000, "a", null));
        parts.add(new SingleMediaItem("https://video.test/b.mp4", null, null, null, 5000, 45000, "b", null));
        CombinedMediaItem item = new CombinedMediaItem(parts, 1, 75000, "lesson-1", new MediaMetadata("Lesson 1", null, null, null, null));

        Bundle bundle = item.toBundle();
        assertTrue(CombinedMediaItem.Creator.isCombinedMediaItem(bundle));
        assertFalse(CombinedMediaItem.Creator.isCombinedMediaItem(parts.get(0).toBundle()));

        CombinedMediaItem back = CombinedMediaItem.Creator.fromBundle(bundle);
        assertEquals("lesson-1", back.getMediaId());
        assertEquals(1, back.getStartMediaItemIndex());
        assertEquals(75000, back.getDurationMs());
        assertEquals("Lesson 1", back.getMetadata().getTitle());
        assertEquals(2, back.getMediaItems().size());
        assertEquals("https://video.test/b.mp4", back.getMediaItems().get(1).getUrl());
        assertEquals(5000, back.getMediaItems().get(1).getStartPosition());
        assertEquals(MediaItemType.COMBINED, back.getType());
    }
}
