/*
 * Forwards each generated event JSON to EventBroadcaster.broadcast, with the owning manager's
 * context and StringTable.eventName as the name.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

class EventBroadcastListener implements EventSender.EventListener {
    private InitTask outer;

    EventBroadcastListener(InitTask initTask) {
        this.outer = initTask;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        EventBroadcaster.broadcast(SdkInitManager.contextOf(this.outer.manager), StringTable.eventName, json);
    }
}
