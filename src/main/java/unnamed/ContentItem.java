/*
 * Holds the state shared by the playable content kinds: descriptor fields filled by the loader's
 * setters, links to the penlet, its context and the owning group, and a finished flag that groups
 * read to decide completion. Subclasses supply play and stop; addItem refuses children here and
 * only Group accepts them.
 */
package unnamed;

import com.belravan.hotspot.HotSpot;
import com.belravan.penlet.PenletContext;

/** 
 * Base class for ContentItems
 */
public abstract class ContentItem {
	protected String name;
	protected String text;
	protected String altText;
	protected String resourceName;
	protected String format;
	protected String extension;
	protected int readFromJar;
	protected int subMovieCount;
	protected PenletContext context;
	protected HotSpot hotSpot;
	protected Group group;
	/**
	 * Set when an item ends or is stopped, and cleared for every item when a non-toggle group
	 * plays again.
	 */
	protected boolean finished;

	/** Simple setter */
	public void setHotSpot( HotSpot hotSpot) {
		this.hotSpot = hotSpot;
	}

	/** Simple setter */
	public void setName( String name) {
		this.name = name;
	}

	/** Simple setter */
	public void setAltText( String altText) {
		this.altText = altText;
	}

	/** Simple setter */
	public void setText( String text) {
		this.text = text;
	}

	/** Simple setter */
	public void setReadFromJar( int readfromjar) {
		this.readFromJar = readfromjar;
	}

	/** Simple setter */
	public void setResourceName( String resourceName) {
		this.resourceName = resourceName;
	}

	/** Simple setter */
	public void setExtension(String extension) {
		this.extension = extension;
	}

	/** Simple setter */
	public void setSubMovieCount( int subMovieCount) {
		this.subMovieCount = subMovieCount;
	}
	
	public abstract void play();

	public abstract void stop();
	
	public String toString() {
		return name;
	}

	/** Simple setter */
	public void setGroup(Group group) {
		this.group = group;
	}
	
	/** Default return method for addItem */
	public boolean addItem( ContentItem item) {
		return false;
	}
}
