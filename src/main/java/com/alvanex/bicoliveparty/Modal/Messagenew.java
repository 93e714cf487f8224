/*
 * Message bean whose public fields and accessor-backed private fields can all be filled after the
 * no-arg constructor; identity for duplicate checks rests only on sender, timestamp and text.
 */
package com.alvanex.bicoliveparty.Modal;

import java.util.Objects;

// A chat message as shown (and, in the family chat, stored in the database).
public class Messagenew {
    public String text, idSender;
    public long timestamp;
    public boolean isimg;
    private String msgphoto, username, image;

    public Messagenew() {
    }

    public String getText() { return text; }
    public String getIdSender() { return idSender; }
    public void setIdSender(String idSender) { this.idSender = idSender; }
    public void setIsimg(boolean isimg) { this.isimg = isimg; }
    public String getMsgphoto() { return msgphoto; }
    public void setMsgphoto(String msgphoto) { this.msgphoto = msgphoto; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }

    // the chats skip a message they already list (messages.contains)
    @Override
    public boolean equals(Object o) {
        // Image flag, photo, user name and image are ignored, so two messages differing only in
        // those are equal; Objects.equals lets null senders or texts compare without failing.
        if (!(o instanceof Messagenew)) return false;
        Messagenew m = (Messagenew) o;
        return timestamp == m.timestamp && Objects.equals(idSender, m.idSender) && Objects.equals(text, m.text);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal messages always land in the same
        // hash bucket.
        return Objects.hash(idSender, timestamp, text);
    }
}
