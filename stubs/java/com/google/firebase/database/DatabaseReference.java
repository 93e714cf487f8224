// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree, read and written here.
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, 0);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(FirebaseDatabase.split(this.path, path));
    }

    public DatabaseReference push() {
        return child(FirebaseDatabase.pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    // An increment is applied to the number stored when it is written, under the lock that orders all writes.
    public void setValue(Object value) {
        synchronized (FirebaseDatabase.class) {
            FirebaseDatabase.write(path, value instanceof ServerValue.Increment
                    ? ((ServerValue.Increment) value).applyTo(FirebaseDatabase.at(FirebaseDatabase.root, path))
                    : CustomClassMapper.toTree(value));
        }
    }

    public void removeValue() {
        FirebaseDatabase.write(path, null);
    }

    public void removeValue(CompletionListener listener) {
        removeValue();
        FirebaseDatabase.post(() -> listener.onComplete(null, this));
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(path);
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
