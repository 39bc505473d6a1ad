// Stand-in for Realm Java's io.realm.Realm (realm-android-library), whose runtime needs the Realm
// Gradle transformer and a native library and cannot run on the JVM. One in-memory store for the
// process; writes are made between beginTransaction() and commitTransaction() as with Realm.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class Realm implements java.io.Closeable {

    private static final List<RealmObject> STORE = new ArrayList<>();
    private static final Object LOCK = new Object();

    private boolean inTransaction;

    private Realm() { }

    public static void init(Context context) { }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    static List<RealmObject> store() {
        return STORE;
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Stores the object; an object already stored is kept once. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        synchronized (LOCK) {
            if (!STORE.contains(object)) {
                STORE.add(object);
            }
        }
        return object;
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        return copyToRealmOrUpdate(object);
    }

    /** A detached copy: a new instance of the object's class holding its field values, outside the store. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A Realm class needs a constructor without arguments: " + object.getClass(), e);
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E o : objects) copies.add(copyFromRealm(o));
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> all = new ArrayList<>();
        synchronized (LOCK) {
            for (RealmObject o : STORE) {
                if (clazz.isInstance(o)) all.add(clazz.cast(o));
            }
        }
        return new RealmQuery<>(this, all);
    }

    /** Deletes every stored object; must run inside a transaction. */
    public void deleteAll() {
        checkInTransaction();
        synchronized (LOCK) {
            STORE.clear();
        }
    }

    void remove(RealmObject object) {
        checkInTransaction();
        synchronized (LOCK) {
            STORE.remove(object);
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    @Override
    public void close() { }
}
