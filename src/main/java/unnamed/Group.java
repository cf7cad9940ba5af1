package unnamed;

import java.util.Vector;

/**
 * Represents a portion of content
 * All content is grouped if needed
 */
public class Group extends ContentItem {

	private Vector items;
	protected boolean toggle;
	private boolean processOnce;
	/**
	 * Starts at -1 so the first refreshing toggle play advances to index 0.
	 */
	private int currentIndex = -1;

	public Group() {
		items = new Vector();
	}

	public boolean addItem( ContentItem item) {
		items.addElement(item);
		return true;
	}

	/** 
	 * Called as items finish in this group
	 */
	public void onItemEnded() {
		checkComplete();
	}

	/** 
	 * Check if this group is finished
	 */
	public synchronized void checkComplete() {
		// Groups not marked processOnce never return to the default screen from here.
		if( !processOnce) return;
		for( int i = 0; i < items.size(); i++) {
			ContentItem item = (ContentItem)items.elementAt(i);
			if( !item.finished) {
				return;
			}
		}
		
		// Reached when every item has finished. An empty group reaches it at once.
		hotSpot.display.showDefaultScreen();
	}
	
	/**
	 * Return to the default screen once all items have finished
	 */
	public void markProcessOnce() {
		processOnce = true;
	}
	
	/** 
	 * Activate this item
	 */
	public void play() {
		// Toggle groups play one item per tap and cycle. With 3 items, refreshing taps play 0, 1,
		// 2, 0; a non-refreshing tap replays the current index.
		if( toggle) {
			// activate the next element.  Wrap if needed
			if( hotSpot.refreshNeeded) {
				currentIndex++;
				if( currentIndex > items.size() - 1) {
					currentIndex = 0;
				}
				((ContentItem)items.elementAt(currentIndex)).play();
			}
			else {
				((ContentItem)items.elementAt(currentIndex)).play();
			}
		}
		else {
			// reset all finished
			for( int i = 0; i < items.size(); i++) {
				((ContentItem)items.elementAt(i)).finished = false;
			}
			// finished flags are cleared first so checkComplete judges only this run.
			for( int i = 0; i < items.size(); i++) {
				((ContentItem)items.elementAt(i)).play();
			}
		}
	}

	/**
	 * rudely stop all items
	 */
	public void stop() {
		for( int i = 0; i < items.size(); i++) {
			((ContentItem)items.elementAt(i)).stop();
		}
	}
}
