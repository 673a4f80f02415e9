package win.smartown.android.library.certificateCamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the certificate camera's CameraActivity (the library is not served here, and a camera is a
 * device): opened for result with a certificate type, it takes no picture but hands back at once, as
 * resultCode 20 to requestCode 19, the path of the image file the run provides in the system property
 * "certificateCamera.image", or else of a plain grey JPEG placeholder it writes into the cache directory.
 * It needs an activity entry in the manifest.
 */
public class CameraActivity extends Activity {
    public static final int REQUEST_CODE = 19;
    public static final int RESULT_CODE = 20;
    private static final String EXTRA_TYPE = "take_type";
    private static final String EXTRA_RESULT = "result";

    public static void openCertificateCamera(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The image path in a result of this activity, or "" when none came back. */
    public static String getResult(Intent data) {
        String path = data == null ? null : data.getStringExtra(EXTRA_RESULT);
        return path == null ? "" : path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String given = System.getProperty("certificateCamera.image");
        File image = given != null && new File(given).isFile() ? new File(given)
                : new File(getCacheDir(), "certificate_" + getIntent().getIntExtra(EXTRA_TYPE, 0) + ".jpg");
        try {
            if (!image.isFile()) writePlaceholder(image);
            setResult(RESULT_CODE, new Intent().putExtra(EXTRA_RESULT, image.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static void writePlaceholder(File image) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
