package com.xmlparser.sax.handler;

import org.xml.sax.Attributes;

/**
 * Stand-in, with ElementHandler, for the SAX handler tree library the feed parser was written
 * against. Listens to the attributes of its parent's element: for each element that the parent
 * handles, onAttribute gets each of the named attributes in localNames order, with the name's
 * index as eventId and null for an attribute the element does not carry.
 */
public abstract class AttributeHandler {

	final String uri;
	final String[] localNames;

	public AttributeHandler(final ElementHandler parent, final String uri, final String... localNames) {
		this.uri = uri;
		this.localNames = localNames;
		parent.attributeHandlers.add(this);
	}

	public abstract void onAttribute(int eventId, String value, Object state);

	final void dispatch(final Attributes attributes, final Object state) {
		for (int i = 0; i < localNames.length; i++) {
			onAttribute(i, attributes.getValue(uri, localNames[i]), state);
		}
	}
}
