package com.belravan.penlet;

import com.belravan.display.Display;
import com.belravan.event.PenTipListener;
import com.belravan.i18n.ResourceBundle;

import java.util.Vector;

/**
 * Stand-in for the smartpen's platform: what the pen offers a penlet
 */
public class PenletContext {
	Vector penTipListeners = new Vector();
	boolean canProcessMenuEvents;
	private boolean recording;
	private Display display = new Display();
	private ResourceBundle resources = new ResourceBundle();

	public void addPenTipListener(PenTipListener listener) {
		penTipListeners.addElement(listener);
	}

	public Display getDisplay() {
		return display;
	}

	public ResourceBundle getResourceBundle() {
		return resources;
	}

	/** Whether the pen hands menu events to the penlet */
	public void notifyCanProcessMenuEvents(boolean canProcess) {
		canProcessMenuEvents = canProcess;
	}

	public boolean isRecordingInProgress() {
		return recording;
	}

	/** The pen's recorder starts or stops */
	public void setRecordingInProgress(boolean recording) {
		this.recording = recording;
	}
}
