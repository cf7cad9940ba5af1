/*
 * Reads an XML mapping from the classpath and turns it into content objects on the penlet. load
 * parses the resource with XmlElement and hands the tree to one of two builders. buildGroups makes
 * one Group per top-level element, fills it with audio, scroller or movie items and stores it in
 * contentMap under its AID. buildMenuItems appends one Group per element to the penlet's items
 * vector. Sounds for audio items are fetched once while building and kept in sounds, where
 * AudioItem later looks them up by resource name.
 */
package unnamed;

import com.belravan.hotspot.HotSpot;
import com.belravan.i18n.ResourceBundle;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Internalized content loading into clear semantic structures
 */
public class ContentLoader {
	private InputStream stream;
	private Reader reader;
	private XmlElement parser;
	private HotSpot hotSpot;
	private int aid;
	private Integer aidKey;
	private ResourceBundle resources;
	/**
	 * Keyed by the resolved file name that audio items also store as resourceName; entries are
	 * only added, so they persist across loads.
	 */
	protected Hashtable sounds;

	protected void loadSound(String name) {
		sounds.put(name, resources.getSoundResource(name));
	}

	public ContentLoader(HotSpot hotSpot, ResourceBundle resources) {
		this.hotSpot = hotSpot;
		this.resources = resources;
		sounds = new Hashtable();
	}

	/**
	 * Load a resource mapping
	 *
	 */
	public void load(String mappingUrl, boolean isMenu) {
		try {
			stream = this.getClass().getResourceAsStream(mappingUrl);
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		try {
			parser = new XmlElement();
			// A missing resource leaves stream null, so creating the reader throws and the
			// exception is printed below; nothing is built and the groups already stored stay.
			reader = new InputStreamReader(stream);
			parser.parse(reader);
			if (isMenu) {
				buildMenuItems();
			} else {
				buildGroups();
			}
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		try {
			// Also closed after a menu load or a failed load.
			if (stream != null) {
				stream.close();
				stream = null;
			}
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
	}

	/**
	 * Build all AID content items into groups on HotSpot, keyed by AID id.
	 * These are all non-menu items.
	 * 
	 */
	public void buildGroups() {
		Enumeration aids = parser.getChildren();

		while (aids.hasMoreElements()) {
			XmlElement element = (XmlElement) aids.nextElement();
			Group group = new Group();
			Enumeration items = element.getChildren();

			while (items.hasMoreElements()) {
				
				XmlElement c = (XmlElement) items.nextElement();
				ContentItem ci = null;
				// The type attribute picks the item kind; for audio and scroller items the
				// attributes are keys into the text resources, whose texts give the sound name or
				// the displayed text.
				if (c.getAttribute("type").toString().equalsIgnoreCase("audio")) {
					ci = new AudioItem();
					ci.setName(resources.getTextResource(c.getAttribute("filename").toString()).getText());
					ci.setResourceName(resources.getTextResource(c.getAttribute("filename").toString()).getText());
					loadSound(resources.getTextResource(c.getAttribute("filename").toString()).getText());
					ci.setReadFromJar(Integer.parseInt(c.getAttribute("readfromjar").toString()));
				}
				if (c.getAttribute("type").toString().equalsIgnoreCase("scroller")) {
					ci = new ScrollItem();
					ci.setName(resources.getTextResource(c.getAttribute("text").toString()).getText());
					ci.setText(resources.getTextResource(c.getAttribute("text").toString()).getText());
				}
				
				if (c.getAttribute("type").toString().equalsIgnoreCase("movie")) {
					ci = new MovieItem();
					// Movie attributes are used as given: filename becomes the name from which
					// MovieItem builds its paths, and movieAudioFormat is appended to each audio
					// path exactly as written.
					ci.setName(c.getAttribute("filename").toString());
					ci.setAltText(c.getAttribute("filename").toString());
					ci.setExtension(c.getAttribute("movieAudioFormat").toString());
					ci.setSubMovieCount(Integer.parseInt(c.getAttribute("numSubMovies").toString()));
					ci.setReadFromJar(Integer.parseInt(c.getAttribute("readfromjar").toString()));
				}
				
				ci.setGroup(group);
				ci.setHotSpot(hotSpot);
				ci.context = hotSpot.getContext();
				
				group.setHotSpot(hotSpot);
				// Items are added in document order, which is the order in which a group plays
				// them or steps through them when toggling.
				group.addItem(ci);
			}

			// Parsed after the items; a later element with the same AID replaces the earlier group
			// in contentMap.
			aid = Integer.parseInt(element.getAttribute("AID").toString());
			
			// process just once?
			if( element.getAttribute("processOnce") != null) {
				group.markProcessOnce();
			}
			if( element.getAttribute("toggle") != null) {
				if( Integer.parseInt(element.getAttribute("toggle").toString()) == 1) {
					group.toggle = true;
				}
			}
			aidKey = new Integer(aid);
			hotSpot.contentMap.put(aidKey, group);
		}
		parser = null;
		reader = null;
		try {
			stream.close();
			stream = null;
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
	}

	public void buildMenuItems() {
		

		Enumeration aids = parser.getChildren();
		while (aids.hasMoreElements()) {
			ContentItem ci = null;
			XmlElement c = (XmlElement) aids.nextElement();
			// One Group per element is appended to the menu; only movie elements get an item and a
			// name taken from the name text resource.
			Group item = new Group();
			if (c.getAttribute("type").toString().equalsIgnoreCase("movie")) {
				ci = new MovieItem();
				ci.setText(c.getAttribute("text").toString());
				ci.setExtension(c.getAttribute("movieAudioFormat").toString());
				ci.setSubMovieCount(Integer.parseInt(c.getAttribute("numSubMovies").toString()));
				ci.setReadFromJar(Integer.parseInt(c.getAttribute("readfromjar").toString()));
				ci.setName(c.getAttribute("text").toString());
				ci.context = hotSpot.getContext();
				ci.setHotSpot(hotSpot);

				item.setName(resources.getTextResource(c.getAttribute("name").toString()).getText());
				item.addItem(ci);
				item.setHotSpot(hotSpot);
			}
			hotSpot.items.addElement(item);
		}
	}
}
