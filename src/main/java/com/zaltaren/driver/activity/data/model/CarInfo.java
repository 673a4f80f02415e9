/*
 * Holds one driver-and-vehicle registration record. Gson fills it from JSON and it is also
 * Java-serializable, keeping int status codes alongside their display labels. autoData turns the
 * codes into labels and splits plateNo into a one-character prefix and the remainder.
 * checkRequired then walks labels, text fields and attachment ids in a fixed order and returns the
 * first message for a missing value. getParamMap turns the labels back into codes, rejoins the
 * plate and builds the request map. The expected order is autoData after loading, then edits
 * through setters, then checkRequired, then getParamMap, because getParamMap dereferences labels
 * and plate parts that autoData or the setters must have filled.
 */
package com.zaltaren.driver.activity.data.model;

import com.google.gson.annotations.SerializedName;
import com.xuexiang.xutil.common.IDCardUtils;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Codes and labels form pairs (carCheckStatus/carCheckStatusStr,
 * carReviewStatus/carReviewStatusStr, carType/carTypeStr, driverSex/driverSexStr); autoData
 * derives each label from its code, and getParamMap derives each code from its label.
 */
public class CarInfo implements Serializable {
    /**
     * Passed to the request map unchanged and never validated.
     */
    private int businessType;
    /**
     * -1 marks an unset code, but autoData only tests for 0, so an unset -1 produces the same
     * label as 1.
     */
    private int carCheckStatus =-1;
    private String carCheckStatusStr;
    private String carColor;
    private String carDate;
    private String carFirstDate;
    private int carId;
    private String carModel;
    private String carOwner;
    /**
     * Same -1 default as carCheckStatus; autoData maps every value except 0, including -1, to the
     * passing label.
     */
    private int carReviewStatus=-1;
    private String carReviewStatusStr;
    /**
     * -1 matches none of the 1 to 5 branches in autoData, so an unset type gets the final
     * catch-all label, which getParamMap later sends as 6.
     */
    private int carType=-1;
    private String carTypeStr;
    private String carUrl;
    private String cardUrl1;
    private String cardUrl2;
    /**
     * Gson reads JSON key "cardNo" into this field, but getParamMap sends it under "driverCardNo",
     * so incoming and outgoing names differ.
     */
    @SerializedName("cardNo")
    private String driverCardNo;
    private int driverId;
    private String driverLicenseFirstDate;
    private String driverLicenseNo;
    private String driverLicenseUrl1;
    private String driverLicenseUrl2;
    /**
     * Read from JSON key "name" but sent as "driverName" by getParamMap.
     */
    @SerializedName("name")
    private String driverName;
    /**
     * Read from JSON key "sex" and sent as "driverSex"; autoData treats only 1 as male, so the -1
     * default yields the other label.
     */
    @SerializedName("sex")
    private int driverSex=-1;
    private String driverSexStr;
    private int driverStatus;
    private String driverUrl;
    private String drivingLicenseDate;
    private String drivingLicenseUrl1;
    private String drivingLicenseUrl2;
    private String headpicUrl;
    /**
     * Attachment ids: checkRequired treats 0, the long default, as "not uploaded" for every id it
     * tests.
     */
    private long idAttachmentCard1;
    private long idAttachmentCard2;
    private long idAttachmentDriver;
    private long idAttachmentDriverlicense1;
    private long idAttachmentDriverlicense2;
    private long idAttachmentDrivingLicense1;
    private long idAttachmentDrivingLicense2;
    private long idAttachmentCar;
    /**
     * The three insurance ids are sent by getParamMap but never checked by checkRequired, so 0
     * passes through to the request.
     */
    private long idAttachmentInsuranceCarriers;
    private long idAttachmentInsuranceCommercial;
    private long idAttachmentInsuranceCompulsory;
    private long idAttachmentQualification;
    private long idAttachmentRoadtransportCertificate;
    private String insuranceCarriersEnddate;
    private String insuranceCarriersUrl;
    private String insuranceCommercialEnddate;
    private String insuranceCommercialUrl;
    private String insuranceCompulsoryEnddate;
    private String insuranceCompulsoryUrl;
    private String mobile;
    /**
     * Full plate; autoData fills plateNoA with its first character and plateNoB with the
     * remainder, and getParamMap rebuilds plateNo from those two parts.
     */
    private String plateNo;
    private String plateNoA;
    private String plateNoB;
    /**
     * Never validated; the -1 default goes into the request as is.
     */
    private int plateColor = -1;
    private String qualificationDate;
    private String qualificationEndDate;
    private String qualificationFirstDate;
    private String qualificationNo;
    private String qualificationOrg;
    private String qualificationStartDate;
    private String qualificationUrl;
    private String remark;
    private String roadtransportCertificateEndDate;
    private String roadtransportCertificateNo;
    private String roadtransportCertificateOrg;
    private String roadtransportCertificateStartDate;
    private String roadtransportCertificateUrl;
    /**
     * Starts at 4, so checkRequired's -1 test only fires if a caller sets -1 explicitly.
     */
    private int seatNumber =4;

