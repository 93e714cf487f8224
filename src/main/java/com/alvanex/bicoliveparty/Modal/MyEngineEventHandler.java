package com.alvanex.bicoliveparty.Modal;

import android.content.Context;

import com.alvanex.bicoliveparty.AGEventHandler;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.concurrent.CopyOnWriteArrayList;

// Forwards the engine's callbacks (they come on the engine's thread) to the registered handlers.
public class MyEngineEventHandler {
    private final CopyOnWriteArrayList<AGEventHandler> mEventHandlerList = new CopyOnWriteArrayList<>();

    public MyEngineEventHandler(Context ctx, EngineConfig config) {
    }

    public void addEventHandler(AGEventHandler handler) {
        mEventHandlerList.addIfAbsent(handler);
    }

    public void removeEventHandler(AGEventHandler handler) {
        mEventHandlerList.remove(handler);
    }

    public final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        // The handlers take the speakers as extra callback 8, which they run on their UI thread.
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            for (AGEventHandler handler : mEventHandlerList) {
                handler.onExtraCallback(8, (Object) speakers);
            }
        }
    };
}
