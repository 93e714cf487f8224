package com.alvanex.bicoliveparty.Modal;

// The data of the last push message received.
public class Notificationdata {
    public static String title, userid, imageUrl, msg, broadid;
}
