package com.cysaria.fetalmonitor.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 命令
 * 
 */
@XStreamAlias("Command")
public class Command implements Serializable {

  /**
   * 包序码
   */
  @XStreamAlias("No")
  private int no;
  /**
   * 版本
   */
  @XStreamAlias("Version")
  private int version;
  /**
   * 开机时间
   */
  @XStreamAlias("startTime")
  private String startTime;
  /**
   * 监护时间
   */
  @XStreamAlias("monitorTime")
  private String monitorTime;
  /**
   * 包长度
   */
  @XStreamAlias("PackgeLength")
  private int packgeLength;
  /**
   * 校验和
   */
  @XStreamAlias("HeaderSum")
  private int HeaderSum;
  /**
   * ID号，主机与床旁相同
   */
  @XStreamAlias("BedId")
  private int bedId;
  /**
   * 命令字
   */
  @XStreamAlias("Command1")
  private int command1;
  /**
   * 命令字
   */
  @XStreamAlias("Command2")
  private int command2;
  /**
   * 预留1
   */
  @XStreamAlias("Reserved1")
  private int reserved1;
  /**
   * 预留2
   */
  @XStreamAlias("Reserved2")
  private int reserved2;

  /**
   * The startTime and monitorTime aliases are lowercase while the others are capitalized; each
   * alias must match its XML element exactly, including case and the spelling PackgeLength.
   */
  public Command() {
    super();
  }

  /**
   * @param no
   * @param version
   * @param startTime
   * @param monitorTime
   * @param packgeLength
   * @param headerSum
   * @param bedId
   * @param command1
   * @param command2
   * @param reserved1
   * @param reserved2
   */
  public Command(int no, int version, String startTime, String monitorTime,
      int packgeLength, int headerSum, int bedId, int command1, int command2,
      int reserved1, int reserved2) {
    // Eleven positional arguments, nine of them int; mixing up no, version, packgeLength,
    // headerSum, bedId or the command and reserved words still compiles, so keep the declared
    // order.
    super();
    this.no = no;
    this.version = version;
    this.startTime = startTime;
    this.monitorTime = monitorTime;
    this.packgeLength = packgeLength;
    HeaderSum = headerSum;
    this.bedId = bedId;
    this.command1 = command1;
    this.command2 = command2;
    this.reserved1 = reserved1;
    this.reserved2 = reserved2;
  }

  /**
   * @return the bedId
   */
  public int getBedId() {
    // Per its field comment, the host and the bedside unit carry the same id.
    return bedId;
  }

  /**
   * @return the command1
   */
  public int getCommand1() {
    return command1;
  }

  /**
   * @return the command2
   */
  public int getCommand2() {
    return command2;
  }

  /**
   * @return the headerSum
   */
  public int getHeaderSum() {
    // HeaderSum is only stored and returned; this bean never computes the checksum or verifies it
    // against the other fields.
    return HeaderSum;
  }

  /**
   * @return the monitorTime
   */
  public String getMonitorTime() {
    return monitorTime;
  }

  /**
   * @return the no
   */
  public int getNo() {
    return no;
  }

  /**
   * @return the packgeLength
   */
  public int getPackgeLength() {
    // The packet length is kept as received; nothing here checks it against the size of the actual
    // data.
    return packgeLength;
  }

  /**
   * @return the reserved1
   */
  public int getReserved1() {
    return reserved1;
  }

  /**
   * @return the reserved2
   */
  public int getReserved2() {
    return reserved2;
  }

  /**
   * @return the startTime
   */
  public String getStartTime() {
    return startTime;
  }

  /**
   * @return the version
   */
  public int getVersion() {
    return version;
  }

  /**
   * @param bedId
   *          the bedId to set
   */
  public void setBedId(int bedId) {
    this.bedId = bedId;
  }

  /**
   * @param command1
   *          the command1 to set
   */
  public void setCommand1(int command1) {
    this.command1 = command1;
  }

  /**
   * @param command2
   *          the command2 to set
   */
  public void setCommand2(int command2) {
    this.command2 = command2;
  }

  /**
   * @param headerSum
   *          the headerSum to set
   */
  public void setHeaderSum(int headerSum) {
    HeaderSum = headerSum;
  }

  /**
   * @param monitorTime
   *          the monitorTime to set
   */
  public void setMonitorTime(String monitorTime) {
    this.monitorTime = monitorTime;
  }

  /**
   * @param no
   *          the no to set
   */
  public void setNo(int no) {
    this.no = no;
  }

  /**
   * @param packgeLength
   *          the packgeLength to set
   */
  public void setPackgeLength(int packgeLength) {
    this.packgeLength = packgeLength;
  }

  /**
   * @param reserved1
   *          the reserved1 to set
   */
  public void setReserved1(int reserved1) {
    this.reserved1 = reserved1;
  }

  /**
   * @param reserved2
   *          the reserved2 to set
   */
  public void setReserved2(int reserved2) {
    this.reserved2 = reserved2;
  }

  /**
   * @param startTime
   *          the startTime to set
   */
  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  /**
   * @param version
   *          the version to set
   */
  public void setVersion(int version) {
    this.version = version;
  }

}
