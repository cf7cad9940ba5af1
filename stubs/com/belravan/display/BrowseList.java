package com.belravan.display;

import java.util.Vector;

/**
 * Stand-in for the smartpen's platform: a list on the display that the pen's menu gestures browse.
 * It prints itself when its focus moves.
 */
public class BrowseList {
	private Vector items;
	private int focus;

	public BrowseList(Vector items) {
		this.items = items;
	}

	public void focusToPrevious() {
		setFocusItem(Math.max(focus - 1, 0));
	}

	public void focusToNext() {
		setFocusItem(Math.min(focus + 1, items.size() - 1));
	}

	public Object getFocusItem() {
		return items.isEmpty() ? null : items.elementAt(focus);
	}

	public int getFocusIndex() {
		return focus;
	}

	public void setFocusItem(int index) {
		focus = index;
		System.out.println("menu: " + this);
	}

	/** The entries, the focused one in brackets */
	public String toString() {
		StringBuffer shown = new StringBuffer("list");
		for (int i = 0; i < items.size(); i++) {
			shown.append(i == focus ? " [" + items.elementAt(i) + "]" : " " + items.elementAt(i));
		}
		return shown.toString();
	}
}
