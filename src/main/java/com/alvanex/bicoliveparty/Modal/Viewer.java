/*
 * Seat record: the no-arg constructor and paired accessors let the database reader build it, and
 * the full constructor writes a whole seat in one call.
 */
package com.alvanex.bicoliveparty.Modal;

// Whoever sits on a seat of a live room; stored in and read from the database.
public class Viewer {
    private String id, photo, type, name;
    /**
     * Kept as int, unlike the string id beside it.
     */
    private int uid;
    /**
     * Lock and mute start false on the no-arg path until their setters run.
     */
    private boolean islock, ismute;

    public Viewer() {
    }

    public Viewer(String id, String photo, String type, String name, int uid, boolean islock, boolean ismute) {
        this.id = id;
        this.photo = photo;
        this.type = type;
        this.name = name;
        this.uid = uid;
        this.islock = islock;
        this.ismute = ismute;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    // the engine uid
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public boolean isIslock() { return islock; }
    public void setIslock(boolean islock) { this.islock = islock; }
    public boolean isIsmute() { return ismute; }
    public void setIsmute(boolean ismute) { this.ismute = ismute; }
}
