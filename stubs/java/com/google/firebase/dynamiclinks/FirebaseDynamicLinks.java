// Stand-in for Firebase Dynamic Links (the service is gone): reads the app's own invite link from the launching intent.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    // The invite link the live room shares: https://invite.example/?link=<deep link>&apn=...,
    // its deep link https://invite.example/live/applink/?PARAMETER=<room>.
    private static final String HOST = "invite.example";
    private static final String DEEP_PATH = "/live/applink";
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    // Completed task: the deep link when the intent's data is the invite link (or its deep link), else null data.
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = intent.getData();
        if (link != null && HOST.equals(link.getHost()) && link.getQueryParameter("link") != null) {
            link = Uri.parse(link.getQueryParameter("link"));
        }
        boolean invite = link != null && HOST.equals(link.getHost()) && link.getPath() != null && link.getPath().startsWith(DEEP_PATH);
        return Tasks.forResult(invite ? new PendingDynamicLinkData(link) : null);
    }
}
