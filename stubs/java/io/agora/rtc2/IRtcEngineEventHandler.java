// Stand-in for Agora's IRtcEngineEventHandler (native voice engine, not runnable here): the callbacks
// the stand-in engine gives and the volume record the app reads.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    // Who is speaking and how loud (uid 0: the local user), every interval set by enableAudioVolumeIndication.
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }
}
