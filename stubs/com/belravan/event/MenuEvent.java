package com.belravan.event;

/**
 * Stand-in for the smartpen's platform: the pen's menu navigation gestures
 */
public enum MenuEvent {
	Up, Down, Left, Right, Select
}
