/*
 * Plays one video in a full-screen activity. onCreate binds the views and runs init, which reads
 * the URL, closes the screen on a missing one, wires the controls and listeners, and only then
 * sets the video URI. Playback starts in the prepared listener. onPause saves the position for
 * that listener to seek to, and onDestroy stops playback.
 */
package com.developer.homeinspecttech.modules.inspector.videoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;

/**
 * Plays one video, named by the "mediaURL" extra, full screen with the standard media controls. A
 * downloaded copy of a remote video is played when one exists on the device.
 */
public class VideoPlayerActivity extends BaseAppCompatActivity {

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    private String mediaURL;
    /**
     * Playback position kept across pause and resume.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Binding must follow setContentView so the @BindView fields are filled before init
        // touches them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("mediaURL")) {
            mediaURL = bundle.getString("mediaURL");
        }
        // An absent and an empty extra are treated alike; the return keeps setup from running on
        // an activity that is already finishing.
        if (mediaURL == null || mediaURL.isEmpty()) {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_corrupted_media_msg));
            finish();
            return;
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        pbLoading.setVisibility(View.VISIBLE);
        // currentPosition is 0 on first launch, since an int field starts at zero, so the seek is
        // a no-op until onPause has saved a position.
        videoView.setOnPreparedListener(mp -> {
            pbLoading.setVisibility(View.GONE);
            videoView.seekTo(currentPosition);
            videoView.start();
        });
        // A video that cannot be played is reported and the screen closes.
        videoView.setOnErrorListener((mp, what, extra) -> {
            pbLoading.setVisibility(View.GONE);
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_corrupted_media_msg));
            finish();
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and does not call a completion listener.
            return true;
        });
        // The URI is set last so both listeners are in place before preparation begins.
        videoView.setVideoURI(Uri.parse(DataTypeUtil.getInstance().getFileOfflineExists(mediaURL)));
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        // The close button behaves exactly like Back.
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // The position is read before pausing so the prepared listener can seek back to it.
            currentPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy so the player is released while the view
        // still exists.
        if (videoView != null) videoView.stopPlayback();
        super.onDestroy();
    }
}
