// Stand-in for Firebase Realtime Database's Query: listeners on a location, in key order, optionally the last n children.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final List<String> path;
    final int limit; // 0: all children

    Query(List<String> path, int limit) {
        this.path = path;
        this.limit = limit;
    }

    /**
     * Key order is the only order this stub keeps, so the query is copied unchanged; Firebase also
     * throws IllegalArgumentException when a second orderBy call is combined with one.
     */
    public Query orderByKey() {
        return new Query(path, limit);
    }

    /**
     * No check on n: zero or a negative n gives all children, where Firebase throws
     * IllegalArgumentException for a limit that is not positive.
     */
    public Query limitToLast(int n) {
        return new Query(path, n);
    }

    public ValueEventListener addValueEventListener(ValueEventListener l) {
        add(l, false);
        return l;
    }

    public void addListenerForSingleValueEvent(ValueEventListener l) {
        add(l, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener l) {
        add(l, false);
        return l;
    }

    public void removeEventListener(ValueEventListener l) {
        remove(l);
    }

    public void removeEventListener(ChildEventListener l) {
        remove(l);
    }

    private void remove(Object l) {
        synchronized (FirebaseDatabase.class) {
            for (Reg r : new ArrayList<>(FirebaseDatabase.regs)) {
                if (r.listener == l && r.query.path.equals(path)) {
                    r.live = false;
                    FirebaseDatabase.regs.remove(r);
                }
            }
        }
    }

    private void add(Object l, boolean once) {
        synchronized (FirebaseDatabase.class) {
            Reg r = new Reg(this, l);
            r.update(FirebaseDatabase.at(FirebaseDatabase.root, path));
            if (!once) FirebaseDatabase.regs.add(r);
        }
    }

    private Object window(Object raw) {
        if (limit == 0 || !(raw instanceof TreeMap)) return raw;
        TreeMap<String, Object> m = new TreeMap<>(FirebaseDatabase.KEYS);
        for (Map.Entry<?, ?> e : ((TreeMap<?, ?>) raw).descendingMap().entrySet()) {
            if (m.size() == limit) break;
            m.put((String) e.getKey(), e.getValue());
        }
        return m;
    }

    // One listener: what it was last given, so each change raises only the events Firebase would.
    static class Reg {
        final Query query;
        final Object listener;
        volatile boolean live = true;
        Object raw, shown;
        boolean first = true;

        Reg(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }

        void update(Object newRaw) {
            if (!first && newRaw == raw) return;
            Object was = shown, now = query.window(newRaw);
            raw = newRaw;
            shown = now;
            if (!first && Objects.equals(was, now)) return;
            first = false;
            String key = query.path.isEmpty() ? null : query.path.get(query.path.size() - 1);
            if (listener instanceof ValueEventListener) {
                DataSnapshot s = new DataSnapshot(key, now);
                FirebaseDatabase.post(() -> {
                    if (live) ((ValueEventListener) listener).onDataChange(s);
                });
                return;
            }
            ChildEventListener l = (ChildEventListener) listener;
            Map<?, ?> o = was instanceof TreeMap ? (Map<?, ?>) was : new TreeMap<>();
            Map<?, ?> n = now instanceof TreeMap ? (Map<?, ?>) now : new TreeMap<>();
            for (Map.Entry<?, ?> e : o.entrySet()) {
                if (!n.containsKey(e.getKey())) {
                    DataSnapshot s = new DataSnapshot((String) e.getKey(), e.getValue());
                    FirebaseDatabase.post(() -> {
                        if (live) l.onChildRemoved(s);
                    });
                }
            }
            for (int pass = 0; pass < 2; pass++) {
                String prev = null;
                for (Map.Entry<?, ?> e : n.entrySet()) {
                    Object old = o.get(e.getKey());
                    DataSnapshot s = new DataSnapshot((String) e.getKey(), e.getValue());
                    String p = prev;
                    if (pass == 0 && old == null) {
                        FirebaseDatabase.post(() -> {
                            if (live) l.onChildAdded(s, p);
                        });
                    } else if (pass == 1 && old != null && !old.equals(e.getValue())) {
                        FirebaseDatabase.post(() -> {
                            if (live) l.onChildChanged(s, p);
                        });
                    }
                    prev = (String) e.getKey();
                }
            }
        }
    }
}
