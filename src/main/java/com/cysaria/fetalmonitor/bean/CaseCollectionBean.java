/*
 * Holds one case-list row by extending EmrInstanceBO with its own fields for creation time,
 * patient age, name and sex, hospital name, process id and state, a report flag and an instance
 * id. Every value goes through a bare getter and setter with no checks, so an unset field stays
 * null, or false for hasReport.
 */
package com.cysaria.fetalmonitor.bean;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import java.io.Serializable;

/**
 * @ClassName: CaseCollectionBean
 * 
 */
public class CaseCollectionBean extends EmrInstanceBO implements
    Serializable {

  /**
   * 创建时间
   */
  private String createTime;
  /**
   * 电子病历实例id
   */
  private String emrInstanceId;
  /**
   * 是否生成了报告，报告id与业务流程id相同
   */
  private boolean hasReport;
  /**
   * 年龄
   */
  private String humanAge;
  /**
   * 用户名
   */
  private String humanName;
  /**
   *性别
   */
  private String humanSex;
  /**
   * 所属医院，数据太长，所以截断
   */
  private String processHospitalName;
  // 业务流程id
  private String processId;
  /**
   * 流程状态
   */
  private String processState;


  /**
   * This getter and setCreateTimeString are both overrides, so a time set through either an
   * EmrInstanceBO or a CaseCollectionBean reference is stored in createTime and read back from it;
   * the same holds for age, sex, hospital name and process id.
   */
  @Override
  public String getCreateTimeString() {
    return createTime;
  }

  /**
   * @return the emrInstanceId
   */
  public String getEmrInstanceId() {
    return emrInstanceId;
  }

  @Override
  public String getHumanAge() {
    return humanAge;
  }

  /**
   * @return the humanName
   */
  public String getHumanName() {
    return humanName;
  }

  @Override
  public String getHumanSex() {
    return humanSex;
  }

  @Override
  public String getProcessHospitalName() {
    return processHospitalName;
  }

  @Override
  public String getProcessId() {
    return processId;
  }

  /**
   * @return the processState
   */
  public String getProcessStateString() {
    // Not an override: processState is reached only through this String-suffixed pair.
    return processState;
  }

  /**
   * @return the hasReport
   */
  public boolean isHasReport() {
    // False until setHasReport(true) is called, since a boolean field defaults to false.
    return hasReport;
  }

  @Override
  public void setCreateTimeString(String createTime) {
    this.createTime = createTime;
  }

  /**
   * @param emrInstanceId
   *          the emrInstanceId to set
   */
  public void setEmrInstanceId(String emrInstanceId) {
    this.emrInstanceId = emrInstanceId;
  }

  /**
   * @param hasReport
   *          the hasReport to set
   */
  public void setHasReport(boolean hasReport) {
    this.hasReport = hasReport;
  }

  @Override
  public void setHumanAge(String humanAge) {
    this.humanAge = humanAge;
  }

  /**
   * @param humanName
   *          the humanName to set
   */
  public void setHumanName(String humanName) {
    this.humanName = humanName;
  }

  @Override
  public void setHumanSex(String humanSex) {
    this.humanSex = humanSex;
  }

  @Override
  public void setProcessHospitalName(String processHospitalName) {
    this.processHospitalName = processHospitalName;
  }

  /**
   * Callers holding the row as its base type also land here, replacing whatever processId held
   * before.
   */
  @Override
  public void setProcessId(String processId) {
    this.processId = processId;
  }

  /**
   * @param processState
   *          the processState to set
   */
  public void setProcessStateString(String processState) {
    this.processState = processState;
  }

}
