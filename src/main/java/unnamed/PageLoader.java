/*
 * Starts one asynchronous GET per URL on a shared HttpClient and gathers the body futures, in URL
 * order, into a PendingLoad without waiting for any of them.
 */
package unnamed;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Loads pages over HTTP in the background. */
public final class PageLoader {

    /**
     * Shared by every start call on this loader.
     */
    public final HttpClient client = HttpClient.newHttpClient();

    /** Begins loading every URL, sending each "Name: value" header, and gives the pending load. */
    public PendingLoad start(List<?> urls, List<?> headers, List<?> tags, PageFilter policy,
            LoadOptions options, long timeoutMillis) {
        List<CompletableFuture<String>> pages = new ArrayList<>();
        for (Object url : urls) {
            // URI.create throws IllegalArgumentException for a malformed URL; earlier URLs in the
            // list are already in flight by then.
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url.toString()))
                    .timeout(Duration.ofMillis(timeoutMillis));
            for (Object header : headers) {
                // Splits on the first colon only and trims, so "Accept: text/html" gives name
                // Accept and value text/html; a header with no colon has no second element and
                // throws ArrayIndexOutOfBoundsException.
                String[] nameAndValue = header.toString().split(":", 2);
                request.header(nameAndValue[0].trim(), nameAndValue[1].trim());
            }
            // Only the body string is kept, whatever the status code.
            pages.add(client.sendAsync(request.build(), HttpResponse.BodyHandlers.ofString())
                    .thenApply(HttpResponse::body));
        }
        return new PendingLoad(pages);
    }
}
