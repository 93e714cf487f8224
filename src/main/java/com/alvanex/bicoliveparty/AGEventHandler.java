/*
 * Callbacks a listener receives for channel joins, users going offline, speaker volume levels and
 * other events identified by a type code.
 */
package com.alvanex.bicoliveparty;

import io.agora.rtc2.IRtcEngineEventHandler;

public interface AGEventHandler {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onAudioChangeindicator(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onExtraCallback(int type, Object... data);
}
