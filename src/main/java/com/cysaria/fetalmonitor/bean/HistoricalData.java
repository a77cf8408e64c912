package com.cysaria.fetalmonitor.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 历史记录
 * 
 */
@XStreamAlias("HistoricalData")
public class HistoricalData implements Serializable {

  /**
   * AV
   */
  @XStreamAlias("AV")
  private String AV;
  /**
   * 胚胎心率二AV（2min）
   */
  @XStreamAlias("AV2")
  private String AV2;
  /**
   * 胎心率加速次数和峰值（2min 0-2位次数，>2 位峰值）
   * 
   */
  @XStreamAlias("Acc")
  private String Acc;
  /**
   * 胚胎心率二加速次数和峰值（2min 0-2位次数，>2 位峰值）
   */
  @XStreamAlias("Acc2")
  private String Acc2;
  /**
   * 年龄
   */
  @XStreamAlias("Age")
  private String Age;
  /**
   * 减速持续时间（2min）
   */
  @XStreamAlias("Dec")
  private String Dec;
  /**
   * 胚胎心率二减速持续时间（2min）
   */
  @XStreamAlias("Dec2")
  private String Dec2;
  /**
   * 历史记录文件
   */
  @XStreamAlias("ID")
  private String ID;
  /**
   * 病人名字
   */
  @XStreamAlias("Name")
  private String Name;
  /**
   * 胎心率变异指数（2min）
   */
  @XStreamAlias("PV")
  private String PV;
  /**
   * 胚胎心率二变异指数（2min）
   */
  @XStreamAlias("PV2")
  private String PV2;
  /**
   * 共T：10min S0时间（2min）
   * 
   */
  @XStreamAlias("S0")
  private String S0;
  /**
   * 共T：10min S0时间（2min）
   * 
   */
  @XStreamAlias("S02")
  private String S02;
  /**
   * 共T：10min S1-S5时间（2min）
   * 
   */
  @XStreamAlias("S1")
  private String S1;
  /**
   * S12 to S52 have no comments; they follow S1 to S5 with a trailing 2. The same suffix is used
   * by S02 and by AV2, Acc2, Dec2 and PV2, whose comments tie it to heart rate two.
   */
  @XStreamAlias("S12")
  private String S12;
  @XStreamAlias("S2")
  private String S2;
  @XStreamAlias("S22")
  private String S22;
  @XStreamAlias("S3")
  private String S3;
  @XStreamAlias("S32")
  private String S32;
  @XStreamAlias("S4")
  private String S4;
  @XStreamAlias("S42")
  private String S42;
  @XStreamAlias("S5")
  private String S5;
  @XStreamAlias("S52")
  private String S52;
  /**
   * 加速持续时间（2min）
   */
  @XStreamAlias("SAcc")
  private String SAcc;
  /**
   * 胚胎心率二加速持续时间（2min）
   */
  @XStreamAlias("SAcc2")
  private String SAcc2;
  /**
   * 周数
   */
  @XStreamAlias("Week")
  private String Week;
  /**
   * 胎心率基线值（2min）
   */
  @XStreamAlias("baseline")
  private String baseline;
  /**
   * 胚胎心率二基线值 （2min）
   */
  @XStreamAlias("baseline2")
  private String baseline2;
  /**
   * 记录长度（60min 对应5H)
   */
  @XStreamAlias("dataLength")
  private String dataLength;
  /**
   * 胎心率一（2min）
   */
  @XStreamAlias("fhr1")
  private String fhr1;
  /**
   * 胎心率二（2min）
   */
  @XStreamAlias("fhr2")
  private String fhr2;
  /**
   * 标志
   */
  @XStreamAlias("flag")
  private String flag;
  /**
   * 胎动（2min）
   */
  @XStreamAlias("fm")
  private String fm;
  /**
   * 监护时间
   */
  @XStreamAlias("monitorTime")
  private String monitorTime;
  /**
   * 监护开始时间
   */
  @XStreamAlias("startTime")
  private String startTime;
  /**
   * 监护时长
   */
  @XStreamAlias("testTime")
  private String testTime;
  /**
   * 宫缩（2min）
   */
  @XStreamAlias("uc")
  private String uc;

  /**
   * @return the aV
   */
  public String getAV() {
    // Every field is a String and starts null; there is no constructor, so values arrive only
    // through XStream binding or these setters.
    return AV;
  }

  /**
   * @return the aV2
   */
  public String getAV2() {
    return AV2;
  }

