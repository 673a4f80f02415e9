/*
 * Serializable holder for the fields of a bank-card recognition result: bank name, card number,
 * card type, an institution id, a request id, a validity date and a success flag. Each field is
 * set and read directly, and the class does no parsing or checking.
 */
package com.zaltaren.driver.activity.bean;

import java.io.Serializable;

public class OcrBankCard implements Serializable {
  private String bank_name;
  private String card_num;
  private String card_type;

  private String inst_id;
  private String request_id;
  /**
   * Defaults to false until set, so a bean built without this value reads as unsuccessful.
   */
  private boolean success;
  /**
   * Held as a raw string; no date parsing happens here.
   */
  private String valid_date;

  public String getBank_name() {
    return bank_name;
  }

  public String getCard_num() {
    return card_num;
  }

  public String getCard_type() {
    return card_type;
  }

  public String getInst_id() {
    return inst_id;
  }

  public String getRequest_id() {
    return request_id;
  }

  public String getValid_date() {
    return valid_date;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setBank_name(String bank_name) {
    this.bank_name = bank_name;
  }

  public void setCard_num(String card_num) {
    this.card_num = card_num;
  }

  public void setCard_type(String card_type) {
    this.card_type = card_type;
  }

  public void setInst_id(String inst_id) {
    this.inst_id = inst_id;
  }

  public void setRequest_id(String request_id) {
    this.request_id = request_id;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public void setValid_date(String valid_date) {
    this.valid_date = valid_date;
  }
}
