/*
 * Tests XmlElement.parse. One well-formed document has a declaration, comments, nesting and both
 * quote styles. Malformed documents must throw a ParseException whose message ends with the
 * expected tag, line and reason.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.Enumeration;

import org.junit.Test;

public class XmlElementTest {

	private XmlElement parse(String document) throws Exception {
		XmlElement root = new XmlElement();
		root.parse(new StringReader(document));
		return root;
	}

	/**
	 * fail throws an AssertionError rather than a ParseException, so it escapes the catch. The
	 * message in assertTrue shows the actual text.
	 */
	private void assertFails(String document, String message) throws Exception {
		try {
			parse(document);
			fail("parsed " + document);
		} catch (ParseException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith(message));
		}
	}

	@Test
	public void readsNestedElementsAttributesAndComments() throws Exception {
		// skipMarkup drops the declaration and the comments before the root, and the content loop
		// skips the comment between b and e.
		XmlElement root = parse("<?xml version='1.0'?>\n<!-- c -->\n<a x='1'>\n<b y=\"2\"><c/></b>\n<!-- d --><e/>\n</a>\n");
		assertEquals("1", root.getAttribute("x"));
		assertEquals(null, root.getAttribute("y"));
		Enumeration children = root.getChildren();
		XmlElement b = (XmlElement) children.nextElement();
		assertEquals("2", b.getAttribute("y"));
		// The root has only b and e as children, because comments add no child.
		assertTrue(b.getChildren().hasMoreElements());
		children.nextElement();
		assertTrue(!children.hasMoreElements());
	}

	@Test
	public void malformedInputFailsAtItsLine() throws Exception {
		assertFails("<a>\n<b>\n<c/>\n</a>", "a b-tag at line 4: end tag </a> does not match");
		assertFails("<a>\n\n<b x='1'>\n", "a b-tag at line 3: element is not closed");
		// The character after = is 1, which is not a quote.
		assertFails("<a>\n<b x=1/>\n</a>", "a b-tag at line 2: malformed value of attribute x");
		// No closing quote follows, so indexOf returns -1.
		assertFails("<a>\n<b x='1/>\n</a>", "a b-tag at line 2: malformed value of attribute x");
		// After the key x, the next character is /, not =.
		assertFails("<a>\n<b x/>\n</a>", "a b-tag at line 2: malformed attribute");
	}
}
