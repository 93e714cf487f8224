/*
 * Holds one live room as strings plus a follow flag; the constructor sets every field and there
 * are no setters, so a changed room means building a new object.
 */
package com.alvanex.bicoliveparty.Modal;

import java.io.Serializable;

// A live room; travels in Intents as the extra "live".
public class Livesingle implements Serializable {
    /**
     * Times and the viewer count are kept as strings, so any arithmetic on them needs parsing
     * first.
     */
    private String id, uid, title, start, end, status, earning, roomid, img, loc, viewers;
    private boolean isfollow;

    // roomid is the streamid (the room's key in the database), img the thumb
    public Livesingle(String id, String uid, String title, String start, String end, String status, String earning, String roomid, String img, String loc, String viewers, boolean isfollow) {
        this.id = id;
        this.uid = uid;
        this.title = title;
        this.start = start;
        this.end = end;
        this.status = status;
        this.earning = earning;
        this.roomid = roomid;
        this.img = img;
        this.loc = loc;
        this.viewers = viewers;
        this.isfollow = isfollow;
    }

    public String getId() { return id; }
    public String getUid() { return uid; }
    public String getTitle() { return title; }
    public String getStart() { return start; }
    public String getEnd() { return end; }
    public String getRoomid() { return roomid; }
    public String getImg() { return img; }
    public String getLoc() { return loc; }
    public String getViewers() { return viewers; }
    /**
     * Returns the follow flag given to the constructor; nothing in this class changes it
     * afterwards.
     */
    public boolean isIsfollow() { return isfollow; }
}
