/*
 * Represents an expression-term record for ksoap2 SOAP transport, with eleven values exposed by
 * index: ids and text as strings, levelNum and orderNum as Integer, and createTime as a Date.
 * getPropertyInfo names and types each index, getProperty reads it for writing and setProperty
 * fills it from a parsed response, so all three switches and getPropertyCount must keep the same
 * order. register ties the "emrExpressTerms" type name to this class on an envelope.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class EmrExpressTerms extends BaseObject {

    private String id;
    private String classified;
    private Date createTime;
    private String expression;
    /**
     * Boxed Integer, so unlike a primitive it can be null when never set; getProperty then yields
     * null at index 8.
     */
    private Integer levelNum;
    private Integer orderNum;
    private String parentId;
    private String scope;
    private String x1;
    private String x2;
    private String x3;


    /**
     * @return classified
     */

    public String getClassified() {
        return classified;
    }


    /**
     * @return createTime
     */

    public Date getCreateTime() {
        return createTime;
    }


    /**
     * @return expression
     */

    public String getExpression() {
        return expression;
    }


    /**
     * @return id
     */

    public String getId() {
        return id;
    }


    /**
     * @return levelNum
     */

    public Integer getLevelNum() {
        return levelNum;
    }


    /**
     * @return orderNum
     */

    public Integer getOrderNum() {
        return orderNum;
    }


    /**
     * @return parentId
     */

    public String getParentId() {
        return parentId;
    }


    /**
     * This index order (id, parentId, classified, scope, expression, x1 to x3, levelNum, orderNum,
     * createTime) is the wire order, which differs from the field declaration order. Unknown
     * indices return null.
     */
    @Override
    public Object getProperty(int index) {
        Object o = null;
        switch (index) {
            case 0:
                o = getId();
                break;
            case 1:
                o = getParentId();
                break;
            case 2:
                o = getClassified();
                break;
            case 3:
                o = getScope();
                break;
            case 4:
                o = getExpression();
                break;
            case 5:
                o = getX1();
                break;
            case 6:
                o = getX2();
                break;
            case 7:
                o = getX3();
                break;
            case 8:
                o = getLevelNum();
                break;
            case 9:
                o = getOrderNum();
                break;
            case 10:
                o = getCreateTime();
                break;
        }
        return o;
    }


    @Override
    public int getPropertyCount() {
        // Eleven, matching cases 0 to 10 in each index switch; the count and the cases have to
        // change together.
        return 11;
    }


    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        // Defaults every index to string, so only indices 8, 9 and 10 set their own type.
        info.type = PropertyInfo.STRING_CLASS;
        switch (index) {
            case 0:
                info.name = "id";
                break;
            case 1:
                info.name = "parentId";
                break;
            case 2:
                info.name = "classified";
                break;
            case 3:
                info.name = "scope";
                break;
            case 4:
                info.name = "expression";
                break;
            case 5:
                info.name = "x1";
                break;
            case 6:
                info.name = "x2";
                break;
            case 7:
                info.name = "x3";
                break;
            case 8:
                // levelNum and orderNum are typed as integers so ksoap2 writes them as numbers
                // rather than text.
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "levelNum";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "orderNum";
                break;
            case 10:
                // Constructs a throwaway Date only to obtain java.util.Date's Class object, which
                // is the type ksoap2 is told to expect for createTime.
                info.type = new java.util.Date().getClass();
                info.name = "createTime";
                break;
        }
    }


    /**
     * @return scope
     */

    public String getScope() {
        return scope;
    }


    /**
     * @return x1
     */

    public String getX1() {
        return x1;
    }


    /**
     * @return x2
     */

    public String getX2() {
        return x2;
    }


    /**
     * @return x3
     */

    public String getX3() {
        return x3;
    }


    /**
     * Maps "emrExpressTerms" in NAMESPACE to this class on the envelope, which lets ksoap2 create
     * instances of this class when it meets that type in a response.
     */
    @Override
    public void register(SoapSerializationEnvelope soap) {
        soap.addMapping(NAMESPACE, "emrExpressTerms",
                this.getClass());
    }


    /**
     * @param classified classified
     */

    public void setClassified(String classified) {
        this.classified = classified;
    }


    /**
     * @param createTime createTime
     */

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }


    /**
     * @param expression expression
     */

    public void setExpression(String expression) {
        this.expression = expression;
    }


    /**
     * @param id id
     */

    public void setId(String id) {
        this.id = id;
    }


    /**
     * @param levelNum levelNum
     */

    public void setLevelNum(Integer levelNum) {
        this.levelNum = levelNum;
    }


    /**
     * @param orderNum orderNum
     */

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }


    /**
     * @param parentId parentId
     */

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }


    /**
     * Text fields store value.toString(), so a null value throws NullPointerException; indices
     * outside 0 to 10 are ignored.
     */
    @Override
    public void setProperty(int index, Object value) {
        switch (index) {
            case 0:
                setId(value.toString());
                break;
            case 1:
                setParentId(value.toString());
                break;
            case 2:
                setClassified(value.toString());
                break;
            case 3:
                setScope(value.toString());
                break;
            case 4:
                setExpression(value.toString());
                break;
            case 5:
                setX1(value.toString());
                break;
            case 6:
                setX2(value.toString());
                break;
            case 7:
                setX3(value.toString());
                break;
            case 8:
                // Parses the text to an int and autoboxes it, so "3" sets levelNum to 3 and
                // non-numeric text throws NumberFormatException.
                setLevelNum(Integer.parseInt(value.toString()));
                break;
            case 9:
                setOrderNum(Integer.parseInt(value.toString()));
                break;
            case 10:
                // Casts rather than converts: a non-null value must already be a Date, otherwise a
                // ClassCastException is thrown.
                setCreateTime((Date) value);
                break;
        }

    }


    /**
     * @param scope scope
     */

    public void setScope(String scope) {
        this.scope = scope;
    }


    /**
     * @param x1 x1
     */

    public void setX1(String x1) {
        this.x1 = x1;
    }


    /**
     * @param x2 x2
     */

    public void setX2(String x2) {
        this.x2 = x2;
    }


    /**
     * @param x3 x3
     */

    public void setX3(String x3) {
        this.x3 = x3;
    }


}
