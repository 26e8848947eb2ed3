// Stand-in for Firebase Realtime Database: each read loads the JSON file anew and answers on the
// main thread after the call returns; a file that can't be read or parsed ends in onCancelled.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object value;
                try {
                    // The tree comes from a local JSON file read on every call, not from a
                    // Firebase server.
                    String file = System.getProperty("firebase.database", "stubs/database.json");
                    value = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                for (String key : path.split("/")) {
                    if (!key.isEmpty()) {
                        value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                    }
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
