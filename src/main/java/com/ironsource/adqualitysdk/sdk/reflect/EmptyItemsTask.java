/*
 * Task that hands the dispatch's listener a newly created empty list in place of found items.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;

final class EmptyItemsTask extends Task {
   private ItemsDispatch dispatch;

   EmptyItemsTask(ItemsDispatch dispatch) {
      this.dispatch = dispatch;
   }

   @Override
   public final void execute() {
      this.dispatch.listener.onItems(new ArrayList<>());
   }
}
