package com.xmlparser.sax.handler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Stand-in for the SAX handler tree library the feed parser was written against, which no
 * registry serves: the smallest working replacement, on the JDK's SAX parser.
 *
 * A handler stands for an element (namespace uri, local name) under its parent handler. A root
 * handler (no parent) stands for the document and parses it: each element that matches a child of
 * the handler of its parent element gets onStart, its attribute handlers, and onEnd with its
 * text. A state object is carried down the tree; onStart may hand a new one to the element's
 * subtree.
 */
public class ElementHandler {

	final String uri;
	final String localName;
	final List<ElementHandler> children = new ArrayList<ElementHandler>();
	final List<AttributeHandler> attributeHandlers = new ArrayList<AttributeHandler>();

	public ElementHandler(final ElementHandler parent, final String uri, final String localName) {
		this.uri = uri;
		this.localName = localName;
		if (parent != null) {
			parent.children.add(this);
		}
	}

	/** Called when the element starts; returns the state for its attributes and subtree. */
	protected Object onStart(final Object state) {
		return state;
	}

	/** Called when the element ends, with the text directly inside it. */
	protected void onEnd(final String text, final Object state) {
	}

	final ElementHandler child(final String uri, final String localName) {
		for (final ElementHandler child : children) {
			if (child.uri.equals(uri) && child.localName.equals(localName)) {
				return child;
			}
		}
		return null;
	}

	/** Parses the document from the stream, starting with the given state. */
	public final void parse(final InputStream in, final Object state) throws IOException, SAXException {
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		try {
			factory.newSAXParser().parse(in, new TreeHandler(this, state));
		} catch (final ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}

	/** Walks the handler tree beside the document; an element with no handler is skipped whole. */
	static final class TreeHandler extends DefaultHandler {
		final List<ElementHandler> handlers = new ArrayList<ElementHandler>();
		final List<Object> states = new ArrayList<Object>();
		final List<StringBuilder> texts = new ArrayList<StringBuilder>();

		TreeHandler(final ElementHandler root, final Object state) {
			handlers.add(root);
			states.add(state);
			texts.add(new StringBuilder());
		}

		@Override
		public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
			final int top = handlers.size() - 1;
			final ElementHandler parent = handlers.get(top);
			final ElementHandler handler = parent == null ? null : parent.child(uri, localName);
			Object state = states.get(top);
			if (handler != null) {
				state = handler.onStart(state);
				for (final AttributeHandler attributeHandler : handler.attributeHandlers) {
					attributeHandler.dispatch(attributes, state);
				}
			}
			handlers.add(handler);
			states.add(state);
			texts.add(new StringBuilder());
		}

		@Override
		public void characters(final char[] ch, final int start, final int length) {
			texts.get(texts.size() - 1).append(ch, start, length);
		}

		@Override
		public void endElement(final String uri, final String localName, final String qName) {
			final int top = handlers.size() - 1;
			final ElementHandler handler = handlers.remove(top);
			final Object state = states.remove(top);
			final String text = texts.remove(top).toString();
			if (handler != null) {
				handler.onEnd(text, state);
			}
		}
	}
}
