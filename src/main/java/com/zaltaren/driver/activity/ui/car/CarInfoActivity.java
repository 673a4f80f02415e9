/*
 * Shows a driver's vehicle and certificate form, then saves it as a local draft or submits it for
 * review. initView fills the form from the DriverCache draft for business types 1–4, and from the
 * presenter otherwise, which answers through carInfoSuccess. A certificate photo goes from
 * takeCertificatePhoto through the certificate camera and onActivityResult into uploadImage. The
 * upload result comes back over RxBus to okUpdateFile, which writes the attachment id and URL into
 * the slot held in attachmentType; slots 1 and 7 also run OCR to pre-fill text fields. collectForm
 * copies every view into the shared carInfo. finish keeps that as a draft, while the save button
 * validates it and sends it through the presenter, and applySuccess then closes the screen.
 */
package com.zaltaren.driver.activity.ui.car;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.obbedex.alertdialog.MMAlertDialogUtils;
import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.bean.OcrDrivingLicense;
import com.zaltaren.driver.activity.bean.OcrIDCard;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.model.CarInfo;
import com.zaltaren.driver.activity.data.model.ImageBack;
import com.zaltaren.driver.activity.ui.main.MainActivity;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.GsonUtils;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.UpLoadUtils;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import win.smartown.android.library.certificateCamera.CameraActivity;

/**
 * PermissionsDispatcher generates the permission plumbing from the annotated methods below, and
 * each of them lists the same three permissions. As CarInfoContract.View, the activity receives
 * presenter results through applySuccess, carInfoSuccess and onError.
 */
@RuntimePermissions
public class CarInfoActivity extends AppBaseActivity<CarInfoPresenter> implements CarInfoContract.View {


    //region fileds
    private static final String BUSINESS_TYPE_KEY = "businessType";

    /**
     * ButterKnife binds these views by id after the layout from getLayoutId is inflated. Most of
     * them are read back by collectForm and filled by carInfoSuccess, so a view added here needs a
     * line in both places to survive a save or a reload.
     */
    @BindView(R.id.car_btn_save)
    Button btnSave;

    @BindView(R.id.car_carCheckStatusStr)
    TextView carCheckStatusStr;

    @BindView(R.id.car_carColor)
    TextView carColor;

    @BindView(R.id.car_carDate)
    TextView carDate;

    @BindView(R.id.car_carFirstDate)
    TextView carFirstDate;

    @BindView(R.id.car_carModel)
    TextView carModel;

    @BindView(R.id.car_carOwner)
    TextView carOwner;

    @BindView(R.id.car_carReviewStatusStr)
    TextView carReviewStatusStr;

    @BindView(R.id.car_carTypeStr)
    TextView carTypeStr;

    @BindView(R.id.car_driverCardNo)
    EditText driverCardNo;

    @BindView(R.id.car_driverLicenseFirstDate)
    TextView driverLicenseFirstDate;

    @BindView(R.id.car_driverLicenseNo)
    EditText driverLicenseNo;

    @BindView(R.id.car_driverName)
    EditText driverName;

    @BindView(R.id.car_driverSexStr)
    TextView driverSexStr;

    @BindView(R.id.car_drivingLicenseDate)
    TextView drivingLicenseDate;

    @BindView(R.id.car_idAttachemnInsuranceCarriers)
    ImageView idAttachemnInsuranceCarriers;

    @BindView(R.id.car_idAttachemnInsuranceCommercial)
    ImageView idAttachemnInsuranceCommercial;

    @BindView(R.id.car_idAttachemnInsuranceCompulsory)
    ImageView idAttachemnInsuranceCompulsory;

    @BindView(R.id.car_idAttachmentCar)
    ImageView idAttachmentCar;

    @BindView(R.id.car_idAttachmentCard1)
    ImageView idAttachmentCard1;

    @BindView(R.id.car_idAttachmentCard2)
    ImageView idAttachmentCard2;

    @BindView(R.id.car_idAttachmentDriver)
    ImageView idAttachmentDriver;

    @BindView(R.id.car_idAttachmentDriverlicense1)
    ImageView idAttachmentDriverlicense1;

    @BindView(R.id.car_idAttachmentDriverlicense2)
    ImageView idAttachmentDriverlicense2;

    @BindView(R.id.car_idAttachmentDrivingLicense1)
    ImageView idAttachmentDrivingLicense1;

    @BindView(R.id.car_idAttachmentDrivingLicense2)
    ImageView idAttachmentDrivingLicense2;

    @BindView(R.id.car_idAttachmentQualification)
    ImageView idAttachmentQualification;

    @BindView(R.id.car_idAttachmentRoadtransportCertificate)
    ImageView idAttachmentRoadtransportCertificate;

    @BindView(R.id.car_insuranceCarriersEnddate)
    TextView insuranceCarriersEnddate;

    @BindView(R.id.car_insuranceCommercialEnddate)
    TextView insuranceCommercialEnddate;

    @BindView(R.id.car_insuranceCompulsoryEnddate)
    TextView insuranceCompulsoryEnddate;

    @BindView(R.id.car_plateNoA)
    TextView plateNoA;

    @BindView(R.id.car_plateNoB)
    EditText plateNoB;

    @BindView(R.id.car_qualificationDate)
    TextView qualificationDate;

    @BindView(R.id.car_qualificationEndDate)
    TextView qualificationEndDate;

    @BindView(R.id.car_qualificationFirstDate)
    TextView qualificationFirstDate;

    @BindView(R.id.car_qualificationNo)
    TextView qualificationNo;

    @BindView(R.id.car_qualificationOrg)
    TextView qualificationOrg;

