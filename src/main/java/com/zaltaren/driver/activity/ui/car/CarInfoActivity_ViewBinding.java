package com.zaltaren.driver.activity.ui.car;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

/**
 * Wires the fields and the click handler that CarInfoActivity declares with BindView and OnClick.
 * Every id must exist in activity_car_info, or the findRequired calls throw.
 */
public class CarInfoActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private CarInfoActivity target;

  /**
   * The views routed to onViewClicked, in the order of the OnClick list. They are kept only so
   * unbind can detach their listeners.
   */
  private View[] clickViews;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    super(target, source);

    this.target = target;
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.car_btn_save, "field 'btnSave'", Button.class);
    target.carCheckStatusStr = Utils.findRequiredViewAsType(source, R.id.car_carCheckStatusStr, "field 'carCheckStatusStr'", TextView.class);
    target.carColor = Utils.findRequiredViewAsType(source, R.id.car_carColor, "field 'carColor'", TextView.class);
    target.carDate = Utils.findRequiredViewAsType(source, R.id.car_carDate, "field 'carDate'", TextView.class);
    target.carFirstDate = Utils.findRequiredViewAsType(source, R.id.car_carFirstDate, "field 'carFirstDate'", TextView.class);
    target.carModel = Utils.findRequiredViewAsType(source, R.id.car_carModel, "field 'carModel'", TextView.class);
    target.carOwner = Utils.findRequiredViewAsType(source, R.id.car_carOwner, "field 'carOwner'", TextView.class);
    target.carReviewStatusStr = Utils.findRequiredViewAsType(source, R.id.car_carReviewStatusStr, "field 'carReviewStatusStr'", TextView.class);
    target.carTypeStr = Utils.findRequiredViewAsType(source, R.id.car_carTypeStr, "field 'carTypeStr'", TextView.class);
    target.driverCardNo = Utils.findRequiredViewAsType(source, R.id.car_driverCardNo, "field 'driverCardNo'", EditText.class);
    target.driverLicenseFirstDate = Utils.findRequiredViewAsType(source, R.id.car_driverLicenseFirstDate, "field 'driverLicenseFirstDate'", TextView.class);
    target.driverLicenseNo = Utils.findRequiredViewAsType(source, R.id.car_driverLicenseNo, "field 'driverLicenseNo'", EditText.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.car_driverName, "field 'driverName'", EditText.class);
    target.driverSexStr = Utils.findRequiredViewAsType(source, R.id.car_driverSexStr, "field 'driverSexStr'", TextView.class);
    target.drivingLicenseDate = Utils.findRequiredViewAsType(source, R.id.car_drivingLicenseDate, "field 'drivingLicenseDate'", TextView.class);
    target.idAttachemnInsuranceCarriers = Utils.findRequiredViewAsType(source, R.id.car_idAttachemnInsuranceCarriers, "field 'idAttachemnInsuranceCarriers'", ImageView.class);
    target.idAttachemnInsuranceCommercial = Utils.findRequiredViewAsType(source, R.id.car_idAttachemnInsuranceCommercial, "field 'idAttachemnInsuranceCommercial'", ImageView.class);
    target.idAttachemnInsuranceCompulsory = Utils.findRequiredViewAsType(source, R.id.car_idAttachemnInsuranceCompulsory, "field 'idAttachemnInsuranceCompulsory'", ImageView.class);
    target.idAttachmentCar = Utils.findRequiredViewAsType(source, R.id.car_idAttachmentCar, "field 'idAttachmentCar'", ImageView.class);
    target.idAttachmentCard1 = Utils.findRequiredViewAsType(source, R.id.car_idAttachmentCard1, "field 'idAttachmentCard1'", ImageView.class);
    target.idAttachmentCard2 = Utils.findRequiredViewAsType(source, R.id.car_idAttachmentCard2, "field 'idAttachmentCard2'", ImageView.class);
    target.idAttachmentDriver = Utils.findRequiredViewAsType(source, R.id.car_idAttachmentDriver, "field 'idAttachmentDriver'", ImageView.class);
    target.idAttachmentDriverlicense1 = Utils.findRequiredViewAsType(source, R.id.car_idAttachmentDriverlicense1, "field 'idAttachmentDriverlicense1'", ImageView.class);
    target.idAttachmentDriverlicense2 = Utils.findRequiredViewAsType(source, R.id.car_idAttachmentDriverlicense2, "field 'idAttachmentDriverlicense2'", ImageView.class);
    target.idAttachmentDrivingLicense1 = Utils.findRequiredViewAsType(source, R.id.car_idAttachmentDrivingLicense1, "field 'idAttachmentDrivingLicense1'", ImageView.class);
    target.idAttachmentDrivingLicense2 = Utils.findRequiredViewAsType(source, R.id.car_idAttachmentDrivingLicense2, "field 'idAttachmentDrivingLicense2'", ImageView.class);
    target.idAttachmentQualification = Utils.findRequiredViewAsType(source, R.id.car_idAttachmentQualification, "field 'idAttachmentQualification'", ImageView.class);
    target.idAttachmentRoadtransportCertificate = Utils.findRequiredViewAsType(source, R.id.car_idAttachmentRoadtransportCertificate, "field 'idAttachmentRoadtransportCertificate'", ImageView.class);
    target.insuranceCarriersEnddate = Utils.findRequiredViewAsType(source, R.id.car_insuranceCarriersEnddate, "field 'insuranceCarriersEnddate'", TextView.class);
    target.insuranceCommercialEnddate = Utils.findRequiredViewAsType(source, R.id.car_insuranceCommercialEnddate, "field 'insuranceCommercialEnddate'", TextView.class);
    target.insuranceCompulsoryEnddate = Utils.findRequiredViewAsType(source, R.id.car_insuranceCompulsoryEnddate, "field 'insuranceCompulsoryEnddate'", TextView.class);
    target.plateNoA = Utils.findRequiredViewAsType(source, R.id.car_plateNoA, "field 'plateNoA'", TextView.class);
    target.plateNoB = Utils.findRequiredViewAsType(source, R.id.car_plateNoB, "field 'plateNoB'", EditText.class);
    target.qualificationDate = Utils.findRequiredViewAsType(source, R.id.car_qualificationDate, "field 'qualificationDate'", TextView.class);
    target.qualificationEndDate = Utils.findRequiredViewAsType(source, R.id.car_qualificationEndDate, "field 'qualificationEndDate'", TextView.class);
    target.qualificationFirstDate = Utils.findRequiredViewAsType(source, R.id.car_qualificationFirstDate, "field 'qualificationFirstDate'", TextView.class);
    target.qualificationNo = Utils.findRequiredViewAsType(source, R.id.car_qualificationNo, "field 'qualificationNo'", TextView.class);
    target.qualificationOrg = Utils.findRequiredViewAsType(source, R.id.car_qualificationOrg, "field 'qualificationOrg'", TextView.class);
    target.qualificationStartDate = Utils.findRequiredViewAsType(source, R.id.car_qualificationStartDate, "field 'qualificationStartDate'", TextView.class);
    target.roadtransportCertificateEndDate = Utils.findRequiredViewAsType(source, R.id.car_roadtransportCertificateEndDate, "field 'roadtransportCertificateEndDate'", TextView.class);
    target.roadtransportCertificateNo = Utils.findRequiredViewAsType(source, R.id.car_roadtransportCertificateNo, "field 'roadtransportCertificateNo'", TextView.class);
    target.roadtransportCertificateOrg = Utils.findRequiredViewAsType(source, R.id.car_roadtransportCertificateOrg, "field 'roadtransportCertificateOrg'", TextView.class);
    target.roadtransportCertificateStartDate = Utils.findRequiredViewAsType(source, R.id.car_roadtransportCertificateStartDate, "field 'roadtransportCertificateStartDate'", TextView.class);
    target.seatNumber = Utils.findRequiredViewAsType(source, R.id.car_seatNumber, "field 'seatNumber'", TextView.class);

    // The pickers, photo slots, save button and the more_ arrows all call the same onViewClicked,
    // which tells them apart by the view's id.
    int[] ids = {
      R.id.car_idAttachmentCard1, R.id.car_carCheckStatusStr, R.id.car_carColor, R.id.car_carDate,
      R.id.car_carFirstDate, R.id.car_carReviewStatusStr, R.id.car_carTypeStr,
      R.id.car_driverLicenseFirstDate, R.id.car_driverSexStr, R.id.car_drivingLicenseDate,
      R.id.car_idAttachmentCard2, R.id.car_idAttachmentDriverlicense1,
      R.id.car_idAttachmentDriverlicense2, R.id.car_idAttachmentCar, R.id.car_idAttachmentDriver,
      R.id.car_idAttachmentDrivingLicense2, R.id.car_idAttachmentQualification,
      R.id.car_idAttachmentRoadtransportCertificate, R.id.car_roadtransportCertificateEndDate,
      R.id.car_idAttachemnInsuranceCarriers, R.id.car_idAttachemnInsuranceCommercial,
      R.id.car_idAttachemnInsuranceCompulsory, R.id.car_insuranceCarriersEnddate,
      R.id.car_insuranceCommercialEnddate, R.id.car_insuranceCompulsoryEnddate,
      R.id.car_qualificationDate, R.id.car_qualificationEndDate, R.id.car_qualificationFirstDate,
      R.id.car_qualificationStartDate, R.id.car_roadtransportCertificateStartDate,
      R.id.car_idAttachmentDrivingLicense1, R.id.car_plateNoA, R.id.car_btn_save, R.id.textView42,
      R.id.more_carCheckStatusStr, R.id.more_carColor, R.id.more_carDate, R.id.more_carFirstDate,
      R.id.more_carReviewStatusStr, R.id.more_carTypeStr, R.id.more_driverLicenseFirstDate,
      R.id.more_driverSexStr, R.id.more_drivingLicenseDate, R.id.more_insuranceCarriersEnddate,
      R.id.more_insuranceCommercialEnddate, R.id.more_insuranceCompulsoryEnddate,
      R.id.more_plateNoA, R.id.more_qualificationDate, R.id.more_qualificationEndDate,
      R.id.more_qualificationFirstDate, R.id.more_qualificationStartDate,
      R.id.more_roadtransportCertificateEndDate, R.id.more_roadtransportCertificateStartDate};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CarInfoActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.carCheckStatusStr = null;
    target.carColor = null;
    target.carDate = null;
    target.carFirstDate = null;
    target.carModel = null;
    target.carOwner = null;
    target.carReviewStatusStr = null;
    target.carTypeStr = null;
    target.driverCardNo = null;
    target.driverLicenseFirstDate = null;
    target.driverLicenseNo = null;
    target.driverName = null;
    target.driverSexStr = null;
    target.drivingLicenseDate = null;
    target.idAttachemnInsuranceCarriers = null;
    target.idAttachemnInsuranceCommercial = null;
    target.idAttachemnInsuranceCompulsory = null;
    target.idAttachmentCar = null;
    target.idAttachmentCard1 = null;
    target.idAttachmentCard2 = null;
    target.idAttachmentDriver = null;
    target.idAttachmentDriverlicense1 = null;
    target.idAttachmentDriverlicense2 = null;
    target.idAttachmentDrivingLicense1 = null;
    target.idAttachmentDrivingLicense2 = null;
    target.idAttachmentQualification = null;
    target.idAttachmentRoadtransportCertificate = null;
    target.insuranceCarriersEnddate = null;
    target.insuranceCommercialEnddate = null;
    target.insuranceCompulsoryEnddate = null;
    target.plateNoA = null;
    target.plateNoB = null;
    target.qualificationDate = null;
    target.qualificationEndDate = null;
    target.qualificationFirstDate = null;
    target.qualificationNo = null;
    target.qualificationOrg = null;
    target.qualificationStartDate = null;
    target.roadtransportCertificateEndDate = null;
    target.roadtransportCertificateNo = null;
    target.roadtransportCertificateOrg = null;
    target.roadtransportCertificateStartDate = null;
    target.seatNumber = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    super.unbind();
  }
}
