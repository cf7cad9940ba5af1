/*
 * Tests how HotSpot behaves when activated with reason 0, where there is no menu: loading the
 * content map, what tapping each kind of area plays or shows, and how a repeated or unmapped tap
 * stops playback. Each test activates hotSpot first, then checks its fields and printed lines such
 * as "sound: Welcome" from SoundResource or "text: ..." from ScrollLabel. One test swaps the
 * static mappingPath and restores it.
 */
package com.belravan.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * What HotSpot does without a menu, as the pen drives it
 */
public class HotSpotTest extends PenTestBase {

	@Test
	public void activationLoadsTheMapping() {
		hotSpot.activateApp(0, null);
		assertEquals(5, hotSpot.contentMap.size());
	}

	@Test
	public void brokenMappingLoadsNothing() {
		// mappingPath is static and shared by every test, so the finally block restores it even
		// when activateApp throws.
		HotSpot.mappingPath = "/broken.xml";
		try {
			hotSpot.activateApp(0, null);
		} finally {
			HotSpot.mappingPath = "/AIDContentMapping.xml";
		}
		assertTrue(hotSpot.contentMap.isEmpty());
		// This message is the one XmlElement.parseElement builds when an end tag names another
		// element.
		assertTrue(printed().contains("end tag </hotspots> does not match"));
		// Area 18 shows its notice even though the content map is empty.
		tap(18);
		assertTrue(printed().contains("text: Needs the wifi smartpen."));
	}

	@Test
	public void audioAreaPlaysThenShowsDefaultScreen() throws Exception {
		hotSpot.activateApp(0, null);
		tap(1);
		assertTrue(printed().contains("sound: Welcome"));
		// The default screen comes only after the sound's endOfMedia event, which the player sends
		// on its own schedule, so the test waits for the line instead of checking at once.
		assertTrue(waitFor("display: default screen"));
		assertTrue(printed().contains("playerUpdate with event endOfMedia"));
	}

	@Test
	public void textAreaShowsTextThenDefaultScreenAfterScrolling() {
		hotSpot.activateApp(0, null);
		tap(2);
		String out = printed();
		// Comparing the two positions checks that the default screen follows the text rather than
		// coming before it.
		int text = out.indexOf("text: Welcome to HotSpot");
		assertTrue(text >= 0);
		assertTrue(out.indexOf("display: default screen") > text);
	}

	@Test
	public void movieAreaHandsItsPathsToThePlayer() {
		hotSpot.activateApp(0, null);
		tap(3);
		assertTrue(printed().contains("movie: /movies/tour/images/tour_1.lsf /movies/tour/audio/tour_1.wav\n"
				+ "movie: /movies/tour/images/tour_2.lsf /movies/tour/audio/tour_2.wav\n"));
		tap(5);
		// Area 5 takes its sound from HotSpot.baseUrl, while area 3 uses paths on the pen.
		assertTrue(printed().contains("movie: /movies/intro/images/intro_1.lsf " + HotSpot.baseUrl + "intro_1.wav\n"));
	}

	@Test
	public void toggleAreaPlaysTheNextItemEachTap() {
		hotSpot.activateApp(0, null);
		for (int i = 0; i < 4; i++) {
			tap(4);
		}
		// The regex deletes each line that is not "text: " followed by a character, so only the
		// text lines remain. Four taps over three items wrap back to First.
		assertEquals("text: First\ntext: Second\ntext: Third\ntext: First\n",
				printed().replaceAll("(?m)^(?!text: .).*\n", ""));
	}

	@Test
	public void sameAreaStopsThenReplays() {
		hotSpot.activateApp(0, null);
		tap(3);
		// A second tap on the area that is playing stops it, and a third tap starts it again.
		tap(3);
		assertFalse(hotSpot.mediaPlayer.isMoviePlaying());
		tap(3);
		assertTrue(hotSpot.mediaPlayer.isMoviePlaying());

		tap(1);
		tap(1);
		assertEquals(null, hotSpot.player);
		tap(1);
		assertTrue(hotSpot.player != null);
		// split gives one more piece than there are matches as long as text follows the last one,
		// so a result of 2 means Welcome played twice.
		assertEquals(2, printed().split("sound: Welcome").length - 1);
	}

	@Test
	public void unmappedAreaStopsAndAreaZeroDoesNothing() {
		hotSpot.activateApp(0, null);
		tap(1);
		// Area 0 leaves the sound playing.
		tap(0);
		assertTrue(hotSpot.player != null);
		// Area 9 has no mapping, and a tap on it stops the sound.
		tap(9);
		assertEquals(null, hotSpot.player);
	}

	@Test
	public void area18PlaysSelectSoundAndShowsNotice() {
		hotSpot.activateApp(0, null);
		tap(18);
		assertTrue(printed().contains("sound: SL_Select"));
		assertTrue(hotSpot.mediaPlayer.isAudioPlayerPlaying());
		assertTrue(printed().contains("text: Needs the wifi smartpen."));
	}

	@Test
	public void tapWhileRecordingShowsNotice() {
		hotSpot.activateApp(0, null);
		// While the recorder runs, a tap shows the notice and no sound is opened.
		pen.context.setRecordingInProgress(true);
		tap(1);
		assertTrue(printed().contains("text: Not available while recording"));
		assertFalse(printed().contains("sound:"));
	}

	@Test
	public void withoutMenuAreas12And13StopAndMenuActivationLoadsNothing() {
		// Here activation with reason 1 leaves the map empty, unlike in MenuTest, whose build adds
		// /movies/tag.txt.
		hotSpot.activateApp(1, null);
		assertTrue(hotSpot.contentMap.isEmpty());
		hotSpot.activateApp(0, null);
		tap(3);
		tap(12);
		assertFalse(hotSpot.mediaPlayer.isMoviePlaying());
		assertTrue(printed().endsWith("display: default screen\n"));
		tap(5);
		tap(13);
		assertFalse(hotSpot.mediaPlayer.isMoviePlaying());
	}
}
