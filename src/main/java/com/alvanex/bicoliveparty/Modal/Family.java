/*
 * A value holder for a family, with id, level and member count plus six strings, all set once by
 * the constructor and read through getters.
 */
package com.alvanex.bicoliveparty.Modal;

import java.io.Serializable;

// Travels in Intents as the extra "obj".
public class Family implements Serializable {
    private int id, level, members;
    private String name, bio, pic, bg, country, admin;

    public Family(int id, int level, int members, String name, String bio, String pic, String bg, String country, String admin) {
        this.id = id;
        this.level = level;
        this.members = members;
        this.name = name;
        this.bio = bio;
        this.pic = pic;
        this.bg = bg;
        this.country = country;
        this.admin = admin;
    }

    public int getId() { return id; }
    public int getLevel() { return level; }
    public int getMembers() { return members; }
    public String getName() { return name; }
    public String getBio() { return bio; }
    public String getPic() { return pic; }
    public String getBg() { return bg; }
    public String getCountry() { return country; }
    public String getAdmin() { return admin; }
}