    @BindView(R.id.car_qualificationStartDate)
    TextView qualificationStartDate;

    @BindView(R.id.car_roadtransportCertificateEndDate)
    TextView roadtransportCertificateEndDate;

    @BindView(R.id.car_roadtransportCertificateNo)
    TextView roadtransportCertificateNo;

    @BindView(R.id.car_roadtransportCertificateOrg)
    TextView roadtransportCertificateOrg;

    @BindView(R.id.car_roadtransportCertificateStartDate)
    TextView roadtransportCertificateStartDate;


    @BindView(R.id.car_seatNumber)
    TextView seatNumber;

    /**
     * Certificate slot, 1 to 13, for the photo being taken. It is set when the camera opens and
     * read only when the upload event arrives, because neither the camera result nor the upload
     * response says which slot the photo belongs to. It must stay unchanged from camera launch
     * until okUpdateFile runs.
     */
    private int attachmentType;

    /**
     * Set to true only by the confirm button of the re-submit dialog shown when driverStatus is 3.
     * It makes applySuccess reset the whole activity stack to MainActivity instead of just
     * finishing this screen.
     */
    private boolean submitAfterSave = false;

    /**
     * Single model shared by the form, the upload handlers and the presenter calls. On the
     * presenter path it stays null until carInfoSuccess runs, and finish checks for that before
     * saving a draft.
     */
    private CarInfo carInfo;


    /**
     * Used only by uploadImage to parse the upload response.
     */
    private Gson gson = new Gson();

    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    protected void setStatusBar() {
        // Colours the status bar for this screen with the barcolorB resource.
        ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Registers the subscriber methods okUpdateFile and errorUpdateFile. This must happen
        // before any upload can finish, and it is paired with the unregister in onDestroy.
        RxBus.get().register(this);
        Intent intent = getIntent();
        // A launch without the extra falls back to type 1 and so takes the cached-draft branch
        // below.
        int businessType = intent.getIntExtra(BUSINESS_TYPE_KEY, 1);
        setTitleText(getBusinessTypeTitle(businessType));

        // Types 1–4 are the same values that have titles in getBusinessTypeTitle. They reuse the
        // local draft instead of asking the server.
        if (businessType == 1 || businessType == 2 || businessType == 3 || businessType == 4) {
            carInfo = DriverCache.getCarInfo();
            // The draft may have been saved under another business type, so the type this screen
            // was opened with overwrites it before the form is filled.
            carInfo.setBusinessType(businessType);
            // needAutoFill is false because the cached date fields already hold the display text
            // that collectForm copied out of the views, so they are shown as-is rather than
            // formatted as timestamps.
            carInfoSuccess(carInfo, false);
        } else {
            // Any other type loads from the server with the query token. The form and carInfo stay
            // empty until the presenter calls carInfoSuccess or onError.
            mPresenter.loadCarInfo(CommonUtils.getQueryToken());
        }

    }


    /**
     * Entry point for other screens. The businessType given here picks both the title and the
     * source of the data in initView.
     */
    public static void launch(Context context, int businessType) {
        Intent intent = new Intent(context, CarInfoActivity.class);
        intent.putExtra(BUSINESS_TYPE_KEY, businessType);
        context.startActivity(intent);
    }

    /**
     * 图片上传到服务器成功.
     */
    @Subscribe(tags = {@Tag("CAR_INFO_UPLOAD_IMG")})
    public void okUpdateFile(Bundle bundle) {
        // These keys match the ones uploadImage puts into the bundle before posting this tag.
        String attachmentId = bundle.getString("attachmentId");
        String realPath = bundle.getString("realPath");
        // Both calls switch on the same attachmentType, so the id and the URL always land in the
        // same slot. The id goes first so the model is updated before the image and any OCR start.
        applyAttachmentId(attachmentId);
        applyAttachmentUrl(realPath);
        // This dismisses the upload dialog. It runs after applyAttachmentUrl has already called
        // showLoadingDialog for the OCR of slots 1 and 7.
        dismissLoadingDialog();
    }

    /**
     * 图片上传到服务器失败.
     */
    @Subscribe(tags = {@Tag("CAR_INFO_UPLOAD_IMG_ERROR")})
    public void errorUpdateFile(Bundle bundle) {
        String error = bundle.getString("error");
        dismissLoadingDialog();
        // A blank server message falls back to the fixed network-error text, so the user always
        // sees some reason.
        if (StringUtils.isNotBlank(error)) {
            ToastUtils.showError(error);
        } else {
            ToastUtils.showError("上传图片资源错误，请检查网络是否正常,提交失败");
        }
    }

    /**
     * Maps the slot number to the matching id setter. NumberUtils.toLong turns null or non-numeric
     * text into 0, so "1024" becomes 1024L and "abc" becomes 0L. A slot outside 1–13 matches no
     * case and changes nothing.
     */
    private void applyAttachmentId(String attachmentId) {
        switch (attachmentType) {
            case 1:
                carInfo.setIdAttachmentCard1(NumberUtils.toLong(attachmentId));
                break;
            case 2:
                carInfo.setIdAttachmentCard2(NumberUtils.toLong(attachmentId));
                break;
            case 3:
                carInfo.setIdAttachmentDriverlicense1(NumberUtils.toLong(attachmentId));
                break;
            case 4:
                carInfo.setIdAttachmentDriverlicense2(NumberUtils.toLong(attachmentId));
                break;
            case 5:
                carInfo.setIdAttachmentCar(NumberUtils.toLong(attachmentId));
                break;
            case 6:
                carInfo.setIdAttachmentDriver(NumberUtils.toLong(attachmentId));
                break;
            case 7:
                carInfo.setIdAttachmentDrivingLicense1(NumberUtils.toLong(attachmentId));
                break;
            case 8:
                carInfo.setIdAttachmentDrivingLicense2(NumberUtils.toLong(attachmentId));
                break;
            case 9:
                carInfo.setIdAttachmentQualification(NumberUtils.toLong(attachmentId));
                break;
            case 10:
                carInfo.setIdAttachmentRoadtransportCertificate(NumberUtils.toLong(attachmentId));
                break;
            case 11:
                carInfo.setIdAttachemnInsuranceCarriers(NumberUtils.toLong(attachmentId));
                break;
            case 12:
                carInfo.setIdAttachemnInsuranceCommercial(NumberUtils.toLong(attachmentId));
                break;
            case 13:
                carInfo.setIdAttachemnInsuranceCompulsory(NumberUtils.toLong(attachmentId));
                break;
        }

    }

