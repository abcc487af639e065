package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.List;

public final class Scope {

    private SdkConfig data;

    private Scope parent;

    public Scope() {}

    /**
     * Constructor for a Scope
     * @param data configuration of this scope
     * @param parent Parent Scope, or null
     */
    public Scope(SdkConfig data, Scope parent) {
        this.data = data;
        this.parent = parent;
    }

    /**
     * Return parent scope
     * @return null or parent Scope if nested
     */
    public Scope getParent() {
        return parent;
    }

    /**
     * Lookup the FunctionConfig with a given name in the current Scope or
     * its hierarchically superior Scopes
     *
     * @param name Name of FunctionConfig to lookup
     * @return FunctionConfig or null if not found
     */
    public FunctionConfig findVariable(String name) {
        Scope current = this;
        FunctionConfig variableConfig;
        do {
            variableConfig = current.data.getAdapters().get(name);
            current = current.parent;
        } while (variableConfig == null && current != null);
        return variableConfig;
    }

    /**
     * Return name of this scope, i.e. that of the enclosing SdkConfig
     *
     * @return String name of scope
     */
    public String getName() {
        return data.getType();
    }

    /**
     * Returns the names available in a scope as a list from all levels
     * of the hierarchy
     *
     * @return List of names
     */
    public List<String> getNames() {
        List<String> names;
        names = new ArrayList<String>(this.data.getNames());
        if (this.parent != null) {
            names.addAll(this.parent.getNames());
        }
        return names;
    }

    /**
     * Get AdConfigs available in a scope and all of its parents
     * @return List of AdConfigs
     */
    public List<AdConfig> getConfigs() {
        List<AdConfig> configs = new ArrayList<AdConfig>(data.getItems());
        if (parent != null) {
            configs.addAll(parent.getConfigs());
        }
        return configs;
    }

    /**
     * Lookup function handler associated with a given name in the current
     * Scope or its hierarchically superior Scopes
     *
     * @param name Name of function connected to the handler
     * @return Associated ActionHandler or null if not found
     */
    public ActionHandler findFunction(String name) {
        Scope current = this;
        ActionHandler functionHandler;
        do {
            functionHandler = current.data.getHandlers().get(name);
            current = current.parent;
        } while (functionHandler == null && current != null);
        return functionHandler;
    }
}
