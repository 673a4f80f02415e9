package com.zaltaren.driver.activity.bean;

import java.io.Serializable;

/**
 * The ID card OCR result: whether it succeeded, and the name, sex and number read.
 */
public class OcrIDCard implements Serializable {
  private boolean success;
  private String name;
  private String sex;
  private String num;

  public boolean isSuccess() {
    return success;
  }

  public String getName() {
    return name;
  }

  public String getSex() {
    return sex;
  }

  public String getNum() {
    return num;
  }
}
