/*
 * Abstracts extracting the key ID from a manifest stream, so AbstractMediaDrmCallback can be given
 * a parser other than DefaultMpdParser through its constructor.
 */
package com.valnovia.android.entertainment.player;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

interface MpdParser {

    String extractKid(InputStream manifestInputStream) throws IOException, ParserConfigurationException,
        XPathExpressionException, SAXException;
}
