package com.belravan.penlet;

/**
 * Stand-in for the smartpen's platform: the area of the page that a pen event hit
 */
public class Region {
	private int areaId;

	public Region(int areaId) {
		this.areaId = areaId;
	}

	public int getAreaId() {
		return areaId;
	}
}
