/*
 * An Application that publishes itself through a static instance, holds the current FEMInfos given
 * by other code, and builds one shared SOAP client on first use. getSoapClient uses double-checked
 * locking on a volatile field, so callers arriving together create just one client. The server
 * address is read from UserInfoPrefs only at that creation, so a later change to the setting does
 * not reach the existing client. getInstance returns null until onCreate has run.
 */
package com.cysaria.fetalmonitor.application;

import android.app.Application;
import android.content.Context;

import com.cysaria.fetalmonitor.manager.CrashManager;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.service.FemServiceFactory;
import com.cysaria.ksoap.client.fem.service.FemWebService;

public class FetalMonitorApplication extends Application {
    private static FetalMonitorApplication instance;
    private FEMInfos femInfos;

    /**
     * volatile lets other threads see the fully built client once it is written inside the lock.
     */
    private volatile FemWebService soapClient;

    public static FetalMonitorApplication getInstance() {
        return instance;
    }

    public void setFemInfos(FEMInfos femInfos) {
        this.femInfos = femInfos;
    }

    public FemWebService getSoapClient() {
        if(soapClient == null) {
            synchronized (FetalMonitorApplication.class) {
                // This second check is needed because another thread may have created the client
                // while this one waited for the lock.
                if(soapClient == null) {
                    // The setting key_soap_url points the client at another server.
                    String baseUrl = UserInfoPrefs.getStringWithDefault("key_soap_url",
                            "http://server.example:8211/fetalmonitor/services/soap/fetalmonitor?wsdl");
                    soapClient = FemServiceFactory.createService(baseUrl);
                }
            }
        }
        return soapClient;
    }

    public Context getAppContext() {
        return this.getApplicationContext();
    }

    public FEMInfos getFemInfos() {
        return femInfos;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before the crash manager starts.
        instance = this;
        CrashManager.init(this);
    }
}