    // Returns the message for the first missing or invalid field, or null when all is filled in
    public String checkRequired(){
        // Attachment checks compare with 0, the unset default for a long, not with any server-side
        // value.
        if(idAttachmentCard1==0){
            return "身份证正面照必须";
        }
        if(idAttachmentCard2==0){
            return "身份证背面照必须";
        }
        if(StringUtils.isBlank(driverName)){
            return "司机姓名必须";
        }
        // Tests the label, not driverSex, so a record with only the numeric code fails here unless
        // autoData or setDriverSexStr has filled the label.
        if(StringUtils.isBlank(driverSexStr)){
            return "司机性别必须";
        }
        // Blank or null number is caught here, so the later validateCard call only ever receives a
        // non-blank string.
        if(StringUtils.isBlank(driverCardNo)){
            return "司机身份证号必须";
        }
        if(idAttachmentDriver==0){
            return "司机个人照片必须";
        }
        if(idAttachmentDriverlicense1==0){
            return "驾驶证照片正本必须";
        }
        if(idAttachmentDriverlicense2==0){
            return "驾驶证照片副本必须";
        }
        if(StringUtils.isBlank(driverLicenseNo)){
            return "驾驶证号必须";
        }
        if(StringUtils.isBlank(driverLicenseFirstDate)){
            return "初次领取驾驶证日期必须";
        }
        if(idAttachmentQualification==0){
            return "从业资格证照片必须";
        }
        if(StringUtils.isBlank(qualificationNo)){
            return "从业资格证编号必须";
        }
        if(StringUtils.isBlank(qualificationOrg)){
            return "从业资格证发证机关必须";
        }
        if(StringUtils.isBlank(qualificationDate)){
            return "从业资格证发证日期必须";
        }
        if(StringUtils.isBlank(qualificationFirstDate)){
            return "资格证初次领证日期必须";
        }
        if(StringUtils.isBlank(qualificationStartDate)){
            return "资格证有效起始日期必须";
        }
        if(StringUtils.isBlank(qualificationEndDate)){
            return "资格证有效截止日期必须";
        }
        if(idAttachmentDrivingLicense1==0){
            return "行驶证照片正本必须";
        }
        if(idAttachmentDrivingLicense2==0){
            return "行驶证照片副本必须";
        }
        if(StringUtils.isBlank(drivingLicenseDate)){
            return "行驶证领证日期必须";
        }
        // Only the remainder after the one-character prefix is tested; plateNoA is not checked
        // here.
        if(StringUtils.isBlank(plateNoB)){
            return "车牌号必须";
        }
        if(StringUtils.isBlank(carModel)){
            return "车辆品牌必须";
        }
        // After autoData this label is never blank, because every branch there assigns one; the
        // same holds for carCheckStatusStr and carReviewStatusStr below.
        if(StringUtils.isBlank(carTypeStr)){
            return "车辆类型必须";
        }
        if(StringUtils.isBlank(carColor)){
            return "车身颜色必须";
        }
        if(idAttachmentCar==0){
            return "车辆照片必须";
        }

        // 0 or any positive count passes; only the -1 sentinel is rejected.
        if(seatNumber==-1){
            return "核定载客人数必须";
        }
        if(StringUtils.isBlank(carOwner)){
            return "车辆所有人必须";
        }
        if(StringUtils.isBlank(carDate)){
            return "车辆注册日期必须";
        }
        if(StringUtils.isBlank(carFirstDate)){
            return "车辆初次登记日期必须";
        }
        // Labels are tested rather than codes because getParamMap derives the codes from these
        // labels.
        if(StringUtils.isBlank(carCheckStatusStr)){
            return "车辆检修状态必须";
        }
        if(StringUtils.isBlank(carReviewStatusStr)){
            return "车辆年审状态必须";
        }
        // Placed last, so a malformed ID number is reported only when every required field is
        // present; for example, a record missing the car photo gets that message even if the ID
        // number is also invalid.
        if(!IDCardUtils.validateCard(driverCardNo)){
            return "身份证身份填写错误";

        }
        // Null signals that every check passed; callers must treat null as success, not as an
        // error.
        return null;
    }

