// Part of the Firebase Realtime Database stand-in: maps values to the stored tree and back, as Firebase's mapper does.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class CustomClassMapper {

    // Any value given to setValue -> tree form: whole numbers as Long, objects by their getters and public fields.
    static Object toTree(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) return o;
        if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.2e18 ? (Object) (long) d : (Object) d;
        }
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Enum) return ((Enum<?>) o).name();
        Map<?, ?> map;
        if (o instanceof Map) {
            map = (Map<?, ?>) o;
        } else if (o instanceof List) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Object v : (List<?>) o) m.put(String.valueOf(m.size()), v);
            map = m;
        } else {
            Map<String, Object> m = new LinkedHashMap<>();
            try {
                // Annotations such as @Exclude and @PropertyName are not read here, so every
                // public getter and public field is written under its own name; Firebase's mapper
                // honours them.
                for (Map.Entry<String, Method> e : getters(o.getClass()).entrySet()) m.put(e.getKey(), e.getValue().invoke(o));
                for (Field f : o.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !m.containsKey(f.getName())) {
                        m.put(f.getName(), f.get(o));
                    }
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
            map = m;
        }
        TreeMap<String, Object> t = new TreeMap<>(FirebaseDatabase.KEYS);
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object v = toTree(e.getValue());
            if (v != null) t.put((String) e.getKey(), v);
        }
        return t.isEmpty() ? null : t;
    }

    // Tree form -> what getValue() gives: Maps, Lists for nodes whose keys are mostly 0..n, and leaves.
    static Object export(Object v) {
        if (!(v instanceof TreeMap)) return v;
        Map<String, Object> m = new LinkedHashMap<>();
        int max = -1;
        boolean ints = true;
        for (Map.Entry<?, ?> e : ((TreeMap<?, ?>) v).entrySet()) {
            String k = (String) e.getKey();
            m.put(k, export(e.getValue()));
            Integer i = FirebaseDatabase.intKey(k);
            if (i == null || i < 0) ints = false; else max = Math.max(max, i);
        }
        if (!ints || max >= 2 * m.size()) return m;
        List<Object> l = new ArrayList<>();
        for (int i = 0; i <= max; i++) l.add(m.get(String.valueOf(i)));
        return l;
    }

    // getValue() result -> type: numbers to the numeric type, Maps to objects (no-arg constructor, setters or fields).
    static Object convert(Object v, Class<?> c) {
        if (v == null || c.isInstance(v)) return v;
        if (v instanceof Number) {
            Number n = (Number) v;
            double d = n.doubleValue();
            if ((c == Integer.class || c == int.class) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) return n.intValue();
            if (c == Long.class || c == long.class) return n.longValue();
            if (c == Double.class || c == double.class) return d;
            if (c == Float.class || c == float.class) return n.floatValue();
        }
        if (v instanceof Boolean && c == boolean.class) return v;
        if (!(v instanceof Map) || c.isPrimitive() || c == String.class || Number.class.isAssignableFrom(c) || c == Boolean.class) {
            throw new RuntimeException("Failed to convert value of type " + v.getClass().getName() + " to " + c.getSimpleName());
        }
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            Object o = k.newInstance();
            Map<String, Method> getters = getters(c);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                String p = (String) e.getKey();
                Method s = setter(c, p);
                if (s != null) {
                    s.setAccessible(true);
                    s.invoke(o, convert(e.getValue(), s.getParameterTypes()[0]));
                    continue;
                }
                // A key with no setter or matching field is dropped silently; Firebase's mapper
                // logs a warning for it, and throws when the class has @ThrowOnExtraProperties.
                Field f = field(c, p);
                if (f != null && (Modifier.isPublic(f.getModifiers()) || getters.containsKey(p))) {
                    f.setAccessible(true);
                    f.set(o, convert(e.getValue(), f.getType()));
                }
            }
            return o;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not map to " + c.getName(), e);
        }
    }

    // Public getters, getX/isX -> "x" (a leading run of capitals lower-cased).
    private static Map<String, Method> getters(Class<?> c) {
        Map<String, Method> m = new LinkedHashMap<>();
        for (Method g : c.getMethods()) {
            String n = g.getName();
            if (g.getParameterCount() == 0 && !Modifier.isStatic(g.getModifiers()) && g.getReturnType() != void.class
                    && g.getDeclaringClass() != Object.class && (n.startsWith("get") && n.length() > 3 || n.startsWith("is") && n.length() > 2)) {
                m.put(property(n), g);
            }
        }
        return m;
    }

    private static Method setter(Class<?> c, String p) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method s : c.getDeclaredMethods()) {
                if (s.getName().startsWith("set") && s.getName().length() > 3 && s.getParameterCount() == 1
                        && s.getReturnType() == void.class && !Modifier.isStatic(s.getModifiers()) && property(s.getName()).equals(p)) return s;
            }
        }
        return null;
    }

    private static Field field(Class<?> c, String p) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(p) && !Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) return f;
            }
        }
        return null;
    }

    private static String property(String method) {
        char[] s = method.substring(method.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < s.length && Character.isUpperCase(s[i]); i++) s[i] = Character.toLowerCase(s[i]);
        return new String(s);
    }
}
