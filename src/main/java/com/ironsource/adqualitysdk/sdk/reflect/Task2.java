package com.ironsource.adqualitysdk.sdk.reflect;

public interface Task2 {
    void run();
}
