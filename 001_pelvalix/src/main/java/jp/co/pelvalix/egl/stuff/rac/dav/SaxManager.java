package jp.co.pelvalix.egl.stuff.rac.dav;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URI;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a WebDAV multistatus answer into one Hashtable a response. Each DAV: element without
 * child elements is kept under "a:" and its local name, whatever prefix the server used; an empty
 * element such as collection is kept with the value "". a:getlastmodified becomes milliseconds
 * since 1970, a:href an absolute URL, and a missing a:displayname is taken from the href.
 */
public class SaxManager {

    private static final String DAV = "DAV:";
    private static final String KEY_PREFIX = "a:";

    /**
     * @param is the answer of PlayClient.getSubResourcePath
     * @param hasHeader true to leave out the first response, the requested folder itself
     * @param isLocalHost true when the server is this machine: it may name itself otherwise than
     *        the requested URL does, so hrefs keep only their path and get the requested host
     * @return the responses, or null when the answer cannot be read
     */
    public List getAllResoucesData(InputStream is, boolean hasHeader, boolean isLocalHost) {
        final URI base = (is instanceof PlayClient.Answer) ? ((PlayClient.Answer) is).mURI : null;
        final List list = new ArrayList();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.newSAXParser().parse(is, new DefaultHandler() {
                Hashtable response;
                StringBuffer text = new StringBuffer();
                boolean leaf;

                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }

                public void startElement(String uri, String local, String qName, Attributes atts) {
                    if (DAV.equals(uri) && local.equals("response")) {
                        response = new Hashtable();
                    }
                    text.setLength(0);
                    leaf = true;
                }

                public void characters(char[] ch, int start, int length) {
                    text.append(ch, start, length);
                }

                public void endElement(String uri, String local, String qName) {
                    if (!DAV.equals(uri) || response == null) {
                        leaf = false;
                        return;
                    }
                    if (local.equals("response")) {
                        list.add(response);
                        response = null;
                    } else if (leaf) {
                        response.put(KEY_PREFIX + local, text.toString().trim());
                    }
                    leaf = false;
                }
            });
            is.close();
        } catch (Exception e) {
            return null;
        }

        if (hasHeader && !list.isEmpty()) {
            list.remove(0);
        }
        for (int i = 0; i < list.size(); i++) {
            complete((Hashtable) list.get(i), base, isLocalHost);
        }
        return list;
    }

    private void complete(Hashtable response, URI base, boolean isLocalHost) {
        String href = (String) response.get(KEY_PREFIX + "href");
        if (href != null) {
            URI uri = URI.create(href);
            if (base != null) {
                uri = base.resolve(isLocalHost ? URI.create(uri.getRawPath()) : uri);
                response.put(KEY_PREFIX + "href", uri.toString());
            }
            if (response.get(KEY_PREFIX + "displayname") == null) {
                String path = uri.getPath();
                if (path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                response.put(KEY_PREFIX + "displayname", path.substring(path.lastIndexOf('/') + 1));
            }
        }
        String date = (String) response.get(KEY_PREFIX + "getlastmodified");
        if (date != null) {
            try {
                long time = ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME)
                                         .toInstant().toEpochMilli();
                response.put(KEY_PREFIX + "getlastmodified", String.valueOf(time));
            } catch (Exception e) {
            }
        }
    }
}
