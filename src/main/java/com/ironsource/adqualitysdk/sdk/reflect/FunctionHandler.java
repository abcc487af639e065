package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

public interface FunctionHandler {

    /**
     * @param args the arguments of the call
     * @return the result of the call
     */
    Object call(List<Object> args);

}
