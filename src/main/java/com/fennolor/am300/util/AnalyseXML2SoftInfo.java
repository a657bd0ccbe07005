/*
 * Parses an XML string with SAX into a SoftInfo whose PackageInfo holds a package name, version
 * name and version code, next to a size, a download path and two message texts. getRemoteSoftInfo
 * sets an entity resolver that gives empty input for every external entity, then parses with a new
 * handler. startElement records the current tag and creates a fresh SoftInfo on a softInfo
 * element, and characters writes the text into the field matching that tag. The result lives in a
 * static field shared by all instances and calls, and any exception during parsing returns null.
 */
package com.fennolor.am300.util;

import android.content.pm.PackageInfo;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 *  解析xml文件，转换为SoftInfo对象
 */
public class AnalyseXML2SoftInfo extends DefaultHandler {
    /**
     * Static, so the value returned is whatever the latest parse left here, including a SoftInfo
     * from an earlier call when the new XML has no softInfo element.
     */
    private static SoftInfo softInfo; //要转换的对象
    private String tagName = null; //解析的标签名
    private final StringBuilder text = new StringBuilder();

    //文档开始
    public void startDocument() throws SAXException {
    }
    //文档结束
    public void endDocument() throws SAXException {
    }
    //开始标签
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        // A parser that is not namespace aware reports an empty localName, so the qualified name
        // is used instead.
        String name = (localName == null || localName.length() == 0) ? qName : localName;
        tagName = name.trim();
        // Text is collected per element, since SAX may deliver one element's text in several
        // characters calls.
        text.setLength(0);
        if ("softInfo".equals(name)) {
            softInfo = new SoftInfo();
            softInfo.mPackageInfo = new PackageInfo();
        }
    }
    //结束标签
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // Clearing the tag keeps whitespace between elements from overwriting the last field that
        // was read.
        tagName = "";
    }
    //字符串
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        // Each chunk is added to the buffer and the field is set again from the full text gathered
        // so far.
        text.append(ch, start, length);
        String str = text.toString();
        if ("name".equals(tagName)) {
            softInfo.mPackageInfo.packageName = str;
        } else if("versionname".equals(tagName)){
            softInfo.mPackageInfo.versionName = str;
        } else if("versionCode".equals(tagName)){
            // Integer.valueOf throws on text that is not a plain integer, and that exception makes
            // getRemoteSoftInfo return null.
            softInfo.mPackageInfo.versionCode= Integer.valueOf(str);
        } else if("size".equals(tagName)){
            softInfo.size = Integer.valueOf(str);
        } else if("downaddress".equals(tagName)){
            softInfo.downLoadPath = str;
        }else if("updatamsg_zh".equals(tagName)){
            softInfo.msg_zh = str;
        }else if("updatamsg_en".equals(tagName)){
            softInfo.msg_EN = str;
        }
    }
    public SoftInfo getSoftInfo(){
        return softInfo;
    }

    public static SoftInfo getRemoteSoftInfo(String xml){
        try{
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();
            //不加载外部实体
            xmlReader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            //关联上自定义的DefaultHandler
            AnalyseXML2SoftInfo handler = new AnalyseXML2SoftInfo();
            xmlReader.setContentHandler(handler);
            xmlReader.parse(new InputSource(new StringReader(xml)));
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
        return softInfo;
    }

    public static class SoftInfo{
        public PackageInfo mPackageInfo;
        public int size;
        public String downLoadPath;
        public String msg_zh;
        public String msg_EN;
    }
}
