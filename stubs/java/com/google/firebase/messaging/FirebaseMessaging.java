// Stand-in for Firebase Messaging's topic subscription (the library's FirebaseMessaging): its servers can't be had,
// and the library's class needs a Firebase project, its installations service and Google Play services. It keeps
// this device's topics, which the push delivery (the tests' Host) reads. The rest of firebase-messaging is the library.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = new HashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** Whether this device subscribed to topic. */
    public boolean subscribed(String topic) {
        return topics.contains(topic);
    }
}
