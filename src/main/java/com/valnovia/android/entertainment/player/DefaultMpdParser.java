/*
 * Reads the default key ID out of a DASH MPD manifest. It parses the stream into a DOM, with
 * external entity and DTD loading switched off where the parser allows it, and then evaluates one
 * XPath string expression against the document.
 */
package com.valnovia.android.entertainment.player;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

final class DefaultMpdParser implements MpdParser {
    /**
     * Matches elements by name() so that the MPD's namespace need not be bound. It selects the
     * default_KID attribute of ContentProtection children of a video AdaptationSet inside a
     * Period. The string() wrapper returns the first match in document order, and no match gives
     * an empty result rather than an exception.
     */
    private static final String EXPR = "string(/*[name()='MPD']/*[name()='Period']"
        + "/*[name()='AdaptationSet' and @contentType='video']/*[name()='ContentProtection']/@default_KID)";

    @Override
    public String extractKid(InputStream manifestInputStream)
        throws IOException, ParserConfigurationException, XPathExpressionException, SAXException {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // Keep the downloaded manifest from pulling in external entities or DTDs
        try {
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException ignored) {
            // The platform parser does not support these features
        }
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        Document doc = documentBuilder.parse(manifestInputStream);
        XPath xPath = XPathFactory.newInstance().newXPath();
        return xPath.compile(EXPR).evaluate(doc);
    }
}