    // Splits the plate number and derives the display strings from the status codes
    public void autoData(){
        // A blank or null plateNo leaves plateNoA and plateNoB untouched, keeping any values set
        // earlier.
        if(StringUtils.isNotBlank(plateNo)){

            // Example: plateNo "X12345" gives plateNoA "X" and plateNoB "12345"; a one-character
            // plate gives an empty plateNoB, which checkRequired then rejects as blank.
            plateNoA = StringUtils.substring(plateNo,0,1);
            plateNoB = StringUtils.substring(plateNo,1,plateNo.length());
        }
        // Only 0 selects the first label; 1 and the -1 default both select the second, and
        // getParamMap maps the second label back to 1.
        if(carCheckStatus==0){
            carCheckStatusStr="未检修";
        }else{
            carCheckStatusStr = "已检修";
        }

        // Same rule as above: 0 gives the failing label, anything else gives the passing label,
        // which getParamMap turns into 1.
        if(carReviewStatus==0){
            carReviewStatusStr = "年审不合格";
        }else{
            carReviewStatusStr = "年审合格";
        }

        // Codes 1 to 5 map to their own labels; any other value, such as -1 or 6, falls to the
        // last label, and getParamMap maps that label to 6, so an unset type round-trips to 6.
        if(carType==1){
            carTypeStr = "微型轿车";
        }else if(carType == 2){
            carTypeStr = "小型轿车";
        }else if(carType==3){
            carTypeStr = "紧凑型轿车";
        }else if(carType==4){
            carTypeStr = "中型轿车";
        }else if(carType==5){
            carTypeStr = "中大型轿车";
        }else{
            carTypeStr = "豪华轿车";
        }



        // Only 1 gives the male label; 0, -1 and any other value give the female label, which
        // getParamMap maps to 0, so an unset -1 is sent as 0.
        if(driverSex==1){
            driverSexStr = "男";
        }else{
            driverSexStr = "女";
        }

    }

    public int getBusinessType() {
        return businessType;
    }

    public int getCarCheckStatus() {
        return carCheckStatus;
    }

