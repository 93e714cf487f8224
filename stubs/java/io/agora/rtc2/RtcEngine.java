// Stand-in for Agora's RtcEngine (a native voice engine that cannot run on the JVM): it accepts the
// calls the app makes, carries no audio, and answers a join with onJoinChannelSuccess.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngine {
    private final IRtcEngineEventHandler handler;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        handler.onJoinChannelSuccess(channelId, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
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
        return 0;
    }
}
