package com.belravan.penlet;

/**
 * Stand-in for the smartpen's platform: a program that the pen loads and drives
 */
public abstract class Penlet {
	/** Set by the pen before initApp */
	protected PenletContext context;

	public PenletContext getContext() {
		return context;
	}

	public abstract void initApp();

	public abstract void activateApp(int reason, Object[] customData);

	public abstract void deactivateApp(int reason);

	public abstract void destroyApp();
}
