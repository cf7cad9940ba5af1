package com.belravan.display;

import java.io.InputStream;

/**
 * Stand-in for the smartpen's platform: a picture for the display, which this stand-in does not draw
 */
public class Image {
	public static Image createImage(InputStream in) {
		return new Image();
	}
}
