package unnamed;

import com.belravan.ui.ScrollLabel;

/**
 * Scroll label that finishes its item when scrolling pauses at the end
 */
class ScrollItemLabel extends ScrollLabel {

	/**
	 * Counts pauses at the start. The end finishes the item only after at least one start pause,
	 * so at least one pass has shown.
	 */
	int pauseCount;
	private final ScrollItem si;
	ScrollItemLabel(ScrollItem si) {
		super();
		this.si = si;
		pauseCount = 0;
	}
	
	/* (non-Javadoc)
	 * @see com.belravan.ui.ScrollLabel#notifyScrollingPausedAtEnd()
	 */
	protected boolean notifyScrollingPausedAtEnd() {
		if( pauseCount >= 1) {
			//close
			si.finished = true;
			si.group.onItemEnded();
			// Returns true only once the item has been finished.
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.belravan.ui.ScrollLabel#notifyScrollingPausedAtStart()
	 */
	protected boolean notifyScrollingPausedAtStart() {
		pauseCount++;
		return false;
	}
	
}
