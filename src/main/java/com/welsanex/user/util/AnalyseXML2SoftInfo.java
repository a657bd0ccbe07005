/*
 * Parses an XML string with SAX into one SoftInfo record: package name, version name and code,
 * size, download path, and two message texts. getRemoteSoftInfo configures a namespace-aware
 * reader, registers a fresh handler and parses. During the parse, startElement opens a new record
 * on a softInfo element, characters writes the buffered text into the field named by the current
 * tag, and endElement clears that tag. The record is held in a static field, so every instance and
 * getRemoteSoftInfo read the latest one parsed.
 */
package com.welsanex.user.util;

import android.content.pm.PackageInfo;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class AnalyseXML2SoftInfo extends DefaultHandler {
    /**
     * Name of the element whose text is being read, or empty between elements, so only text inside
     * a known tag is stored.
     */
    private String tagName = null;
    private final StringBuilder text = new StringBuilder();
    private static SoftInfo softInfo;


    public static class SoftInfo {
        public PackageInfo mPackageInfo;
        public int size;
        public String downLoadPath;
        public String msg_zh;
        public String msg_EN;
    }

    @Override
    public void startDocument() throws SAXException {

    }

    @Override
    public void endDocument() throws SAXException {

    }


    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        // localName is used rather than qName because the factory is namespace-aware, so prefixes
        // are dropped.
        tagName = localName.trim();
        // Each element's text starts empty, so text from an earlier element is never carried into
        // this one.
        text.setLength(0);
        if ("softInfo".equals(localName)) {
            softInfo = new SoftInfo();
            softInfo.mPackageInfo = new PackageInfo();
        }
    }


    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // Without this reset, whitespace after a closing tag would overwrite the field that was
        // just read.
        tagName = "";
    }


    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        // The parser may deliver one element's text in several chunks, so the full text so far is
        // stored again on each call.
        text.append(ch, start, length);
        String value = text.toString();
        if ("name".equals(tagName)) {
            softInfo.mPackageInfo.packageName = value;
        } else if ("versionname".equals(tagName)) {
            softInfo.mPackageInfo.versionName = value;
        } else if ("versionCode".equals(tagName)) {
            // A non-numeric value throws NumberFormatException, which getRemoteSoftInfo catches
            // and turns into a null result.
            softInfo.mPackageInfo.versionCode = Integer.parseInt(value);
        } else if ("size".equals(tagName)) {
            softInfo.size = Integer.parseInt(value);
        } else if ("downaddress".equals(tagName)) {
            softInfo.downLoadPath = value;
        } else if ("updatamsg_zh".equals(tagName)) {
            softInfo.msg_zh = value;
        } else if ("updatamsg_en".equals(tagName)) {
            softInfo.msg_EN = value;
        }
    }

    public SoftInfo getSoftInfo() {
        return softInfo;
    }

    public static SoftInfo getRemoteSoftInfo(String xml) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            // Do not resolve external entities from the remote document
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            AnalyseXML2SoftInfo analysis = new AnalyseXML2SoftInfo();
            reader.setContentHandler(analysis);
            // Any parse, configuration or number error lands in the catch below, so callers get
            // null rather than an exception.
            reader.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return softInfo;
    }
}
