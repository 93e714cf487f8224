// Stand-in for Firebase Realtime Database's OnDisconnect: queued operations are kept; no client drops here, so none runs.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class OnDisconnect {
    private static final List<List<String>> queuedRemovals = new ArrayList<>();
    private final List<String> path;

    OnDisconnect(List<String> path) {
        this.path = path;
    }

    public void removeValue() {
        synchronized (queuedRemovals) {
            queuedRemovals.add(path);
        }
    }

    // Cancels what is queued at this location and below it.
    public void cancel() {
        synchronized (queuedRemovals) {
            queuedRemovals.removeIf(p -> p.size() >= path.size() && p.subList(0, path.size()).equals(path));
        }
    }
}
