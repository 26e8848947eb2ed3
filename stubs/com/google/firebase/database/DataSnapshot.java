// Stand-in for Firebase Realtime Database: the value at one path, its children in key order.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public long getChildrenCount() {
        return keys().size();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys()) {
            children.add(new DataSnapshot(((JSONObject) value).opt(key)));
        }
        return children;
    }

    /**
     * This stub gives the raw JSONObject or JSON value, whereas Firebase gives a Map, List,
     * String, Boolean, Long or Double.
     */
    public Object getValue() {
        return value;
    }

    /** Makes a T and sets each public field whose name is a key; the others stay null. */
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        try {
            JSONObject object = (JSONObject) value;
            T result = type.newInstance();
            for (Field field : type.getFields()) {
                if (!object.isNull(field.getName())) {
                    field.set(result, object.get(field.getName()));
                }
            }
            return result;
        } catch (Exception e) {
            // Firebase throws DatabaseException here instead.
            throw new IllegalStateException("Can't convert to " + type.getName(), e);
        }
    }

    private TreeSet<String> keys() {
        TreeSet<String> keys = new TreeSet<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        return keys;
    }
}
