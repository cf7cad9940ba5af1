/*
 * Tests HotSpot activated with reason 1, which lists the movies on a BrowseList. Down and Up move
 * the focus, Right plays the focused movie, and Left or Up during playback return to the list with
 * the focus kept. Recording blocks Right. After deactivation, menu events are refused until the
 * next activation with reason 1.
 */
package com.belravan.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belravan.display.BrowseList;
import com.belravan.event.MenuEvent;

import org.junit.Test;

/**
 * What HotSpot does with a menu; the build runs it with /movies/tag.txt on the class path
 */
public class MenuTest extends PenTestBase {

	/**
	 * Casts whatever the display shows to BrowseList, so it is called only while the list is on
	 * screen.
	 */
	private int focus() {
		return ((BrowseList) hotSpot.display.getCurrent()).getFocusIndex();
	}

	@Test
	public void menuActivationListsMoviesAndPlaysTheFocusedOne() {
		hotSpot.activateApp(1, null);
		// BrowseList brackets the focused entry, so the first of the two entries starts with focus
		// 0.
		assertTrue(printed().contains("display: list [Page tour] Introduction"));
		assertEquals(5, hotSpot.contentMap.size());
		// focusToNext clamps at size minus 1. With two entries, Down from 0 gives 1, and a further
		// Down would stay at 1.
		hotSpot.handleMenuEvent(MenuEvent.Down);
		assertEquals(1, focus());
		hotSpot.handleMenuEvent(MenuEvent.Up);
		hotSpot.handleMenuEvent(MenuEvent.Down);
		// Right plays the entry at focus 1, Introduction, whose sound comes from baseUrl.
		assertTrue(hotSpot.handleMenuEvent(MenuEvent.Right));
		assertTrue(printed().endsWith("movie: /movies/intro/images/intro_1.lsf " + HotSpot.baseUrl + "intro_1.wav\n"));
		assertTrue(hotSpot.handleMenuEvent(MenuEvent.Left));
		assertEquals(1, focus());

		hotSpot.handleMenuEvent(MenuEvent.Right);
		// Up during playback goes back to the list without moving the focus; only the next Up
		// moves it from 1 to 0.
		assertTrue(hotSpot.handleMenuEvent(MenuEvent.Up));
		assertEquals(1, focus());
		hotSpot.handleMenuEvent(MenuEvent.Up);
		assertEquals(0, focus());
	}

	@Test
	public void menuRightWhileRecordingShowsNotice() {
		hotSpot.activateApp(1, null);
		pen.context.setRecordingInProgress(true);
		// Right still counts as handled, but it shows the notice and starts no movie.
		assertTrue(hotSpot.handleMenuEvent(MenuEvent.Right));
		assertTrue(printed().endsWith("text: Not available while recording\n"));
		assertFalse(hotSpot.mediaPlayer.isMoviePlaying());
	}

	@Test
	public void deactivationStopsAndIgnoresMenuUntilMenuActivation() {
		hotSpot.activateApp(1, null);
		hotSpot.handleMenuEvent(MenuEvent.Right);
		hotSpot.deactivateApp(0);
		assertFalse(hotSpot.mediaPlayer.isMoviePlaying());
		// false means the event was refused while deactivated.
		assertFalse(hotSpot.handleMenuEvent(MenuEvent.Down));
		hotSpot.activateApp(1, null);
		assertTrue(hotSpot.handleMenuEvent(MenuEvent.Down));
	}
}
