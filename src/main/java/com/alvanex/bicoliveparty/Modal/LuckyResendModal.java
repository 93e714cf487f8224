/*
 * Snapshot of one send, fixed at construction with no setters.
 */
package com.alvanex.bicoliveparty.Modal;

// The last lucky-gift send, offered again by the resend button.
public class LuckyResendModal {
    private String giftname, hosts;
    private int count, combo;
    private long total;

    /**
     * Takes count before combo, the reverse of Luckywaiting's constructor, so moving values
     * between the two must go by getter name, not by position.
     */
    public LuckyResendModal(String giftname, String hosts, int count, int combo, long total) {
        this.giftname = giftname;
        this.hosts = hosts;
        this.count = count;
        this.combo = combo;
        this.total = total;
    }

    public String getGiftname() { return giftname; }
    public String getHosts() { return hosts; }
    public int getCount() { return count; }
    public int getCombo() { return combo; }
    public long getTotal() { return total; }
}
