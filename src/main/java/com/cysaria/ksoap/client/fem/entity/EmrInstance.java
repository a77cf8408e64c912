/*
 * Holds nineteen text, Integer and Date values of a record and packages them for ksoap2 SOAP
 * transport. getPropertyInfo supplies each index's name and type, getProperty gives the value when
 * writing, and setProperty stores values parsed from a response, so these switches and
 * getPropertyCount share one order that follows the field declarations. createTimeString is
 * derived from createTime unless a string was stored explicitly. register must be applied to an
 * envelope so the "emrInstance" type resolves to this class.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class EmrInstance extends BaseObject implements Serializable {

    private String id;
    private String emrInfoId;
    private String localComplain;
    private String localTouch;
    private String remoteComplain;
    private String remoteTouch;
    private String remoteOffer;
    private String remoteDiagnosis;
    private String remoteAdvice;
    private String remoteRecipe;
    /**
     * Boxed Integer like state, so both can be null until set and are then sent as null.
     */
    private Integer beComplete;
    private Integer state;

    /**
     * Set directly or by setProperty at index 12; getCreateTimeString formats it only while
     * createTimeString is null.
     */
    private Date createTime;
    private Date updateTime;
    private String createUser;
    private String updateUser;

    /**
     * comeFrom and emrInfoSystemCode are plain text carried at indices 16 and 17.
     */
    private String comeFrom;
    private String emrInfoSystemCode;

    /**
     * Explicit text for the creation time; while it is null, getCreateTimeString derives the text
     * from createTime instead.
     */
    private String createTimeString;

    /**
     * @return beComplete
     */
    public Integer getBeComplete() {
        return beComplete;
    }


    /**
     * @return comeFrom
     */
    public String getComeFrom() {
        return comeFrom;
    }


    /**
     * @return createTime
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored string whenever one was set, even if it disagrees with createTime, and
     * returns null when both are null. Otherwise it formats createTime with the pattern
     * year-month-day and 24-hour time with seconds. The result is not cached, so every call
     * formats again in the default time zone.
     */
    public String getCreateTimeString() {
        if (createTimeString == null && createTime != null) {
            // A new SimpleDateFormat is made on each call, since that class keeps mutable state
            // and is not safe to share across threads.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return simpleDateFormat.format(createTime);
        }
        return createTimeString;
    }


    /**
     * @return createUser
     */
    public String getCreateUser() {
        return createUser;
    }


    /**
     * @return emrInfoId
     */
    public String getEmrInfoId() {
        return emrInfoId;
    }

    public String getEmrInfoSystemCode() {
        return emrInfoSystemCode;
    }


    /**
     * @return id
     */
    public String getId() {
        return id;
    }


    /**
     * @return localComplain
     */
    public String getLocalComplain() {
        return localComplain;
    }


    /**
     * @return localTouch
     */
    public String getLocalTouch() {
        return localTouch;
    }


    /**
     * Values come straight from the getters: Integer for indices 10 and 11, Date for 12 and 13,
     * and String elsewhere, any of which may be null. Unknown indices return null.
     */
    @Override
    public Object getProperty(int index) {
        Object o = null;
        switch (index) {
            case 0:
                o = getId();
                break;
            case 1:
                o = getEmrInfoId();
                break;
            case 2:
                o = getLocalComplain();
                break;
            case 3:
                o = getLocalTouch();
                break;
            case 4:
                o = getRemoteComplain();
                break;
            case 5:
                o = getRemoteTouch();
                break;
            case 6:
                o = getRemoteOffer();
                break;
            case 7:
                o = getRemoteDiagnosis();
                break;
            case 8:
                o = getRemoteAdvice();
                break;
            case 9:
                o = getRemoteRecipe();
                break;
            case 10:
                o = getBeComplete();
                break;
            case 11:
                o = getState();
                break;
            case 12:
                o = getCreateTime();
                break;
            case 13:
                o = getUpdateTime();
                break;
            case 14:
                o = getCreateUser();
                break;
            case 15:
                o = getUpdateUser();
                break;
            case 16:
                o = getComeFrom();
                break;
            case 17:
                o = getEmrInfoSystemCode();
                break;
            case 18:
                // Uses the getter rather than the field, so the formatted createTime is sent when
                // no string was stored.
                o = getCreateTimeString();
                break;
        }
        return o;
    }


    /**
     * Nineteen, one for each case 0 to 18 in the index switches; the count and all three switches
     * have to change together.
     */
    @Override
    public int getPropertyCount() {
        return 19;
    }


    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        // String is the default type; only indices 10 to 13 override it.
        info.type = PropertyInfo.STRING_CLASS;
        switch (index) {
            case 0:
                info.name = "id";
                break;
            case 1:
                info.name = "emrInfoId";
                break;
            case 2:
                info.name = "localComplain";
                break;
            case 3:
                info.name = "localTouch";
                break;
            case 4:
                info.name = "remoteComplain";
                break;
            case 5:
                info.name = "remoteTouch";
                break;
            case 6:
                info.name = "remoteOffer";
                break;
            case 7:
                info.name = "remoteDiagnosis";
                break;
            case 8:
                info.name = "remoteAdvice";
                break;
            case 9:
                info.name = "remoteRecipe";
                break;
            case 10:
                // beComplete and state are declared as integers so ksoap2 writes them as numeric
                // elements.
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "beComplete";
                break;
            case 11:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "state";
                break;
            case 12:
                // new Date().getClass() evaluates to java.util.Date's Class; the instance itself
                // is discarded.
                info.type = new java.util.Date().getClass();
                info.name = "createTime";
                break;
            case 13:
                info.type = new java.util.Date().getClass();
                info.name = "updateTime";
                break;
            case 14:
                info.name = "createUser";
                break;
            case 15:
                info.name = "updateUser";
                break;
            case 16:
                info.name = "comeFrom";
                break;
            case 17:
                info.name = "emrInfoSystemCode";
                break;
            case 18:
                info.name = "createTimeString";
                break;
        }
    }


    /**
     * @return remoteAdvice
     */
    public String getRemoteAdvice() {
        return remoteAdvice;
    }


    /**
     * @return remoteComplain
     */
    public String getRemoteComplain() {
        return remoteComplain;
    }


    /**
     * @return remoteDiagnosis
     */
    public String getRemoteDiagnosis() {
        return remoteDiagnosis;
    }


    /**
     * @return remoteOffer
     */
    public String getRemoteOffer() {
        return remoteOffer;
    }


    /**
     * @return remoteRecipe
     */
    public String getRemoteRecipe() {
        return remoteRecipe;
    }


    /**
     * @return remoteTouch
     */
    public String getRemoteTouch() {
        return remoteTouch;
    }


    /**
     * @return state
     */
    public Integer getState() {
        return state;
    }


    /**
     * @return updateTime
     */
    public Date getUpdateTime() {
        return updateTime;
    }


    /**
     * @return updateUser
     */
    public String getUpdateUser() {
        return updateUser;
    }


    /**
     * Maps "emrInstance" in NAMESPACE to this class, so ksoap2 builds EmrInstance objects for that
     * type when parsing and tags outgoing ones with it.
     */
    @Override
    public void register(SoapSerializationEnvelope soap) {
        soap.addMapping(NAMESPACE, "emrInstance",
                this.getClass());
    }


    /**
     * @param beComplete beComplete
     */
    public void setBeComplete(Integer beComplete) {
        this.beComplete = beComplete;
    }


    /**
     * @param comeFrom comeFrom
     */
    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }


    /**
     * @param createTime createTime
     */
    public void setCreateTime(Date createTime) {
        // Changing createTime also changes what getCreateTimeString returns, but only while no
        // explicit string is stored.
        this.createTime = createTime;
    }

    /**
     * Once this is non-null the string overrides the derived text; passing null restores
     * formatting from createTime.
     */
    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }


    /**
     * @param createUser createUser
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }


    /**
     * @param emrInfoId emrInfoId
     */
    public void setEmrInfoId(String emrInfoId) {
        this.emrInfoId = emrInfoId;
    }

    public void setEmrInfoSystemCode(String emrInfoSystemCode) {
        this.emrInfoSystemCode = emrInfoSystemCode;
    }

    /**
     * @param id id
     */
    public void setId(String id) {
        this.id = id;
    }


    /**
     * @param localComplain localComplain
     */
    public void setLocalComplain(String localComplain) {
        this.localComplain = localComplain;
    }


    /**
     * @param localTouch localTouch
     */
    public void setLocalTouch(String localTouch) {
        this.localTouch = localTouch;
    }


    /**
     * A null value throws NullPointerException for the text and Integer indices, because they call
     * value.toString(). The Date indices 12 and 13 accept null through the cast, and indices
     * outside 0 to 18 are ignored.
     */
    @Override
    public void setProperty(int index, Object value) {
        switch (index) {
            case 0:
                setId(value.toString());
                break;
            case 1:
                setEmrInfoId(value.toString());
                break;
            case 2:
                setLocalComplain(value.toString());
                break;
            case 3:
                setLocalTouch(value.toString());
                break;
            case 4:
                setRemoteComplain(value.toString());
                break;
            case 5:
                setRemoteTouch(value.toString());
                break;
            case 6:
                setRemoteOffer(value.toString());
                break;
            case 7:
                setRemoteDiagnosis(value.toString());
                break;
            case 8:
                setRemoteAdvice(value.toString());
                break;
            case 9:
                setRemoteRecipe(value.toString());
                break;
            case 10:
                // Integer.valueOf parses the text into a boxed Integer, so "1" gives 1 and
                // non-numeric text throws NumberFormatException.
                setBeComplete(Integer.valueOf(value.toString()));
                break;
            case 11:
                // Same parsing as index 10; an empty string throws NumberFormatException.
                setState(Integer.valueOf(value.toString()));
                break;
            case 12:
                // A non-null value must already be a Date; any other type throws
                // ClassCastException.
                setCreateTime((Date) value);
                break;
            case 13:
                // Same cast as index 12, applied to updateTime.
                setUpdateTime((Date) value);
                break;
            case 14:
                setCreateUser(value.toString());
                break;
            case 15:
                setUpdateUser(value.toString());
                break;
            case 16:
                setComeFrom(value.toString());
                break;
            case 17:
                setEmrInfoSystemCode(value.toString());
                break;
            case 18:
                // Storing the text here makes getCreateTimeString return it from then on instead
                // of formatting createTime.
                setCreateTimeString(value.toString());
                break;
        }

    }


    /**
     * @param remoteAdvice remoteAdvice
     */
    public void setRemoteAdvice(String remoteAdvice) {
        this.remoteAdvice = remoteAdvice;
    }


    /**
     * @param remoteComplain remoteComplain
     */
    public void setRemoteComplain(String remoteComplain) {
        this.remoteComplain = remoteComplain;
    }


    /**
     * @param remoteDiagnosis remoteDiagnosis
     */
    public void setRemoteDiagnosis(String remoteDiagnosis) {
        this.remoteDiagnosis = remoteDiagnosis;
    }


    /**
     * @param remoteOffer remoteOffer
     */
    public void setRemoteOffer(String remoteOffer) {
        this.remoteOffer = remoteOffer;
    }


    /**
     * @param remoteRecipe remoteRecipe
     */
    public void setRemoteRecipe(String remoteRecipe) {
        this.remoteRecipe = remoteRecipe;
    }


    /**
     * @param remoteTouch remoteTouch
     */
    public void setRemoteTouch(String remoteTouch) {
        this.remoteTouch = remoteTouch;
    }


    /**
     * @param state state
     */
    public void setState(Integer state) {
        this.state = state;
    }


    /**
     * @param updateTime updateTime
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * @param updateUser updateUser
     */
    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

}
