package com.cysaria.fetalmonitor.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 胎儿监测
 * 
 */
@XStreamAlias("FetalMonitor")
public class FetalMonitor implements Serializable {

  /**
   * 胎率速度
   */
  @XStreamAlias("fetueSpeed")
  private String fetueSpeed;
  /**
   * 胎儿音量
   */
  @XStreamAlias("FetusVol")
  private String FetusVol;
  /**
   * fetusMov has no field comment; its alias, like fetueSpeed, starts lowercase while FetusVol is
   * capitalized, and each alias must match the XML element exactly.
   */
  @XStreamAlias("fetusMov")
  private String fetusMov;
  /**
   * 心率一
   */
  @XStreamAlias("fhr1")
  private String fhr1;
  /**
   * 心率二
   */
  @XStreamAlias("fhr2")
  private String fhr2;
  /**
   * 胎动
   */
  @XStreamAlias("fm")
  private String fm;
  /**
   * 宫缩
   */
  @XStreamAlias("uc")
  private String uc;
  /**
   * 心率一 / 传感器1 传感器状态 0正常 1异常
   */
  @XStreamAlias("fhr1SensorStatus")
  private String fhr1SensorS1SensorStatus;
  /**
   * 宫缩 / 传感器2 传感器状态 0正常 1异常
   */
  @XStreamAlias("ucReset")
  private String ucReset;
  /**
   * 状态
   */
  @XStreamAlias("status")
  private String status;

  /**
   * Every reading is held as a String, so numeric parsing and range checks happen outside this
   * bean.
   */
  public FetalMonitor() {
    super();
  }

  /**
   * @param fetueSpeed
   * @param fetusVol
   * @param fetusMov
   * @param fhr1
   * @param fhr2
   * @param fm
   * @param uc
   * @param fhr1SensorS1SensorStatus
   * @param ucReset
   * @param status
   */
  public FetalMonitor(String fetueSpeed, String fetusVol, String fetusMov,
      String fhr1, String fhr2, String fm, String uc,
      String fhr1SensorS1SensorStatus, String ucReset, String status) {
    // Ten String arguments are taken by position; swapping any two still compiles, so keep the
    // declared order.
    super();
    this.fetueSpeed = fetueSpeed;
    FetusVol = fetusVol;
    this.fetusMov = fetusMov;
    this.fhr1 = fhr1;
    this.fhr2 = fhr2;
    this.fm = fm;
    this.uc = uc;
    this.fhr1SensorS1SensorStatus = fhr1SensorS1SensorStatus;
    this.ucReset = ucReset;
    this.status = status;
  }

  /**
   * @return the fetueSpeed
   */
  public String getFetueSpeed() {
    return fetueSpeed;
  }

  /**
   * @return the fetusMov
   */
  public String getFetusMov() {
    return fetusMov;
  }

  /**
   * @return the fetusVol
   */
  public String getFetusVol() {
    return FetusVol;
  }

  /**
   * @return the fhr1
   */
  public String getFhr1() {
    return fhr1;
  }

  /**
   * @return the fhr1SensorS1SensorStatus
   */
  public String getFhr1SensorS1SensorStatus() {
    // The field name is fhr1SensorS1SensorStatus, but it is bound to the XML element
    // fhr1SensorStatus; per its comment, 0 means normal and 1 abnormal.
    return fhr1SensorS1SensorStatus;
  }

  /**
   * @return the fhr2
   */
  public String getFhr2() {
    return fhr2;
  }

  /**
   * @return the fm
   */
  public String getFm() {
    return fm;
  }

  /**
   * @return the status
   */
  public String getStatus() {
    return status;
  }

  /**
   * @return the uc
   */
  public String getUc() {
    return uc;
  }

  /**
   * @return the ucReset
   */
  public String getUcReset() {
    // Per its field comment, ucReset holds the status of sensor 2, with 0 normal and 1 abnormal.
    return ucReset;
  }

  /**
   * @param fetueSpeed
   *          the fetueSpeed to set
   */
  public void setFetueSpeed(String fetueSpeed) {
    this.fetueSpeed = fetueSpeed;
  }

  /**
   * @param fetusMov
   *          the fetusMov to set
   */
  public void setFetusMov(String fetusMov) {
    this.fetusMov = fetusMov;
  }

  /**
   * @param fetusVol
   *          the fetusVol to set
   */
  public void setFetusVol(String fetusVol) {
    FetusVol = fetusVol;
  }

  /**
   * @param fhr1
   *          the fhr1 to set
   */
  public void setFhr1(String fhr1) {
    this.fhr1 = fhr1;
  }

  /**
   * @param fhr1SensorS1SensorStatus
   *          the fhr1SensorS1SensorStatus to set
   */
  public void setFhr1SensorS1SensorStatus(String fhr1SensorS1SensorStatus) {
    this.fhr1SensorS1SensorStatus = fhr1SensorS1SensorStatus;
  }

  /**
   * @param fhr2
   *          the fhr2 to set
   */
  public void setFhr2(String fhr2) {
    this.fhr2 = fhr2;
  }

  /**
   * @param fm
   *          the fm to set
   */
  public void setFm(String fm) {
    this.fm = fm;
  }

  /**
   * @param status
   *          the status to set
   */
  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * @param uc
   *          the uc to set
   */
  public void setUc(String uc) {
    this.uc = uc;
  }

  /**
   * @param ucReset
   *          the ucReset to set
   */
  public void setUcReset(String ucReset) {
    this.ucReset = ucReset;
  }

}
