package com.belravan.penlet;

import com.belravan.event.MenuEvent;
import com.belravan.event.MenuEventListener;
import com.belravan.event.PenTipListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Stand-in for the smartpen itself: loads the penlet class named as its argument, then plays the
 * pen's part from commands on standard input, one a line: activate N, deactivate, tap N,
 * menu Up|Down|Left|Right|Select, record on|off, quit.
 */
public class Pen {
	public final PenletContext context = new PenletContext();
	private final Penlet penlet;

	/** Gives the penlet its context and initializes it */
	public Pen(Penlet penlet) {
		this.penlet = penlet;
		penlet.context = context;
		penlet.initApp();
	}

	public static void main(String[] args) throws Exception {
		Pen pen = new Pen((Penlet) Class.forName(args[0]).newInstance());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			try {
				pen.command(line.trim().split("\\s+"));
			} catch (Exception e) {
				System.out.println("pen: " + e);
			}
		}
		pen.penlet.destroyApp();
		System.exit(0);
	}

	public void command(String[] words) {
		String name = words[0];
		if (name.equals("activate")) {
			penlet.activateApp(Integer.parseInt(words[1]), null);
		} else if (name.equals("deactivate")) {
			penlet.deactivateApp(0);
		} else if (name.equals("tap")) {
			Region region = new Region(Integer.parseInt(words[1]));
			for (int i = 0; i < context.penTipListeners.size(); i++) {
				PenTipListener listener = (PenTipListener) context.penTipListeners.elementAt(i);
				listener.penDown(System.currentTimeMillis(), region, null);
				listener.penUp(System.currentTimeMillis(), region, null);
			}
		} else if (name.equals("menu")) {
			MenuEvent event = MenuEvent.valueOf(words[1]);
			boolean handled = context.canProcessMenuEvents && penlet instanceof MenuEventListener
					&& ((MenuEventListener) penlet).handleMenuEvent(event);
			System.out.println("pen: menu " + event + (handled ? " handled" : " not handled"));
		} else if (name.equals("record")) {
			context.setRecordingInProgress(words[1].equals("on"));
		} else if (name.length() > 0) {
			System.out.println("pen: unknown command " + name);
		}
	}
}
