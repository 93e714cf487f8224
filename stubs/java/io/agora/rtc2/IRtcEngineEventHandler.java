// Stand-in for Agora's IRtcEngineEventHandler (native voice engine, not runnable here): the callback
// the stand-in engine gives and the volume record the app reads.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }
}
