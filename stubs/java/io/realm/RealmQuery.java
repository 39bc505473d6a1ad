// Stand-in for Realm Java's io.realm.RealmQuery: filters the objects of one class in the in-memory
// store of the Realm stand-in by a field's value (read through the field's getter).
package io.realm;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final List<E> items;

    RealmQuery(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            Object v = read(item, fieldName);
            if (value == null ? v == null : value.equals(v)) kept.add(item);
        }
        return new RealmQuery<>(realm, kept);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            Object v = read(item, fieldName);
            for (String value : values) {
                if (value.equals(v)) { kept.add(item); break; }
            }
        }
        return new RealmQuery<>(realm, kept);
    }

    /**
     * A snapshot taken when where() ran; Realm's own results update live as the store changes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, items);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Needs a public getter named "get" plus the capitalised name, whereas Realm queries the field
     * itself.
     */
    private static Object read(Object item, String fieldName) {
        String getter = "get" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        try {
            Method m = item.getClass().getMethod(getter);
            return m.invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }
}
