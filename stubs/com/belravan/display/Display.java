package com.belravan.display;

/**
 * Stand-in for the smartpen's platform: the pen's display. It prints a line each time what it
 * shows changes.
 */
public class Display {
	/** What the display shows; null is the default screen */
	private Object current;

	public Object getCurrent() {
		return current;
	}

	public void setCurrent(Object shown) {
		if (shown != current) {
			current = shown;
			System.out.println("display: " + shown);
		}
	}

	public void showDefaultScreen() {
		current = null;
		System.out.println("display: default screen");
	}
}
