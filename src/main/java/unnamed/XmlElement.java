package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An element of an XML document, with its attributes and child elements.
 * parse() reads a whole document into the root element.
 */
public class XmlElement {
	private String name;
	private Hashtable attributes = new Hashtable();
	private Vector children = new Vector();
	/**
	 * The document and the read position while parse() runs
	 */
	private String document;
	private int position;

	/**
	 * Parse a document; this element becomes its root
	 */
	public void parse(Reader reader) throws IOException {
		StringBuffer buffer = new StringBuffer();
		char[] chunk = new char[1024];
		for (int count; (count = reader.read(chunk)) > 0;) {
			buffer.append(chunk, 0, count);
		}
		document = buffer.toString();
		position = 0;
		skipMarkup();
		if (!document.startsWith("<", position)) {
			throw error(null, "no root element");
		}
		parseElement(this);
		skipMarkup();
		if (position < document.length()) {
			throw error(null, "content after the root element");
		}
	}

	public Enumeration getChildren() {
		return children.elements();
	}

	/**
	 * The value of an attribute, or null when it is not given
	 */
	public String getAttribute(String name) {
		return (String) attributes.get(name);
	}

	/**
	 * Read the element that starts at the position, with its children, into element
	 */
	private void parseElement(XmlElement element) {
		int start = position++;
		element.name = parseName();
		if (element.name.length() == 0) {
			throw error(null, "missing tag name");
		}
		while (true) {
			skipSpace();
			if (document.startsWith("/>", position)) {
				position += 2;
				return;
			}
			if (document.startsWith(">", position)) {
				position++;
				break;
			}
			String key = parseName();
			skipSpace();
			if (key.length() == 0 || !document.startsWith("=", position)) {
				throw error(element.name, "malformed attribute");
			}
			position++;
			skipSpace();
			char quote = position < document.length() ? document.charAt(position) : ' ';
			int end = document.indexOf(quote, position + 1);
			if ((quote != '"' && quote != '\'') || end < 0) {
				throw error(element.name, "malformed value of attribute " + key);
			}
			element.attributes.put(key, document.substring(position + 1, end));
			position = end + 1;
		}
		// content: child elements, comments and text, up to the end tag
		while (true) {
			skipMarkup();
			position = document.indexOf('<', position);
			if (position < 0) {
				position = start;
				throw error(element.name, "element is not closed");
			}
			if (document.startsWith("</", position)) {
				position += 2;
				String endName = parseName();
				skipSpace();
				if (!endName.equals(element.name) || !document.startsWith(">", position)) {
					throw error(element.name, "end tag </" + endName + "> does not match");
				}
				position++;
				return;
			}
			if (!document.startsWith("<!--", position) && !document.startsWith("<?", position)) {
				XmlElement child = new XmlElement();
				parseElement(child);
				element.children.addElement(child);
			}
		}
	}

	private String parseName() {
		int start = position;
		while (position < document.length()
				&& (Character.isLetterOrDigit(document.charAt(position)) || "_-.:".indexOf(document.charAt(position)) >= 0)) {
			position++;
		}
		return document.substring(start, position);
	}

	private void skipSpace() {
		while (position < document.length() && Character.isWhitespace(document.charAt(position))) {
			position++;
		}
	}

	/**
	 * Skip white space, comments and declarations
	 */
	private void skipMarkup() {
		skipSpace();
		while (document.startsWith("<!--", position) || document.startsWith("<?", position)) {
			String close = document.startsWith("<!--", position) ? "-->" : "?>";
			int end = document.indexOf(close, position);
			if (end < 0) {
				throw error(null, "unclosed " + (close.length() == 3 ? "comment" : "declaration"));
			}
			position = end + close.length();
			skipSpace();
		}
	}

	/**
	 * A ParseException at the line of the position
	 */
	private ParseException error(String tag, String message) {
		int line = 1;
		for (int i = 0; i < position && i < document.length(); i++) {
			if (document.charAt(i) == '\n') {
				line++;
			}
		}
		return new ParseException(tag, line, message);
	}
}
