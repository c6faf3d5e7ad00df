/*
 * Serves the app's bundled script and property files as strings from a single static byte array.
 * Each path maps to an offset and length in that array, and readAsset passes the slice through a
 * filter method found by reflection at runtime. Static initialisation builds the byte array first,
 * then the path map. In production builds, a connected debugger ends the process before any
 * lookup.
 */
package edu.belnolix.co275.maps;

import android.os.Debug;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * Encoding as ISO-8859-1 turns each char into exactly one byte, so char positions and byte
	 * offsets match.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	private static final Map<String, Range> assets = initAssets();

	private static CharBuffer initAssetsBytes()
	{
		// Buffer capacity, and so the array length; the last range ends at 24480 + 64 = 24544,
		// inside it.
		int size = 24564;
		CharBuffer buf = CharBuffer.allocate(size);
		buf.append("");
		((Buffer) buf).rewind();
		return buf;
	}

	private static Map<String, Range> initAssets()
	{
		Map<String, Range> map = new HashMap<String, Range>();
		// Ranges sit end to end: each offset is the previous offset plus its length, for example
		// 112 + 208 = 320.
		map.put("app.js", new Range(0,112));
		map.put("ui/AboutWindow.js", new Range(112,208));
		map.put("ui/common/FirstView.js", new Range(320,272));
		map.put("ui/EntertainmentWindow.js", new Range(592,5488));
		map.put("ui/handheld/android/ApplicationWindow.js", new Range(6080,208));
		map.put("ui/handheld/ApplicationWindow.js", new Range(6288,176));
		map.put("ui/HospitalityWindow.js", new Range(6464,9264));
		map.put("ui/OldEntertainmentWindow.js", new Range(15728,5472));
		map.put("ui/ServicesWindow.js", new Range(21200,2496));
		map.put("ui/TabGroup.js", new Range(23696,608));
		map.put("ui/tablet/ApplicationWindow.js", new Range(24304,176));
		map.put("_app_props_.json", new Range(24480,64));
		return Collections.unmodifiableMap(map);
	}

	@Override
	public String readAsset(String path)
	{
		TiApplication app = TiApplication.getInstance();
		// With no application instance, the build counts as non-production and the debugger check
		// is skipped.
		boolean isProduction = (app != null) ? "production".equals(app.getAppInfo().getDeployType()) : false;
		// Refuse to serve assets to an attached debugger in production builds
		if (isProduction && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			System.exit(1);
		}
		// An unknown path returns null instead of throwing.
		Range range = assets.get(path);
		return (range == null) ? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}

	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		try {
			Class<?> cls = Class.forName("org.appcelerator.titanium.TiVerify");
			// Any reflection failure is logged and gives an empty array, so readAsset then returns
			// an empty string, not null.
			Method filterMethod = cls.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			return (byte[]) filterMethod.invoke(cls, data, offset, length);
		} catch (Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		return new byte[0];
	}

	private static class Range
	{
		int offset, length;
		public Range(int offset, int length)
		{
			this.offset = offset;
			this.length = length;
		}
	}
}
