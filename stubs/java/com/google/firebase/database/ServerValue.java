// Stand-in for Firebase Realtime Database's ServerValue: an increment, which the database adds to the number stored
// at the location when the write arrives, so writes from several clients all count.
package com.google.firebase.database;

public class ServerValue {

    public static Object increment(long delta) {
        return new Increment(delta);
    }

    static final class Increment {
        private final long delta;

        private Increment(long delta) {
            this.delta = delta;
        }

        // The stored number plus delta; where no number is stored, delta, as Firebase does.
        Object applyTo(Object stored) {
            if (stored instanceof Long) return (Long) stored + delta;
            return delta;
        }
    }
}
