// Stand-in for Agora's RtcEngine (a native voice engine that cannot run on the JVM): it accepts the
// calls the app makes, carries no audio, and answers a join with onJoinChannelSuccess. After
// enableAudioVolumeIndication, at that interval on the main looper while joined, it reports what the
// phone's microphone hears: the local user (uid 0) talking while the local audio is published
// (broadcaster, not muted), and no speakers otherwise.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RtcEngine {
    // Agora's CLIENT_ROLE_BROADCASTER; the level (0-255) at which the microphone hears the user talk.
    private static final int BROADCASTER = 1, SPEAKING = 150;
    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int interval, role;
    private volatile boolean joined, muted;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (joined) {
                IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
                local.volume = SPEAKING;
                boolean published = role == BROADCASTER && !muted;
                handler.onAudioVolumeIndication(published ? new IRtcEngineEventHandler.AudioVolumeInfo[]{local}
                        : new IRtcEngineEventHandler.AudioVolumeInfo[0], published ? SPEAKING : 0);
            }
            main.postDelayed(this, interval);
        }
    };

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        joined = true;
        handler.onJoinChannelSuccess(channelId, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        joined = false;
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        this.role = role;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        this.interval = interval;
        main.removeCallbacks(report);
        if (interval > 0) main.postDelayed(report, interval);
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int disableAudio() {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        this.muted = muted;
        return 0;
    }
}
