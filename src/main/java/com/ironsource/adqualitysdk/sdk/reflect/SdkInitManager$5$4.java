package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

class SdkInitManager$5$4 implements EventSender.EventListener {
    private SdkInitManager$5 outer;

    SdkInitManager$5$4(SdkInitManager$5 sdkInitManager$5) {
        this.outer = sdkInitManager$5;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        EventBroadcaster.broadcast(SdkInitManager.access$6000(this.outer.manager), StringTable.eventName, json);
    }
}
