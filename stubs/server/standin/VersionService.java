/*
 * Stand-in for the app's version server, which can't be had here. A small HTTP server on this
 * machine: POST /version/sync/check with the app's versionNumber answers the newest version and
 * its APK's URL when the app's version is older, and empty values when it is current; GET of that
 * URL serves the APK, with its length, or 404 once the package is taken off (packageGone).
 * Start: VersionService.start(port, newestVersion) from a test or the start command.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class VersionService {
    private final String newestVersion;
    private final byte[] apk;
    private Http server;
    private String base;
    /** How many times the APK was fetched. */
    public int downloads;
    /** Set when the package is taken off the server, which then answers 404 for it. */
    public boolean packageGone;

    private VersionService(String newestVersion) throws IOException {
        this.newestVersion = newestVersion;
        // the package of the newest version: an archive holding its version
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            for (int i = 0; i < 2000; i++) {
                zip.write(("fetal monitor " + newestVersion + " line " + i + "\n").getBytes(StandardCharsets.UTF_8));
            }
            zip.closeEntry();
        }
        apk = bytes.toByteArray();
    }

    public static VersionService start(int port, String newestVersion) throws IOException {
        VersionService service = new VersionService(newestVersion);
        service.server = new Http(port, service::handle);
        service.base = "http://127.0.0.1:" + service.server.port();
        return service;
    }

    public static void main(String[] args) throws IOException {
        VersionService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8208, args.length > 1 ? args[1] : "2.0");
        System.out.println("version server stand-in at " + service.url());
    }

    /** The base URL the app's version client is pointed at. */
    public String url() {
        return base;
    }

    public int apkLength() {
        return apk.length;
    }

    public void stop() throws IOException {
        server.stop();
    }

    private void handle(Http.Exchange exchange) throws IOException {
        String apkPath = "/apk/fetalmonitor-" + newestVersion + ".apk";
        if ("POST".equals(exchange.method) && exchange.path.equals("/version/sync/check")) {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(exchange.body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            boolean older = compare(form.getOrDefault("versionNumber", ""), newestVersion) < 0;
            String json = older ? "{\"version\":\"" + newestVersion + "\",\"url\":\"" + base + apkPath + "\"}"
                    : "{\"version\":\"\",\"url\":\"\"}";
            exchange.reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else if ("GET".equals(exchange.method) && exchange.path.equals(apkPath) && !packageGone) {
            downloads++;
            exchange.reply(200, "application/vnd.android.package-archive", apk);
        } else {
            exchange.reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Compares dotted version numbers part by part; a part that is not a number counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