    /**
     * 识别成功的图片建地址给ImageUrl重新赋值.
     */
    private void applyAttachmentUrl(String imgUrl) {
        // Shows the uploaded image in the slot's view and stores its URL in carInfo. The rounded
        // flag is true for slots 5, 6 and 10–13 and false for the rest, while carInfoSuccess later
        // reloads every slot with false.
        switch (attachmentType) {
            case 1:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachmentCard1, imgUrl, false);
                carInfo.setCardUrl1(imgUrl);
                //识别
                showLoadingDialog("身份证识别中...");
                // OCR runs on the uploaded URL, not on the local file, so it needs the upload to
                // have finished first, which okUpdateFile guarantees.
                UpLoadUtils.ocrIdCard(imgUrl, new UpLoadUtils.UpLoadBack() {
                    @Override
                    public void onSuccess(final String json) {
                        // The OCR result is parsed and applied inside runOnUiThread, so every view
                        // update in this callback happens on the main thread.
                        CarInfoActivity.this.mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                OcrIDCard ocrIDCard = GsonUtils.fromJson(json, OcrIDCard.class);
                                // When recognition fails, the fields keep whatever they held and
                                // the user is asked to type them in.
                                if (ocrIDCard.isSuccess()) {
                                    driverName.setText(ocrIDCard.getName());
                                    driverSexStr.setText(ocrIDCard.getSex());
                                    driverCardNo.setText(ocrIDCard.getNum());
                                    // The ID number fills both the ID card field and the driver
                                    // licence number field. Either one can still be edited before
                                    // saving.
                                    driverLicenseNo.setText(ocrIDCard.getNum());
                                    ToastUtils.showNormal("识别身份证信息，请核对是否正确");
                                } else {
                                    ToastUtils.showNormal("身份证识别失败，请手动输入");
                                }
                            }
                        });
                    }

