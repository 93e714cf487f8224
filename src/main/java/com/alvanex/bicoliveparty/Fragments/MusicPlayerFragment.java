/*
 * Each time the view is created, it queries MediaStore for music and fills names and songs in
 * title order. Both the list rows and the control buttons go through play, which releases any
 * current player, wraps the index, creates a new MediaPlayer and posts the progress Runnable. When
 * a song completes, play runs for the next index, so playback loops through the library. stop
 * removes the Runnable and releases the player, and onDestroyView calls it. mediaPlayer and
 * current are the shared state that every control reads.
 */
package com.alvanex.bicoliveparty.Fragments;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;

/**
 * Music panel of the live room: plays the device's music files with MediaPlayer, one after
 * another.
 */
public class MusicPlayerFragment extends Fragment {
    /**
     * Parallel lists: the title at index i belongs to the URI at index i of songs.
     */
    ArrayList<String> names = new ArrayList<>();
    ArrayList<Uri> songs = new ArrayList<>();
    MediaPlayer mediaPlayer;
    /**
     * -1 means nothing has played yet, so the next button starts at index 0.
     */
    int current = -1;
    ImageView btnplay;
    SeekBar seekbar;
    TextView txtsong;
    Handler handler = new Handler();
    /**
     * While posted, it moves the seek bar to the playback position once a second. play posts it
     * and stop removes it before releasing, so it never runs without a player.
     */
    Runnable progress = new Runnable() {
        @Override
        public void run() {
            seekbar.setProgress(mediaPlayer.getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    public MusicPlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_player, container, false);
        btnplay = view.findViewById(R.id.btnplay);
        seekbar = view.findViewById(R.id.seekbar);
        txtsong = view.findViewById(R.id.txtsong);
        RecyclerView recyler = view.findViewById(R.id.recyler);

        // Cleared first because onCreateView can run again on the same instance, which would
        // otherwise duplicate every song.
        names.clear();
        songs.clear();
        // Only rows flagged as music, ordered by title; a null cursor leaves both lists empty.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE},
                MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(1));
                // The content URI is the collection URI with the row's _ID appended, e.g. "/42"
                // for id 42.
                songs.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
            cursor.close();
        }

        recyler.setLayoutManager(new LinearLayoutManager(getContext()));
        recyler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_model, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_media_name)).setText(names.get(position));
                // The position is read at click time, so the row's current adapter position is
                // played rather than the one it was bound with.
                holder.itemView.setOnClickListener(v -> play(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });

        btnplay.setOnClickListener(v -> {
            // With no player yet, the button starts the first song; otherwise it toggles pause and
            // play on the current one.
            if (mediaPlayer == null) {
                play(0);
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                btnplay.setImageResource(R.drawable.ic_play);
            } else {
                mediaPlayer.start();
                btnplay.setImageResource(R.drawable.ic_pause);
            }
        });
        view.findViewById(R.id.nmusic).setOnClickListener(v -> play(current + 1));
        view.findViewById(R.id.pmusic).setOnClickListener(v -> play(current - 1));
        // Hides the container the fragment was inflated into instead of removing the fragment, so
        // the view and its player stay alive.
        view.findViewById(R.id.btndown).setOnClickListener(v -> container.setVisibility(View.GONE));
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Only user drags seek; the Runnable's setProgress calls arrive with fromUser
                // false.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }

    void play(int index) {
        // With an empty library nothing happens, which also keeps floorMod from a zero divisor.
        if (songs.isEmpty()) {
            return;
        }
        stop();
        // floorMod wraps both ways: with 5 songs, index 5 becomes 0 and -1 becomes 4.
        current = Math.floorMod(index, songs.size());
        txtsong.setText(names.get(current));
        // create returns null if the file can't be prepared. The button then shows play and no
        // progress is posted.
        mediaPlayer = MediaPlayer.create(getContext(), songs.get(current));
        if (mediaPlayer == null) {
            btnplay.setImageResource(R.drawable.ic_play);
            return;
        }
        // Advances at the end of each song, wrapping from the last song to the first.
        mediaPlayer.setOnCompletionListener(mp -> play(current + 1));
        // The maximum is the duration in milliseconds, the same unit as getCurrentPosition and
        // seekTo.
        seekbar.setMax(mediaPlayer.getDuration());
        mediaPlayer.start();
        btnplay.setImageResource(R.drawable.ic_pause);
        handler.post(progress);
    }

    void stop() {
        // The Runnable is removed before release so it never reads a released player.
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player when the view goes away, so the music stops with it.
        stop();
        super.onDestroyView();
    }
}
