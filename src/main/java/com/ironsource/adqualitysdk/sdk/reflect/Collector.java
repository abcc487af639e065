/*
 * Accumulates the results of one collection pass. It keeps the policy it was built with, a fresh
 * FieldLevelStack, a typed set of items and a set of arbitrary extras, both HashSets, so adding an
 * equal item twice leaves one entry. Callers read the live sets back and flag completion with
 * markDone, which returns the same instance for chaining.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.HashSet;
import java.util.Set;

public final class Collector<T> {

    private RequestPolicy settings;
    private FieldLevelStack store;
    private boolean done;
    private Set<T> items;
    private Set<Object> extras;

    public Collector(RequestPolicy settings) {
        this.settings = settings;
        this.store = new FieldLevelStack();
        this.extras = new HashSet<>();
        this.items = new HashSet<>();
    }

    public RequestPolicy getSettings() {
        return settings;
    }

    public FieldLevelStack getStore() {
        return store;
    }


    public boolean isDone() {
        return done;
    }

    public Set<T> getItems() {
        return items;
    }

    public Set<Object> getExtras() {
        return extras;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public Collector markDone() {
        done = true;
        return this;
    }
}
