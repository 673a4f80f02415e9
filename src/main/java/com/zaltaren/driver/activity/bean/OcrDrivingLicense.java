/*
 * Serializable holder for the fields of a driving-licence recognition result, such as owner,
 * address, plate number, engine number, dates and vehicle type, plus a success flag. Besides plain
 * accessors it offers two derived getters that split the plate number into its first character and
 * the remainder. Both use Commons Lang, so a null or blank plate yields empty strings rather than
 * an exception.
 */
package com.zaltaren.driver.activity.bean;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class OcrDrivingLicense implements Serializable {
  private String addr;
  private String config_str;
  private String engine_num;
  private String issue_date;
  private String model;
  private String owner;
  private String plate_num;
  private String register_date;
  private String request_id;
  /**
   * Defaults to false until set.
   */
  private boolean success;
  private String use_character;
  private String vehicle_type;
  private String vi;

  public String getAddr() {
    return addr;
  }

  public String getConfig_str() {
    return config_str;
  }

  public String getEngine_num() {
    return engine_num;
  }

  public String getIssue_date() {
    return issue_date;
  }

  public String getModel() {
    return model;
  }

  public String getOwner() {
    return owner;
  }

  /**
   * Returns the first character of plate_num, so "AB123" gives "A"; a null, empty or
   * whitespace-only plate gives "" instead.
   */
  public String getPlateA() {
    if (StringUtils.isBlank(plate_num)) {
      return "";
    } else {
      return StringUtils.substring(plate_num, 0, 1);
    }
  }

  /**
   * Returns everything after the first character, the complement of getPlateA, so for any
   * non-blank plate getPlateA() + getPlateB() rebuilds it; "AB123" gives "B123". A blank plate
   * gives "", matching getPlateA.
   */
  public String getPlateB() {
    if (StringUtils.isBlank(plate_num)) {
      return "";
    } else {
      return StringUtils.substring(plate_num, 1, plate_num.length());
    }
  }

  public String getPlate_num() {
    return plate_num;
  }

  public String getRegister_date() {
    return register_date;
  }

  public String getRequest_id() {
    return request_id;
  }

  public String getUse_character() {
    return use_character;
  }

  public String getVehicle_type() {
    return vehicle_type;
  }

  public String getVi() {
    return vi;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setAddr(String addr) {
    this.addr = addr;
  }

  public void setConfig_str(String config_str) {
    this.config_str = config_str;
  }

  public void setEngine_num(String engine_num) {
    this.engine_num = engine_num;
  }

  public void setIssue_date(String issue_date) {
    this.issue_date = issue_date;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public void setPlate_num(String plate_num) {
    this.plate_num = plate_num;
  }

  public void setRegister_date(String register_date) {
    this.register_date = register_date;
  }

  public void setRequest_id(String request_id) {
    this.request_id = request_id;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public void setUse_character(String use_character) {
    this.use_character = use_character;
  }

  public void setVehicle_type(String vehicle_type) {
    this.vehicle_type = vehicle_type;
  }

  public void setVi(String vi) {
    this.vi = vi;
  }
}
