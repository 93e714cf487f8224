// Stand-in for AudioSensei's AudioSenseiListObserver (library not served here): one player at a time, stopped with the screen.
package com.rygelouv.audiosensei.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class AudioSenseiListObserver {
    private static AudioSenseiListObserver instance;
    private AudioSenseiPlayerView current;

    public static AudioSenseiListObserver getInstance() {
        if (instance == null) {
            instance = new AudioSenseiListObserver();
        }
        return instance;
    }

    public void registerLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_STOP) {
                play(null);
            }
        });
    }

    // Stops the player that was playing and remembers the one starting (null: none).
    void play(AudioSenseiPlayerView view) {
        if (current != null && current != view) {
            current.stop();
        }
        current = view;
    }
}
