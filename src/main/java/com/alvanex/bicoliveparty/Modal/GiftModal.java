/*
 * A read-only description of a sendable gift: its name, drawable, coin price and URL.
 */
package com.alvanex.bicoliveparty.Modal;

public class GiftModal {
    private String name, gifturl;
    private int frame, coin;

    // frame is the gift's drawable resource
    public GiftModal(String name, int frame, int coin, String gifturl) {
        this.name = name;
        this.frame = frame;
        this.coin = coin;
        this.gifturl = gifturl;
    }

    public String getName() { return name; }
    public int getFrame() { return frame; }
    /**
     * The price is an int, unlike the string fields of Gifting.
     */
    public int getCoin() { return coin; }
    public String getGifturl() { return gifturl; }
}
