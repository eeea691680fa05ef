// Stand-in for JcPlayer (com.example.jean.jcplayer): a play/pause button and title that stream the playlist's URLs one after another with MediaPlayer.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;

import java.util.Collections;
import java.util.List;

public class JcPlayerView extends LinearLayout {
    private final ImageButton button;
    private final TextView title;
    private List<JcAudio> playlist = Collections.emptyList();
    private int index;
    private MediaPlayer player;
    private boolean prepared;

    public JcPlayerView(Context context) {
        this(context, null);
    }

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        button = new ImageButton(context);
        button.setOnClickListener(v -> playOrPause());
        title = new TextView(context);
        addView(button);
        addView(title);
        updateButton();
    }

    /** Shows the first item; playing starts on the button. The listener is not used (the app passes null). */
    public void initPlaylist(List<JcAudio> playlist, Object listener) {
        release();
        this.playlist = playlist;
        index = 0;
        title.setText(playlist.isEmpty() ? "" : playlist.get(0).getTitle());
        updateButton();
    }

    private void playOrPause() {
        if (player == null) {
            play(index);
        } else if (prepared) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        }
        updateButton();
    }

    /** Streams item i; when it ends, the next one plays, and after the last the list is back at the start. */
    private void play(int i) {
        if (i >= playlist.size()) {
            return;
        }
        index = i;
        title.setText(playlist.get(i).getTitle());
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            updateButton();
        });
        player.setOnCompletionListener(mp -> {
            release();
            if (index + 1 < playlist.size()) {
                play(index + 1);
            } else {
                index = 0;
            }
            updateButton();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            updateButton();
            return true;
        });
        try {
            player.setDataSource(playlist.get(i).getPath());
            player.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    /** Pause while playing or about to play, play otherwise. */
    private void updateButton() {
        boolean playing = player != null && (!prepared || player.isPlaying());
        button.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        updateButton();
        super.onDetachedFromWindow();
    }
}
