/*
 * Represents a named call in an expression tree and evaluates it. Each argument node is resolved
 * in order, and then the call is dispatched in one of three ways. A special name logs its first
 * argument, tagged with the context's name. Otherwise a function registered on the context is
 * used, and failing that the context's invoker is called after its beforeInvoke hook. Equality and
 * hashing depend only on the name and the argument nodes.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.drawable.Drawable;
import android.os.Process;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CallExpression extends ExprNode {

    private String name;
    private ExprNode[] children;

    /**
     * The list is copied into an array, so later changes to the caller's list do not reach this
     * node.
     */
    public CallExpression(String name, List<ExprNode> children, Config parent) {
        super(parent);
        this.name = StringPool.intern(name);
        this.children = new ExprNode[children.size()];
        children.toArray(this.children);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CallExpression that = (CallExpression) o;

        if (!name.equals(that.name)) return false;
        return Arrays.equals(children, that.children);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(children);
        return result;
    }

    @Override
    public String toString() {
        return formatCall(children);
    }

    final String getName() {
        return name;
    }

    /**
     * Each argument goes through resolve rather than evaluate, so a result that wraps another node
     * is evaluated until a concrete value remains; values keep argument order.
     */
    final List<Object> evaluateArgs(Scope2 scope, Context2 context) {
        List<Object> args = new ArrayList<>();
        for (ExprNode child : children) {
            Result result = child.resolve(scope, context);
            args.add(result.getValue());
        }
        return args;
    }

    /** Evaluates the arguments, then handles the logging call, a registered function, or falls back to the context's invoker. */
    @Override
    public Result evaluate(Scope2 scope, Context2 context) {
        List<Object> args = evaluateArgs(scope, context);
        // This branch reads args.get(0), so it expects at least one argument, and it returns a
        // Result holding null.
        if (name.equals(decodeText("", View.resolveSize(0, 0) + 3).intern())) {
            Logger.log(decodeText("", Process.getGidForName("") + 5).intern() + context.getName(),
                    String.valueOf(args.get(0)));
            return new Result(null);
        }
        // A function registered on the context takes precedence over the invoker; its Result is
        // returned after withReturn(false).
        if (context.lookupFunction(name) != null) {
            return context.lookupFunction(name).invoke(scope, context, args).withReturn(false);
        }
        Invoker invoker = context.getInvoker();
        // The hook runs after all arguments are evaluated and immediately before the invoker call.
        context.beforeInvoke();
        Object value = invoker.invoke(context, name, args, scope);
        return new Result(value);
    }

    /**
     * Takes Object[] so toString can pass the child nodes; joinParts wraps String parts in
     * delimiters and appends other parts through their own string form.
     */
    String formatCall(Object[] parts) {
        return name + decodeText("", 1 - Drawable.resolveOpacity(0, 0)).intern() + joinParts(parts)
                + decodeText("", ExpandableListView.getPackedPositionGroup(0L) + 1).intern();
    }

    final ExprNode[] getChildren() {
        return children;
    }

    /**
     * One of four char fields passed to Xtea.decrypt in the order keyD, keyB, keyC, keyA; static
     * initializers set them before any call to decodeText.
     */
    private static char keyA = '\ue96a';

    /** Decodes an obfuscated string two characters at a time and keeps the first {@code length} characters. */
    private static String decodeText(String value, int length) {
        char[] source = value != null ? value.toCharArray() : null;
        char[] cc = new char[source.length];
        char[] pair = new char[2];
        // Characters are handled in pairs, so the source needs an even length; only the first
        // length decoded characters are returned.
        for (int i = 0; i < source.length; i += 2) {
            pair[0] = source[i];
            pair[1] = source[i + 1];
            Xtea.decrypt(pair, keyD, keyB, keyC, keyA);
            cc[i] = pair[0];
            cc[i + 1] = pair[1];
        }
        return new String(cc, 0, length);
    }

    private static char keyD = '\ucefc';

    private static char keyB = '\uf382';

    private static char keyC = '\uddcd';
}
