package com.alvanex.bicoliveparty.Modal;

// The data of the push message whose notification was sent last.
public class Notificationdata {
    public static String title, userid, imageUrl, msg, broadid;
}
