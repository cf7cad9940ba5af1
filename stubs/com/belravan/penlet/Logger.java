package com.belravan.penlet;

/**
 * Stand-in for the smartpen's platform: the pen's log
 */
public class Logger {
	public void info(String message) {
		System.out.println(message);
	}
}
