package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Storage-thread task of {@link DataRequest#getCount}: counts the request's stored items and
 * hands the count to the listener on the main thread.
 */
final class CountDispatch extends Task {
   final DataRequest.OnCountListener listener;
   private DataRequest request;

   CountDispatch(DataRequest request, DataRequest.OnCountListener listener) {
      this.request = request;
      this.listener = listener;
   }

   @Override
   public final void execute() {
      // The count is read on this storage thread under the request's key prefix. Only the listener
      // call moves to the main thread.
      int count = DataRequest.storageOf(this.request).getInt(this.request.keyPrefix);
      TaskRunner.runOnMainThread(new CountTask(this, count));
   }
}
