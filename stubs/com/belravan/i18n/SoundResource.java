package com.belravan.i18n;

import java.io.InputStream;

/**
 * Stand-in for the smartpen's platform: a sound of the penlet's, /sounds/NAME.wav on its class path.
 * It prints its name each time it is opened to play.
 */
public class SoundResource {
	private String name;

	SoundResource(String name) {
		this.name = name;
	}

	public InputStream getInputStream() {
		System.out.println("sound: " + name);
		return getClass().getResourceAsStream("/sounds/" + name + ".wav");
	}

	public String getMimeType() {
		return "audio/x-wav";
	}
}
