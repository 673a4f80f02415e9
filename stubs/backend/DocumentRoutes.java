/*
 * Part of the backend stand-in (see BackendServer): the document photos the car-info form uploads
 * (UpLoadUtils) and the OCR of ID cards, driving licences and bank cards, which no served package
 * does. The OCR reads no pixels: it answers, in the OCR reply's own shape and without the envelope,
 * what the signed-in driver's records hold (account, car record), and success false for a photo
 * this driver never uploaded or a record with nothing to read.
 * It also serves the images at the URLs the stand-in hands out: the QR codes (zxing's encoder, the
 * JDK's ImageIO), the uploaded photos as they were sent, and a plain grey placeholder for the
 * seed's photos (/photos/).
 */
package backend;

import static backend.Routes.need;
import static backend.Routes.s;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class DocumentRoutes {
    /** The QR code fields of a driver and the QR type each one encodes. */
    private static final Map<String, String> QR_TYPES = Map.of("qrCodeUrl", "1", "qrCodeKUrl", "3",
            "interCityCodeUrl", "4", "spreadCodeUrl", "spread");

    private final Routes r;
    /** The uploaded photos by the path of the URL the upload answered. */
    private final Map<String, byte[]> files = new HashMap<>();

    DocumentRoutes(Routes routes) {
        r = routes;
    }

    void register() {
        r.on("/tycxapi/files/upload/image", p -> {
            JsonObject driver = r.driver(p);
            JsonObject image = new JsonObject();
            image.addProperty("driver", s(driver, "driverMobile"));
            byte[] bytes = Base64.getDecoder().decode(need(p, "file"));
            image.addProperty("size", bytes.length);
            r.add("attachments", image);
            image.addProperty("realPath", "https://app.service.example/files/" + s(image, "id") + "-" + need(p, "fileName"));
            files.put(java.net.URI.create(s(image, "realPath")).getPath(), bytes);
            JsonObject data = new JsonObject();
            data.addProperty("attachmentId", s(image, "id"));
            data.addProperty("realPath", s(image, "realPath"));
            return data;
        });
        r.onRaw("/tycxapi/ocr/idcard", p -> {
            JsonObject car = car(p);
            JsonObject card = new JsonObject();
            card.addProperty("name", s(car, "name"));
            card.addProperty("sex", s(car, "driverSexStr"));
            card.addProperty("num", s(car, "cardNo"));
            card.addProperty("success", uploaded(p) && !s(car, "name").isEmpty());
            return card;
        });
        r.onRaw("/tycxapi/ocr/drivinglicense", p -> {
            JsonObject car = car(p);
            JsonObject license = new JsonObject();
            license.addProperty("plate_num", s(car, "plateNo"));
            license.addProperty("model", s(car, "carModel"));
            license.addProperty("vehicle_type", s(car, "carTypeStr"));
            license.addProperty("owner", s(car, "carOwner"));
            license.addProperty("register_date", s(car, "carDate"));
            license.addProperty("issue_date", s(car, "drivingLicenseDate"));
            license.addProperty("success", uploaded(p) && !s(car, "plateNo").isEmpty());
            return license;
        });
        r.onRaw("/tycxapi/ocr/bankcard", p -> {
            JsonObject driver = r.driver(p);
            need(p, "file");
            JsonObject card = new JsonObject();
            card.addProperty("card_num", s(driver, "account"));
            card.addProperty("bank_name", s(driver, "bankName"));
            card.addProperty("success", !s(driver, "account").isEmpty());
            return card;
        });
    }

    /**
     * The image at this path: a driver's QR code while its URL is the one he holds (a refreshed
     * code replaces the old one), an uploaded photo, a seeded photo's placeholder; null for none.
     */
    byte[] image(String path) {
        if (files.containsKey(path)) {
            return files.get(path);
        }
        String url = "https://app.service.example" + path;
        for (JsonObject driver : r.all("drivers")) {
            for (Map.Entry<String, String> qr : QR_TYPES.entrySet()) {
                if (url.equals(s(driver, qr.getKey()))) {
                    return qrCode("driverId=" + s(driver, "id") + "&type=" + qr.getValue());
                }
            }
        }
        return path.startsWith("/photos/") ? placeholder() : null;
    }

    private static byte[] placeholder() {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xBDBDBD);
            }
        }
        return png(image);
    }

    private static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return png(image);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The driver's car record, or what the account itself holds when there is none. */
    private JsonObject car(Map<String, String> p) {
        JsonObject driver = r.driver(p);
        List<JsonObject> cars = r.mine("cars", driver);
        if (!cars.isEmpty()) {
            return cars.get(0);
        }
        JsonObject car = new JsonObject();
        car.addProperty("name", s(driver, "driverName"));
        car.addProperty("plateNo", s(driver, "carPlateNo"));
        car.addProperty("carModel", s(driver, "carModel"));
        return car;
    }

    private boolean uploaded(Map<String, String> p) {
        String url = need(p, "url");
        String mobile = s(r.driver(p), "driverMobile");
        return !r.where("attachments", o -> mobile.equals(s(o, "driver")) && url.equals(s(o, "realPath"))).isEmpty();
    }
}
