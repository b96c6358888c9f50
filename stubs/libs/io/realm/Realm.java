package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm, whose real library needs an Android native library that cannot load here: a
 * small in-memory object store, one per default configuration, shared by the whole process.
 * Objects read back are the stored instances themselves.
 */
public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;
    private static Realm defaultInstance;

    final Map<Class<?>, List<Object>> tables = new HashMap<>();

    public static void init(Context context) {
    }

    /** A new configuration starts a new, empty store, as a new database file would. */
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration != defaultConfiguration) {
            defaultConfiguration = configuration;
            defaultInstance = null;
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Realm();
        }
        return defaultInstance;
    }

    /** The in-memory store holds no file or native handle, so closing a reference frees nothing. */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * A transaction that throws is not rolled back here, unlike Realm; earlier changes stay.
     */
    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public synchronized void deleteAll() {
        tables.clear();
    }

    /** None of the stored models has a primary key, so every object is inserted. */
    public synchronized void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            table(object.getClass()).add(object);
        }
    }

    /**
     * No write transaction is checked here; Realm throws when writing outside one.
     */
    public synchronized <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            table(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public no-argument constructor", e);
        }
    }

    synchronized List<Object> rows(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    synchronized void remove(Class<?> clazz, Collection<?> objects) {
        List<Object> table = table(clazz);
        for (Object object : objects) {
            for (int i = table.size() - 1; i >= 0; i--) {
                if (table.get(i) == object) {
                    table.remove(i);
                }
            }
        }
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }
}
