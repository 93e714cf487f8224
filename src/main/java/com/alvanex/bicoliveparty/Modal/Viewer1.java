package com.alvanex.bicoliveparty.Modal;

import java.util.Objects;

// A viewer of a live room; stored in and read from the database.
public class Viewer1 {
    private String id, photo, type, name;
    private int uid;

    public Viewer1() {
    }

    public Viewer1(String id, String photo, String type, String name, int uid) {
        this.id = id;
        this.photo = photo;
        this.type = type;
        this.name = name;
        this.uid = uid;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    // the viewers list removes a leaving viewer by an equal copy read back from the database
    @Override
    public boolean equals(Object o) {
        return o instanceof Viewer1 && Objects.equals(id, ((Viewer1) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