  /**
   * @return the acc
   */
  public String getAcc() {
    // Per its field comment, Acc packs the acceleration count in positions 0 to 2 and the peak
    // after position 2 into one value; this getter returns it unsplit, so callers must separate
    // the two.
    return Acc;
  }

  /**
   * @return the acc2
   */
  public String getAcc2() {
    // Acc2 uses the same packing for heart rate two.
    return Acc2;
  }

  /**
   * @return the age
   */
  public String getAge() {
    return Age;
  }

  /**
   * @return the baseline
   */
  public String getBaseline() {
    // Lowercase aliases (baseline, dataLength, fhr1, fhr2, flag, fm, monitorTime, startTime,
    // testTime, uc) sit beside capitalized ones (AV, Acc, Age, ID, Name, Week); element case must
    // match exactly when reading XML.
    return baseline;
  }

  /**
   * @return the baseline2
   */
  public String getBaseline2() {
    return baseline2;
  }

  /**
   * @return the dataLength
   */
  public String getDataLength() {
    // dataLength is returned as stored; its field comment relates 60 min to 5H, but no conversion
    // is done here.
    return dataLength;
  }

  /**
   * @return the dec
   */
  public String getDec() {
    return Dec;
  }

  /**
   * @return the dec2
   */
  public String getDec2() {
    return Dec2;
  }

  /**
   * @return the fhr1
   */
  public String getFhr1() {
    // fhr1, fm, uc and the other fields whose comments mention 2min hold values for a two-minute
    // window, kept as text with no unit conversion here.
    return fhr1;
  }

  /**
   * @return the fhr2
   */
  public String getFhr2() {
    return fhr2;
  }

  /**
   * @return the flag
   */
  public String getFlag() {
    return flag;
  }

  /**
   * @return the fm
   */
  public String getFm() {
    return fm;
  }

  /**
   * @return the iD
   */
  public String getID() {
    // Per its field comment, ID refers to the history record file; it is bound to the uppercase
    // element ID.
    return ID;
  }

  /**
   * @return the monitorTime
   */
  public String getMonitorTime() {
    return monitorTime;
  }

  /**
   * @return the name
   */
  public String getName() {
    return Name;
  }

  /**
   * @return the pV
   */
  public String getPV() {
    return PV;
  }

  /**
   * @return the pV2
   */
  public String getPV2() {
    return PV2;
  }

  /**
   * @return the s0
   */
  public String getS0() {
    // S0 and S02 carry identical field comments, so only the names separate them.
    return S0;
  }

  /**
   * @return the s02
   */
  public String getS02() {
    return S02;
  }

  /**
   * @return the s1
   */
  public String getS1() {
    return S1;
  }

  /**
   * @return the s12
   */
  public String getS12() {
    return S12;
  }

  /**
   * @return the s2
   */
  public String getS2() {
    return S2;
  }

  /**
   * @return the s22
   */
  public String getS22() {
    return S22;
  }

  /**
   * @return the s3
   */
  public String getS3() {
    return S3;
  }

  /**
   * @return the s32
   */
  public String getS32() {
    return S32;
  }

  /**
   * @return the s4
   */
  public String getS4() {
    return S4;
  }

  /**
   * @return the s42
   */
  public String getS42() {
    return S42;
  }

  /**
   * @return the s5
   */
  public String getS5() {
    return S5;
  }

  /**
   * @return the s52
   */
  public String getS52() {
    return S52;
  }

  /**
   * @return the sAcc
   */
  public String getSAcc() {
    return SAcc;
  }

  /**
   * @return the sAcc2
   */
  public String getSAcc2() {
    return SAcc2;
  }

  /**
   * @return the startTime
   */
  public String getStartTime() {
    return startTime;
  }

  /**
   * @return the testTime
   */
  public String getTestTime() {
    // Per their comments, testTime is the monitoring duration and startTime the start; no duration
    // is computed from the start and monitor times here.
    return testTime;
  }

  /**
   * @return the uc
   */
  public String getUc() {
    return uc;
  }

  /**
   * @return the week
   */
  public String getWeek() {
    return Week;
  }

  /**
   * @param aV
   *          the aV to set
   */
  public void setAV(String aV) {
    // Setters store values as given with no parsing, so a non-numeric string is kept and fails
    // only where a caller converts it.
    AV = aV;
  }

  /**
   * @param aV2
   *          the aV2 to set
   */
  public void setAV2(String aV2) {
    AV2 = aV2;
  }

  /**
   * @param acc
   *          the acc to set
   */
  public void setAcc(String acc) {
    Acc = acc;
  }

