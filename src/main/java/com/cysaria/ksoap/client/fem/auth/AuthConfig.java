/*
 * Holds the settings for a SOAP authentication header: the namespace, the header and element
 * names, and a user name and password from which getToken builds the token text. Callers set the
 * user name and password first, then read getToken and the name getters when assembling the
 * header.
 */
package com.cysaria.ksoap.client.fem.auth;

import com.cysaria.ksoap.client.fem.util.StringUtil;
import com.cysaria.ksoap.client.fem.util.codec.binary.Base64Codec;
import com.cysaria.ksoap.client.fem.util.codec.text.TextCodec;

/**
 * 请求验证配置
 */
public class AuthConfig {
    private String namespace = "http://auth.provider.example/";
    private String headerName = "AuthHeader";
    private String tokenElementName = "Token";
    private String tokenName;
    private String password;
    private String auIdName = "AuId";
    private String auIdValue = "";
    private String auTokenName = "AuToken";
    private String tokenValue = "";

    /**
     * Returns the empty string when StringUtil reports the user name as empty, and the bare user
     * name when no password is set. Otherwise it returns the Base64 of "name-password", so for
     * user "u" and password "p" the encoded input is "u-p".
     */
    public String getToken() {
        String token = "";
        if (StringUtil.isNotEmpty(tokenName)) {
            token = tokenName;
            if (StringUtil.isNotEmpty(password)) {
                byte[] bytesSource = TextCodec.toBytes(tokenName + "-" + password);
                token = new String(Base64Codec.encode(bytesSource));
            }
        }
        return token;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setUserName(String userName) {
        this.tokenName = userName;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTokenName() {
        return tokenElementName;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public String getAuIdName() {
        return auIdName;
    }

    public String getAuIdValue() {
        return auIdValue;
    }

    public String getAuTokenName() {
        return auTokenName;
    }

}
