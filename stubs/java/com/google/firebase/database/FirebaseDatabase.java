// Stand-in for Firebase Realtime Database's FirebaseDatabase (not served here): one in-memory tree for the whole process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static final int[] lastRandom = new int[12];
    private static long lastPush;

    // Nodes are TreeMaps in KEYS order, leaves String, Long, Double or Boolean; a stored tree is never changed,
    // a write copies the nodes on its path. Guarded by the class lock.
    static Object root;
    static final List<Query.Reg> regs = new ArrayList<>();

    // Firebase's key order: keys that are 32-bit integers first, by value, then the others as strings.
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = intKey(a), y = intKey(b);
        if (x != null && y != null) return x.equals(y) ? a.length() - b.length() : x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    static Integer intKey(String k) {
        if (!k.matches("-?\\d{1,10}")) return null;
        long n = Long.parseLong(k);
        return n == (int) n ? (Integer) (int) n : null;
    }

    static List<String> split(List<String> base, String path) {
        List<String> l = new ArrayList<>(base);
        for (String s : path.split("/")) if (!s.isEmpty()) l.add(s);
        return l;
    }

    static Object at(Object node, List<String> path) {
        for (String k : path) node = node instanceof TreeMap ? ((TreeMap<?, ?>) node).get(k) : null;
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> m = node instanceof TreeMap ? new TreeMap<>((TreeMap<String, Object>) node) : new TreeMap<>(KEYS);
        Object c = put(m.get(path.get(i)), path, i + 1, value);
        if (c == null) m.remove(path.get(i)); else m.put(path.get(i), c);
        return m.isEmpty() ? null : m;
    }

    // Stores value (tree form, null removes) and tells every listener whose data changed.
    static synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, value);
        for (Query.Reg r : regs) r.update(at(root, r.query.path));
    }

    // Events reach the app a moment later, as they would from the server.
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, 50);
    }

    // Push ids as Firebase makes them: 8 chars of time and 12 random ones, incremented within one millisecond.
    static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now > lastPush) {
            lastPush = now;
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            while (lastRandom[i] == 63) lastRandom[i--] = 0;
            lastRandom[i]++;
        }
        char[] id = new char[20];
        long t = lastPush;
        for (int i = 7; i >= 0; i--, t /= 64) id[i] = PUSH_CHARS.charAt((int) (t % 64));
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }
}
