// Stand-in for AudioSensei's AudioSenseiPlayerView (library not served here): play/pause buttons around a MediaPlayer.
package com.rygelouv.audiosensei.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;

/**
 * Shows a play icon or a pause icon over one MediaPlayer, which is made on the first play for the
 * set URL and prepared asynchronously. Starting registers this view with AudioSenseiListObserver,
 * which stops the previous view, and a new target or a failed data source releases the player.
 */
public class AudioSenseiPlayerView extends LinearLayout {
    private ImageView play, pause;
    private MediaPlayer player;
    private String url;

    public AudioSenseiPlayerView(Context context) {
        this(context, null);
    }

    public AudioSenseiPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioSenseiPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        pause = new ImageView(context);
        pause.setImageResource(android.R.drawable.ic_media_pause);
        pause.setVisibility(GONE);
        addView(play);
        addView(pause);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.pause();
                showPlay(true);
            }
        });
    }

    public void setAudioTarget(String url) {
        stop();
        this.url = url;
    }

    private void start() {
        AudioSenseiListObserver.getInstance().play(this);
        showPlay(false);
        if (player != null) {
            player.start();
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> showPlay(true));
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            stop();
        }
    }

    void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        showPlay(true);
    }

    private void showPlay(boolean show) {
        play.setVisibility(show ? VISIBLE : GONE);
        pause.setVisibility(show ? GONE : VISIBLE);
    }
}
