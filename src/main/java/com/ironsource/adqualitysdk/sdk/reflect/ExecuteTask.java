package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/**
 * Task that invokes a function with its task list, the task itself placed first while it runs
 */
final class ExecuteTask extends Task {

    private ActionHandler function;

    private Scope2 scope;

    private Context2 engine;

    private List tasks;

    ExecuteTask(List taskList, ActionHandler action, Scope2 newScope,
                    Context2 newEngine) {
		this.tasks = taskList;
        this.function = action;
        this.scope = newScope;
        this.engine = newEngine;
    }

    @Override
    public final void run() {
        tasks.add(0, this);
        function.invoke(scope, engine, tasks);
        tasks.remove(0);
    }
}
