/*
 * Carries query conditions (times, person details, paging, sort order and status) as a ksoap2
 * KvmSerializable so they can be sent as a SOAP parameter. ksoap2 walks indices 0 to
 * getPropertyCount()-1: it calls getPropertyInfo for the element name and type and getProperty for
 * the value when writing, and setProperty when reading. register must be called on an envelope
 * first so the type name maps to this class. The three index switches share one ordering that
 * differs from the field order, with page first and rows at index 8.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class CondtionInfo extends BaseObject {

    private String endTime;
    private String hospitalIdList;
    private String humanAge;
    private String humanRealName;
    private String humanSex;
    private String orderBy;
    /**
     * Primitive, so it defaults to 0 and is never sent as null; it is wire index 0.
     */
    private int page;
    private String processStatus;
    private int rows;
    private String signName;
    private String startTime;


    /**
     * @return endTime
     */

    public String getEndTime() {
        return endTime;
    }


    /**
     * @return hospitalIdList
     */

    public String getHospitalIdList() {
        return hospitalIdList;
    }


    /**
     * @return humanAge
     */

    public String getHumanAge() {
        return humanAge;
    }


    /**
     * @return humanRealName
     */

    public String getHumanRealName() {
        return humanRealName;
    }


    /**
     * @return humanSex
     */

    public String getHumanSex() {
        return humanSex;
    }


    /**
     * @return orderBy
     */

    public String getOrderBy() {
        return orderBy;
    }


    /**
     * @return page
     */

    public int getPage() {
        return page;
    }


    /**
     * @return processStatus
     */

    public String getProcessStatus() {
        return processStatus;
    }


    /**
     * Maps each wire index to its getter. page and rows come back boxed as Integer and the rest as
     * String, which may be null; indices outside 0 to 10 match no case and yield null.
     */
    @Override
    public Object getProperty(int index) {
        Object o = null;
        switch (index) {
            case 0:
                // Autoboxed to Integer, matching the INTEGER_CLASS type given for index 0 in
                // getPropertyInfo.
                o = getPage();
                break;
            case 1:
                o = getEndTime();
                break;
            case 2:
                o = getHospitalIdList();
                break;
            case 3:
                o = getHumanAge();
                break;
            case 4:
                o = getHumanRealName();
                break;
            case 5:
                o = getHumanSex();
                break;
            case 6:
                o = getOrderBy();
                break;
            case 7:
                o = getProcessStatus();
                break;
            case 8:
                o = getRows();
                break;
            case 9:
                o = getSignName();
                break;
            case 10:
                o = getStartTime();
                break;
        }
        return o;
    }


    /**
     * Must equal the number of cases handled by getProperty, getPropertyInfo and setProperty.
     * Adding a field means raising this count and adding a case at the same index in all three.
     */
    @Override
    public int getPropertyCount() {
        return 11;
    }


    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        // String is set first as the default, so only the two int indices, 0 and 8, need to
        // override the type.
        info.type = PropertyInfo.STRING_CLASS;
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "page";
                break;
            case 1:
                info.name = "endTime";
                break;
            case 2:
                info.name = "hospitalIdList";
                break;
            case 3:
                info.name = "humanAge";
                break;
            case 4:
                info.name = "humanRealName";
                break;
            case 5:
                info.name = "humanSex";
                break;
            case 6:
                info.name = "orderBy";
                break;
            case 7:
                info.name = "processStatus";
                break;
            case 8:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "rows";
                break;
            case 9:
                info.name = "signName";
                break;
            case 10:
                info.name = "startTime";
                break;
        }
    }


    /**
     * @return rows
     */

    public int getRows() {
        return rows;
    }


    /**
     * @return signName
     */

    public String getSignName() {
        return signName;
    }


    /**
     * @return startTime
     */

    public String getStartTime() {
        return startTime;
    }


    /**
     * Maps the element name "condtionInfo" in NAMESPACE to this class on the envelope, so
     * responses of that type are built as CondtionInfo and outgoing instances are tagged with it.
     * The spelling has to match the type name used on the wire.
     */
    @Override
    public void register(SoapSerializationEnvelope soap) {
        soap.addMapping(NAMESPACE, "condtionInfo",
                this.getClass());
    }


    /**
     * @param endTime endTime
     */

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    /**
     * @param hospitalIdList hospitalIdList
     */

    public void setHospitalIdList(String hospitalIdList) {
        this.hospitalIdList = hospitalIdList;
    }


    /**
     * @param humanAge humanAge
     */

    public void setHumanAge(String humanAge) {
        this.humanAge = humanAge;
    }


    /**
     * @param humanRealName humanRealName
     */

    public void setHumanRealName(String humanRealName) {
        this.humanRealName = humanRealName;
    }


    /**
     * @param humanSex humanSex
     */

    public void setHumanSex(String humanSex) {
        this.humanSex = humanSex;
    }


    /**
     * @param orderBy orderBy
     */

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }


    /**
     * @param page page
     */

    public void setPage(int page) {
        this.page = page;
    }


    /**
     * @param processStatus processStatus
     */

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }


    /**
     * Converts each incoming value through toString, so a null value throws NullPointerException
     * and unknown indices are ignored. For page and rows the text is parsed: "2" becomes 2, and
     * non-numeric text throws NumberFormatException.
     */
    @Override
    public void setProperty(int index, Object value) {
        switch (index) {
            case 0:
                setPage(Integer.parseInt(value.toString()));
                break;
            case 1:
                setEndTime(value.toString());
                break;
            case 2:
                setHospitalIdList(value.toString());
                break;
            case 3:
                setHumanAge(value.toString());
                break;
            case 4:
                setHumanRealName(value.toString());
                break;
            case 5:
                setHumanSex(value.toString());
                break;
            case 6:
                setOrderBy(value.toString());
                break;
            case 7:
                setProcessStatus(value.toString());
                break;
            case 8:
                // Same parsing as page at index 0: the text "20" sets rows to 20.
                setRows(Integer.parseInt(value.toString()));
                break;
            case 9:
                setSignName(value.toString());
                break;
            case 10:
                setStartTime(value.toString());
                break;
        }

    }


    /**
     * @param rows rows
     */

    public void setRows(int rows) {
        this.rows = rows;
    }


    /**
     * @param signName signName
     */

    public void setSignName(String signName) {
        this.signName = signName;
    }


    /**
     * @param startTime startTime
     */

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


}
