/*
 * Stand-in for the ksoap2 SOAP client library, which no registry serves under these names:
 * an HTTP header (name and value) sent with a call or read from its response.
 */
package wporg.ksoap2;

public class a {
    private final String key;
    private final String value;

    public a(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** The header's name. */
    public String a() {
        return key;
    }

    /** The header's value. */
    public String b() {
        return value;
    }
}
