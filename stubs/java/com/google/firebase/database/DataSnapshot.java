// Stand-in for Firebase Realtime Database's DataSnapshot: an unchanging copy of one location's data.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final String key;
    private final Object value; // tree form, see FirebaseDatabase

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return CustomClassMapper.export(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) CustomClassMapper.convert(getValue(), valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> l = new ArrayList<>();
        if (value instanceof TreeMap) {
            for (Map.Entry<?, ?> e : ((TreeMap<?, ?>) value).entrySet()) l.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        }
        return l;
    }

    public DataSnapshot child(String path) {
        // The path is not validated here; Firebase throws a DatabaseException for paths with '.',
        // '#', '$', '[' or ']'.
        List<String> p = FirebaseDatabase.split(Collections.emptyList(), path);
        return new DataSnapshot(p.isEmpty() ? key : p.get(p.size() - 1), FirebaseDatabase.at(value, p));
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }
}
