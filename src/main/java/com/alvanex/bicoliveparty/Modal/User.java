/*
 * Holds one user's profile, counters and friend flag. The shorter constructor forwards to the full
 * one with level and limit 0, so both build paths assign every field in one place, while the
 * no-arg constructor plus setters lets a reader fill it field by field. getUsername and getPhoto
 * read firstname and image under other names, so setFirstname and setPhoto change what they
 * return.
 */
package com.alvanex.bicoliveparty.Modal;

public class User {
    /**
     * All text, diamonds included, although coin beside it is numeric.
     */
    private String id, firstname, lastname, image, thumb, email, gender, diamonds, uniqid, type, country, onlinestatus, firebaseid;
    /**
     * Counters stored as long; level and limit stay 0 unless passed to the full constructor or set
     * later.
     */
    private long coin, level, limit;
    private boolean isfriend;

    public User() {
    }

    public User(String id, String firstname, String lastname, String image, String thumb, String email, String gender, String diamonds, long coin, String uniqid, String type, String country, String onlinestatus, String firebaseid, boolean isfriend) {
        // Example: a user built here reads getLevel() == 0 and getLimit() == 0 until setLevel or
        // setLimit is called.
        this(id, firstname, lastname, image, thumb, email, gender, diamonds, coin, uniqid, type, country, onlinestatus, firebaseid, 0, 0, isfriend);
    }

    public User(String id, String firstname, String lastname, String image, String thumb, String email, String gender, String diamonds, long coin, String uniqid, String type, String country, String onlinestatus, String firebaseid, long level, long limit, boolean isfriend) {
        this.id = id;
        this.firstname = firstname;
        this.lastname = lastname;
        this.image = image;
        this.thumb = thumb;
        this.email = email;
        this.gender = gender;
        this.diamonds = diamonds;
        this.coin = coin;
        this.uniqid = uniqid;
        this.type = type;
        this.country = country;
        this.onlinestatus = onlinestatus;
        this.firebaseid = firebaseid;
        this.level = level;
        this.limit = limit;
        this.isfriend = isfriend;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFirstname() { return firstname; }
    /**
     * Also changes what getUsername returns, since both use firstname.
     */
    public void setFirstname(String firstname) { this.firstname = firstname; }
    // the display name: the server's user name is the firstname (FamilyActivity reads "Username" into it)
    public String getUsername() { return firstname; }
    // the full image; thumb is its small copy
    public String getPhoto() { return image; }
    /**
     * Writes the field getPhoto reads; thumb is a separate field and is not changed with it.
     */
    public void setPhoto(String image) { this.image = image; }
    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getDiamonds() { return diamonds; }
    public void setDiamonds(String diamonds) { this.diamonds = diamonds; }
    public long getCoin() { return coin; }
    public void setCoin(long coin) { this.coin = coin; }
    public String getUniqid() { return uniqid; }
    public void setUniqid(String uniqid) { this.uniqid = uniqid; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getFirebaseid() { return firebaseid; }
    public void setFirebaseid(String firebaseid) { this.firebaseid = firebaseid; }
    public long getLevel() { return level; }
    public void setLevel(long level) { this.level = level; }
    public long getLimit() { return limit; }
    public void setLimit(long limit) { this.limit = limit; }
    /**
     * Boolean getter with a get prefix, unlike the is-prefixed accessors in Viewer and Livesingle.
     */
    public boolean getIsfriend() { return isfriend; }
    public void setIsfriend(boolean isfriend) { this.isfriend = isfriend; }
}
