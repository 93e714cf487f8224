package com.alvanex.bicoliveparty.Modal;

public class Friend {
    private int id;
    private String name, username, thumb, onlinestatus, uid;

    // FansActivity passes (id, name, level, thumb, uniqid, uid): FriendsAdapter shows the level
    // through getUsername() ("Lv ...") and the uniqid through getOnlinestatus() ("ID : ...").
    public Friend(int id, String name, String username, String thumb, String onlinestatus, String uid) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.thumb = thumb;
        this.onlinestatus = onlinestatus;
        this.uid = uid;
    }

    public String getName() { return name; }
    public String getUsername() { return username; }
    public String getThumb() { return thumb; }
    public String getOnlinestatus() { return onlinestatus; }
    public String getUid() { return uid; }
}
