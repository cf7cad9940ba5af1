package com.belravan.i18n;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Stand-in for the smartpen's platform: the penlet's texts (/text.properties) and sounds
 * (/sounds/NAME.wav) on its class path. A missing one is null.
 */
public class ResourceBundle {
	private Properties texts = new Properties();

	public ResourceBundle() {
		InputStream in = getClass().getResourceAsStream("/text.properties");
		try {
			texts.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (Exception e) {
			System.out.println("texts: " + e);
		}
	}

	public TextResource getTextResource(String key) {
		String text = texts.getProperty(key);
		return text == null ? null : new TextResource(key, text);
	}

	public SoundResource getSoundResource(String name) {
		return getClass().getResource("/sounds/" + name + ".wav") == null ? null : new SoundResource(name);
	}
}
