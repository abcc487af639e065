/*
 * Builds expression and step trees by hand and resolves them with no scope or context. It checks
 * the values the arithmetic, comparison, logic, object and lookup nodes produce. It checks how the
 * loop steps react to break and continue, and how CoreFunctions calls handlers and schedules
 * tasks. Every node carries the same Config, so only the operands differ between cases. Timing
 * checks advance Robolectric's main looper by hand, so the delays are measured on the simulated
 * clock.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The script engine's nodes, steps and core function table, run on nodes built here. Nothing
 * here creates a Scope2 (its class init dies on its blank table), so the nodes get no scope.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {

    private static final Config AT = Config.of("test", 1);

    /**
     * Resolves with null scope and context and unwraps the result, so every node checked this way
     * must get its value from its operands alone.
     */
    private static Object eval(ExprNode node) {
        return node.resolve(null, null).getValue();
    }

    /**
     * Shorthand for an int literal node.
     */
    private static ExprNode i(int v) {
        return new IntegerValue(v, AT);
    }

    @Test
    public void arithmeticComparisonAndLogicNodes() {
        // (7 - 2) * 3 % 4 == 3, kept as an int
        ExprNode product = new MultiplyNumberOperator(new SubtractionExpression(i(7), i(2), AT), i(3), AT);
        // assertEquals boxes the expected 3 as an Integer, so a Long or Double result would fail
        // here even with the same numeric value.
        assertEquals(3, eval(new ModuloNumberOperator(product, i(4), AT)));
        // a Long or Double operand widens the result
        assertEquals(6L, eval(new MultiplyNumberOperator(new LongValue(2L, AT), i(3), AT)));
        // 3.5 - 2 = 1.5, returned as a Double.
        assertEquals(1.5, eval(new SubtractionExpression(new DoubleValue(3.5, AT), i(2), AT)));

        // numbers compare by value across types
        assertEquals(true, eval(new GreaterOrEqualExpression(i(3), new DoubleValue(3.0, AT), AT)));   // >=
        assertEquals(false, eval(new GreaterThanExpression(i(3), new LongValue(3L, AT), AT)));     // >
        assertEquals(true, eval(new LessOrEqualExpression(i(2), i(3), AT)));                      // <=
        assertEquals(false, eval(new LessThanExpression(i(4), i(3), AT)));                    // <
        // 5L == 5 is true here, unlike Long.equals(Integer), because equality also goes by numeric
        // value.
        assertEquals(true, eval(new EqualityExpression(new LongValue(5L, AT), i(5), AT)));
        assertEquals(false, eval(new NotEqualExpression(i(5), i(5), AT)));                    // !=

        ExprNode yes = new BooleanValue(true, AT);
        ExprNode no = new BooleanValue(false, AT);
        // true AND false is false, false OR true is true, and NOT false is true.
        assertEquals(false, eval(new LogicalAndExpression(yes, no, AT)));
        assertEquals(true, eval(new OrExpression(no, yes, AT)));
        assertEquals(true, eval(new NotExpression(no, AT)));
    }

    @Test
    public void objectNodeAndLookup() {
        Map<String, ExprNode> fields = new LinkedHashMap<>();
        fields.put("n", new SubtractionExpression(i(9), i(4), AT));
        fields.put("s", new StringValue("x", AT));
        ExprNode object = new ObjectNode(fields, AT);
        // Resolving the object node resolves each field expression, so n holds the computed 5
        // rather than the subtraction node.
        JSONObject json = (JSONObject) eval(object);
        assertEquals(5, json.opt("n"));
        // A string key reads that field from the resolved object.
        assertEquals("x", eval(new JsonLookup(object, new StringValue("s", AT), AT)));

        ExprNode list = new ValueExpression<List<Object>>(Arrays.<Object>asList("a", "b", "c"), AT);
        // With a list operand the key is an index: 3 - 1 = 2 picks the third element, "c".
        assertEquals("c", eval(new JsonLookup(list, new SubtractionExpression(i(3), i(1), AT), AT)));
    }

    @Test
    public void loopsStopOnBreakAndSkipWhenFalse() {
        ExprNode yes = new BooleanValue(true, AT);
        // while (true) break;  and  for (; true; ) break;  end
        assertNull(new WhileStep(yes, new BreakStep()).evaluate(null, null).getValue());
        // The null init and update act as an empty for header.
        assertNull(new ForLoopStep(null, yes, null, new BreakStep()).evaluate(null, null).getValue());
        // a false condition never runs the body (a body that would throw)
        Step failing = new Step() {
            @Override
            public Result evaluate(Scope2 scope, Context2 context) {
                throw new AssertionError("body ran");
            }
        };
        // Finishing without an AssertionError shows the body was skipped.
        new WhileStep(new BooleanValue(false, AT), failing).evaluate(null, null);
        // continue marks its result so the enclosing block stops there
        assertTrue(new ContinueStep().evaluate(null, null).isContinue());
        // Break is flagged the same way, and it is the flag the loops above stop on.
        assertTrue(new BreakStep().evaluate(null, null).isBreak());
    }

    @Test
    public void coreFunctionsCallAndScheduleTasks() {
        CoreFunctions core = new CoreFunctions();
        final List<Object> received = new ArrayList<>();
        FunctionHandler function = new FunctionHandler() {
            @Override
            public Object call(List<Object> args) {
                received.addAll(args);
                return args.size();
            }
        };
        // callFunction takes the handler first and the list of call arguments second, and returns
        // what the handler returns: here the count 2.
        assertEquals(2, core.callFunction(Arrays.<Object>asList(function, Arrays.asList("a", "b"))));
        // The handler received the list's elements in order.
        assertEquals(Arrays.asList("a", "b"), received);

        final int[] runs = new int[1];
        Task task = new Task() {
            @Override
            public void execute() {
                runs[0]++;
            }
        };
        // A Context2 with every part null is all that cancelTask and the timer calls need here.
        Context2 context = new Context2(null, null, null, null, null);
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());

        // Schedules the task with a 100 ms delay on the main looper.
        core.scheduleTask(Arrays.<Object>asList(task, 100));
        main.idleFor(99, TimeUnit.MILLISECONDS);
        // At 99 ms the task has not run. One more millisecond runs it exactly once.
        assertEquals(0, runs[0]);
        main.idleFor(1, TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);

        core.scheduleTask(Arrays.<Object>asList(task, 100));
        // Cancelling before the delay passes keeps the count at 1, even after 200 ms.
        core.cancelTask(context, Collections.<Object>singletonList(task));
        main.idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);

        // A 50 ms timer repeats: over 150 ms it fires at 50, 100 and 150 ms, taking the count from
        // 1 to 4.
        core.scheduleTimer(context, Arrays.<Object>asList(task, 50));
        main.idleFor(150, TimeUnit.MILLISECONDS);
        assertEquals(4, runs[0]);
        // After clearTimer, 200 more milliseconds add no runs.
        core.clearTimer(context, Collections.<Object>singletonList(task));
        main.idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(4, runs[0]);
    }
}
