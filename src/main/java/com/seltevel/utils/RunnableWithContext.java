/*
 * Runnable that carries a reassignable Android Context; its run() is empty, so it does nothing
 * unless overridden.
 */
package com.seltevel.utils;

import android.content.Context;

public class RunnableWithContext implements Runnable {
    /**
     * Leaves context null until it is set.
     */
    public RunnableWithContext(){

    }

    public Context context;
    public RunnableWithContext(Context context){
        this.context = context;
    }

    public void setContext(Context context){
        this.context = context;
    }

    @Override
    public void run() {

    }
}