  /**
   * @param acc2
   *          the acc2 to set
   */
  public void setAcc2(String acc2) {
    Acc2 = acc2;
  }

  /**
   * @param age
   *          the age to set
   */
  public void setAge(String age) {
    Age = age;
  }

  /**
   * @param baseline
   *          the baseline to set
   */
  public void setBaseline(String baseline) {
    this.baseline = baseline;
  }

  /**
   * @param baseline2
   *          the baseline2 to set
   */
  public void setBaseline2(String baseline2) {
    this.baseline2 = baseline2;
  }

  /**
   * @param dataLength
   *          the dataLength to set
   */
  public void setDataLength(String dataLength) {
    this.dataLength = dataLength;
  }

  /**
   * @param dec
   *          the dec to set
   */
  public void setDec(String dec) {
    Dec = dec;
  }

  /**
   * @param dec2
   *          the dec2 to set
   */
  public void setDec2(String dec2) {
    Dec2 = dec2;
  }

  /**
   * @param fhr1
   *          the fhr1 to set
   */
  public void setFhr1(String fhr1) {
    this.fhr1 = fhr1;
  }

  /**
   * @param fhr2
   *          the fhr2 to set
   */
  public void setFhr2(String fhr2) {
    this.fhr2 = fhr2;
  }

  /**
   * @param flag
   *          the flag to set
   */
  public void setFlag(String flag) {
    this.flag = flag;
  }

  /**
   * @param fm
   *          the fm to set
   */
  public void setFm(String fm) {
    this.fm = fm;
  }

  /**
   * @param iD
   *          the iD to set
   */
  public void setID(String iD) {
    ID = iD;
  }

  /**
   * @param monitorTime
   *          the monitorTime to set
   */
  public void setMonitorTime(String monitorTime) {
    this.monitorTime = monitorTime;
  }

  /**
   * @param name
   *          the name to set
   */
  public void setName(String name) {
    Name = name;
  }

  /**
   * @param pV
   *          the pV to set
   */
  public void setPV(String pV) {
    PV = pV;
  }

  /**
   * @param pV2
   *          the pV2 to set
   */
  public void setPV2(String pV2) {
    PV2 = pV2;
  }

  /**
   * @param s0
   *          the s0 to set
   */
  public void setS0(String s0) {
    S0 = s0;
  }

  /**
   * @param s02
   *          the s02 to set
   */
  public void setS02(String s02) {
    S02 = s02;
  }

  /**
   * @param s1
   *          the s1 to set
   */
  public void setS1(String s1) {
    S1 = s1;
  }

  /**
   * @param s12
   *          the s12 to set
   */
  public void setS12(String s12) {
    S12 = s12;
  }

  /**
   * @param s2
   *          the s2 to set
   */
  public void setS2(String s2) {
    S2 = s2;
  }

  /**
   * @param s22
   *          the s22 to set
   */
  public void setS22(String s22) {
    S22 = s22;
  }

  /**
   * @param s3
   *          the s3 to set
   */
  public void setS3(String s3) {
    S3 = s3;
  }

  /**
   * @param s32
   *          the s32 to set
   */
  public void setS32(String s32) {
    S32 = s32;
  }

  /**
   * @param s4
   *          the s4 to set
   */
  public void setS4(String s4) {
    S4 = s4;
  }

  /**
   * @param s42
   *          the s42 to set
   */
  public void setS42(String s42) {
    S42 = s42;
  }

  /**
   * @param s5
   *          the s5 to set
   */
  public void setS5(String s5) {
    S5 = s5;
  }

  /**
   * @param s52
   *          the s52 to set
   */
  public void setS52(String s52) {
    S52 = s52;
  }

  /**
   * @param sAcc
   *          the sAcc to set
   */
  public void setSAcc(String sAcc) {
    SAcc = sAcc;
  }

  /**
   * @param sAcc2
   *          the sAcc2 to set
   */
  public void setSAcc2(String sAcc2) {
    SAcc2 = sAcc2;
  }

  /**
   * @param startTime
   *          the startTime to set
   */
  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  /**
   * @param testTime
   *          the testTime to set
   */
  public void setTestTime(String testTime) {
    this.testTime = testTime;
  }

  /**
   * @param uc
   *          the uc to set
   */
  public void setUc(String uc) {
    this.uc = uc;
  }

  /**
   * @param week
   *          the week to set
   */
  public void setWeek(String week) {
    Week = week;
  }

}
