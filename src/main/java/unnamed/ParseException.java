/*
 * Signals an XML parse failure with a message that names the tag, or the whole definition when no
 * tag is given, and the line.
 */
package unnamed;

/**
 * ParseException for XmlElement
 */

public class ParseException extends RuntimeException {
	private int line;

	public ParseException(String name,int line, String message) {
		super("XML Parse Exception during parsing of "
		      + (name == null ? "the XML definition"
		      	                : "a " + name + "-tag") + " at line " + line
		      + ": " +  message);
		this.line = line;
	}
}
