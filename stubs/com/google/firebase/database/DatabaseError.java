// Stand-in for Firebase Realtime Database: a read that was cancelled.
package com.google.firebase.database;

/**
 * Empty in this stub, unlike Firebase's DatabaseError, which carries a code and a message.
 */
public class DatabaseError {
}
