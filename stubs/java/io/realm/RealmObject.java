// Stand-in for Realm Java's io.realm.RealmObject (realm-android-library), whose runtime needs the
// Realm Gradle transformer and a native library and cannot run on the JVM. Objects are kept in
// the in-memory store of the Realm stand-in.
package io.realm;

public abstract class RealmObject {

    /** Removes this object from the store; must run inside a transaction. */
    public final void deleteFromRealm() {
        Realm.store().remove(this);
    }

    public final boolean isValid() {
        return Realm.store().contains(this);
    }
}
