package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/**
 * Contract for a connector: identity getters for type, version, app key, host, endpoint, package
 * and app name, plus start, reset and release.
 */
public interface Connector {

	String getType();

	String getVersion();

	String getAppKey();

	String getHost();

	String getEndpoint();

	void reset();

	String getPackageName();

	String getAppName();

	void start(String appKey, List<Object> probeNames);

	void release();
}
