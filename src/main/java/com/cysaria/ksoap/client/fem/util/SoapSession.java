package com.cysaria.ksoap.client.fem.util;

import com.cysaria.ksoap.client.fem.auth.AuthConfig;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

/**
 * The state shared by every SOAP call: the session cookie the server last set, sent back with
 * each call, and the authentication header.
 */
public class SoapSession {
    public static String sessionCookie;

    /**
     * The SOAP header elements of every call: the AuthHeader that AuthConfig describes.
     */
    public static Element[] createHeaders() {
        AuthConfig config = new AuthConfig();
        Element header = new Element().createElement(config.getNamespace(), config.getHeaderName());
        addTextChild(header, config.getTokenName(), config.getToken());
        addTextChild(header, config.getAuIdName(), config.getAuIdValue());
        addTextChild(header, config.getAuTokenName(), config.getTokenValue());
        return new Element[]{header};
    }

    private static void addTextChild(Element parent, String name, String text) {
        Element child = parent.createElement(parent.getNamespace(), name);
        child.addChild(Node.TEXT, text);
        parent.addChild(Node.ELEMENT, child);
    }
}
