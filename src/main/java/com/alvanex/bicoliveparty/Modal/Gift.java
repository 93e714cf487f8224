/*
 * A gift event of four strings. The no-argument constructor and public getters and setters let
 * Firebase build it from stored records.
 */
package com.alvanex.bicoliveparty.Modal;

// Stored in and read from the database.
public class Gift {
    /**
     * What each field holds depends on the writer: a lucky bag puts the backend's id in gift and
     * the sender's picture in receiver.
     */
    private String gift, sender, sendername, receiver;

    public Gift() {
    }

    public Gift(String gift, String sender, String sendername, String receiver) {
        this.gift = gift;
        this.sender = sender;
        this.sendername = sendername;
        this.receiver = receiver;
    }

    public String getGift() { return gift; }
    public void setGift(String gift) { this.gift = gift; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public String getSendername() { return sendername; }
    public void setSendername(String sendername) { this.sendername = sendername; }
    public String getReceiver() { return receiver; }
    public void setReceiver(String receiver) { this.receiver = receiver; }
}
