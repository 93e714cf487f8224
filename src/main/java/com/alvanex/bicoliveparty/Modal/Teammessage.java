/*
 * Plain bean: the no-arg constructor and matching getter/setter pairs let the database reader
 * build it by property name.
 */
package com.alvanex.bicoliveparty.Modal;

// A message from the app's team, read from the database.
public class Teammessage {
    private String title, msg, url;
    private long timestamp;

    public Teammessage() {
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /**
     * A plain long; the tests store small numbers such as 150 or 1250 here.
     */
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
