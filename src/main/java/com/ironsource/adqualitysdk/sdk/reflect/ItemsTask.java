/*
 * Task that passes a list of items, collected before it was created, to its dispatch's listener.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class ItemsTask extends Task {
   private List items;
   private ItemsDispatch dispatch;

   ItemsTask(ItemsDispatch dispatch, List items) {
      this.dispatch = dispatch;
      this.items = items;
   }

   @Override
   public final void execute() {
      this.dispatch.listener.onItems(this.items);
   }
}
