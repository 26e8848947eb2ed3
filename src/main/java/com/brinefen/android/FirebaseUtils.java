/*
 * Gives every caller the single FirebaseDatabase instance that getInstance returns.
 */
package com.brinefen.android;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Hands out the database that both screens read.
 */
public class FirebaseUtils {
    public static FirebaseDatabase getDatabase() {
        return FirebaseDatabase.getInstance();
    }
}