                    @Override
                    public void onFaile(String msg) {
                        // The failure path dismisses the dialog and shows the message without
                        // going through runOnUiThread.
                        dismissLoadingDialog();
                        ToastUtils.showError(msg);
                    }
                });

                break;
            case 2:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachmentCard2, imgUrl, false);
                carInfo.setCardUrl2(imgUrl);
                break;
            case 3:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachmentDriverlicense1, imgUrl, false);
                carInfo.setDriverLicenseUrl1(imgUrl);
                break;
            case 4:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachmentDriverlicense2, imgUrl, false);
                carInfo.setDriverLicenseUrl2(imgUrl);
                break;
            case 5:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachmentCar, imgUrl, true);
                carInfo.setCarUrl(imgUrl);
                break;
            case 6:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachmentDriver, imgUrl, true);
                carInfo.setDriverUrl(imgUrl);
                break;
            case 7:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachmentDrivingLicense1, imgUrl, false);
                carInfo.setDrivingLicenseUrl1(imgUrl);
                showLoadingDialog("行驶证识别中...");
                // Same flow as the slot 1 case, but it reads the driving licence and fills the
                // vehicle fields.
                UpLoadUtils.ocrDrivingLicense(imgUrl, new UpLoadUtils.UpLoadBack() {
                    @Override
                    public void onSuccess(final String json) {
                        CarInfoActivity.this.mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                OcrDrivingLicense ocrDrivingLicense = GsonUtils.fromJson(json, OcrDrivingLicense.class);
                                if (ocrDrivingLicense.isSuccess()) {
                                    plateNoA.setText(ocrDrivingLicense.getPlateA());
                                    plateNoB.setText(ocrDrivingLicense.getPlateB());
                                    carModel.setText(ocrDrivingLicense.getModel());
                                    carTypeStr.setText(ocrDrivingLicense.getVehicle_type());
                                    carOwner.setText(ocrDrivingLicense.getOwner());
                                    // OCR dates go through normalizeDate, so they match the text
                                    // the date pickers write into these views.
                                    carDate.setText(DateTimeUtils.normalizeDate(ocrDrivingLicense.getRegister_date()));
                                    // The issue date is written to both carFirstDate and
                                    // drivingLicenseDate. The registration date goes only to
                                    // carDate.
                                    carFirstDate.setText(DateTimeUtils.normalizeDate(ocrDrivingLicense.getIssue_date()));
                                    drivingLicenseDate.setText(DateTimeUtils.normalizeDate(ocrDrivingLicense.getIssue_date()));
                                    ToastUtils.showNormal("识别行驶证信息，请核对是否正确");
                                } else {
                                    ToastUtils.showNormal("行驶证识别失败，请手动输入");
                                }
                            }
                        });
                    }

                    @Override
                    public void onFaile(String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showError(msg);
                    }
                });
                break;
            case 8:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachmentDrivingLicense2, imgUrl, false);
                carInfo.setDrivingLicenseUrl2(imgUrl);
                break;
            case 9:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachmentQualification, imgUrl, false);
                carInfo.setQualificationUrl(imgUrl);
                break;
            case 10:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachmentRoadtransportCertificate, imgUrl, true);
                carInfo.setRoadtransportCertificateUrl(imgUrl);
                break;
            case 11:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachemnInsuranceCarriers, imgUrl, true);
                carInfo.setInsuranceCarriersUrl(imgUrl);
                break;
            case 12:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachemnInsuranceCommercial, imgUrl, true);
                carInfo.setInsuranceCommercialUrl(imgUrl);
                break;
            case 13:
                ImageUtils.loadImageMaybeRounded(mContext, idAttachemnInsuranceCompulsory, imgUrl, true);
                carInfo.setInsuranceCompulsoryUrl(imgUrl);
                break;
        }
    }

    //是否保存或者提交

    private void collectForm(boolean submit) {
        // Copies every form view into carInfo in one pass, so the model always reflects what is on
        // screen at the time of the call. submit false only writes the draft to DriverCache.
        // submit true runs the required-field check and, if it passes, sends the form to the
        // server. Dates are stored as the displayed text, not as timestamps.
        carInfo.setCarCheckStatusStr(carCheckStatusStr.getText().toString());
        carInfo.setCarColor(carColor.getText().toString());
        carInfo.setCarDate(carDate.getText().toString());
        carInfo.setCarFirstDate(carFirstDate.getText().toString());
        carInfo.setCarModel(carModel.getText().toString());
        carInfo.setCarOwner(carOwner.getText().toString());
        carInfo.setCarReviewStatusStr(carReviewStatusStr.getText().toString());
        carInfo.setCarTypeStr(carTypeStr.getText().toString());
        carInfo.setDriverCardNo(driverCardNo.getText().toString());
        carInfo.setDriverLicenseFirstDate(driverLicenseFirstDate.getText().toString());
        carInfo.setDriverLicenseNo(driverLicenseNo.getText().toString());
        carInfo.setDriverName(driverName.getText().toString());
        carInfo.setDriverSexStr(driverSexStr.getText().toString());
        carInfo.setDrivingLicenseDate(drivingLicenseDate.getText().toString());
        carInfo.setPlateNoA(plateNoA.getText().toString());
        carInfo.setPlateNoB(plateNoB.getText().toString());
        carInfo.setQualificationDate(qualificationDate.getText().toString());
        carInfo.setQualificationEndDate(qualificationEndDate.getText().toString());
        carInfo.setQualificationFirstDate(qualificationFirstDate.getText().toString());
        carInfo.setQualificationNo(qualificationNo.getText().toString());
        carInfo.setQualificationOrg(qualificationOrg.getText().toString());
        carInfo.setQualificationStartDate(qualificationStartDate.getText().toString());
        carInfo.setRoadtransportCertificateEndDate(roadtransportCertificateEndDate.getText().toString());
        carInfo.setRoadtransportCertificateNo(roadtransportCertificateNo.getText().toString());
        carInfo.setRoadtransportCertificateOrg(roadtransportCertificateOrg.getText().toString());
        carInfo.setRoadtransportCertificateStartDate(roadtransportCertificateStartDate.getText().toString());
        // The seat count is parsed with a default of 0. For example, "7" gives 7, while "" or "7座"
        // gives 0.
        carInfo.setSeatNumber(NumberUtils.toInt(seatNumber.getText().toString(), 0));
        carInfo.setInsuranceCarriersEnddate(insuranceCarriersEnddate.getText().toString());
        carInfo.setInsuranceCommercialEnddate(insuranceCommercialEnddate.getText().toString());
        carInfo.setInsuranceCompulsoryEnddate(insuranceCompulsoryEnddate.getText().toString());
        if (!submit) {
            // Draft save only. Nothing is validated or sent, so incomplete forms can be kept
            // between visits.
            DriverCache.saveCarInfo(carInfo);
        } else {
            // checkRequired returns a message for the first problem it finds, or null when the
            // form can be sent. A non-null result stops the submission here.
            String error = carInfo.checkRequired();
            if (error != null) {
                ToastUtils.showNormal(error);
            } else {
                showLoadingDialog("信息提交中....");
                // The presenter answers with applySuccess or onError, and both dismiss this
                // dialog. The submit path does not write the draft itself; finish does that when
                // the screen closes.
                mPresenter.applyCar(carInfo.getParamMap(CommonUtils.getQueryToken()));
            }
        }

    }

    @Override
    public void finish() {
        // Every exit path writes the current form to DriverCache as a draft, whether back press,
        // finish after submit, or onDestroy. collectForm reads the bound views, so it runs before
        // super.finish. Before the server's info has loaded there is no form to keep.
        if (carInfo != null) {
            collectForm(false);
        }
        super.finish();
        hideSoftKeyBoard();
    }

    /**
     * Called by the presenter after a successful submission. After a re-submit confirmed from
     * driverStatus 3, every activity is finished and MainActivity is started fresh with the cached
     * home info. In every other case only this screen closes, and finish stores the submitted form
     * as the draft.
     */
    @Override
    public void applySuccess() {
        dismissLoadingDialog();
        ToastUtils.showNormal("信息提交完成，等待审核中");
        if (submitAfterSave) {
            ActivityStackManager.getInstance().finishAllActivity();
            MainActivity.start(this, CommonUtils.getDriverHomeInfo());
        } else {
            finish();
        }
    }

    /**
     * Fills every view from the given model and makes it the shared carInfo. needAutoFill true
     * relabels the save button and treats the date fields as timestamps to format. false shows
     * them unchanged, which is the case for the cached draft.
     */
    @Override
    public void carInfoSuccess(CarInfo carInfo, boolean needAutoFill) {
        this.carInfo = carInfo;
        if (needAutoFill) {
            btnSave.setText("修改");
        }
        // Runs on the model before any of its values are read into views, so whatever it changes
        // is what the form shows.
        this.carInfo.autoData();
        // Each image slot loads only when its URL is non-blank, so an empty slot keeps its
        // placeholder.
        if (StringUtils.isNotBlank(carInfo.getCarUrl())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachmentCar, carInfo.getCarUrl(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getCardUrl1())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachmentCard1, carInfo.getCardUrl1(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getCardUrl2())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachmentCard2, carInfo.getCardUrl2(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getDriverUrl())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachmentDriver, carInfo.getDriverUrl(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getDriverLicenseUrl1())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachmentDriverlicense1, carInfo.getDriverLicenseUrl1(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getDriverLicenseUrl2())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachmentDriverlicense2, carInfo.getDriverLicenseUrl2(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getDrivingLicenseUrl1())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachmentDrivingLicense1, carInfo.getDrivingLicenseUrl1(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getDrivingLicenseUrl2())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachmentDrivingLicense2, carInfo.getDrivingLicenseUrl2(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getQualificationUrl())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachmentQualification, carInfo.getQualificationUrl(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getRoadtransportCertificateUrl())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachmentRoadtransportCertificate, carInfo.getRoadtransportCertificateUrl(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getInsuranceCarriersUrl())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachemnInsuranceCarriers, carInfo.getInsuranceCarriersUrl(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getInsuranceCommercialUrl())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachemnInsuranceCommercial, carInfo.getInsuranceCommercialUrl(), false);
        }

        if (StringUtils.isNotBlank(carInfo.getInsuranceCompulsoryUrl())) {
            ImageUtils.loadImageMaybeRounded(mContext, idAttachemnInsuranceCompulsory, carInfo.getInsuranceCompulsoryUrl(), false);
        }
        carCheckStatusStr.setText(carInfo.getCarCheckStatusStr());
        carColor.setText(carInfo.getCarColor());
        // Server data holds timestamps that formatTimestampYmd turns into display dates. Draft
        // data already holds display text and is shown as-is.
        if (needAutoFill) {
            carDate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getCarDate()));
            carFirstDate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getCarFirstDate()));
            driverLicenseFirstDate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getDriverLicenseFirstDate()));
            drivingLicenseDate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getDrivingLicenseDate()));
            qualificationDate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getQualificationDate()));
            qualificationEndDate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getQualificationEndDate()));
            qualificationFirstDate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getQualificationFirstDate()));
            qualificationStartDate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getQualificationStartDate()));
            roadtransportCertificateEndDate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getRoadtransportCertificateEndDate()));
            roadtransportCertificateStartDate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getRoadtransportCertificateStartDate()));
            insuranceCarriersEnddate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getInsuranceCarriersEnddate()));
            insuranceCommercialEnddate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getInsuranceCommercialEnddate()));
            insuranceCompulsoryEnddate.setText(DateTimeUtils.formatTimestampYmd(carInfo.getInsuranceCompulsoryEnddate()));
        } else {
            carDate.setText(carInfo.getCarDate());
            carFirstDate.setText(carInfo.getCarFirstDate());
            driverLicenseFirstDate.setText(carInfo.getDriverLicenseFirstDate());
            drivingLicenseDate.setText(carInfo.getDrivingLicenseDate());
            qualificationDate.setText(carInfo.getQualificationDate());
            qualificationEndDate.setText(carInfo.getQualificationEndDate());
            qualificationFirstDate.setText(carInfo.getQualificationFirstDate());
            qualificationStartDate.setText(carInfo.getQualificationStartDate());
            roadtransportCertificateEndDate.setText(carInfo.getRoadtransportCertificateEndDate());
            roadtransportCertificateStartDate.setText(carInfo.getRoadtransportCertificateStartDate());
            insuranceCarriersEnddate.setText(carInfo.getInsuranceCarriersEnddate());
            insuranceCommercialEnddate.setText(carInfo.getInsuranceCommercialEnddate());
            insuranceCompulsoryEnddate.setText(carInfo.getInsuranceCompulsoryEnddate());
        }
        carModel.setText(carInfo.getCarModel());
        carOwner.setText(carInfo.getCarOwner());
        carReviewStatusStr.setText(carInfo.getCarReviewStatusStr());
        carTypeStr.setText(carInfo.getCarTypeStr());
        driverCardNo.setText(carInfo.getDriverCardNo());
        driverLicenseNo.setText(carInfo.getDriverLicenseNo());
        driverName.setText(carInfo.getDriverName());
        driverSexStr.setText(carInfo.getDriverSexStr());
        plateNoA.setText(carInfo.getPlateNoA());
        plateNoB.setText(carInfo.getPlateNoB());
        qualificationNo.setText(carInfo.getQualificationNo());
        qualificationOrg.setText(carInfo.getQualificationOrg());
        roadtransportCertificateNo.setText(carInfo.getRoadtransportCertificateNo());
        roadtransportCertificateOrg.setText(carInfo.getRoadtransportCertificateOrg());
        // A seat count of 0, which collectForm stores for an empty or unparsable field, shows here
        // as "0".
        seatNumber.setText(String.valueOf(carInfo.getSeatNumber()));
        // A driverStatus of 4 shows the server's remark as an error toast each time the form is
        // filled.
        if (carInfo.getDriverStatus() == 4) {
            ToastUtils.showError(carInfo.getRemark());
        }
    }

    /**
     * Handles failures of both loadCarInfo and applyCar. The dismiss is needed for the submit
     * dialog shown in collectForm.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        dismissLoadingDialog();
        ToastUtils.showError(errorMsg);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The camera permission results go to CarInfoPermissions, which asked for them.
        CarInfoPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result that carries CameraActivity's own request and result codes is handled. The
        // slot does not come from this intent; it comes from attachmentType.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            final String photoPath = CameraActivity.getResult(data);
            // An empty path, which means no photo was returned, is ignored without any message.
            if (!TextUtils.isEmpty(photoPath)) {
                if (!CommonUtils.isImageFile(photoPath)) {
                    // Both size and format are checked before uploading, and each rejection shows
                    // its toast for 5000 ms.
                    ToastUtils.showError("只能选择JPG,PNG图片", 5000 * 1);
                } else if (CommonUtils.isFileTooLarge(photoPath)) {
                    ToastUtils.showError("图片大小不能超过6M", 5000 * 1);
                } else {
                    uploadImage(photoPath);
                }
            }
        }
    }

    /**
     * Uploads the photo and reports the outcome only as an RxBus post, never by touching views
     * here. Both the success and the failure branch post an event, so okUpdateFile or
     * errorUpdateFile always ends the loading dialog shown below.
     */
    private void uploadImage(String photoPath) {
        showLoadingDialog("图片上传中...");
        UpLoadUtils.uploadImage(new File(photoPath), new UpLoadUtils.UpLoadBack() {

            @Override
            public void onSuccess(String json) {
                Bundle bundles = new Bundle();
                // The TypeToken keeps the generic ImageBack type, so getData returns an ImageBack
                // rather than a raw map.
                BaseCodeBeen<ImageBack> response = gson.fromJson(json, new TypeToken<BaseCodeBeen<ImageBack>>() {
                }.getType());
                // Any code other than the success constant is treated as a failure, and the
                // server's message is passed on to errorUpdateFile.
                if (response.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                    bundles.putString("attachmentId", response.getData().getAttachmentId());
                    bundles.putString("realPath", response.getData().getRealPath());
                    // The tag strings must match the @Tag values on okUpdateFile and
                    // errorUpdateFile exactly, or the event reaches no handler.
                    RxBus.get().post("CAR_INFO_UPLOAD_IMG", bundles);
                } else {
                    bundles.putString("error", response.getMessage());
                    RxBus.get().post("CAR_INFO_UPLOAD_IMG_ERROR", bundles);
                }
            }

            @Override
            public void onFaile(String msg) {
                Bundle bundles = new Bundle();
                bundles.putString("error", msg);
                RxBus.get().post("CAR_INFO_UPLOAD_IMG_ERROR", bundles);
            }
        });
    }


    /**
     * Called when the user declines the permission request. It only shows a toast, and no photo is
     * taken.
     */
    @OnPermissionDenied({CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void verifyAppKey() {
        ToastUtils.showError("无法获得权限,APP部分能功使用将受影响\"");
    }

    /**
     * When a permission is missing, CarInfoPermissions requests it and calls back into this method
     * once granted, and the check below then passes. The permission list must match the one on the
     * callbacks and in CarInfoPermissions.
     */
    @NeedsPermission({CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void takeCertificatePhoto(final int type, final int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The slot is recorded only when the camera actually opens, so a denied request leaves
            // the previous slot untouched.
            attachmentType = type;
            CameraActivity.openCertificateCamera(this, requestCode);
        } else {
            // CarInfoPermissions takes the same type and requestCode, so the retry after a grant
            // opens the camera for the same slot.
            CarInfoPermissions.performWithPermissions(this, type, requestCode);
        }

    }

    /**
     * Called after the user has chosen never to be asked again. The dialog leads to the system
     * settings, since a request from the app would no longer show.
     */
    @OnNeverAskAgain({CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void cancelNotification() {
        DialogUtils.showPermissionSettingsDialog(mContext, null);
    }

    /**
     * The request handed to this dialog lets the user continue or cancel the pending permission
     * request.
     */
    @OnShowRationale({CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showRationale(PermissionRequest request) {
        DialogUtils.showPermissionRequestDialog(mContext, request, "需要相机权限、读取相册权限，否则不能获取有效证件照片");
    }

    /**
     * Every clickable control is routed through this one handler. Ids with the more_ prefix open
     * the same picker, with the same title, as their car_ counterpart, so pickers are reachable
     * from both spots.
     */
    @OnClick({R.id.car_idAttachmentCard1, R.id.car_carCheckStatusStr,
            R.id.car_carColor, R.id.car_carDate, R.id.car_carFirstDate, R.id.car_carReviewStatusStr,
            R.id.car_carTypeStr, R.id.car_driverLicenseFirstDate, R.id.car_driverSexStr, R.id.car_drivingLicenseDate,
            R.id.car_idAttachmentCard2, R.id.car_idAttachmentDriverlicense1, R.id.car_idAttachmentDriverlicense2,
            R.id.car_idAttachmentCar, R.id.car_idAttachmentDriver, R.id.car_idAttachmentDrivingLicense2,
            R.id.car_idAttachmentQualification, R.id.car_idAttachmentRoadtransportCertificate, R.id.car_roadtransportCertificateEndDate,
            R.id.car_idAttachemnInsuranceCarriers, R.id.car_idAttachemnInsuranceCommercial, R.id.car_idAttachemnInsuranceCompulsory,
            R.id.car_insuranceCarriersEnddate, R.id.car_insuranceCommercialEnddate, R.id.car_insuranceCompulsoryEnddate,
            R.id.car_qualificationDate, R.id.car_qualificationEndDate, R.id.car_qualificationFirstDate, R.id.car_qualificationStartDate,
            R.id.car_roadtransportCertificateStartDate, R.id.car_idAttachmentDrivingLicense1, R.id.car_plateNoA, R.id.car_btn_save,R.id.textView42,
            R.id.more_carCheckStatusStr, R.id.more_carColor, R.id.more_carDate, R.id.more_carFirstDate,
            R.id.more_carReviewStatusStr, R.id.more_carTypeStr, R.id.more_driverLicenseFirstDate, R.id.more_driverSexStr,
            R.id.more_drivingLicenseDate, R.id.more_insuranceCarriersEnddate, R.id.more_insuranceCommercialEnddate,
            R.id.more_insuranceCompulsoryEnddate, R.id.more_plateNoA, R.id.more_qualificationDate, R.id.more_qualificationEndDate,
            R.id.more_qualificationFirstDate, R.id.more_qualificationStartDate, R.id.more_roadtransportCertificateEndDate,
            R.id.more_roadtransportCertificateStartDate})
    public void onViewClicked(View view) {
        // Pickers write their choice straight into the given view. carInfo only picks it up at the
        // next collectForm.
        switch (view.getId()) {
            // 处理性别选择
            case R.id.car_driverSexStr:
                CarInfoPickers.showSexPicker(mContext, driverSexStr);
                break;
            case R.id.car_carReviewStatusStr:
                CarInfoPickers.showReviewStatusPicker(mContext, carReviewStatusStr);
                break;
            case R.id.car_carTypeStr:
                CarInfoPickers.showCarTypePicker(mContext, carTypeStr);
                break;
            case R.id.car_carCheckStatusStr:
                CarInfoPickers.showCheckStatusPicker(mContext, carCheckStatusStr);
                break;
            case R.id.car_carColor:
                CarInfoPickers.showPlateColorPicker(mContext, carColor);
                break;
            case R.id.car_plateNoA:
                CarInfoPickers.showPlateProvincePicker(mContext, plateNoA);
                break;
            case R.id.car_carDate:
                CarInfoPickers.showDatePicker(mContext, carDate,"车辆注册日期");
                break;
            case R.id.car_carFirstDate:
                CarInfoPickers.showDatePicker(mContext, carFirstDate,"车辆初次登记日期");
                break;
            case R.id.car_driverLicenseFirstDate:
                CarInfoPickers.showDatePicker(mContext, driverLicenseFirstDate,"初次领取驾驶证日期");
                break;
            case R.id.car_drivingLicenseDate:
                CarInfoPickers.showDatePicker(mContext, drivingLicenseDate,"行驶证领证日期");
                break;
            case R.id.car_roadtransportCertificateStartDate:
                CarInfoPickers.showDatePicker(mContext, roadtransportCertificateStartDate,"运输证有效起始日期");
                break;
            case R.id.car_roadtransportCertificateEndDate:
                CarInfoPickers.showDatePicker(mContext, roadtransportCertificateEndDate,"运输证有效截止日期");
                break;
            case R.id.car_qualificationStartDate:
                CarInfoPickers.showDatePicker(mContext, qualificationStartDate,"资格证有效起始日期");
                break;
            case R.id.car_qualificationEndDate:
                CarInfoPickers.showDatePicker(mContext, qualificationEndDate,"资格证有效截止日期");
                break;
            case R.id.car_qualificationFirstDate:
                CarInfoPickers.showDatePicker(mContext, qualificationFirstDate,"资格证初次领证日期");
                break;
            case R.id.car_qualificationDate:
                CarInfoPickers.showDatePicker(mContext, qualificationDate,"从业资格证发证日期");
                break;
            case R.id.car_insuranceCompulsoryEnddate:
                CarInfoPickers.showDatePicker(mContext, insuranceCompulsoryEnddate,"交强险截止日期");
                break;
            case R.id.car_insuranceCommercialEnddate:
                CarInfoPickers.showDatePicker(mContext, insuranceCommercialEnddate,"商业险险截止日期");
                break;
            case R.id.car_insuranceCarriersEnddate:
                CarInfoPickers.showDatePicker(mContext, insuranceCarriersEnddate,"承运人险截止日期");
                break;
            case R.id.car_idAttachemnInsuranceCompulsory:
                // The first argument is the slot number used by applyAttachmentId and
                // applyAttachmentUrl. The second is the value handed to openCertificateCamera,
                // which is 5 for every slot except 2 and 1.
                takeCertificatePhoto(13, 5);
                break;
            case R.id.car_idAttachemnInsuranceCommercial:
                takeCertificatePhoto(12, 5);
                break;
            case R.id.car_idAttachemnInsuranceCarriers:
                takeCertificatePhoto(11, 5);
                break;
            case R.id.car_idAttachmentRoadtransportCertificate:
                takeCertificatePhoto(10, 5);
                break;
            case R.id.car_idAttachmentQualification:
                takeCertificatePhoto(9, 5);
                break;
            case R.id.car_idAttachmentDrivingLicense2:
                takeCertificatePhoto(8, 5);
                break;
            case R.id.car_idAttachmentDrivingLicense1:
                takeCertificatePhoto(7, 5);
                break;
            case R.id.car_idAttachmentDriver:
                takeCertificatePhoto(6, 5);
                break;
            case R.id.car_idAttachmentCar:
                takeCertificatePhoto(5, 5);
                break;
            case R.id.car_idAttachmentDriverlicense2:
                takeCertificatePhoto(4, 5);
                break;
            case R.id.car_idAttachmentDriverlicense1:
                takeCertificatePhoto(3, 5);
                break;
            case R.id.car_idAttachmentCard2:
                // Slots 2 and 1 pass 2 and 1 as the second argument instead of 5.
                takeCertificatePhoto(2, 2);
                break;
            case R.id.car_idAttachmentCard1:
                takeCertificatePhoto(1, 1);
                break;
            case R.id.car_btn_save://保存资料
                // The blocked-account check comes first, then driverStatus. Status 2 cannot be
                // sent again, status 3 asks for confirmation, and any other status submits
                // straight away. This branch reads carInfo, so on the presenter path it is only
                // usable after carInfoSuccess.
                if (CommonUtils.getDriverHomeInfo().isClose()) {
                    ToastUtils.showError("您现在是在封号中，不能修改您的资料!");
                } else if (carInfo.getDriverStatus() == 2) {
                    ToastUtils.showError("资料已提交，正在审核中，不能重复提交!");
                } else if (carInfo.getDriverStatus() == 3) {
                    // Re-submitting from status 3 puts the record back into review. The cancel
                    // button only closes the dialog and leaves the form and submitAfterSave
                    // unchanged.
                    MMAlertDialogUtils.showDialog(mContext, "提交确认", "再次提交资料会变为未审核状态，需要重新审核，是否确认提交？",
                            "取消", "确认提交", false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This is set before collectForm, so that applySuccess, which
                                    // may follow the presenter call, sees it. A failed validation
                                    // leaves it set for the next attempt.
                                    submitAfterSave = true;

                                    collectForm(true);
                                    dialog.dismiss();
                                }
                            });
                } else {
                    // submitAfterSave stays false here unless an earlier status 3 confirmation set
                    // it, so success just closes this screen.
                    collectForm(true);
                }
                break;
           case R.id.textView42:
                // Shows the raw driverStatus number as a toast.
                ToastUtils.showError(String.valueOf(carInfo.getDriverStatus()));
               break;
            case R.id.more_carCheckStatusStr:
                CarInfoPickers.showCheckStatusPicker(mContext, carCheckStatusStr);
                break;
            case R.id.more_carColor:
                CarInfoPickers.showPlateColorPicker(mContext, carColor);
                break;
            case R.id.more_carDate:
                CarInfoPickers.showDatePicker(mContext, carDate,"车辆注册日期");
                break;
            case R.id.more_carFirstDate:
                CarInfoPickers.showDatePicker(mContext, carFirstDate,"车辆初次登记日期");
                break;
            case R.id.more_carReviewStatusStr:
                CarInfoPickers.showReviewStatusPicker(mContext, carReviewStatusStr);
                break;
            case R.id.more_carTypeStr:
                CarInfoPickers.showCarTypePicker(mContext, carTypeStr);
                break;
            case R.id.more_driverLicenseFirstDate:
                CarInfoPickers.showDatePicker(mContext, driverLicenseFirstDate,"初次领取驾驶证日期");
                break;
            case R.id.more_driverSexStr:
                CarInfoPickers.showSexPicker(mContext, driverSexStr);
                break;
            case R.id.more_drivingLicenseDate:
                CarInfoPickers.showDatePicker(mContext, drivingLicenseDate,"行驶证领证日期");
                break;
            case R.id.more_insuranceCarriersEnddate:
                CarInfoPickers.showDatePicker(mContext, insuranceCarriersEnddate,"承运人险截止日期");
                break;
            case R.id.more_insuranceCommercialEnddate:
                CarInfoPickers.showDatePicker(mContext, insuranceCommercialEnddate,"商业险险截止日期");
                break;
            case R.id.more_insuranceCompulsoryEnddate:
                CarInfoPickers.showDatePicker(mContext, insuranceCompulsoryEnddate,"交强险截止日期");
                break;
            case R.id.more_plateNoA:
                CarInfoPickers.showPlateProvincePicker(mContext, plateNoA);
                break;
            case R.id.more_qualificationDate:
                CarInfoPickers.showDatePicker(mContext, qualificationDate,"从业资格证发证日期");
                break;
            case R.id.more_qualificationEndDate:
                CarInfoPickers.showDatePicker(mContext, qualificationEndDate,"资格证有效截止日期");
                break;
            case R.id.more_qualificationFirstDate:
                CarInfoPickers.showDatePicker(mContext, qualificationFirstDate,"资格证初次领证日期");
                break;
            case R.id.more_qualificationStartDate:
                CarInfoPickers.showDatePicker(mContext, qualificationStartDate,"资格证有效起始日期");
                break;
            case R.id.more_roadtransportCertificateEndDate:
                CarInfoPickers.showDatePicker(mContext, roadtransportCertificateEndDate,"运输证有效截止日期");
                break;
            case R.id.more_roadtransportCertificateStartDate:
                CarInfoPickers.showDatePicker(mContext, roadtransportCertificateStartDate,"运输证有效起始日期");
                break;
        }
    }


    /**
     * Unregistering first stops upload events from reaching the destroyed activity. The finish
     * after super.onDestroy then saves the draft again through collectForm.
     */
    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
        finish();
    }

    /**
     * Gives the screen title for business types 1–4, which are the types initView fills from the
     * cache.
     */
    private String getBusinessTypeTitle(int businessType) {
        switch (businessType) {
            case 1:
                return "直通车司机-车辆信息";
            case 2:
                return "市内快车司机-车辆信息";
            case 3:
                return "城际快车司机-车辆信息";
            case 4:
                return "城际市内车司机-车辆信息";

        }
        // Every other type, including the ones loaded from the server, gets the plain title.
        return "车辆信息";
    }
}
