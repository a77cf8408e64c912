/*
 * Stand-in for the ksoap2 SOAP client library: a primitive (text-only) value read from a reply.
 */
package wporg.ksoap2.serialization;

public class j {
    private final String value;

    j(String value) {
        this.value = value;
    }

    /** The value as the reply wrote it. */
    public Object d() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
