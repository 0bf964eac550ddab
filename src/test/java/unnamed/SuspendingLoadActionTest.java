/*
 * Runs SuspendingLoadAction against a local HTTP server and against a closed port. load calls the
 * action's invoke with a completion that fills a future, then takes either the direct result or,
 * when invoke suspends, the future's value once it arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class SuspendingLoadActionTest {

    private static Object load(String... urls) throws Exception {
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        // Seen from Java, resumeWith takes the raw result: a value, or a Result.Failure.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome.complete(result);
            }
        };
        // Sends one header with every request, with a 5000 ms timeout.
        Object loaded = new SuspendingLoadAction(new CacheHost(), null, Arrays.asList(urls),
                List.of("X-Token: secret"), List.of(), new PageFilter(), new LoadOptions(), 5000)
                .invoke(null, completion);
        // Waits at most 10 seconds for a suspended load to resume.
        return loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome.get(10, TimeUnit.SECONDS) : loaded;
    }

    @Test
    public void loadsTheBodiesInOrderSendingTheHeaders() throws Exception {
        // Port 0 asks the system for any free port on loopback.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> tokens = new CopyOnWriteArrayList<>();
        // Records each request's header and echoes its path as the body, so the order of the
        // results can be checked.
        server.createContext("/", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("X-Token"));
            byte[] body = exchange.getRequestURI().getPath().getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Bodies come back in URL order.
            assertEquals(Arrays.asList("/first", "/second"), load(base + "/first", base + "/second"));
            // Every request carried the header.
            assertEquals(Arrays.asList("secret", "secret"), tokens);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aClosedPortReachesCompletionAsAFailure() throws Exception {
        int port;
        // Binding and then closing a socket finds a port with nothing listening, so the connection
        // is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Object outcome = load("http://127.0.0.1:" + port + "/");
        // The failure reaches completion as the ConnectException itself, not wrapped in another
        // exception.
        assertTrue(((Result.Failure) outcome).exception instanceof ConnectException);
    }
}
