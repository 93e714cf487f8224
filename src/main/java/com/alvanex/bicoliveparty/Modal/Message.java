package com.alvanex.bicoliveparty.Modal;

// A chat message as stored in the database; url is the picture or voice note when isimg.
public class Message {
    public String text, idSender, url;
    public long timestamp;
    public boolean isimg;

    public Message() {
    }

    public String getIdSender() { return idSender; }
    public void setIsimg(boolean isimg) { this.isimg = isimg; }
}
