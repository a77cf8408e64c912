/*
 * Part of the stand-in servers (FemService, VersionService): a minimal HTTP/1.1 server on this
 * machine, one request per connection, that keeps header names exactly as its handlers write
 * them (the app's SOAP client looks for "Set-Cookie" to the letter).
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accepts connections on the loopback address on a daemon thread and serves each on its own daemon
 * thread: it parses the request line, headers and a Content-Length body into an Exchange, passes
 * that to the handler, and writes back the status, headers and response, turning a handler
 * exception into a 500 whose body is the exception's text.
 */
public class Http {
    /** A request and the answer its handler writes. */
    public static class Exchange {
        public String method;
        public String path;
        public final Map<String, String> requestHeaders = new LinkedHashMap<>();
        public byte[] body;
        public int status = 200;
        public final Map<String, String> responseHeaders = new LinkedHashMap<>();
        public byte[] response = new byte[0];

        public String header(String name) {
            for (Map.Entry<String, String> h : requestHeaders.entrySet()) {
                if (h.getKey().equalsIgnoreCase(name)) {
                    return h.getValue();
                }
            }
            return null;
        }

        public void reply(int status, String type, byte[] data) {
            this.status = status;
            responseHeaders.put("Content-Type", type);
            response = data;
        }
    }

    public interface Handler {
        void handle(Exchange exchange) throws Exception;
    }

    private final ServerSocket socket;

    public Http(int port, Handler handler) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    Thread worker = new Thread(() -> serve(connection, handler), "stand-in request");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in server");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private static void serve(Socket connection, Handler handler) {
        try (Socket c = connection) {
            InputStream in = c.getInputStream();
            Exchange exchange = new Exchange();
            String[] requestLine = line(in).split(" ");
            exchange.method = requestLine[0];
            exchange.path = requestLine[1];
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                exchange.requestHeaders.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
            String length = exchange.header("Content-Length");
            // A request without Content-Length gets an empty body; a chunked body, which HTTP/1.1
            // servers generally decode, is not read here.
            exchange.body = in.readNBytes(length == null ? 0 : Integer.parseInt(length));
            try {
                handler.handle(exchange);
            } catch (Exception e) {
                exchange.reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 " + exchange.status + " " + (exchange.status < 400 ? "OK" : "Error") + "\r\n");
            exchange.responseHeaders.put("Content-Length", String.valueOf(exchange.response.length));
            exchange.responseHeaders.put("Connection", "close");
            for (Map.Entry<String, String> h : exchange.responseHeaders.entrySet()) {
                head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
            }
            OutputStream out = c.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(exchange.response);
            out.flush();
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                bytes.write(b);
            }
        }
        return bytes.toString("UTF-8");
    }
}