    public String getCarCheckStatusStr() {
        return carCheckStatusStr;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarDate() {
        return carDate;
    }

    public String getCarFirstDate() {
        return carFirstDate;
    }

    public int getCarId() {
        return carId;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public int getCarReviewStatus() {
        return carReviewStatus;
    }

    public String getCarReviewStatusStr() {
        return carReviewStatusStr;
    }

    public int getCarType() {
        return carType;
    }

    public String getCarTypeStr() {
        return carTypeStr;
    }

    public String getCarUrl() {
        return carUrl;
    }

    public String getCardUrl1() {
        return cardUrl1;
    }

    public String getCardUrl2() {
        return cardUrl2;
    }

    public String getDriverCardNo() {
        return driverCardNo;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverLicenseFirstDate() {
        return driverLicenseFirstDate;
    }

    public String getDriverLicenseNo() {
        return driverLicenseNo;
    }

    public String getDriverLicenseUrl1() {
        return driverLicenseUrl1;
    }

    public String getDriverLicenseUrl2() {
        return driverLicenseUrl2;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getDriverSex() {
        return driverSex;
    }

    public String getDriverSexStr() {
        return driverSexStr;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public String getDriverUrl() {
        return driverUrl;
    }

    public String getDrivingLicenseDate() {
        return drivingLicenseDate;
    }

    public String getDrivingLicenseUrl1() {
        return drivingLicenseUrl1;
    }

    public String getDrivingLicenseUrl2() {
        return drivingLicenseUrl2;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public long getIdAttachemnInsuranceCarriers() {
        return idAttachmentInsuranceCarriers;
    }

    public long getIdAttachemnInsuranceCommercial() {
        return idAttachmentInsuranceCommercial;
    }

    public long getIdAttachemnInsuranceCompulsory() {
        return idAttachmentInsuranceCompulsory;
    }

    public long getIdAttachmentCar() {
        return idAttachmentCar;
    }

    public long getIdAttachmentCard1() {
        return idAttachmentCard1;
    }

    public long getIdAttachmentCard2() {
        return idAttachmentCard2;
    }

    public long getIdAttachmentDriver() {
        return idAttachmentDriver;
    }

    public long getIdAttachmentDriverlicense1() {
        return idAttachmentDriverlicense1;
    }

    public long getIdAttachmentDriverlicense2() {
        return idAttachmentDriverlicense2;
    }

    public long getIdAttachmentDrivingLicense1() {
        return idAttachmentDrivingLicense1;
    }

    public long getIdAttachmentDrivingLicense2() {
        return idAttachmentDrivingLicense2;
    }

    public long getIdAttachmentQualification() {
        return idAttachmentQualification;
    }

    public long getIdAttachmentRoadtransportCertificate() {
        return idAttachmentRoadtransportCertificate;
    }

    public String getInsuranceCarriersEnddate() {
        return insuranceCarriersEnddate;
    }

    public String getInsuranceCarriersUrl() {
        return insuranceCarriersUrl;
    }

    public String getInsuranceCommercialEnddate() {
        return insuranceCommercialEnddate;
    }

    public String getInsuranceCommercialUrl() {
        return insuranceCommercialUrl;
    }

    public String getInsuranceCompulsoryEnddate() {
        return insuranceCompulsoryEnddate;
    }

    public String getInsuranceCompulsoryUrl() {
        return insuranceCompulsoryUrl;
    }

    public String getMobile() {
        return mobile;
    }

    // Converts the display strings back to codes and builds the request parameters
    public HashMap getParamMap(String token){
        // Raw HashMap holding mixed boxed ints, longs and Strings; null Strings are stored as null
        // values.
        HashMap map = new HashMap();
        map.put("token",token);
        map.put("businessType",businessType);
        // equals is called on the field, so a null carCheckStatusStr throws NullPointerException;
        // any label other than the not-overhauled one yields 1.
        if(carCheckStatusStr.equals("未检修")){
            carCheckStatus=0;
        }else{
            carCheckStatus=1;
        }
        map.put("carCheckStatus",carCheckStatus);
        map.put("carColor",carColor);
        map.put("plateColor",plateColor);
        // Date fields are sent as the stored strings without any format check.
        map.put("carDate",getCarDate());
        map.put("carFirstDate",getCarFirstDate());
        map.put("carModel",carModel);
        map.put("carOwner",carOwner);
        // The literal is the receiver, so a null label does not throw and is sent as 1, the
        // passing code.
        if("年审不合格".equals(carReviewStatusStr)){
            carReviewStatus= 0;
        }else{
            carReviewStatus= 1;
        }
        map.put("carReviewStatus",carReviewStatus);
        // Called on the field, so a null carTypeStr throws; a label outside the five listed ones,
        // including free text typed by a user, becomes 6.
        if(carTypeStr.equals("微型轿车")){
            carType = 1;
        }else if(carTypeStr.equals("小型轿车")){
            carType = 2;
        }else if(carTypeStr.equals("紧凑型轿车")){
            carType = 3;
        }else if(carTypeStr.equals("中型轿车")){
            carType = 4;
        }else if(carTypeStr.equals("中大型轿车")){
            carType = 5;
        }else{
            carType = 6;
        }
        map.put("carType",carType);
        map.put("driverCardNo",driverCardNo);
        map.put("driverLicenseFirstDate",getDriverLicenseFirstDate());
        map.put("driverLicenseNo",driverLicenseNo);
        map.put("driverName",driverName);
        // StringUtils.equals accepts null, so a missing label becomes 0 rather than throwing.
        if(StringUtils.equals(driverSexStr,"男")){
            driverSex = 1;
        }else{
            driverSex = 0;
        }
        map.put("driverSex",driverSex);
        map.put("drivingLicenseDate",getDrivingLicenseDate());
        map.put("idAttachmentCar",idAttachmentCar);
        map.put("idAttachmentCard1",idAttachmentCard1);
        map.put("idAttachmentCard2",idAttachmentCard2);
        map.put("idAttachmentDriver",idAttachmentDriver);
        map.put("idAttachmentDriverlicense1",idAttachmentDriverlicense1);
        map.put("idAttachmentDriverlicense2",idAttachmentDriverlicense2);
        map.put("idAttachmentDrivingLicense1",idAttachmentDrivingLicense1);
        map.put("idAttachmentDrivingLicense2",idAttachmentDrivingLicense2);
        map.put("idAttachmentQualification",idAttachmentQualification);
        map.put("idAttachmentRoadtransportCertificate",idAttachmentRoadtransportCertificate);
        // Requires plateNoA to be non-null or concat throws; example: "X" and "12345" rebuild
        // "X12345". The result replaces plateNo, so edits to either part reach the request and a
        // plateNo set directly is discarded.
        plateNo = plateNoA.concat(plateNoB);
        map.put("plateNo",plateNo);
        map.put("qualificationDate",getQualificationDate());
        map.put("qualificationEndDate",getQualificationEndDate());
        map.put("qualificationFirstDate",getQualificationFirstDate());
        map.put("qualificationNo",qualificationNo);
        map.put("qualificationOrg",qualificationOrg);
        map.put("qualificationStartDate",getQualificationStartDate());
        map.put("roadtransportCertificateEndDate",getRoadtransportCertificateEndDate());
        map.put("roadtransportCertificateNo",roadtransportCertificateNo);
        map.put("roadtransportCertificateOrg",roadtransportCertificateOrg);
        map.put("roadtransportCertificateStartDate",getRoadtransportCertificateStartDate());
        // Sent unchecked; after checkRequired passes it is anything except -1.
        map.put("seatNumber",this.seatNumber);
        map.put("idAttachmentInsuranceCarriers",this.idAttachmentInsuranceCarriers);
        map.put("idAttachmentInsuranceCommercial",this.idAttachmentInsuranceCommercial);
        map.put("idAttachmentInsuranceCompulsory",this.idAttachmentInsuranceCompulsory);
        map.put("insuranceCarriersEnddate",this.insuranceCarriersEnddate);
        map.put("insuranceCommercialEnddate",this.insuranceCommercialEnddate);
        map.put("insuranceCompulsoryEnddate",this.insuranceCompulsoryEnddate);
        return map;
    }

    public int getPlateColor() {
        return plateColor;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getPlateNoA() {
        return plateNoA;
    }

    public String getPlateNoB() {
        return plateNoB;
    }

    public String getQualificationDate() {
        return qualificationDate;
    }

    public String getQualificationEndDate() {
        return qualificationEndDate;
    }

    public String getQualificationFirstDate() {
        return qualificationFirstDate;
    }

    public String getQualificationNo() {
        return qualificationNo;
    }

    public String getQualificationOrg() {
        return qualificationOrg;
    }

    public String getQualificationStartDate() {
        return qualificationStartDate;
    }

    public String getQualificationUrl() {
        return qualificationUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoadtransportCertificateEndDate() {
        return roadtransportCertificateEndDate;
    }

    public String getRoadtransportCertificateNo() {
        return roadtransportCertificateNo;
    }

    public String getRoadtransportCertificateOrg() {
        return roadtransportCertificateOrg;
    }

    public String getRoadtransportCertificateStartDate() {
        return roadtransportCertificateStartDate;
    }

    public String getRoadtransportCertificateUrl() {
        return roadtransportCertificateUrl;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Changing the code after autoData has no effect on the request, because getParamMap rederives
     * it from carCheckStatusStr.
     */
    public void setCarCheckStatus(int carCheckStatus) {
        this.carCheckStatus = carCheckStatus;
    }

    /**
     * This label, not the code, decides the carCheckStatus sent by getParamMap; it must be
     * non-null before that call.
     */
    public void setCarCheckStatusStr(String carCheckStatusStr) {
        this.carCheckStatusStr = carCheckStatusStr;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarDate(String carDate) {
        this.carDate = carDate;
    }

    public void setCarFirstDate(String carFirstDate) {
        this.carFirstDate = carFirstDate;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    /**
     * Overwritten by getParamMap from carReviewStatusStr, so it only matters if autoData runs
     * afterwards.
     */
    public void setCarReviewStatus(int carReviewStatus) {
        this.carReviewStatus = carReviewStatus;
    }

    public void setCarReviewStatusStr(String carReviewStatusStr) {
        this.carReviewStatusStr = carReviewStatusStr;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    /**
     * Must be one of the five labels autoData produces to map to 1 to 5; any other non-null text
     * is sent as 6.
     */
    public void setCarTypeStr(String carTypeStr) {
        this.carTypeStr = carTypeStr;
    }

    public void setCarUrl(String carUrl) {
        this.carUrl = carUrl;
    }

    public void setCardUrl1(String cardUrl1) {
        this.cardUrl1 = cardUrl1;
    }

    public void setCardUrl2(String cardUrl2) {
        this.cardUrl2 = cardUrl2;
    }

    public void setDriverCardNo(String driverCardNo) {
        this.driverCardNo = driverCardNo;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverLicenseFirstDate(String driverLicenseFirstDate) {
        this.driverLicenseFirstDate = driverLicenseFirstDate;
    }

    public void setDriverLicenseNo(String driverLicenseNo) {
        this.driverLicenseNo = driverLicenseNo;
    }

    public void setDriverLicenseUrl1(String driverLicenseUrl1) {
        this.driverLicenseUrl1 = driverLicenseUrl1;
    }

    public void setDriverLicenseUrl2(String driverLicenseUrl2) {
        this.driverLicenseUrl2 = driverLicenseUrl2;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Only affects the request through autoData, since getParamMap recomputes driverSex from
     * driverSexStr.
     */
    public void setDriverSex(int driverSex) {
        this.driverSex = driverSex;
    }

    /**
     * Exactly the male label maps to 1 in getParamMap; any other value, including null, maps to 0.
     */
    public void setDriverSexStr(String driverSexStr) {
        this.driverSexStr = driverSexStr;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public void setDriverUrl(String driverUrl) {
        this.driverUrl = driverUrl;
    }

    public void setDrivingLicenseDate(String drivingLicenseDate) {
        this.drivingLicenseDate = drivingLicenseDate;
    }

    public void setDrivingLicenseUrl1(String drivingLicenseUrl1) {
        this.drivingLicenseUrl1 = drivingLicenseUrl1;
    }

    public void setDrivingLicenseUrl2(String drivingLicenseUrl2) {
        this.drivingLicenseUrl2 = drivingLicenseUrl2;
    }

    public void setHeadpicUrl(String headpicUrl) {
        this.headpicUrl = headpicUrl;
    }

    /**
     * Despite the setter's spelling, writes idAttachmentInsuranceCarriers, which getParamMap sends
     * under "idAttachmentInsuranceCarriers".
     */
    public void setIdAttachemnInsuranceCarriers(long idAttachemnInsuranceCarriers) {
        this.idAttachmentInsuranceCarriers = idAttachemnInsuranceCarriers;
    }

    public void setIdAttachemnInsuranceCommercial(long idAttachemnInsuranceCommercial) {
        this.idAttachmentInsuranceCommercial = idAttachemnInsuranceCommercial;
    }

    public void setIdAttachemnInsuranceCompulsory(long idAttachemnInsuranceCompulsory) {
        this.idAttachmentInsuranceCompulsory = idAttachemnInsuranceCompulsory;
    }

    public void setIdAttachmentCar(long idAttachmentCar) {
        this.idAttachmentCar = idAttachmentCar;
    }

    /**
     * Passing 0 makes checkRequired report the ID front photo as missing.
     */
    public void setIdAttachmentCard1(long idAttachmentCard1) {
        this.idAttachmentCard1 = idAttachmentCard1;
    }

    public void setIdAttachmentCard2(long idAttachmentCard2) {
        this.idAttachmentCard2 = idAttachmentCard2;
    }

    public void setIdAttachmentDriver(long idAttachmentDriver) {
        this.idAttachmentDriver = idAttachmentDriver;
    }

    public void setIdAttachmentDriverlicense1(long idAttachmentDriverlicense1) {
        this.idAttachmentDriverlicense1 = idAttachmentDriverlicense1;
    }

    public void setIdAttachmentDriverlicense2(long idAttachmentDriverlicense2) {
        this.idAttachmentDriverlicense2 = idAttachmentDriverlicense2;
    }

    public void setIdAttachmentDrivingLicense1(long idAttachmentDrivingLicense1) {
        this.idAttachmentDrivingLicense1 = idAttachmentDrivingLicense1;
    }

    public void setIdAttachmentDrivingLicense2(long idAttachmentDrivingLicense2) {
        this.idAttachmentDrivingLicense2 = idAttachmentDrivingLicense2;
    }

    public void setIdAttachmentQualification(long idAttachmentQualification) {
        this.idAttachmentQualification = idAttachmentQualification;
    }

    public void setIdAttachmentRoadtransportCertificate(long idAttachmentRoadtransportCertificate) {
        this.idAttachmentRoadtransportCertificate = idAttachmentRoadtransportCertificate;
    }

    public void setInsuranceCarriersEnddate(String insuranceCarriersEnddate) {
        this.insuranceCarriersEnddate = insuranceCarriersEnddate;
    }

    public void setInsuranceCarriersUrl(String insuranceCarriersUrl) {
        this.insuranceCarriersUrl = insuranceCarriersUrl;
    }

    public void setInsuranceCommercialEnddate(String insuranceCommercialEnddate) {
        this.insuranceCommercialEnddate = insuranceCommercialEnddate;
    }

    public void setInsuranceCommercialUrl(String insuranceCommercialUrl) {
        this.insuranceCommercialUrl = insuranceCommercialUrl;
    }

    public void setInsuranceCompulsoryEnddate(String insuranceCompulsoryEnddate) {
        this.insuranceCompulsoryEnddate = insuranceCompulsoryEnddate;
    }

    public void setInsuranceCompulsoryUrl(String insuranceCompulsoryUrl) {
        this.insuranceCompulsoryUrl = insuranceCompulsoryUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPlateColor(int plateColor) {
        this.plateColor = plateColor;
    }

    /**
     * The new plate is not split until autoData runs again, and getParamMap replaces plateNo with
     * plateNoA plus plateNoB, so a value set here alone does not reach the request.
     */
    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * The one-character prefix half of the plate; getParamMap concatenates it in front of plateNoB
     * and needs it non-null.
     */
    public void setPlateNoA(String plateNoA) {
        this.plateNoA = plateNoA;
    }

    /**
     * The part checkRequired tests for blankness and getParamMap appends after plateNoA.
     */
    public void setPlateNoB(String plateNoB) {
        this.plateNoB = plateNoB;
    }

    public void setQualificationDate(String qualificationDate) {
        this.qualificationDate = qualificationDate;
    }

    public void setQualificationEndDate(String qualificationEndDate) {
        this.qualificationEndDate = qualificationEndDate;
    }

    public void setQualificationFirstDate(String qualificationFirstDate) {
        this.qualificationFirstDate = qualificationFirstDate;
    }

    public void setQualificationNo(String qualificationNo) {
        this.qualificationNo = qualificationNo;
    }

    public void setQualificationOrg(String qualificationOrg) {
        this.qualificationOrg = qualificationOrg;
    }

    public void setQualificationStartDate(String qualificationStartDate) {
        this.qualificationStartDate = qualificationStartDate;
    }

    public void setQualificationUrl(String qualificationUrl) {
        this.qualificationUrl = qualificationUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoadtransportCertificateEndDate(String roadtransportCertificateEndDate) {
        this.roadtransportCertificateEndDate = roadtransportCertificateEndDate;
    }

    public void setRoadtransportCertificateNo(String roadtransportCertificateNo) {
        this.roadtransportCertificateNo = roadtransportCertificateNo;
    }

    public void setRoadtransportCertificateOrg(String roadtransportCertificateOrg) {
        this.roadtransportCertificateOrg = roadtransportCertificateOrg;
    }

    public void setRoadtransportCertificateStartDate(String roadtransportCertificateStartDate) {
        this.roadtransportCertificateStartDate = roadtransportCertificateStartDate;
    }

    public void setRoadtransportCertificateUrl(String roadtransportCertificateUrl) {
        this.roadtransportCertificateUrl = roadtransportCertificateUrl;
    }

    /**
     * Setting -1 makes checkRequired report the passenger count as missing; no other value is
     * rejected.
     */
    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }
}
