package com.cysaria.ksoap.client.fem.util;

import com.cysaria.ksoap.client.fem.auth.AuthConfig;

import org.kxml2.kdom.Element;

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
        Element header = new Element(config.getNamespace(), config.getHeaderName());
        header.addChild(config.getTokenName(), config.getToken());
        header.addChild(config.getAuIdName(), config.getAuIdValue());
        header.addChild(config.getAuTokenName(), config.getTokenValue());
        return new Element[]{header};
    }
}
