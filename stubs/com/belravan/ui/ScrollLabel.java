package com.belravan.ui;

import com.belravan.display.Image;

/**
 * Stand-in for the smartpen's platform: a line of text on the display that scrolls when it is
 * wider than the display. It prints the text it draws.
 */
public class ScrollLabel {
	/** Characters the display shows at once */
	private static final int WIDTH = 24;
	private String text = "";

	public void draw(String text, boolean scrolling) {
		draw(text, null, scrolling);
	}

	/**
	 * Scrollable text with scrolling on makes one pass: it pauses at the start, then, unless that
	 * callback returns true, at the end.
	 */
	public void draw(String text, Image image, boolean scrolling) {
		this.text = text;
		System.out.println("text: " + text);
		if (scrolling && hasScrollableContent() && !notifyScrollingPausedAtStart()) {
			notifyScrollingPausedAtEnd();
		}
	}

	public boolean hasScrollableContent() {
		return text.length() > WIDTH;
	}

	protected boolean notifyScrollingPausedAtStart() {
		return false;
	}

	protected boolean notifyScrollingPausedAtEnd() {
		return false;
	}

	public String toString() {
		return "scroll label";
	}
}
