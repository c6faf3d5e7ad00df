/*
 * Checks AssetCryptImpl under Robolectric: listed paths return fixed character counts, an unlisted
 * path returns null, and reads still work once a production TiApplication exists.
 */
package edu.belnolix.co275.maps;

import static org.junit.Assert.*;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	private final AssetCryptImpl crypt = new AssetCryptImpl();

	@Test
	public void servesListedPathsByRangeAndNullForUnknown()
	{
		assertEquals(112, crypt.readAsset("app.js").length());
		assertEquals(5488, crypt.readAsset("ui/EntertainmentWindow.js").length());
		assertNull(crypt.readAsset("nope.js"));
	}

	@Test
	public void servesInProductionWithoutDebugger()
	{
		// The constructor makes this object what TiApplication.getInstance() returns, with deploy
		// type "production".
		new TiApplication(() -> "production");
		assertEquals(64, crypt.readAsset("_app_props_.json").length());
	}
}
