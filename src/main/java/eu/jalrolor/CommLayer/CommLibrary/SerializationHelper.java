package eu.jalrolor.CommLayer.CommLibrary;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.sax.SAXSource;

import org.apache.commons.lang.StringUtils;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLFilterImpl;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Allows to serialize and deserialize Jalrolor objects.
 * Never instantiate this class, use static method instead.
 */

public class SerializationHelper {
    /* A JAXB context can be heavy to start, so we only keep one per unique object type which needs to be serialized
     * 
     */
    private static final Map<Class, JAXBContext> contexts = new ConcurrentHashMap<Class, JAXBContext>();

    /**
     * Serializes Jalrolor objects into a String. Supported object types:
     * <li>{@link eu.jalrolor.comm.entities.lms.JALROLOR}
     * <li>{@link eu.jalrolor.comm.entities.slomRepo.JALROLOR}
     * <li>{@link eu.jalrolor.comm.entities.lpm.JALROLOR}
     * <li>{@link eu.jalrolor.comm.entities.rr.JALROLOR}
     * <li>etc...
     * @param objToSerialize jalrolor object to serialize
     * @return String representation of the object in xml format
     * @throws JalrolorException if an Exception occurs during the serialization
     */
    public static String serialize(Object objToSerialize)
            throws JalrolorException {
        try {
            final JAXBContext context;
            // Caches one context per class. Concurrent first calls can each build a context; the
            // last put is kept.
            if (!contexts.containsKey(objToSerialize.getClass())) {
                // Bound to the object's runtime class, so it must be a JAXB-annotated root type or
                // marshalling fails with JAXBException.
                context = JAXBContext.newInstance( objToSerialize
                            .getClass());
                contexts.put(objToSerialize.getClass(), context);
            } else {
                context = contexts.get(objToSerialize.getClass());
            }
            final Marshaller marshaller = context
                    .createMarshaller();
            final StringWriter stringWriter = new StringWriter();
            marshaller.marshal(objToSerialize, stringWriter);
            return stringWriter.toString();
        } catch (final JAXBException ex) {
            // The message names Lms requests, but this path is used for every serialized type.
            throw new JalrolorException(
                    "Error serializing Lms request object", ex);
        }
    }

    /**
     * Method for deserializing a given string into the objects of Jalrolor
     * 
     * @param msg
     *            message to decode
     * @param type
     *            Type of object to deserialize to
     * @return deserialized object
     */
    public static <T> T deserialize(final String msg, Class<T> type,
            final String namespace) throws JalrolorException {
        try {
            final JAXBContext context;
            // Shares its cache with serialize, keyed by the target type instead of the runtime
            // class.
            if (!contexts.containsKey(type)) {
                context = JAXBContext.newInstance(type);
                contexts.put(type, context);
            } else {
                context = contexts.get(type);
            }

            final Unmarshaller unmarshaller = context.createUnmarshaller();
            // Messages without an JALROLOR root are parsed as-is; only JALROLOR messages go
            // through the namespace filter.
            if (!msg.contains("<JALROLOR")) {
                final SAXSource source = new SAXSource(createReader(),
                        new InputSource(new StringReader(msg)));

                return (T) unmarshaller.unmarshal(source);
            }

            // Each call builds a new hardened reader, because SAX readers are not reusable across
            // parses.
            final XMLReader reader = createReader();
            // Elements with no namespace are moved into the caller's namespace, so unqualified
            // incoming XML still binds to the target type.
            final NamespaceFilter filter = new NamespaceFilter(namespace, true);
            filter.setParent(reader);

            SAXSource source = new SAXSource(filter, new InputSource(
                    new StringReader(msg)));

            return (T) unmarshaller.unmarshal(source);

        } catch (final JAXBException ex) {
            final StringBuilder builder = new StringBuilder();
            builder.append("Error deserializing response object.");
            // The raw message is added to the error text only when it is not blank.
            if (!StringUtils.isBlank(msg)) {
                if (msg.contains("404")) { // sometimes HTTP 404 codes are
                                           // tunneled within xml messages :(
                    builder.append(" (Probably tunneled 404)");
                }
                builder.append("\n\t");
                builder.append(msg);
            }
            throw new JalrolorException(builder.toString(), ex);
        } catch (Exception ex) {
            throw new JalrolorException("Error deserializing response object.",
                    ex);
        }
    }

    private static XMLReader createReader() throws SAXException {
        // A parser that does not support one of these features throws SAXNotRecognizedException,
        // which deserialize reports as a deserialization error.
        final XMLReader reader = XMLReaderFactory.createXMLReader();
        // Incoming messages must not resolve external entities
        reader.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return reader;
    }

    /**
     * Filter to add/remove namespaces from deserialized xml messages in order
     * to force a namespace for unmarshalling
     * 
     */
    private static class NamespaceFilter extends XMLFilterImpl {
        private final String usedNamespaceUri;
        private final boolean addNamespace;
        private boolean addedNamespace = false;

        public NamespaceFilter(String namespaceUri, boolean addNamespace) {
            super();
            // When no namespace is added, unqualified elements keep an empty URI.
            this.usedNamespaceUri = addNamespace ? namespaceUri : "";
            this.addNamespace = addNamespace;
        }

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
            if (addNamespace) {
                // The prefix mapping is declared once, right after document start, before any
                // element is forwarded.
                startControlledPrefixMapping();
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                Attributes attributes) throws SAXException {
            // Only empty URIs are rewritten; elements that already carry a namespace pass through
            // unchanged.
            if (uri == null || uri.isEmpty()) {
                super.startElement(usedNamespaceUri, localName, qName,
                        attributes);
            } else {
                super.startElement(uri, localName, qName, attributes);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            // Must mirror startElement so each end tag matches its start tag's URI.
            if (uri == null || uri.isEmpty()) {
                super.endElement(usedNamespaceUri, localName, qName);
            } else {
                super.endElement(uri, localName, qName);
            }
        }

        private void startControlledPrefixMapping() throws SAXException {
            // The addedNamespace guard keeps the mapping from being emitted twice.
            if (addNamespace && !addedNamespace) {
                super.startPrefixMapping("intuiSvc", usedNamespaceUri);
                addedNamespace = true;
            }

        }
    }
}
