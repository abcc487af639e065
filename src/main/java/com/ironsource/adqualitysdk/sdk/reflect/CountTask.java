/*
 * Task that, when executed, passes its stored count to the listener held by its CountDispatch.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class CountTask extends Task {
   private CountDispatch dispatch;
   private int count;

   CountTask(CountDispatch dispatch, int count) {
      this.dispatch = dispatch;
      this.count = count;
   }

   @Override
   public final void execute() {
      this.dispatch.listener.onCount(this.count);
   }
}
