/*
 * Describes one driver: record id, name, mobile, status, business type, plate, seat count, car
 * model and agent, each behind a plain getter and setter. toString joins name, plate and mobile
 * with slashes to give a short label.
 */
package com.zaltaren.driver.activity.data.model;

import java.io.Serializable;

public class DriverVO implements Serializable {
    /**
     * The ids are boxed Long here, unlike the String ids in AgentUser and DriverHomeInfo, so null
     * means unset.
     */
    private Long id;
    private String name;
    private String mobile;
    private String status;
    /**
     * Status and business type are Strings here, not the int codes DriverHomeInfo tests, so its
     * isKCar-style checks cannot be applied directly.
     */
    private String businessType;
    private String plateNo;
    private String seatNumber;
    private String carModel;
    private Long idAgent;
    private String agentName;

    public String getAgentName() {
        return agentName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCarModel() {
        return carModel;
    }

    public Long getId() {
        return id;
    }

    public Long getIdAgent() {
        return idAgent;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdAgent(Long idAgent) {
        this.idAgent = idAgent;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // StringBuffer.append writes a null part as the text null. For example, name A, plate null
        // and mobile 123 give A/null/123.
        StringBuffer data = new StringBuffer();
        data.append(getName()).append("/")
                .append(getPlateNo()).append("/")
                .append(getMobile());
        return data.toString();
    }
}
