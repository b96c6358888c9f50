package io.realm;

/** Stand-in for Realm's model base class; it holds no state, so Gson sees only the model's fields. */
public abstract class RealmObject {
}
