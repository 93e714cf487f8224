/*
 * One entry of a gift list: the sender's name, thumb, level, uid and uniqid, plus what was sent,
 * when and its type, all as strings.
 */
package com.alvanex.bicoliveparty.Modal;

public class Gifting {
    private String id, name, thumb, level, uid, uniqid, gift, time, type;

    public Gifting(String id, String name, String thumb, String level, String uid, String uniqid, String gift, String time, String type) {
        this.id = id;
        this.name = name;
        this.thumb = thumb;
        this.level = level;
        this.uid = uid;
        this.uniqid = uniqid;
        this.gift = gift;
        this.time = time;
        this.type = type;
    }

    public String getName() { return name; }
    public String getThumb() { return thumb; }
    public String getLevel() { return level; }
    public String getUid() { return uid; }
    public String getGift() { return gift; }
    /**
     * gift is the only field that can change after construction, so an entry can be updated in
     * place.
     */
    public void setGift(String gift) { this.gift = gift; }
}
