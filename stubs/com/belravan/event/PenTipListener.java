package com.belravan.event;

import com.belravan.afp.PageInstance;
import com.belravan.penlet.Region;

/**
 * Stand-in for the smartpen's platform: takes the pen tip's touches of the page
 */
public interface PenTipListener {
	void penDown(long time, Region region, PageInstance page);

	void penUp(long time, Region region, PageInstance page);
}
