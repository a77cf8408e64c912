/*
 * A plain mutable holder for one template entry: an id, the template text, a class name with a
 * numeric class id, and a flag saying whether it can be handled.
 */
package com.cysaria.fetalmonitor.bean;

public class TemplateBean {
    private String id;
    private String template;
    private String clazz;
    /**
     * Primitive fields default to 0 and false when never set, unlike the String fields, which
     * default to null.
     */
    private long clazzId;
    private boolean canHandle;

    public String getClazz() {
        return clazz;
    }

    public long getClazzId() {
        return clazzId;
    }

    public String getId() {
        return id;
    }

    public String getTemplate() {
        return template;
    }

    public boolean isCanHandle() {
        return canHandle;
    }

    public void setCanHandle(boolean canHandle) {
        this.canHandle = canHandle;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setClazzId(long clazzId) {
        this.clazzId = clazzId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
