/*
 * Abstract base for SOAP entities: each subclass is a ksoap2 KvmSerializable and registers its own
 * type mapping on an envelope under NAMESPACE.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.io.Serializable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * 实体基类.
 */
public abstract class BaseObject implements Serializable, KvmSerializable {
    public static final String NAMESPACE = "http://ws.service.cysaria.com";

    protected BaseObject() {
    }


    public abstract void register(SoapSerializationEnvelope soap);
}
