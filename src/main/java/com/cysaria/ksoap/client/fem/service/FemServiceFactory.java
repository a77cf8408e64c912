/*
 * Builds FemWebService clients. Each call wraps the given endpoint URL with the fixed
 * FEMWebService service name and with header elements from SoapSession.createHeaders, which the
 * client places in every request envelope.
 */
package com.cysaria.ksoap.client.fem.service;

import com.cysaria.ksoap.client.fem.util.SoapSession;

import java.util.logging.Logger;

import javax.xml.namespace.QName;

public class FemServiceFactory {
    private static final Logger LOGGER = Logger.getLogger(FemServiceFactory.class.getName());
    private static String serviceUrl = "http://203.0.113.84:8211/fetalmonitor/services/soap/fetalmonitor?wsdl";
    private static final QName SERVICE_NAME = new QName("http://fetalMonitor.freelance.com", "FEMWebService");
    /**
     * Creates a web service client for the given endpoint URL.
     */
    public static FemWebService createService(String endpointUrl) {
        return new FemWebServiceClient(endpointUrl, SERVICE_NAME, SoapSession.createHeaders());
    }
}
