package com.elbevio.cloudlearning.subjectivequestion.activity;

import android.os.Bundle;

import com.elbevio.cloudlearning.viewtools.video.VideoActivity;

/**
 * The picture-book library's video (route /englishVue/EngVideoPicbookPlay: videoUrl, videoTitle): the cloud-learning
 * video player, full screen under its title; closing it tells the library page the video was watched (RESULT_OK),
 * which hands that on to its web page.
 */
public class ReVideoActivity extends VideoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("VIDEO_URL", getIntent().getStringExtra("videoUrl"));
        getIntent().putExtra("VIDEO_TITLE", getIntent().getStringExtra("videoTitle"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }
}
