/*
 * Keeps a stack of field lists, one per nesting level; add and remove act on the top list, push
 * opens an empty one and pop discards it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldLevelStack {
    private List<List<Field>> levels = new ArrayList();
    private int level = -1;

    /**
     * Starts at level 0 so that add works before any push.
     */
    public FieldLevelStack() {
        push();
    }

    final void push() {
        this.level++;
        this.levels.add(this.level, new ArrayList());
    }

    final void add(Field field) {
        this.levels.get(this.level).add(field);
    }

    final void pop() {
        this.levels.remove(this.level);
        this.level--;
    }

    final List<List<Field>> getLevels() {
        return this.levels;
    }

    final void remove(Field field) {
        this.levels.get(this.level).remove(field);
    }
}
