/*
 * Plays content when the pen touches a printed area and can offer a menu of movies on the display.
 * The constructor decides whether menus exist. Activation has a ContentLoader fill contentMap,
 * which maps area ids to groups, and, for a menu activation, the items that MenuController shows.
 * penDown stops the last group and plays the tapped one, while handleMenuEvent plays the focused
 * menu group and moves between the list and the shown content. Items read refreshNeeded to decide
 * whether to start, and audio items keep their Player in the player field, which stopMedia
 * releases under this object's lock.
 */
package com.belravan.hotspot;

import com.belravan.afp.PageInstance;
import com.belravan.display.Display;
import com.belravan.event.MenuEvent;
import com.belravan.event.MenuEventListener;
import com.belravan.event.PenTipListener;
import com.belravan.i18n.ResourceBundle;
import com.belravan.i18n.SoundResource;
import com.belravan.i18n.TextResource;
import com.belravan.penlet.Penlet;
import com.belravan.penlet.Region;
import com.belravan.ui.MediaPlayer;
import com.belravan.ui.ScrollLabel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import unnamed.ContentLoader;
import unnamed.Group;
import unnamed.Log;
import unnamed.MenuController;

/**
 * Main class for HotSpot penlet. 
 */
public class HotSpot extends Penlet implements MenuEventListener,
		PenTipListener {

	/**
	 * Gets its display only when show runs, so its focus methods need a menu activation first.
	 */
	private MenuController controller;
	
	/**
	 * Loads the content mappings
	 */
	public ContentLoader contentLoader;
	/**
	 * Set only after a menu activation has shown the list and cleared by reset; menu events are
	 * refused while it is false.
	 */
	private boolean menuActive;
	
	/**
	 * Items to show on menu
	 */
	public Vector items = new Vector();
	
	public Display display;
	
	/**
	 * Content groups keyed by area id
	 */
	public Hashtable contentMap;
	
	/**
	 * A wrapper for Media playing
	 */
	public MediaPlayer mediaPlayer;
	
	/**
	 * A player for content
	 */
	public Player player;
	
	/**
	 * Last played item
	 */
	private Group activeItem;
	
	/**
	 * Currently selected item (may not have changed)
	 */
	private Group selectedItem;
	
	/**
	 * If refresh is required
	 */
	public boolean refreshNeeded;

	/** Path to AIDs descriptor information */
	protected static String mappingPath = "/AIDContentMapping.xml";
	
	/** Path to Menu items descriptor */
	protected static String menuMappingPath = "/AIDContentMappingMenu.xml";

	/** Base path used to find content */
	public static String baseUrl = "file:///appreg/HotSpot/";

	/** string key to let user know we are recording */
	protected static String notAvailableKey = "not.avail.recording";

	
	/**
	 * True while content or a notice covers the menu list; navigation events then return to the
	 * list instead of moving focus.
	 */
	private boolean detailShown;
	/**
	 * Focus index of the list when a menu group was played, restored by a Left event.
	 */
	private int savedFocus;
	private ScrollLabel scrollLabel;
	private boolean recording;
	private ResourceBundle resources;
	/**
	 * Decided once in the constructor; it selects between menu and tap-only behaviour in
	 * activation, menu events and pen taps.
	 */
	private boolean hasMenu;

	/* (non-Javadoc)
	 * 
	 * Show scrolling text
	 */
	private void showText( String text) {
		// Switches screens only when needed, so repeated notices redraw the label in place.
		if (display.getCurrent() != scrollLabel) {
			display.setCurrent(scrollLabel);
		}
		scrollLabel.draw(text, true);
	}

	/**
	 * Constructor
	 */
	public HotSpot() {
		Log.log("HotSpot.HotSpot()========================================================");
		
		// Only the presence of this resource matters; the stream is opened just to test for it and
		// closed at once.
		InputStream in = this.getClass().getResourceAsStream("/movies/tag.txt");
		if (in != null) {
			hasMenu = true;
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		else {
			hasMenu = false;
		}
		
		scrollLabel = new ScrollLabel();
		controller = new MenuController(this);
		contentMap = new Hashtable();
		mediaPlayer = MediaPlayer.newInstance(this);
	}

	@Override
	public void initApp() {
		context.addPenTipListener(this);
		display = getContext().getDisplay();
		// activateApp passes these resources to ContentLoader and the handlers read notices from
		// them, so they depend on this having run.
		resources = context.getResourceBundle();
	}

	/* (non-Javadoc)
	 * @see com.belravan.penlet.Penlet#activateApp(int, java.lang.Object[])
	 */
	public synchronized void activateApp(int reason, Object[] customData) {
		Log.log("HotSpot.activateApp()====================================================");

		recording = false;
		
		// start up content loader
		if( contentLoader == null) {
			// Created once and reused, so sounds fetched by earlier loads stay cached.
			contentLoader = new ContentLoader(this, resources);
		}
		
		// using menus?
		if (hasMenu) {
			// 1: activated by menu
			if (reason == 1) {
				System.out.println("\t\tActivated BY Menu");
				context.notifyCanProcessMenuEvents(true);
	
				// buildMenuItems appends to this vector, so a fresh one keeps entries from piling
				// up across menu activations; the load must come before show.
				this.items = new Vector();
	
				// load the mapping items
				contentLoader.load(menuMappingPath, true);
	
				// draw the menu options
				controller.show(items);
				menuActive = true;
				
				// Lets the first menu play start, since movie items return early when this is
				// false.
				refreshNeeded = true;
			} else {
				System.out.println("\t\tNot Activated by menu");
				context.notifyCanProcessMenuEvents(false);
			}
	
			// load the mapping items every time
			contentLoader.load(mappingPath, false);
		}
		else {
			// Without menus, an activation with reason 1 loads nothing and only clears recording.
			if (reason != 1) {
				System.out.println("\t\tNot Activated by menu");
				context.notifyCanProcessMenuEvents(false);
		
				// load the mapping items every time
				contentLoader.load(mappingPath, false);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.belravan.penlet.Penlet#deactivateApp(int)
	 */
	public synchronized void deactivateApp(int reason) {
		Log.log("HotSpot.deActivateApp()==================================================");
		// Both paths are stopped, movie playback in MediaPlayer and the audio Player, then reset
		// makes menu events unhandled until the next menu activation.
		mediaPlayer.stop();
		stopMedia();
		reset();
		recording = false;
	}

	/* (non-Javadoc)
	 * @see com.belravan.penlet.Penlet#destroyApp()
	 */
	public void destroyApp() {
		Log.log("HotSpot.destroyApp()=====================================================");
	}

	/**
	 * cleanup and defaults
	 */
	public void reset() {
		menuActive = false;
		detailShown = false;
	}

	/* (non-Javadoc)
	 * @see com.belravan.event.MenuEventListener#handleMenuEvent(com.belravan.event.MenuEvent)
	 */
	public boolean handleMenuEvent(MenuEvent event) {
		Log.log("HotSpot.onMenuEvent()=====================================================" + event.toString());

		// Media is stopped for every event, even when the menu is inactive and the event is then
		// reported as unhandled.
		mediaPlayer.stop();
		stopMedia();
		if (!menuActive) {
			return false;
		}
		if (controller == null) {
			controller = new MenuController(this);
		}

		if (event == MenuEvent.Right) {
			if (detailShown) {
				detailShown = false;
				display.setCurrent(controller.list);
				return true;
			}
			// While recording, a notice replaces playback and detailShown makes the next event
			// return to the list.
			recording = context.isRecordingInProgress();
			if (recording) {
				detailShown = true;
				showText(resources.getTextResource(HotSpot.notAvailableKey).getText());
				return true;
			}

			// selectedItem gives null unless the list is on screen, and the event is then left
			// unhandled.
			Group group = (Group) controller.selectedItem();
			if (group != null) {
				detailShown = true;
				savedFocus = controller.list.getFocusIndex();
				// activeItem is tracked for menu plays only when menus exist, so a later pen tap
				// can stop this group.
				if( hasMenu) {
					activeItem = group;
				}
				group.play();
				return true;
			} else {
				detailShown = false;
				return false;
			}
		} else if (event == MenuEvent.Select) {
			if (detailShown) {
				detailShown = false;
				display.setCurrent(controller.list);
				return true;
			} else {
				detailShown = false;
				return false;
			}
		} else if (event == MenuEvent.Left) {
			if (detailShown) {
				detailShown = false;
				display.setCurrent(controller.list);
				// Only Left restores the focus saved when the group was played; Right, Select, Up
				// and Down return to the list with its current focus.
				controller.list.setFocusItem(savedFocus);
				return true;
			} else {
				detailShown = false;
				return false;
			}
		} else if (event == MenuEvent.Up) {
			if (detailShown) {
				detailShown = false;
				display.setCurrent(controller.list);
				return true;
			} else {
				detailShown = false;
				// With nothing shown over the list, Up and Down move the focus and are always
				// handled.
				controller.focusPrevious();
				return true;
			}
		} else if (event == MenuEvent.Down) {
			if (detailShown) {
				detailShown = false;
				display.setCurrent(controller.list);
				return true;
			} else {
				detailShown = false;
				controller.focusNext();
				return true;
			}
		}
		// Events other than these five are left to the system.
		return false;
	}


	/* (non-Javadoc)
	 * NOT USED
	 */
	public void doubleTap(long timestamp, int x, int y) {
	}

	/* (non-Javadoc)
	 * REQUIRED by interface
	 */
	public void penUp(long time, Region region, PageInstance page) {
	}
	
	/* (non-Javadoc)
	 * REQUIRED by interface
	 */
	public void penDown(long onTime, Region matchedRegion, PageInstance page) {
		
		int id = matchedRegion.getAreaId();
		
		// Area id 0 is ignored before any state changes.
		if (id == 0) {
			return;
		}

		Integer contentKey = new Integer(id);
		Log.log("penDown\t============================================================== " + contentKey);

		if( !hasMenu) {
			// Without menus, area ids 12 and 13 stop the last item and show the default screen,
			// and this is checked before the recording notice.
			if ( (id == 12) || (id == 13)) {
				if (activeItem != null) {
					activeItem.stop();
				} 
				
				display.showDefaultScreen();
				return;
			}
		}
		
		recording = context.isRecordingInProgress();
		if (recording) {
			showText( resources.getTextResource(HotSpot.notAvailableKey).getText());
			return;
		}
		// Area id 18 plays the SL_Select sound when the bundle has it and shows the
		// unsupported.wifi.controls text, falling back to the built-in sentence when that text is
		// missing.
		if (id == 18) {
			SoundResource notimplementedSound = resources.getSoundResource("SL_Select");
			if (notimplementedSound != null) {
				mediaPlayer.stop();
				mediaPlayer.play(notimplementedSound.getInputStream(),
						notimplementedSound.getMimeType(), false);
			}
			TextResource textResource = resources.getTextResource("unsupported.wifi.controls");
			System.out.println("textResource: " + textResource);
			String text = "This feature works with the Belravan wifi smartpen.";
			if (textResource != null) {
				text = textResource.getText();
			}
			scrollLabel.draw(text, true);
			display.setCurrent(scrollLabel);
			return;
		}
		selectedItem = (Group) contentMap.get(contentKey);
		// An unmapped area stops the last item and forgets it; refreshNeeded is set so the next
		// mapped tap starts its content.
		if (selectedItem == null) {
			if (activeItem != null) {
				activeItem.stop();
			}
			refreshNeeded = true;
			activeItem = null;
			return;
		} else if (selectedItem == activeItem) {
			Log.log("Same Content =========================================================");
			// For example, a second tap while a group's audio plays gives false; the group is then
			// stopped below, and its audio item's play returns early, so the tap silences it,
			// while a tap after the audio ended gives true and replays it.
			refreshNeeded = (!mediaPlayer.isMoviePlaying())
					&& (!mediaPlayer.isAudioPlayerPlaying()) && (player == null);
		} else {
			refreshNeeded = true;
		}
		if (activeItem != null) {
			activeItem.stop();
		}
		// Recorded before play so that a later tap can stop this group even if its play returns
		// early.
		activeItem = selectedItem;
		selectedItem.play();
	}
	
	/* (non-Javadoc)
	 * REQUIRED by interface
	 */
	public void singleTap(long timestamp, int x, int y) {
	}
	
	/**
	 * Quiet and release any audio stuff
	 */
	public synchronized void stopMedia() {
		if (player != null) {
			try {
				// The player is closed in finally so it is released even when stop fails; nulling
				// the field lets an audio item's late end event see that its player is no longer
				// current.
				player.stop();
			} catch (MediaException e) {
				e.printStackTrace();
			} finally {
				player.close();
			}
		}
		player = null;
	}

}
