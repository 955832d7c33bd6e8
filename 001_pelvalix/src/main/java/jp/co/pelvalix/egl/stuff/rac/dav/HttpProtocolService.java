/*
 * Wraps a java.net.http HttpClient pinned to HTTP/1.1. PlayClient finds it by the "http" scheme
 * from getProtocol and calls send for each WebDAV method, including PROPFIND and MKCOL. It gets
 * the body back as an unread stream that the caller must close.
 */
package jp.co.pelvalix.egl.stuff.rac.dav;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * The http protocol of PlayClient: sends one request, with any method name, and hands back the
 * answer.
 */
public class HttpProtocolService {

    private HttpClient mClient = HttpClient.newBuilder()
                                           .version(HttpClient.Version.HTTP_1_1)
                                           .build();

    public HttpProtocolService() {
    }

    String getProtocol() {
        return "http";
    }

    /**
     * headers holds name, value pairs. A null body sends none.
     */
    HttpResponse<InputStream> send(String method, URI uri, String[] headers, String body)
        throws IOException {
        HttpRequest.Builder request = HttpRequest.newBuilder(uri).method(method,
            body == null ? HttpRequest.BodyPublishers.noBody()
                         : HttpRequest.BodyPublishers.ofString(body));
        // Headers are read in pairs, and an odd trailing name is ignored: {"Depth","1","X"} sends
        // only Depth.
        for (int i = 0; i + 1 < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        try {
            return mClient.send(request.build(), HttpResponse.BodyHandlers.ofInputStream());
        } catch (InterruptedException e) {
            // Sets the interrupt flag again before the interruption becomes an IOException, so
            // callers that only catch IOException can still see that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException(method + " " + uri);
        }
    }
}
