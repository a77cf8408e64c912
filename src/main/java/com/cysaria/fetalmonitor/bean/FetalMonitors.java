package com.cysaria.fetalmonitor.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 模版和尚解析出来的数据实体类
 * 
 */
@XStreamAlias("FetalMonitors")
public class FetalMonitors implements Serializable {

  /**
   * 命令bean
   */
  @XStreamAlias("Command")
  private Command command;

  /**
   * 评分实体bean
   * 
   */
  @XStreamAlias("ScoreResult")
  private ScoreResult scoreResult;

  /**
   * 胎儿医疗护理
   */
  @XStreamAlias("FetalMonitor")
  private FetalMonitor fetalMonitor;
  /**
   * 血氧血压
   */
  @XStreamAlias("BloodOxygenPressure")
  private BloodOxygenPressure bloodOxygenPressure;

  /**
   * Each child field's alias equals the alias on its class, so the nested element names are
   * Command, ScoreResult, FetalMonitor and BloodOxygenPressure.
   */
  public FetalMonitors() {
    super();
  }

  /**
   * @param command
   * @param scoreResult
   * @param fetalMonitor
   * @param bloodOxygenPressure
   */
  public FetalMonitors(Command command, ScoreResult scoreResult,
      FetalMonitor fetalMonitor, BloodOxygenPressure bloodOxygenPressure) {
    super();
    this.command = command;
    this.scoreResult = scoreResult;
    this.fetalMonitor = fetalMonitor;
    this.bloodOxygenPressure = bloodOxygenPressure;
  }

  /**
   * @return the bloodOxygenPressure
   */
  public BloodOxygenPressure getBloodOxygenPressure() {
    // Any of the four parts is null after the no-argument constructor, and may be null when the
    // XML omits its element, so check before dereferencing.
    return bloodOxygenPressure;
  }

  /**
   * @return the command
   */
  public Command getCommand() {
    return command;
  }

  /**
   * @return the fetalMonitor
   */
  public FetalMonitor getFetalMonitor() {
    return fetalMonitor;
  }

  /**
   * @return the scoreResult
   */
  public ScoreResult getScoreResult() {
    return scoreResult;
  }

  /**
   * @param bloodOxygenPressure
   *          the bloodOxygenPressure to set
   */
  public void setBloodOxygenPressure(BloodOxygenPressure bloodOxygenPressure) {
    this.bloodOxygenPressure = bloodOxygenPressure;
  }

  /**
   * @param command
   *          the command to set
   */
  public void setCommand(Command command) {
    this.command = command;
  }

  /**
   * @param fetalMonitor
   *          the fetalMonitor to set
   */
  public void setFetalMonitor(FetalMonitor fetalMonitor) {
    this.fetalMonitor = fetalMonitor;
  }

  /**
   * @param scoreResult
   *          the scoreResult to set
   */
  public void setScoreResult(ScoreResult scoreResult) {
    this.scoreResult = scoreResult;
  }

}
