package com.belravan.event;

/**
 * Stand-in for the smartpen's platform: takes the pen's menu events
 */
public interface MenuEventListener {
	/** Returns whether the event was handled */
	boolean handleMenuEvent(MenuEvent event);
}
