package io.realm;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Stand-in for Realm's live results: a read-only list that runs its query again on each read, so
 * it always shows the store as it is at that moment.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.evaluate().get(index);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    @Override
    public Object[] toArray() {
        return query.evaluate().toArray();
    }

    @Override
    public Iterator<E> iterator() {
        return query.evaluate().iterator();
    }

    public RealmResults<E> sort(String field, Sort order) {
        return new RealmResults<>(realm, query.sorted(field, order));
    }

    public boolean deleteAllFromRealm() {
        realm.remove(query.modelClass(), query.evaluate());
        // Always true here; Realm returns false when there was nothing to delete.
        return true;
    }
}
