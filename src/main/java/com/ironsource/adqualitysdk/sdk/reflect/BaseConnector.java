package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Abstract Connector base that holds the application context, a session store, a component list
 * and a session id. initSession first takes the id from appKeyA, then asks the store's buildUrl
 * for a stored id. It also registers a callback that replaces the id and calls onSessionUpdated on
 * every component when a later value arrives. Access to the session id is synchronized.
 */
public abstract class BaseConnector implements Connector {

  private AdToolsBridge sessionStore;

  private List<Component> components;

  private String sessionId;

  private Context appContext;

  public BaseConnector(Context context, AdToolsBridge store) {
    // Only the application context is kept, so an Activity passed in is not retained.
    appContext = context.getApplicationContext();
    sessionStore = store;
    components = new ArrayList<>();
    new JSONObject();
  }

  private synchronized void setSessionId(String id) {
    // Null or empty ids are ignored, so a blank value never overwrites an id already set.
    if (!TextUtils.isEmpty(id)) {
      sessionId = id;
    }
  }

  protected final synchronized List<Component> getComponents() {
    // Returns a copy, so callers can iterate it while components are added.
    return components == null ? new ArrayList() : new ArrayList<>(components);
  }

  public final Context getAppContext() {
    return appContext;
  }

  public String getName() {
    return getType();
  }

  protected final synchronized String getSessionId() {
    return sessionId;
  }

  public final void initSession(String appKeyA, String appKeyB, String domain) {
    setSessionId(appKeyA);
    BaseConnector session = this;
    String storedId =
        sessionStore.buildUrl(
            appKeyB,
            domain,
            new StringCallback() {
              @Override
              public final void onResult(String value) {
                session.setSessionId(value);
                for (Component component : session.components) {
                  component.onSessionUpdated();
                }
              }
            });
    // Runs after the callback is registered; an empty result from buildUrl leaves the id taken
    // from appKeyA.
    this.setSessionId(storedId);
  }

  @Override
  public final void release() {
    // Each component is stopped before it is released.
    for (Component component : components) {
      component.stop();
      component.release();
    }
    BaseConnector session = this;
    // The list itself is cleared later, on the main thread.
    TaskRunner.runOnMainThread(
        new Task() {
          public final void run() {
            session.components.clear();
          }
        });
  }

  public final void updateSessionId(String sessionId) {
    setSessionId(sessionId);
  }

  public final AdToolsBridge getStore() {
    return sessionStore;
  }

  public final void addComponent(Component componentInstance) {
    components.add(componentInstance);
  }
}
