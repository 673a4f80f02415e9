/*
 * Abstract base activity for navigation screens built on the AMap navigation SDK. It implements
 * the SDK's navigation, navigation-view and navi-info callbacks, mostly with empty bodies, so a
 * subclass overrides only the events it needs. It keeps lists of route and track points for
 * subclasses and starts background location each time the screen resumes. Before calls and
 * recording, checkPermissions gates on phone and audio permission, location services and the
 * float-window permission. The permission steps go through the NavActivityPermissionsDispatcher
 * class that PermissionsDispatcher generates.
 */
package com.zaltaren.driver.utils.gps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.player.mvplibrary.base.BasePresenter;
import com.zaltaren.driver.activity.ui.nav.RouteErrorMessages;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xfloatview.permission.FloatWindowPermission;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.net.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class NavActivity<P extends BasePresenter> extends AppBaseActivity<P> implements AMapNaviListener, AMapNaviViewListener, INaviInfoCallback {
    /**
     * This class never assigns naviEngine; a subclass sets it before using it.
     */
    protected AMapNavi naviEngine;
    /**
     * The reference is final and only clearPoints empties the list, so code holding this list sees
     * every later change.
     */
    protected final List<NaviLatLng> routePoints = new ArrayList<>();
    protected final List<NaviLatLng> trackPoints = new ArrayList<>();
    protected List<NaviLatLng> pendingPoints = new ArrayList<>();

    /**
     * Appends with no check, so duplicate or null points are kept in order.
     */
    protected void addTrackPoint(NaviLatLng point) {
        trackPoints.add(point);
    }

    protected void addRoutePoint(NaviLatLng point) {
        routePoints.add(point);
    }

    /**
     * Only call_type 0 opens the dialog; any other value does nothing.
     */
    protected void showCallNumberDialog(int call_type) {
        if (call_type == 0) {
            new MaterialDialog.Builder(mContext)
                    .title("主叫号码修改")
                    .content("如您更换了新手机接单，请务必修改主叫号码为当前接单手机号码，才能正常和乘客通话。")
                    .inputType(InputType.TYPE_CLASS_PHONE)
                    .input("输入当前手机主叫号码", "", false, new MaterialDialog.InputCallback() {
                        // Left empty because the typed number is read from the edit text when the
                        // user confirms, not as it is typed.
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        }
                    })
                    .positiveText("确认")
                    .negativeText("取消")// 完成回调
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Passes the raw text, untrimmed and unchecked, to the subclass's
                            // updateCallNumber.
                            updateCallNumber(dialog.getInputEditText().getText().toString());
                        }
                    })
                    .cancelable(false)
                    .show();
        }

    }

    /**
     * The subclass decides what to do with the confirmed number.
     */
    protected abstract void updateCallNumber(String tel);

    @Override
    protected void onResume() {
        super.onResume();
        // Location starts again on every resume with the tag "KC_LOCATION"; neither onPause nor
        // onDestroy in this class stops it.
        BackgroundLocationManager.getInstance().startLocation("KC_LOCATION");
    }

    /**
     * Empties routePoints and trackPoints but leaves pendingPoints as it is.
     */
    protected void clearPoints() {
        routePoints.clear();
        trackPoints.clear();
    }

    @Override
    public View getCustomNaviView() {
        // These three methods return null, so no custom view is supplied to the navigation UI.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    /**
     * The empty overrides from here on only satisfy the listener interfaces; a subclass overrides
     * the ones it needs.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false, so this class does not claim the back click.
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        // Shows the raw error code next to the text from RouteErrorMessages, so the code stays
        // visible even if no text is mapped.
        ToastUtils.showError("errorInfo：" + i + ",Message：" + RouteErrorMessages.getErrorMessage(i));
    }

    @Override
    public void onInitNaviFailure() {
        // Only a toast is shown; this class does not retry the initialization.
        ToastUtils.showError("初始化地图失败");
    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    @Deprecated
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for every navigation screen based on this class.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        // Results go only to the generated dispatcher, which calls the annotated methods below; a
        // subclass that overrides this method must still call it, or those callbacks never run.
        NavActivityPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    @Override
    public void onNaviDirectionChanged(int i) {
    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    @Deprecated
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        NaviUtils.formatDuration(naviInfo.getPathRetainTime());
        NaviUtils.formatDistance((float) naviInfo.getPathRetainDistance());
    }

    @Override
    public void onNaviViewShowMode(int i) {


    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    /**
     * Calls onOK only when both permissions are granted, location services are on and the
     * float-window check returns null. In every other case it calls onCancel, so the caller never
     * receives both for a single pass through this method.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO})
    @Override
    protected void checkPermissions(DialogBack runnable) {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED
        ) {

            // With location services off, a settings dialog opens and the caller is cancelled;
            // nothing here continues once the user turns them on.
            if (!NetworkUtils.isGpsEnabled()) {
                DialogUtils.showLocationSettingsDialog(mContext, "正常使用APP功能，需要打开手机定位服务");
                runnable.onCancel();
                return;
            }

            // A non-null result from the float-window request is treated as not ready, so the
            // caller gets onCancel.
            if (FloatWindowPermission.getInstance().applyFloatWindowPermission(mContext) != null) {
                runnable.onCancel();
                return;
            }
            runnable.onOK();
        } else {
            // This starts the permission request and cancels the caller at once. If the user then
            // grants both permissions, the dispatcher calls checkPermissions again with the same
            // runnable. That second pass can reach onOK, so one runnable may get onCancel first
            // and onOK later.
            NavActivityPermissionsDispatcher.checkPermissionsWithPermissionCheck(this,runnable);
            runnable.onCancel();
        }
    }


    @OnNeverAskAgain({Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO})
    void cancelNotification() {
        // Runs when the user has chosen never to be asked again; the only way left is the system
        // settings, which this dialog points to.
        DialogUtils.showPermissionSettingsDialog(mContext, null);
    }

    @OnShowRationale({Manifest.permission.CALL_PHONE, android.Manifest.permission.RECORD_AUDIO})
    void showRationale(PermissionRequest request) {
        // The dialog is handed the PermissionRequest so the user's choice can continue or cancel
        // the pending request.
        DialogUtils.showPermissionRequestDialog(mContext, request, "司机接单协需要拨打电话和录音权限");
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE, android.Manifest.permission.RECORD_AUDIO})
    void verifyAppKey() {
        // Runs when the user refuses the request; only a toast follows, and the caller has already
        // had onCancel.
        ToastUtils.showError("无法获得权限,接单计费将受影响");
    }

}
