/*
 * Extends LocalHospitalInfo with its own id, name and belongArea strings, each starting empty
 * rather than null, and plain accessors for them.
 */
package com.cysaria.fetalmonitor.bean;

import com.cysaria.ksoap.client.fem.entity.LocalHospitalInfo;

import java.io.Serializable;

/**
 * @ClassName: LocalHospital
 * 
 */
public class LocalHospital extends LocalHospitalInfo implements Serializable {

  /**
   * id
   */
  private String id = "";
  /**
   * Name
   */
  private String name = "";
  /**
   * 所在城市信息。例如：北京市-北京市-朝阳区 所在国家_所在一级市_所在二级市_所在三级市
   */
  private String belongArea = "";

  /**
   * @return the belongArea
   */
  public String getBelongArea() {
    // Returns the area string unchanged, with no splitting or validation.
    return belongArea;
  }

  /**
   * Overriding getId, getName, setId and setName routes base-typed callers to these local fields.
   */
  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  /**
   * @param belongArea
   *          the belongArea to set
   */
  public void setBelongArea(String belongArea) {
    this.belongArea = belongArea;
  }

  @Override
  public void setId(String id) {
    this.id = id;
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

}
