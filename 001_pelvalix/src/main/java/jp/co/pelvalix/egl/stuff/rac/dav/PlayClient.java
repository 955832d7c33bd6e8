package jp.co.pelvalix.egl.stuff.rac.dav;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.http.HttpResponse;
import java.util.Hashtable;
import java.util.List;

/**
 * WebDAV client: lists, checks, creates, copies and deletes resources on the server through the
 * protocol service registered for the URL's scheme.
 */
public class PlayClient {

    private static final String PROPFIND_BODY =
        "<?xml version=\"1.0\" encoding=\"utf-8\"?><D:propfind xmlns:D=\"DAV:\"><D:allprop/></D:propfind>";

    private static Hashtable sServices = new Hashtable();

    /**
     * The PROPFIND answer, which remembers the URL it came from so relative hrefs can be resolved.
     */
    static class Answer extends FilterInputStream {
        URI mURI;

        Answer(InputStream in, URI uri) {
            super(in);
            mURI = uri;
        }
    }

    public static void addProtocolService(HttpProtocolService service) {
        sServices.put(service.getProtocol(), service);
    }

    /**
     * Sends PROPFIND with the given depth. Returns the multistatus body, or null when the server
     * answers anything else (a missing resource, for example).
     */
    public static InputStream getSubResourcePath(String url, int depth) throws IOException {
        URI uri = toURI(new URL(url));
        HttpResponse<InputStream> res = getService(uri).send("PROPFIND", uri,
            new String[] {"Depth", String.valueOf(depth), "Content-Type", "text/xml; charset=utf-8"},
            PROPFIND_BODY);
        if (res.statusCode() != 207) {
            res.body().close();
            return null;
        }
        return new Answer(res.body(), uri);
    }

    public static boolean head(URL url) throws IOException {
        return request("HEAD", url, new String[0]) / 100 == 2;
    }

    public static boolean delete(URL url) throws IOException {
        return request("DELETE", url, new String[0]) / 100 == 2;
    }

    /**
     * MKCOL: true when the folder has been made, false when the server refuses (it exists already,
     * or its parent is missing).
     */
    public static boolean create(URL url) throws IOException {
        return request("MKCOL", url, new String[0]) == 201;
    }

    /**
     * Copies a file, or a folder with everything below it, to "to". Members whose name is in
     * excludes (ignoring case) are left out, at every level. Folders already at the destination are
     * kept and filled; files there are overwritten.
     */
    public static boolean copy(URL from, URL to, List excludes) throws IOException {
        InputStream is = getSubResourcePath(from.toString(), 1);
        if (is == null) {
            return false;
        }
        List responses = new SaxManager().getAllResoucesData(is, false, false);
        if (responses == null || responses.isEmpty()) {
            return false;
        }
        if (((Hashtable) responses.get(0)).get("a:collection") == null) {
            int status = request("COPY", from, new String[] {
                "Destination", toURI(to).toString(), "Depth", "0", "Overwrite", "T"});
            return status / 100 == 2;
        }
        int status = request("MKCOL", to, new String[0]);
        if (status != 201 && status != 405) {
            return false;
        }
        String toURL = to.toString().endsWith("/") ? to.toString() : to + "/";
        boolean ok = true;
        for (int i = 1; i < responses.size(); i++) {
            Hashtable member = (Hashtable) responses.get(i);
            if (isExcluded((String) member.get("a:displayname"), excludes)) {
                continue;
            }
            String href = (String) member.get("a:href");
            if (href.endsWith("/")) {
                href = href.substring(0, href.length() - 1);
            }
            String segment = href.substring(href.lastIndexOf('/') + 1);
            ok = copy(new URL(href), new URL(toURL + segment), excludes) && ok;
        }
        return ok;
    }

    private static boolean isExcluded(String name, List excludes) {
        for (int i = 0; excludes != null && i < excludes.size(); i++) {
            if (((String) excludes.get(i)).equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private static int request(String method, URL url, String[] headers) throws IOException {
        URI uri = toURI(url);
        HttpResponse<InputStream> res = getService(uri).send(method, uri, headers, null);
        res.body().close();
        return res.statusCode();
    }

    private static HttpProtocolService getService(URI uri) throws IOException {
        HttpProtocolService service = (HttpProtocolService) sServices.get(uri.getScheme());
        if (service == null) {
            throw new MalformedURLException("no protocol service for " + uri);
        }
        return service;
    }

    /**
     * An already encoded URL is taken as it is; one with characters a URI does not allow, such as
     * spaces, is encoded.
     */
    private static URI toURI(URL url) throws IOException {
        try {
            return url.toURI();
        } catch (URISyntaxException e) {
            try {
                return new URI(url.getProtocol(), url.getAuthority(), url.getPath(), url.getQuery(), null);
            } catch (URISyntaxException e2) {
                throw new MalformedURLException(e2.getMessage());
            }
        }
    }
}
