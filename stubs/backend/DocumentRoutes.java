/*
 * Part of the backend stand-in (see BackendServer): the document photos the car-info form uploads
 * (UpLoadUtils) and the OCR of ID cards, driving licences and bank cards, which no served package
 * does. The OCR reads no pixels: it answers, in the OCR reply's own shape and without the envelope,
 * what the signed-in driver's records hold (account, car record), and success false for a photo
 * this driver never uploaded or a record with nothing to read.
 */
package backend;

import static backend.Routes.need;
import static backend.Routes.s;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;

final class DocumentRoutes {
    private final Routes r;

    DocumentRoutes(Routes routes) {
        r = routes;
    }

    void register() {
        r.on("/tycxapi/files/upload/image", p -> {
            JsonObject driver = r.driver(p);
            JsonObject image = new JsonObject();
            image.addProperty("driver", s(driver, "driverMobile"));
            image.addProperty("size", Base64.getDecoder().decode(need(p, "file")).length);
            r.add("attachments", image);
            image.addProperty("realPath", "https://app.service.example/files/" + s(image, "id") + "-" + need(p, "fileName"));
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
