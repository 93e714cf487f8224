/*
 * Queued send values, fixed at construction with no setters.
 */
package com.alvanex.bicoliveparty.Modal;

// A lucky-gift send waiting for the previous one to finish.
public class Luckywaiting {
    private String giftname, hosts;
    private int combo, count;
    private long total;

    /**
     * Takes combo before count, the reverse of LuckyResendModal's constructor; passing values
     * positionally from one to the other swaps the two.
     */
    public Luckywaiting(String giftname, String hosts, int combo, int count, long total) {
        this.giftname = giftname;
        this.hosts = hosts;
        this.combo = combo;
        this.count = count;
        this.total = total;
    }

    public String getGiftname() { return giftname; }
    public String getHosts() { return hosts; }
    public int getCombo() { return combo; }
    public int getCount() { return count; }
    public long getTotal() { return total; }
}
