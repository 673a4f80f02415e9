package com.zaltaren.driver.activity.ui.wallet;

import static com.zaltaren.driver.activity.ui.wallet.WalletTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.KvStoreUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import win.smartown.android.library.certificateCamera.CameraActivity;

/** Binding the payout bank card, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the camera's photo back to the screen, which sends it to the OCR. */
    private static void photograph(WalletTxYhkActivity card) throws Exception {
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(card).receiveResult(new Intent(card, CameraActivity.class), CameraActivity.RESULT_CODE,
                new Intent().putExtra("result", photo.getAbsolutePath()));
    }

    private static void bind(WalletTxYhkActivity card, String name, String subBank) {
        card.mYhkName.setText(name);
        card.mYhkBankOpenBank.setText(subBank);
        click(card.findViewById(R.id.main_btn_jion));
    }

    @Test
    public void driverWithoutCardBindsOneThenWithdrawsToIt() throws Exception {
        TestDriver.login("13800000001");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TestDriver.await(() -> wallet.findViewById(R.id.wallet_Balance) != null
                && !"￥0.0".equals(((android.widget.TextView) wallet.findViewById(R.id.wallet_Balance)).getText().toString()));
        click(wallet.findViewById(R.id.jty_panel_2));
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(wallet).getNextStartedActivity();
        WalletTxYhkActivity card = Robolectric.buildActivity(WalletTxYhkActivity.class, next).setup().get();

        // the camera opens once the permission is granted
        click(card.findViewById(R.id.txt_tx_camera));
        ShadowActivity.PermissionsRequest asked = shadowOf(card).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(card).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        card.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        ShadowActivity.IntentForResult camera = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(CameraActivity.REQUEST_CODE, camera.requestCode);

        // no card on record: the OCR reads nothing and the driver types the number
        photograph(card);
        TestDriver.await(() -> "图片处理失败，识别失败，请手动输入".equals(ShadowToast.getTextOfLatestToast()));
        click(card.mYhkBank);
        TestDriver.clickInDialog("确定");
        assertFalse(card.mYhkBank.getText().toString().isEmpty());
        card.mCardNo.setText("6222020000001234");
        bind(card, "王直通", "贵阳分行");
        TestDriver.await(card::isFinishing);
        assertEquals("6222020000001234", CommonUtils.getDriverHomeInfo().getAccount());

        WalletActivity again = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TestDriver.await(() -> !"￥0.0".equals(((android.widget.TextView) again.findViewById(R.id.wallet_Balance)).getText().toString()));
        click(again.findViewById(R.id.jty_panel_2));
        assertEquals(WalletTxActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photographedCardIsReadAndBoundWithoutACachedProfile() throws Exception {
        TestDriver.login("13800000002");
        KvStoreUtils.remove("OBJECT_DEIVER_HOME_INFO");
        WalletTxYhkActivity card = Robolectric.buildActivity(WalletTxYhkActivity.class).setup().get();
        assertEquals("", card.mCardNo.getText().toString());
        TestDriver.allowAll();
        click(card.findViewById(R.id.txt_tx_camera));
        photograph(card);
        TestDriver.await(() -> "提取卡号成功，请核对是否正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6217000000000000002", card.mCardNo.getText().toString());
        assertEquals("中国建设银行", card.mYhkBank.getText().toString());
        bind(card, "李快车", "贵阳中华北路支行");
        TestDriver.await(card::isFinishing);
        assertEquals("提交银行卡成功", ShadowToast.getTextOfLatestToast());
    }
}
