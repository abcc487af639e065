/*
 * Exercises the reflective search helpers on small nested classes declared here: FieldFinder
 * driven by FieldRule settings, MethodFinder driven by a MethodRule, and ObjectInspector walking
 * an object graph for its strings. The field cases reuse one rule, calling configure again before
 * each check. A result therefore follows only from the values passed to configure and from the
 * classes added through getClasses().
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectionSearchTest {

    /**
     * Base holds the only CharSequence field that is reached by searching one superclass level up.
     */
    static class Base {
        private CharSequence inherited = "base";
    }

    /**
     * Target mixes a static constant, non-static String and StringBuilder fields, an Integer and a
     * list holding an Inner, so each rule setting picks out a different field.
     */
    static class Target extends Base {
        private static final String CONSTANT = "constant";
        private String name = "name";
        private StringBuilder builder = new StringBuilder("built");
        private Integer count = 3;
        private List<Object> items = Arrays.asList("listed", new Inner());
    }

    static class Inner {
        private String text = "inner";
    }

    static class Calls {
        String text() {
            return "";
        }

        int number(int a, int b) {
            return a + b;
        }
    }

    /**
     * Builds a new FieldFinder on each call and returns the first field of Target that the rule
     * accepts, or null when none does.
     */
    private static Field first(FieldRule rule) {
        return new FieldFinder().findFirstField(Target.class, rule);
    }

    @Test
    public void fieldsAreFoundByTypeExactTypeModifiersLevelsAndIgnoredTypes() throws Exception {
        FieldRule rule = new FieldRule();
        // Exact type.
        rule.configure(String.class, 0, true, 0, Modifier.STATIC, false, 0);
        assertEquals("name", first(rule).getName());
        // Required modifiers.
        rule.configure(String.class, 0, true, Modifier.STATIC | Modifier.FINAL, 0, false, 0);
        assertEquals("CONSTANT", first(rule).getName());
        // Assignable type, skipping the first match, ignoring String.
        rule.configure(CharSequence.class, 1, false, 0, Modifier.STATIC, false, 0);
        rule.getClasses().add(String.class);
        // STATIC is excluded, so Target's CharSequence fields are name and builder. Ignoring
        // String leaves builder only, and skipping one match leaves nothing.
        assertNull(first(rule));
        // One superclass level more reaches the inherited field.
        rule.configure(CharSequence.class, 1, false, 0, Modifier.STATIC, true, 1);
        rule.getClasses().add(String.class);
        // With one superclass level, builder and the inherited field both match. Skipping the
        // first of them leaves inherited.
        Field inherited = first(rule);
        assertEquals("inherited", inherited.getName());
        // The field is read on a Target instance and yields the value set in Base.
        assertEquals("base", inherited.get(new Target()));
    }

    @Test
    public void builtRulesAddTheGivenRequiredAndExcludedModifiers() {
        FieldRule required = new FieldRule.Builder().setClass(StringBuilder.class).setMode(Modifier.PRIVATE).build();
        // setMode makes PRIVATE a required modifier. Of Target's fields, only builder is a private
        // StringBuilder.
        assertEquals("builder", first(required).getName());
        FieldRule excluded = new FieldRule.Builder().setClass(String.class).setFlags(Modifier.PRIVATE).build();
        // setFlags excludes PRIVATE, and every String field of Target is private, so nothing
        // matches.
        assertNull(first(excluded));
    }

    @Test
    public void methodsAreFoundByRuleAndIgnoredReturnTypes() {
        MethodRule rule = new MethodRule();
        rule.getClasses().add(String.class);
        // Calls declares text returning String and number returning int. Ignoring String return
        // types leaves number alone.
        List<Method> found = new MethodFinder().findMethods(Calls.class, rule);
        assertEquals(1, found.size());
        assertEquals("number", found.get(0).getName());
    }

    @Test
    public void inspectorCollectsTheStringsItReaches() {
        // Only the test's own classes are walked into; the String fields of others are not read.
        List<String> names = new ObjectInspector().collectNames(new Target(),
                Collections.singletonList(ReflectionSearchTest.class.getName()), 3);
        // Sorting a copy makes the check independent of the order in which the inspector visits
        // fields.
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        // The static constant and the inherited Base value are both collected, as is the text of
        // the Inner reached through the list.
        assertEquals(List.of("base", "constant", "inner", "listed", "name"), sorted);
    }
}
