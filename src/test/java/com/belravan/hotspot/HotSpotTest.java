package com.belravan.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The jobs of HotSpot without a menu, as the pen drives it
 */
public class HotSpotTest extends PenTestBase {

	@Test
	public void activationLoadsTheMapping() {
		hotSpot.activateApp(0, null);
		assertEquals(5, hotSpot.contentMap.size());
	}

	@Test
	public void brokenMappingLoadsNothing() {
		HotSpot.mappingPath = "/broken.xml";
		try {
			hotSpot.activateApp(0, null);
		} finally {
			HotSpot.mappingPath = "/AIDContentMapping.xml";
		}
		assertTrue(hotSpot.contentMap.isEmpty());
		assertTrue(printed().contains("end tag </hotspots> does not match"));
		tap(18);
		assertTrue(printed().contains("text: Needs the wifi smartpen."));
	}
}
