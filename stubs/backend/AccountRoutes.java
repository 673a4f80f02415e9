/*
 * Part of the backend stand-in (see BackendServer): sign-in and accounts, work status, wallet and
 * bank card, car documents, promotion and reward figures, the dispatcher account, and the update,
 * config and finance hosts.
 */
package backend;

import static backend.Routes.day;
import static backend.Routes.daysUntil;
import static backend.Routes.money;
import static backend.Routes.n;
import static backend.Routes.need;
import static backend.Routes.now;
import static backend.Routes.page;
import static backend.Routes.refuse;
import static backend.Routes.s;
import static backend.Routes.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class AccountRoutes {
    private final Routes r;

    AccountRoutes(Routes routes) {
        r = routes;
    }

    void register() {
        r.on("/tycxapi/driver/sendsms", p -> {
            r.sendCode(need(p, "mobile"));
            return null;
        });
        r.on("/tycxapi/driver/login", this::login);
        r.on("/tycxapi/driver/register", this::registerDriver);
        r.on("/tycxapi/driver/logout", p -> {
            r.account(p);
            r.logout(p.get("token"));
            return null;
        });
        r.on("/tycxapi/driver/baseinfo/get", p -> home(r.driver(p)));
        r.on("/tycxapi/driver/loginpassword/modify", p -> {
            JsonObject driver = r.driver(p);
            String password = need(p, "newLoginPassword");
            r.checkCode(s(driver, "driverMobile"), p.get("smsCode"));
            driver.addProperty("password", password.toLowerCase());
            return null;
        });
        r.on("/tycxapi/driver/insurancetip", p -> insuranceTips(r.driver(p)));
        r.on("/tycxapi/driver/update/calling", p -> {
            JsonObject driver = r.driver(p);
            String mobile = need(p, "mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw refuse("手机号码格式不正确");
            }
            driver.addProperty("callingMobile", mobile);
            return null;
        });

        // work status: carStatus 1 is off work, 0 at work; suspend 1 pauses taking express orders
        r.on("/tycxapi/driver/k/gotowork", p -> work(p, 0));
        r.on("/tycxapi/driver/k/gooffwork", p -> work(p, 1));
        r.on("/zbcjcapi/cjc/driver/gotowork", p -> work(p, 0));
        r.on("/zbcjcapi/cjc/driver/gooffwork", p -> work(p, 1));
        r.on("/tycxapi/driver/k/continuework", p -> suspend(p, 0));
        r.on("/tycxapi/driver/k/suspendwork", p -> suspend(p, 1));
        r.on("/tycxapi/driver/k/toggle/status", p -> suspend(p, n(need(p, "opt"))));
        r.on("/tycxgps/driver/k/reportgps", p -> {
            JsonObject driver = r.driver(p);
            driver.addProperty("latitude", need(p, "latitude"));
            driver.addProperty("longitude", need(p, "longitude"));
            return null;
        });

        // wallet
        r.on("/tycxapi/driver/bindbank", p -> {
            JsonObject driver = r.driver(p);
            driver.addProperty("account", need(p, "account"));
            driver.addProperty("accountName", need(p, "accountName"));
            driver.addProperty("bankName", need(p, "bankName"));
            driver.addProperty("subBankName", p.getOrDefault("subBankName", ""));
            return null;
        });
        r.on("/tycxapi/driver/mybalance/money/detail", p -> {
            JsonObject driver = r.driver(p);
            JsonObject detail = new JsonObject();
            BigDecimal balance = money(s(driver, "balance"));
            BigDecimal frozen = money(s(driver, "frozenMoney"));
            detail.addProperty("totalMoney", balance.toPlainString());
            detail.addProperty("disabledMoney", frozen.toPlainString());
            detail.addProperty("enabledMoney", balance.subtract(frozen).max(BigDecimal.ZERO).toPlainString());
            detail.addProperty("txWeek", driver.has("txWeek") ? n(s(driver, "txWeek")) : -1);
            return detail;
        });
        r.on("/tycxapi/driver/cash/sendsms", p -> {
            r.sendCode(s(r.driver(p), "driverMobile"));
            return null;
        });
        r.on("/tycxapi/driver/cash/apply", this::withdraw);
        r.on("/tycxapi/driver/balance/detail", p -> page(r.mine("balanceDetails", r.driver(p)), "createTime", p));
        r.on("/tycxapi/driver/cash/detail", p -> page(r.mine("cashDetails", r.driver(p)), "createTime", p));
        r.on("/tycxapi/driver/recharge/detail", p -> page(r.mine("recharges", r.driver(p)), "createtime", p));
        r.on("/tycxapi/driver/order/payed/list", p -> page(r.mine("payed", r.driver(p)), "createTime", p));
        r.on("/zbcjcapi/cjc/driver/balance", p -> {
            JsonObject driver = r.driver(p);
            JsonObject balance = new JsonObject();
            balance.addProperty("balance", money(s(driver, "balance")).toPlainString());
            balance.addProperty("cjcScanCodeOrderBanlance", money(s(driver, "cjcScanCodeOrderBanlance")).toPlainString());
            return balance;
        });
        r.on("/tycxapi/driver/monthlyrent/pay", p -> {
            JsonObject driver = r.driver(p);
            int months = n(need(p, "months"));
            BigDecimal amount = money(need(p, "money"));
            if (months <= 0 || amount.signum() <= 0) {
                throw new Routes.Fail(602, "参数错误");
            }
            JsonObject pay = r.payOrder("monthly rent of " + s(driver, "driverMobile"), amount);
            JsonObject recharge = new JsonObject();
            recharge.addProperty("driver", s(driver, "driverMobile"));
            recharge.addProperty("idDriver", s(driver, "id"));
            recharge.addProperty("money", amount.toPlainString());
            recharge.addProperty("createtime", now());
            recharge.addProperty("payno", s(pay, "prepayid"));
            recharge.addProperty("state", "0");
            recharge.addProperty("remarks", "月租续费" + months + "个月");
            r.add("recharges", recharge);
            return pay;
        });

        // car documents
        r.on("/tycxapi/driver/drivercar/fullinfo", p -> {
            JsonObject driver = r.driver(p);
            List<JsonObject> cars = r.mine("cars", driver);
            // the car record, and the driver's review state that the form checks before a resubmission
            JsonObject info = cars.isEmpty() ? new JsonObject() : cars.get(0).deepCopy();
            info.addProperty("driverStatus", n(s(driver, "driverStatus")));
            return info;
        });
        r.on("/tycxapi/driver/car/apply", this::applyCar);

        // promotion, online time, rejected orders
        r.on("/tycxapi/driver/myspread/list", p -> page(r.mine("spreadList", r.driver(p)), "orderId", p));
        r.on("/tycxapi/driver/myspread/totalmoney", p -> money(s(r.driver(p), "spreadMoney")).toPlainString());
        r.on("/tycxapi/driver/myspread/stat", p -> spreadStat(r.driver(p)));
        r.on("/tycxapi/driver/online/duration/list", p -> page(r.mine("durations", r.driver(p)), "createTime", p));
        r.on("/tycxapi/driver/online/duration/month", p -> {
            String month = need(p, "month");
            for (JsonObject o : r.mine("durationMonths", r.driver(p))) {
                if (s(o, "month").equals(month)) {
                    return o;
                }
            }
            JsonObject none = new JsonObject();
            none.addProperty("month", month);
            none.addProperty("onlineDuration", "0");
            none.addProperty("mileage", "0");
            return none;
        });
        r.on("/tycxapi/driver/k/order/reject/list", p -> page(r.mine("rejected", r.driver(p)), "createTime", p));
        r.on("/tycxapi/driver/refresh/qrcode/single", p -> {
            JsonObject driver = r.driver(p);
            String field = Map.of("1", "qrCodeUrl", "3", "qrCodeKUrl", "4", "interCityCodeUrl").get(need(p, "type"));
            if (field == null) {
                throw new Routes.Fail(602, "参数错误：type");
            }
            String url = "https://app.service.example/qrcode/" + s(driver, "id") + "-" + p.get("type") + "-" + now() + ".png";
            driver.addProperty(field, url);
            return url;
        });

        // the dispatcher (agent) account
        r.on("/tycxapi/agent/dispatch/login", p -> {
            JsonObject agent = r.one(r.all("agents"), "userName", need(p, "userName"), "账号不存在");
            if (!s(agent, "passWord").equalsIgnoreCase(need(p, "passWord"))) {
                throw refuse("密码错误");
            }
            r.login(agent);
            return agent;
        });
        r.on("/tycxapi/agent/dispatch/baseinfo", p -> r.agent(p));
        r.on("/tycxapi/agent/getagentdrivermessage", p -> {
            String agent = s(r.driver(p), "idAgent");
            return r.where("agentNotes", o -> s(o, "agentId").equals(agent));
        });
        r.on("/tycxapi/driver/dispatch/driver/info", p -> {
            JsonObject agent = r.agent(p);
            List<JsonObject> drivers = new ArrayList<>();
            for (JsonObject d : r.where("drivers", o -> s(o, "idAgent").equals(s(agent, "idAgent")))) {
                drivers.add(driverVO(d));
            }
            return drivers;
        });

        // the other hosts
        // the check answers in the shape of XUpdate's UpdateEntity, with the MD5 and the size (KB)
        // of the package that the download path serves
        JsonObject latest = r.db.getAsJsonObject("latestVersion");
        r.onRaw("/api/check_version.php", p -> {
            JsonObject answer = latest.deepCopy();
            answer.addProperty("hasUpdate", n(s(latest, "versionCode")) > n(need(p, "vcode")));
            answer.addProperty("md5", Routes.hash("MD5", updatePackage(latest)));
            answer.addProperty("size", updatePackage(latest).length / 1024);
            return answer;
        });
        r.onRaw(java.net.URI.create(s(latest, "downloadUrl")).getPath(), p -> updatePackage(latest));
        r.onRaw("/api/get_base.php", p -> r.db.getAsJsonObject("appConfig"));
        r.on("/ZbFinance/public/driver/close/reason", p -> {
            JsonObject driver = r.driver(p);
            if (!driver.has("closeReason")) {
                throw refuse("账号未被封停");
            }
            return driver.get("closeReason");
        });
        r.on("/ZbFinance/public/driver/video/play", p -> {
            r.driver(p);
            JsonObject switches = r.db.getAsJsonObject("financeSwitches");
            String code = need(p, "code");
            if (!switches.has(code)) {
                throw refuse("未知的配置项" + code);
            }
            return s(switches, code);
        });
    }

    /** The update package: a real build can't be had here, so 64 KB of bytes fixed by the version code. */
    private static byte[] updatePackage(JsonObject version) {
        byte[] bytes = new byte[64 * 1024];
        new java.util.Random(n(s(version, "versionCode"))).nextBytes(bytes);
        return bytes;
    }

    /** loginType 1 signs in with an SMS code, 2 with the SHA-256 of the password. */
    private Object login(Map<String, String> p) {
        String mobile = need(p, "mobile");
        String secret = need(p, "codeOrPassword");
        String type = need(p, "loginType");
        if (!type.equals("1") && !type.equals("2")) {
            throw refuse("不支持的登录方式");
        }
        List<JsonObject> found = r.where("drivers", o -> s(o, "driverMobile").equals(mobile));
        if (found.isEmpty()) {
            throw new Routes.Fail(701, "该手机号尚未注册");
        }
        JsonObject driver = found.get(0);
        if (type.equals("1")) {
            r.checkCode(mobile, secret);
        } else if (!s(driver, "password").equalsIgnoreCase(secret)) {
            throw refuse("手机号或密码错误");
        }
        r.login(driver);
        return home(driver);
    }

    private Object registerDriver(Map<String, String> p) {
        String mobile = need(p, "mobile");
        String password = need(p, "loginPassword");
        if (!r.where("drivers", o -> s(o, "driverMobile").equals(mobile)).isEmpty()) {
            throw refuse("该手机号已注册，请直接登录");
        }
        String agentCode = p.getOrDefault("agentCode", "").trim();
        JsonObject agent = agentCode.isEmpty() ? null : r.one(r.all("agents"), "agentCode", agentCode, "邀请码无效");
        r.checkCode(mobile, p.get("smsCode"));
        JsonObject driver = new JsonObject();
        driver.addProperty("id", String.valueOf(1000 + r.array("drivers").size() + 1));
        driver.addProperty("driverMobile", mobile);
        driver.addProperty("driverName", "");
        driver.addProperty("password", password.toLowerCase());
        driver.addProperty("businessType", 0);
        driver.addProperty("driverStatus", 1);
        driver.addProperty("carStatus", 1);
        driver.addProperty("balance", "0.00");
        driver.addProperty("idAgent", agent == null ? "" : s(agent, "idAgent"));
        driver.addProperty("agentName", agent == null ? "" : s(agent, "agentName"));
        r.array("drivers").add(driver);
        return null;
    }

    /** The driver as DriverHomeInfo, with today's express figures counted from the orders. */
    private JsonObject home(JsonObject driver) {
        JsonObject home = driver.deepCopy();
        home.remove("password");
        int going = 0;
        int done = 0;
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject order : r.mine("kOrders", driver)) {
            int status = n(s(order, "status"));
            if (TripRoutes.K_GOING.contains(status)) {
                going++;
            } else if (status >= 6 && status <= 8 && day(s(order, "createTime")).equals(today())) {
                done++;
                income = income.add(money(s(order, "driverMoney")));
            }
        }
        long rejected = r.mine("rejected", driver).stream().filter(o -> day(s(o, "createTime")).equals(today())).count();
        home.addProperty("orderGoingNum", String.valueOf(going));
        home.addProperty("todayOrderNum", String.valueOf(done));
        home.addProperty("todayIncome", income.toPlainString());
        home.addProperty("todayRejectOrderNum", String.valueOf(rejected));
        return home;
    }

    /** Days left until each insurance of the driver ends; negative when it has ended. */
    private List<JsonObject> insuranceTips(JsonObject driver) {
        List<JsonObject> tips = new ArrayList<>();
        if (driver.has("insurance")) {
            for (JsonElement e : driver.getAsJsonArray("insurance")) {
                JsonObject tip = new JsonObject();
                tip.addProperty("insuranceName", s(e.getAsJsonObject(), "insuranceName"));
                tip.addProperty("insuranceTime", daysUntil(s(e.getAsJsonObject(), "endDate")));
                tips.add(tip);
            }
        }
        return tips;
    }

    private Object work(Map<String, String> p, int carStatus) {
        JsonObject driver = r.driver(p);
        driver.addProperty("carStatus", carStatus);
        driver.addProperty("latitude", p.getOrDefault("latitude", ""));
        driver.addProperty("longitude", p.getOrDefault("longitude", ""));
        return null;
    }

    private Object suspend(Map<String, String> p, int suspend) {
        r.driver(p).addProperty("suspend", suspend);
        return null;
    }

    /** Takes the amount (plus the 1 yuan fee when the app config asks for it) off the balance. */
    private Object withdraw(Map<String, String> p) {
        JsonObject driver = r.driver(p);
        BigDecimal amount = money(need(p, "money"));
        r.checkCode(s(driver, "driverMobile"), p.get("smsCode"));
        if (s(driver, "account").isEmpty()) {
            throw refuse("请先绑定银行卡");
        }
        BigDecimal fee = n(s(r.db.getAsJsonObject("appConfig"), "txMoney")) == 1 ? money("1") : BigDecimal.ZERO;
        BigDecimal before = money(s(driver, "balance"));
        BigDecimal enabled = before.subtract(money(s(driver, "frozenMoney")));
        if (amount.signum() <= 0 || amount.add(fee).compareTo(enabled) > 0) {
            throw refuse("可提现余额不足");
        }
        BigDecimal after = before.subtract(amount).subtract(fee);
        driver.addProperty("balance", after.toPlainString());
        JsonObject cash = new JsonObject();
        cash.addProperty("driver", s(driver, "driverMobile"));
        cash.addProperty("idDriver", s(driver, "id"));
        cash.addProperty("money", amount.toPlainString());
        cash.addProperty("account", s(driver, "account"));
        cash.addProperty("accountName", s(driver, "accountName"));
        cash.addProperty("bankname", s(driver, "bankName"));
        cash.addProperty("subBankname", s(driver, "subBankName"));
        cash.addProperty("createTime", now());
        cash.addProperty("status", 0);
        cash.addProperty("remark", fee.signum() > 0 ? "提现服务费1元" : "");
        r.add("cashDetails", cash);
        // the withdrawal and its fee go out of the balance: negative amounts in its detail
        payOut(driver, amount, before, "提现", s(cash, "createTime"));
        if (fee.signum() > 0) {
            payOut(driver, fee, before.subtract(amount), "提现服务费", s(cash, "createTime"));
        }
        return null;
    }

    private void payOut(JsonObject driver, BigDecimal amount, BigDecimal before, String txt, String time) {
        JsonObject ledger = new JsonObject();
        ledger.addProperty("driver", s(driver, "driverMobile"));
        ledger.addProperty("idDriver", s(driver, "id"));
        ledger.addProperty("type", 2);
        ledger.addProperty("status", 1);
        ledger.addProperty("money", amount.negate().toPlainString());
        ledger.addProperty("beforeMoney", before.toPlainString());
        ledger.addProperty("afterMoney", before.subtract(amount).toPlainString());
        ledger.addProperty("txt", txt);
        ledger.addProperty("remark", "");
        ledger.addProperty("createTime", time);
        r.add("balanceDetails", ledger);
    }

    /** Keeps the submitted documents (under the keys the app reads them back by) for review. */
    private Object applyCar(Map<String, String> p) {
        JsonObject driver = r.driver(p);
        JsonObject car = new JsonObject();
        Map<String, String> renamed = Map.of("driverCardNo", "cardNo", "driverName", "name", "driverSex", "sex");
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("token")) {
                car.addProperty(renamed.getOrDefault(e.getKey(), e.getKey()), e.getValue());
            }
        }
        car.addProperty("driver", s(driver, "driverMobile"));
        car.addProperty("driverId", s(driver, "id"));
        for (JsonObject old : r.mine("cars", driver)) {
            r.remove("cars", old);
        }
        r.add("cars", car);
        driver.addProperty("driverStatus", 2);
        driver.addProperty("businessType", n(p.get("businessType")));
        driver.addProperty("driverName", p.getOrDefault("driverName", ""));
        driver.addProperty("carPlateNo", p.getOrDefault("plateNo", ""));
        driver.addProperty("carModel", p.getOrDefault("carModel", ""));
        return null;
    }

    /** The driver's rank by passengers brought in, and the ranking itself. */
    private JsonObject spreadStat(JsonObject driver) {
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject d : r.all("drivers")) {
            counts.put(s(d, "driverMobile"), 0);
        }
        for (JsonObject spread : r.all("spreadList")) {
            counts.merge(s(spread, "driver"), 1, Integer::sum);
        }
        List<String> ranked = new ArrayList<>(counts.keySet());
        ranked.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray list = new JsonArray();
        for (String mobile : ranked.subList(0, Math.min(10, ranked.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("idDriver", s(r.one(r.all("drivers"), "driverMobile", mobile, ""), "id"));
            row.addProperty("mobile", mobile.substring(Math.max(0, mobile.length() - 4)));
            row.addProperty("spreadNum", String.valueOf(counts.get(mobile)));
            list.add(row);
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("sortNum", ranked.indexOf(s(driver, "driverMobile")) + 1);
        stat.addProperty("spreadNum", counts.get(s(driver, "driverMobile")));
        stat.add("spreadStatList", list);
        return stat;
    }

    static JsonObject driverVO(JsonObject d) {
        JsonObject vo = new JsonObject();
        for (String[] pair : Arrays.asList(new String[][]{{"id", "id"}, {"name", "driverName"}, {"mobile", "driverMobile"},
                {"status", "driverStatus"}, {"businessType", "businessType"}, {"plateNo", "carPlateNo"},
                {"seatNumber", "seatNumber"}, {"carModel", "carModel"}, {"idAgent", "idAgent"}, {"agentName", "agentName"}})) {
            vo.addProperty(pair[0], s(d, pair[1]));
        }
        return vo;
    }
}
