/*
 * Queries copy the store's rows, keep those whose Java fields equal every equalTo value, and order
 * them with a stable sort that treats the first sort call as the primary key.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm's query: filters on a model's Java fields by equality and sorts by them as the
 * field's type compares, nulls first.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery(RealmQuery<E> other) {
        this(other.realm, other.clazz);
        fields.addAll(other.fields);
        values.addAll(other.values);
        sortFields.addAll(other.sortFields);
        sortOrders.addAll(other.sortOrders);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return filter(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return filter(field, value);
    }

    private RealmQuery<E> filter(String field, Object value) {
        field(field);
        fields.add(field);
        values.add(value);
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        field(field);
        sortFields.add(field);
        sortOrders.add(order);
        return this;
    }

    RealmQuery<E> sorted(String field, Sort order) {
        return new RealmQuery<>(this).sort(field, order);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    Class<E> modelClass() {
        return clazz;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> rows = new ArrayList<>();
        for (Object row : realm.rows(clazz)) {
            boolean matches = true;
            for (int i = 0; i < fields.size() && matches; i++) {
                matches = Objects.equals(read(row, fields.get(i)), values.get(i));
            }
            if (matches) {
                rows.add((E) row);
            }
        }
        for (int i = sortFields.size() - 1; i >= 0; i--) {
            String field = sortFields.get(i);
            Comparator<Object> byField = (a, b) -> compare(read(a, field), read(b, field));
            Collections.sort(rows, sortOrders.get(i) == Sort.DESCENDING ? byField.reversed() : byField);
        }
        return rows;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    private Object read(Object row, String name) {
        try {
            return field(name).get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }
}
