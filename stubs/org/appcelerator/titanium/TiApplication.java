// Stand-in for the Titanium SDK's TiApplication: the running app, null until one is created, and its deploy type.
package org.appcelerator.titanium;

public class TiApplication
{
	public interface AppInfo
	{
		String getDeployType();
	}

	private static TiApplication instance;
	private final AppInfo appInfo;

	/**
	 * Here the caller supplies the deploy type, unlike Titanium, which takes it from
	 * build-generated app info.
	 */
	public TiApplication(AppInfo appInfo)
	{
		this.appInfo = appInfo;
		instance = this;
	}

	public static TiApplication getInstance()
	{
		return instance;
	}

	public AppInfo getAppInfo()
	{
		return appInfo;
	}
}
