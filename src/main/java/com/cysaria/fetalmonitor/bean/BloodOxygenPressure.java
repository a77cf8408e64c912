package com.cysaria.fetalmonitor.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 血氧血压
 * 
 * @ClassName: BloodOxygenPressure
 * 
 */
@XStreamAlias("BloodOxygenPressure")
public class BloodOxygenPressure implements Serializable {

  /**
   * 探头值
   */
  @XStreamAlias("Sensor")
  private String Sensor;

  /**
   * 血压上限值
   */
  @XStreamAlias("Sys")
  private String Sys;
  /**
   * 血压均值
   */
  @XStreamAlias("Mean")
  private String Mean;
  /**
   * 血压下限值
   */
  @XStreamAlias("Dia")
  private String Dia;
  /**
   * 实时血氧波预留
   */
  @XStreamAlias("Spo2Wave")
  private String Spo2Wave;
  /**
   * 血氧值
   */
  @XStreamAlias("Spo2")
  private String Spo2;
  /**
   * 血氧脉率值
   */
  @XStreamAlias("PR")
  private String PR;
  /**
   * 测速值
   */
  @XStreamAlias("Speed")
  private String Speed;

  /**
   * Fields are bound by their XStreamAlias names, so renaming a Java field is harmless, but
   * changing an alias stops existing XML from filling that field.
   */
  public BloodOxygenPressure() {
    super();
  }

  /**
   * All eight arguments are Strings taken by position in the order sensor, sys, mean, dia,
   * spo2Wave, spo2, pR, speed; swapping two still compiles, so callers must keep this order.
   */
  public BloodOxygenPressure(String sensor, String sys, String mean,
      String dia, String spo2Wave, String spo2, String pR, String speed) {
    super();
    Sensor = sensor;
    Sys = sys;
    Mean = mean;
    Dia = dia;
    Spo2Wave = spo2Wave;
    Spo2 = spo2;
    PR = pR;
    Speed = speed;
  }

  /**
   * @return the dia
   */
  public String getDia() {
    // Readings are kept as text, so any numeric parsing or range check happens outside this bean.
    return Dia;
  }

  /**
   * @return the mean
   */
  public String getMean() {
    return Mean;
  }

  /**
   * @return the pR
   */
  public String getPR() {
    return PR;
  }

  /**
   * @return the sensor
   */
  public String getSensor() {
    return Sensor;
  }

  /**
   * @return the speed
   */
  public String getSpeed() {
    return Speed;
  }

  /**
   * @return the spo2
   */
  public String getSpo2() {
    return Spo2;
  }

  /**
   * @return the spo2Wave
   */
  public String getSpo2Wave() {
    return Spo2Wave;
  }

  /**
   * @return the sys
   */
  public String getSys() {
    return Sys;
  }

  /**
   * @param dia
   *          the dia to set
   */
  public void setDia(String dia) {
    Dia = dia;
  }

  /**
   * @param mean
   *          the mean to set
   */
  public void setMean(String mean) {
    Mean = mean;
  }

  /**
   * @param pR
   *          the pR to set
   */
  public void setPR(String pR) {
    PR = pR;
  }

  /**
   * @param sensor
   *          the sensor to set
   */
  public void setSensor(String sensor) {
    Sensor = sensor;
  }

  /**
   * @param speed
   *          the speed to set
   */
  public void setSpeed(String speed) {
    Speed = speed;
  }

  /**
   * @param spo2
   *          the spo2 to set
   */
  public void setSpo2(String spo2) {
    Spo2 = spo2;
  }

  /**
   * @param spo2Wave
   *          the spo2Wave to set
   */
  public void setSpo2Wave(String spo2Wave) {
    Spo2Wave = spo2Wave;
  }

  /**
   * @param sys
   *          the sys to set
   */
  public void setSys(String sys) {
    Sys = sys;
  }

}
