package com.alvanex.bicoliveparty.Modal;

// A row of the chat inbox.
public class ChatFriend {
    public String userid, name, lastmsg, lastmsgdate, unreadcount, Roomid;
    public String photo = "";
    public boolean deleteable;
}
