package unnamed;

import com.belravan.display.BrowseList;
import com.belravan.display.Display;
import com.belravan.hotspot.HotSpot;

import java.util.Vector;

/** 
 * Maintenance of menu list and selection
 */
public class MenuController {
	/**
	 * Set by show(); the focus and selection methods need show() to have run first.
	 */
	private Display display;

	/** Internal navigable list */
	public BrowseList list;

	/** HotSpot instance */
	private HotSpot hs;

	/**
	 * Constructor
	 * @param hs the HotSpot
	 */
	public MenuController( HotSpot hs) {
		this.hs = hs;
	}

	/** 
	 * scroll to previous item in list
	 */
	public void focusPrevious() {
		if( display.getCurrent() != list) {
			display.setCurrent(list);
		}
		// Takes the list back from the display after making it current.
		this.list = (BrowseList)display.getCurrent();
		list.focusToPrevious();
	}

	/** 
	 * scroll to next item in list
	 */
	public void focusNext() {
		if( display.getCurrent() != list) {
			display.setCurrent(list);
		}
		this.list = (BrowseList)display.getCurrent();
		list.focusToNext();
	}

	/** 
	 * Get the currently selected item
	 */
	public Object selectedItem() {
		// Null while a detail or text screen covers the list.
		if( display.getCurrent() == list) {
			return list.getFocusItem();
		}
		else {
			return null;
		}
	}

	/**
	 * Show the menu
	 * @param items the items to present
	 */
	public void show(Vector items) {
		this.display = hs.display;

		// Built only on the first call; later calls reuse this list and just refocus it.
		if( this.list == null) {
			this.list = new BrowseList(items);
		}
		// Each show starts focus on the first entry.
		list.setFocusItem(0);
		if( display.getCurrent() != list) {
			display.setCurrent(list);
		}
	}
}
