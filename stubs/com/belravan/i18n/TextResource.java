package com.belravan.i18n;

/**
 * Stand-in for the smartpen's platform: a text of the penlet's, found by its key
 */
public class TextResource {
	private String key;
	private String text;

	TextResource(String key, String text) {
		this.key = key;
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public String toString() {
		return key;
	}
}
