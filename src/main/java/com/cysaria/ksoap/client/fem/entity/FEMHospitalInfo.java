/*
 * Pairs an id and a title string as a two-property ksoap2 KvmSerializable entity. Index 0 is id
 * and index 1 is title in every switch, both typed as strings, and register ties the
 * "femHospitalInfo" type name in NAMESPACE to this class on an envelope.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FEMHospitalInfo extends BaseObject {

    /**
     * Package-private rather than private, so classes in this package can read and write them
     * without the accessors.
     */
    String id;
    String title;


    /**
     * @return id
     */

    public String getId() {
        return id;
    }


    @Override
    public Object getProperty(int index) {
        // Indices other than 0 and 1 return null.
        Object o = null;
        switch (index) {
            case 0:
                o = getId();
                break;
            case 1:
                o = getTitle();
                break;
        }
        return o;
    }


    @Override
    public int getPropertyCount() {
        return 2;
    }


    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        info.type = PropertyInfo.STRING_CLASS;
        switch (index) {
            case 0:
                info.name = "id";
                break;
            case 1:
                info.name = "title";
                break;
        }
    }


    /**
     * @return title
     */

    public String getTitle() {
        return title;
    }


    @Override
    public void register(SoapSerializationEnvelope soap) {
        soap.addMapping(NAMESPACE, "femHospitalInfo",
                this.getClass());
    }


    /**
     * @param id id
     */

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Both cases call value.toString(), so a null value throws NullPointerException; other indices
     * are ignored.
     */
    @Override
    public void setProperty(int index, Object value) {
        switch (index) {
            case 0:
                setId(value.toString());
                break;
            case 1:
                setTitle(value.toString());
                break;
        }

    }


    /**
     * @param title title
     */

    public void setTitle(String title) {
        this.title = title;
    }


}
