/*
 * Client role, uid and channel for a live session; reset clears only the channel.
 */
package com.alvanex.bicoliveparty.Modal;

public class EngineConfig {
    public int mClientRole;
    public int mUid;
    public String mChannel;

    public void reset() {
        mChannel = null;
    }
}
