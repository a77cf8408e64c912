/*
 * Carries one crash record (build date and version, time, device code, stack trace and user
 * actions) as six String fields with bare accessors. No constructor sets them, so each stays null
 * until its setter runs.
 */
package com.cysaria.fetalmonitor.bean;

import java.io.Serializable;

/**
 * bean - 崩溃异常日志信息bean
 * 
 */
public class CrashInfoBean implements Serializable {

  private String buildDate;
  private String buildVersion;
  private String currentTime;
  private String deviceCode;
  private String stackTrace;
  private String userActions;

  public String getBuildDate() {
    return buildDate;
  }

  public String getBuildVersion() {
    return buildVersion;
  }

  public String getCurrentTime() {
    return currentTime;
  }

  public String getDeviceCode() {
    return deviceCode;
  }

  public String getStackTrace() {
    return stackTrace;
  }

  public String getUserActions() {
    return userActions;
  }

  public void setBuildDate(String buildDate) {
    this.buildDate = buildDate;
  }

  /**
   * The argument is named appVersion but is stored as buildVersion and read back by
   * getBuildVersion.
   */
  public void setBuildVersion(String appVersion) {
    this.buildVersion = appVersion;
  }

  /**
   * Stores the createTime argument as currentTime.
   */
  public void setCurrentTime(String createTime) {
    this.currentTime = createTime;
  }

  public void setDeviceCode(String deviceCode) {
    this.deviceCode = deviceCode;
  }

  public void setStackTrace(String stackTrace) {
    this.stackTrace = stackTrace;
  }

  public void setUserActions(String userActions) {
    this.userActions = userActions;
  }
}
