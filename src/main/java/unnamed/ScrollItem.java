/*
 * Shows an item's text, with an image when format holds a resource path, on the item's own scroll
 * label. It reports completion to its group either at once, when the text needs no scrolling, or
 * through ScrollItemLabel when scrolling pauses at the end.
 */
package unnamed;

import com.belravan.display.Display;
import com.belravan.display.Image;
import com.belravan.ui.ScrollLabel;

import java.io.InputStream;

/**
 * A ScrollItem in HotSpot
 * This may include an image and text
 */
public class ScrollItem extends ContentItem {
	private Image image;

	private ScrollLabel scrollLabel = new ScrollItemLabel(this);


	synchronized void loadImage( Class owner, String path) {
		InputStream is = null;
		try {
			is = owner.getResourceAsStream(path);
			image = Image.createImage(is);
		}
		catch( Exception e) {
			// don't care
		}
		finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e2) {
					// don't care
					is = null;
				}
			}
		}
	}

	
	@Override
	public void play() {
		if( format != null) {
			loadImage( this.getClass(), format);
		}
		Display display = context.getDisplay();
		display.setCurrent(scrollLabel);
		scrollLabel.draw(text, image, true);
		// Counting text that needs no scrolling as finished at once lets a process-once group
		// complete.
		if( !scrollLabel.hasScrollableContent()) {
			finished = true;
			group.onItemEnded();
		}
	}

	@Override
	public void stop() {
		Display display = context.getDisplay();
		display.setCurrent(scrollLabel);
		//clear
		scrollLabel.draw("", true);
		finished = true;
	}
}
