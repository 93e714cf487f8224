package com.alvanex.bicoliveparty.Modal;

// A live-room comment, stored in and read from the database; level is "level@tag".
public class Comment {
    private String id, name, level, comment;

    public Comment() {
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
}
