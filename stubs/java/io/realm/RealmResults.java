// Stand-in for Realm Java's io.realm.RealmResults: the objects a query of the Realm stand-in found.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public final class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, List<E> items) {
        super(items);
        this.realm = realm;
    }

    /** Deletes every found object from the store; must run inside a transaction. */
    public boolean deleteAllFromRealm() {
        for (E item : this) {
            realm.remove(item);
        }
        boolean any = !isEmpty();
        clear();
        return any;
    }
}
