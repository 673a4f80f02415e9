/*
 * Part of the backend stand-in (see BackendServer): orders and trips. Express ("K") orders move
 * 2 offered to their driver (myreceiving, while he has none under way) -> 3 taken -> 10 setting off
 * -> 11 at the pickup -> 5 on board -> 12 fee to confirm -> 6 dropped off, to pay; 4 is cancelled.
 * Intercity orders move 2 assigned -> 3 taken -> 5 on board -> 6 arrived; 7 is cancelled; orderStatus
 * 1 is unpaid, 2 paid, 4 cancelled. The driver's intercity trip (driverStatus of the ongoing orders)
 * is 0 none, 2 under way (the app lets no trip with 5 finish). Through-line schedules move
 * 1 planned -> 2 under way -> 3 arrived; their passengers 1 unpaid -> 5 paid -> 8 on board ->
 * 9 under way -> 10 arrived.
 */
package backend;

import static backend.Routes.day;
import static backend.Routes.millis;
import static backend.Routes.money;
import static backend.Routes.n;
import static backend.Routes.need;
import static backend.Routes.now;
import static backend.Routes.page;
import static backend.Routes.refuse;
import static backend.Routes.s;
import static backend.Routes.today;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TripRoutes {
    /**
     * Express order states in which the driver has taken the order and not yet finished it. The app
     * opens every order that mygoing lists in navigation, so an order only offered (2) is not one.
     */
    static final Set<Integer> K_GOING = Set.of(3, 5, 10, 11, 12);

    private final Routes r;

    TripRoutes(Routes routes) {
        r = routes;
    }

    void register() {
        registerExpress();
        registerChat();
        registerIntercity();
        registerSchedules();
        registerDispatch();
    }

    private void registerExpress() {
        r.on("/tycxorder/driver/k/Order/mygoing", p -> {
            List<JsonObject> orders = r.mine("kOrders", r.driver(p));
            orders.removeIf(o -> !K_GOING.contains(status(o)));
            return orders;
        });
        // the orders offered to the driver, the first of which the app opens on the offer screen;
        // none while he has one under way, as the app shows no offer then
        r.on("/tycxapi/driver/k/Order/myreceiving", p -> {
            List<JsonObject> orders = r.mine("kOrders", r.driver(p));
            if (orders.stream().anyMatch(o -> K_GOING.contains(status(o)))) {
                return new ArrayList<JsonObject>();
            }
            orders.removeIf(o -> status(o) != 2);
            orders.sort(Comparator.comparing(o -> Long.parseLong(s(o, "createTime"))));
            return orders;
        });
        r.on("/tycxorder/driver/k/Order/detail", p -> kOrder(p));
        // a trip recording, its bytes in base64 under "file", kept with its order
        r.on("/tycxapi/files/upload", p -> {
            JsonObject record = new JsonObject();
            record.addProperty("driver", s(r.driver(p), "driverMobile"));
            record.addProperty("orderId", p.getOrDefault("orderId", ""));
            record.addProperty("fileName", need(p, "fileName"));
            record.addProperty("size", java.util.Base64.getDecoder().decode(need(p, "file")).length);
            r.add("recordings", record);
            return null;
        });
        r.on("/tycxapi/driver/k/Order/hislist", p -> {
            String date = p.getOrDefault("queryDate", "");
            List<JsonObject> orders = r.mine("kOrders", r.driver(p));
            orders.removeIf(o -> !date.isEmpty() && !day(s(o, "createTime")).equals(date));
            return page(orders, "createTime", p);
        });
        r.on("/tycxapi/driver/k/Order/cannotreceive/reason", p -> r.all("reasons"));
        r.on("/tycxapi/driver/k/Order/receive", p -> {
            JsonObject order = move(kOrder(p), 3, Set.of(2), "订单已被接走或已取消");
            order.addProperty("confirmTime", now());
            order.addProperty("confirmLatitude", p.getOrDefault("latitude", ""));
            order.addProperty("confirmLongitude", p.getOrDefault("longitude", ""));
            return order;
        });
        r.on("/tycxapi/driver/k/Order/cannotreceive", p -> {
            JsonObject order = move(kOrder(p), 4, Set.of(2, 3, 10, 11), "订单当前状态不能取消");
            order.addProperty("cancelType", 5);
            order.addProperty("cancelReason", p.getOrDefault("reason", ""));
            order.addProperty("cancelTime", now());
            JsonObject rejected = new JsonObject();
            rejected.addProperty("driver", s(order, "driver"));
            rejected.addProperty("typeTime", (n(s(order, "orderType")) == 2 ? "预约 " : "实时 ")
                    + new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(s(order, "createTime")))));
            rejected.addProperty("phone", s(order, "passengerPhone"));
            rejected.addProperty("departure", s(order, "departure"));
            rejected.addProperty("destination", s(order, "destination"));
            rejected.addProperty("rejectReason", s(order, "cancelReason"));
            rejected.addProperty("createTime", now());
            r.add("rejected", rejected);
            return null;
        });
        r.on("/tycxapi/driver/k/Order/confirm/pickup", p -> {
            move(kOrder(p), 10, Set.of(3), "订单当前状态不能出发接乘客");
            return null;
        });
        r.on("/tycxapi/driver/k/Order/confirm/arrival/pickup/point", p -> {
            move(kOrder(p), 11, Set.of(3, 10), "订单当前状态不能确认到达上车点");
            return null;
        });
        r.on("/tycxapi/driver/k/Order/upcar", p -> {
            JsonObject order = move(kOrder(p), 5, Set.of(3, 10, 11), "订单当前状态不能确认乘客上车");
            order.addProperty("oncarTime", now());
            order.addProperty("oncarLatitude", p.getOrDefault("latitude", ""));
            order.addProperty("oncarLongitude", p.getOrDefault("longitude", ""));
            return null;
        });
        r.on("/tycxapi/driver/k/Order/confirm/cost", p -> {
            JsonObject order = kOrder(p);
            if (status(order) == 5) {
                // the ride time in seconds, from boarding to the first cost confirmation
                order.addProperty("driveTime", String.valueOf((System.currentTimeMillis() - Long.parseLong(s(order, "oncarTime"))) / 1000));
            }
            move(order, 12, Set.of(5, 12), "乘客尚未上车，不能结算");
            // the fare from the driven distance (metres): start price plus the price per km, and
            // the price per minute of the ride time
            JsonObject price = r.db.getAsJsonObject("kPrice");
            BigDecimal km = money(need(p, "distance")).divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP);
            BigDecimal fare = money(s(price, "startPrice")).add(money(s(price, "perKm")).multiply(km)).setScale(2, RoundingMode.HALF_UP);
            BigDecimal minutes = BigDecimal.valueOf(n(s(order, "driveTime"))).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
            BigDecimal timePrice = money(s(price, "perMinute")).multiply(minutes).setScale(2, RoundingMode.HALF_UP);
            order.addProperty("driveMile", km.toPlainString());
            order.addProperty("driveMilePrice", fare.toPlainString());
            order.addProperty("driveTimePrice", timePrice.toPlainString());
            order.addProperty("driverMoney", fare.add(timePrice).toPlainString());
            order.addProperty("offcarLatitude", p.getOrDefault("latitude", ""));
            order.addProperty("offcarLongitude", p.getOrDefault("longitude", ""));
            total(order);
            // the order lists show driveMile in km; the fee screen reads this reply's in metres
            // and sends it back as the distance on /arrive
            JsonObject reply = order.deepCopy();
            reply.addProperty("driveMile", need(p, "distance"));
            return reply;
        });
        r.on("/tycxapi/driver/k/Order/addfee", p -> {
            JsonObject order = kOrder(p);
            if (status(order) != 12) {
                throw refuse("订单当前状态不能添加费用");
            }
            order.addProperty("highspeedMoney", money(p.getOrDefault("highspeedMoney", "0")).toPlainString());
            order.addProperty("parkMoney", money(p.getOrDefault("parkMoney", "0")).toPlainString());
            total(order);
            return null;
        });
        r.on("/tycxapi/driver/k/Order/arrive", p -> {
            JsonObject order = move(kOrder(p), 6, Set.of(12), "费用尚未确认");
            order.addProperty("offcarTime", now());
            order.addProperty("tackId", p.getOrDefault("trackId", ""));
            return null;
        });
        r.on("/tycxorder/driver/k/Order/progress/update", p -> {
            JsonObject order = kOrder(p);
            if (!K_GOING.contains(status(order))) {
                throw new Routes.Fail(715, "订单已结束");
            }
            order.addProperty("carToStartDistance", p.getOrDefault("toStartDistance", ""));
            order.addProperty("carToEndDistance", p.getOrDefault("toEndDistance", ""));
            order.addProperty("carToStartMinutes", n(p.getOrDefault("toStartDuration", "0").replaceAll("\\..*", "")) / 60);
            order.addProperty("carToEndMinutes", n(p.getOrDefault("toEndDuration", "0").replaceAll("\\..*", "")) / 60);
            return null;
        });
        r.on("/tycxapi/common/secret/mobile", p -> {
            JsonObject order = r.one(r.all("kOrders"), "id", need(p, "orderId"), "订单不存在");
            return secretMobile(s(order, "id"), s(order, "passengerPhone"));
        });
        r.on("/tycxapi/common/token/call/mobile", p -> {
            r.driver(p);
            return secretMobile("", need(p, "passengerMobile"));
        });
    }

    private void registerChat() {
        r.on("/tycxapi/passengerdriver/dialogue/getdialoguedictlist", p ->
                r.where("dialogueDict", o -> s(o, "type").equals(p.getOrDefault("type", s(o, "type")))));
        r.on("/tycxapi/passengerdriver/dialogue/getmessage", p -> {
            r.driver(p);
            String orderId = need(p, "orderId");
            List<JsonObject> messages = r.where("messages", o -> s(o, "orderId").equals(orderId));
            messages.sort(Comparator.comparing(o -> Long.parseLong(s(o, "createTime"))));
            List<JsonObject> reply = new ArrayList<>();
            for (JsonObject message : messages) {
                reply.add(message.deepCopy());
                // what the other side wrote counts as read once the reader has it
                if (!s(message, "operClient").equals(p.getOrDefault("operClient", ""))) {
                    message.addProperty("haveRead", 1);
                }
            }
            return reply;
        });
        r.on("/tycxapi/passengerdriver/dialogue/sendmessage", p -> {
            r.driver(p);
            JsonObject message = new JsonObject();
            message.addProperty("orderId", need(p, "orderId"));
            message.addProperty("orderType", p.getOrDefault("orderType", ""));
            message.addProperty("operClient", n(need(p, "operClient")));
            message.addProperty("content", need(p, "content"));
            message.addProperty("createTime", now());
            message.addProperty("createTimeStr", new SimpleDateFormat("HH:mm").format(new Date()));
            message.addProperty("haveRead", 0);
            r.add("messages", message);
            return null;
        });
    }

    private void registerIntercity() {
        r.on("/zbcjcapi/cjc/driver/getdrivertype", p -> s(r.driver(p), "cityModel"));
        r.on("/zbcjcapi/cjc/driver/line", p -> {
            JsonObject driver = r.driver(p);
            return r.one(r.all("lines"), "id", s(driver, "lineId"), "尚未分配线路");
        });
        r.on("/zbcjcapi/cjc/driver/getlineinfo", p -> lines(r.driver(p)));
        r.on("/zbcjcapi/cjc/driver/getdriversort", p -> {
            JsonObject driver = r.driver(p);
            JsonObject sort = new JsonObject();
            sort.addProperty("todaySort", queuePlace(driver, today()));
            sort.addProperty("tomorrowSort", queuePlace(driver, java.time.LocalDate.now().plusDays(1).toString()));
            return sort;
        });
        r.on("/zbcjcapi/cjc/driver/driver/sortlist", p -> {
            JsonObject driver = r.driver(p);
            String date = need(p, "queryDate");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : r.where("queue", o -> day(s(o, "date")).equals(date))) {
                JsonObject copy = row.deepCopy();
                copy.addProperty("mySelf", s(row, "driverId").equals(s(driver, "id")));
                rows.add(copy);
            }
            rows.sort(Comparator.comparing(o -> n(s(o, "sort"))));
            int size = Math.max(1, n(p.getOrDefault("pageSize", "20")));
            int from = Math.min(rows.size(), (Math.max(1, n(p.get("page"))) - 1) * size);
            return rows.subList(from, Math.min(rows.size(), from + size));
        });
        r.on("/zbcjcapi/cjc/driver/getTodayData", p -> {
            JsonObject driver = r.driver(p);
            int done = 0;
            BigDecimal income = BigDecimal.ZERO;
            for (JsonObject order : r.mine("cjcOrders", driver)) {
                if (status(order) == 6 && day(s(order, "arriveTime")).equals(today())) {
                    done++;
                    income = income.add(money(s(order, "money")));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderGoingNum", goingOrders(driver, null).size());
            data.addProperty("todayOrderNum", done);
            data.addProperty("todayIncome", income.toPlainString());
            return data;
        });
        r.on("/zbcjcapi/cjc/driver/order/assignedtome", p -> {
            List<JsonObject> orders = r.mine("cjcOrders", r.driver(p));
            orders.removeIf(o -> status(o) != 2);
            return orders;
        });
        r.on("/zbcjcapi/cjc/driver/order/receive", p -> {
            JsonObject order = move(cjcOrder(p), 3, Set.of(2), "订单已被接走或已取消");
            order.addProperty("receivingPassengerTime", now());
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/order/cannotreceive", p -> {
            JsonObject order = move(cjcOrder(p), 1, Set.of(2), "订单当前状态不能拒绝");
            // back to the dispatcher's pool
            for (String key : new String[]{"driver", "driverId", "driverName", "driverMobile", "plateNo"}) {
                order.addProperty(key, "");
            }
            return null;
        });
        // the ongoing row's cancel sends its main order's id (parentId) and cancels that order
        r.on("/zbcjcapi/cjc/driver/order/canel/sm", p -> {
            String parentId = need(p, "orderId");
            List<JsonObject> orders = r.mine("cjcOrders", r.driver(p));
            orders.removeIf(o -> !parentId(o).equals(parentId));
            if (orders.isEmpty()) {
                throw refuse("订单不存在");
            }
            for (JsonObject order : orders) {
                cancel(order);
            }
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/order/upcar", p -> {
            JsonObject order = move(cjcOrder(p), 5, Set.of(3), "订单当前状态不能确认上车");
            order.addProperty("upcarTime", now());
            order.addProperty("upcarLatitude", p.getOrDefault("latitude", ""));
            order.addProperty("upcarLongitude", p.getOrDefault("longitude", ""));
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/order/arrive", p -> {
            JsonObject order = move(cjcOrder(p), 6, Set.of(5), "乘客尚未上车");
            order.addProperty("arriveTime", now());
            order.addProperty("arriveLatitude", p.getOrDefault("latitude", ""));
            order.addProperty("arriveLongitude", p.getOrDefault("longitude", ""));
            if (n(s(order, "orderStatus")) == 2) {
                // a paid fare becomes income the driver has earned but not yet had settled
                JsonObject driver = r.driver(p);
                driver.addProperty("cjcScanCodeOrderBanlance",
                        money(s(driver, "cjcScanCodeOrderBanlance")).add(money(s(order, "money"))).toPlainString());
            }
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/order/offlinepayment", p -> {
            JsonObject order = cjcOrder(p);
            if (n(s(order, "orderStatus")) != 1) {
                throw refuse("订单已支付");
            }
            return r.payOrder("intercity order " + s(order, "id"), money(s(order, "money")));
        });
        r.on("/zbcjcapi/cjc/driver/order/money/adjust", p -> {
            JsonObject order = cjcOrder(p);
            BigDecimal amount = money(need(p, "money"));
            if (n(s(order, "orderStatus")) != 1 || status(order) >= 6) {
                throw refuse("订单已支付或已结束，不能调价");
            }
            if (amount.signum() <= 0) {
                throw refuse("金额必须大于0");
            }
            order.addProperty("money", amount.toPlainString());
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/order/ongoingorder", p -> ongoing(r.driver(p), null));
        r.on("/zbcjcapi/cjc/driver/getorderbyschedulinid", p -> ongoing(r.driver(p), need(p, "schedulinId")));
        r.on("/zbcjcapi/cjc/driver/order/history", p -> {
            String date = p.getOrDefault("queryDate", "");
            List<JsonObject> orders = r.mine("cjcOrders", r.driver(p));
            orders.removeIf(o -> !date.isEmpty() && !day(s(o, "hopeSetoutStartTime")).equals(date));
            return page(orders, "hopeSetoutStartTime", p);
        });
        r.on("/zbcjcapi/cjc/driver/start/trip", p -> {
            JsonObject driver = r.driver(p);
            if (goingOrders(driver, p.get("schedulingId")).isEmpty()) {
                throw refuse("没有可出发的订单");
            }
            driver.addProperty("tripStatus", 2);
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/finish/trip", p -> {
            JsonObject driver = r.driver(p);
            List<JsonObject> orders = goingOrders(driver, p.get("schedulingId"));
            for (JsonObject order : orders) {
                if (status(order) != 6) {
                    throw refuse("还有乘客未送达");
                }
            }
            for (JsonObject order : orders) {
                order.addProperty("settled", true);
            }
            driver.addProperty("tripStatus", 0);
            return null;
        });

        // the driver's own published trips (schedulings)
        r.on("/zbcjcapi/cjc/driver/getscheduling", p -> {
            String date = need(p, "day");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject scheduling : r.mine("schedulings", r.driver(p))) {
                if (day(s(scheduling, "startTime")).equals(date)) {
                    long orders = r.where("cjcOrders", o -> s(o, "schedulingId").equals(s(scheduling, "id")) && status(o) < 7).size();
                    scheduling.addProperty("orderCount", String.valueOf(orders));
                    list.add(scheduling);
                }
            }
            list.sort(Comparator.comparing(o -> Long.parseLong(s(o, "startTime"))));
            return list;
        });
        r.on("/zbcjcapi/cjc/driver/add/scheduling", p -> {
            JsonObject driver = r.driver(p);
            JsonObject line = r.one(lines(driver), "id", need(p, "lineId"), "线路不存在");
            int seats = n(need(p, "seatNumber"));
            long start = Long.parseLong(millis(need(p, "startDate")));
            long end = Long.parseLong(millis(need(p, "endDate")));
            if (seats <= 0 || end <= start) {
                throw refuse("座位数或出发时间段不正确");
            }
            for (int i = 0; i < Math.max(1, n(p.get("effectiveDays"))); i++) {
                long shift = i * 86400000L;
                JsonObject scheduling = new JsonObject();
                scheduling.addProperty("driver", s(driver, "driverMobile"));
                scheduling.addProperty("lineId", s(line, "id"));
                scheduling.addProperty("fenceId", p.getOrDefault("startFenceId", s(line, "startFenceId")));
                scheduling.addProperty("startFenceName", s(line, "startCity"));
                scheduling.addProperty("endFenceName", s(line, "endCity"));
                scheduling.addProperty("startTime", String.valueOf(start + shift));
                scheduling.addProperty("endTime", String.valueOf(end + shift));
                scheduling.addProperty("remainSeatNumber", String.valueOf(seats));
                scheduling.addProperty("orderCount", "0");
                scheduling.addProperty("shutDown", 0);
                scheduling.addProperty("createtime", now());
                r.add("schedulings", scheduling);
            }
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/delete/scheduling", p -> {
            JsonObject scheduling = scheduling(p);
            if (!r.where("cjcOrders", o -> s(o, "schedulingId").equals(s(scheduling, "id")) && status(o) < 6).isEmpty()) {
                throw refuse("该行程已有乘客，不能删除");
            }
            r.remove("schedulings", scheduling);
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/operate/scheduling", p -> {
            JsonObject scheduling = scheduling(p);
            scheduling.addProperty("shutDown", 1 - n(s(scheduling, "shutDown")));
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/update/scheduling", p -> {
            int seats = n(need(p, "seatNumber"));
            if (seats < 0) {
                throw refuse("座位数不正确");
            }
            scheduling(p).addProperty("remainSeatNumber", String.valueOf(seats));
            return null;
        });
    }

    private void registerSchedules() {
        r.on("/tycxapi/driver/schedule/list", p -> {
            String date = need(p, "sDate");
            List<JsonObject> list = r.mine("schedules", r.driver(p));
            list.removeIf(o -> !day(s(o, "sDate")).equals(date));
            list.sort(Comparator.comparing(o -> Long.parseLong(s(o, "sTime"))));
            return list;
        });
        r.on("/tycxapi/driver/schedule/getbyid", p -> schedule(p));
        r.on("/tycxapi/driver/schedule/passenger/list", p -> passengers(s(schedule(p), "id")));
        r.on("/tycxapi/driver/schedule/depart", p -> {
            JsonObject schedule = move(schedule(p), 2, Set.of(1), "班次已出发或已到达");
            for (JsonObject passenger : passengers(s(schedule, "id"))) {
                if (status(passenger) == 8) {
                    passenger.addProperty("status", 9);
                }
            }
            return null;
        });
        r.on("/tycxapi/driver/schedule/arrive", p -> {
            JsonObject schedule = move(schedule(p), 3, Set.of(2), "班次尚未出发");
            for (JsonObject passenger : passengers(s(schedule, "id"))) {
                if (status(passenger) == 8 || status(passenger) == 9) {
                    passenger.addProperty("status", 10);
                }
            }
            return null;
        });
        r.on("/tycxapi/driver/schedule/passenger/add", p -> {
            JsonObject schedule = schedule(p);
            int number = n(need(p, "number"));
            int seats = n(s(schedule, "remainSeatNumber"));
            if (number <= 0 || number > seats || status(schedule) != 1) {
                throw refuse("余座不足或班次已出发");
            }
            JsonObject passenger = new JsonObject();
            passenger.addProperty("idSchedule", s(schedule, "id"));
            passenger.addProperty("contactName", need(p, "contactName"));
            passenger.addProperty("contactPhone", need(p, "contactPhone"));
            passenger.addProperty("number", String.valueOf(number));
            passenger.addProperty("payMoney", money(s(schedule, "price")).multiply(BigDecimal.valueOf(number)).toPlainString());
            passenger.addProperty("startCityName", s(schedule, "startCityName"));
            passenger.addProperty("endCityName", s(schedule, "endCityName"));
            passenger.addProperty("startLinesiteName", s(schedule, "startLinesiteName"));
            passenger.addProperty("endLinesiteName", s(schedule, "endLinesiteName"));
            passenger.addProperty("createTime", now());
            passenger.addProperty("status", 1);
            r.add("passengers", passenger);
            schedule.addProperty("remainSeatNumber", String.valueOf(seats - number));
            return null;
        });
        r.on("/tycxapi/driver/schedule/passenger/upcar", p -> {
            move(passenger(p), 8, Set.of(5), "乘客未支付或已上车");
            return null;
        });
        r.on("/tycxapi/driver/schedule/passenger/pay", p -> {
            JsonObject passenger = passenger(p);
            if (status(passenger) > 3) {
                throw refuse("乘客已支付");
            }
            return r.payOrder("passenger " + s(passenger, "id"), money(s(passenger, "payMoney")));
        });
        r.on("/tycxapi/driver/schedule/passenger/flowup", p -> {
            // moves the booking to the driver's next departure on the same line that has room
            JsonObject passenger = passenger(p);
            JsonObject from = r.one(r.all("schedules"), "id", s(passenger, "idSchedule"), "班次不存在");
            int number = n(s(passenger, "number"));
            if (status(passenger) >= 8) {
                throw refuse("乘客已上车");
            }
            for (JsonObject to : r.where("schedules", o -> s(o, "driver").equals(s(from, "driver")) && s(o, "idLine").equals(s(from, "idLine"))
                    && Long.parseLong(s(o, "sTime")) > Long.parseLong(s(from, "sTime")) && status(o) == 1 && n(s(o, "remainSeatNumber")) >= number)) {
                from.addProperty("remainSeatNumber", String.valueOf(n(s(from, "remainSeatNumber")) + number));
                to.addProperty("remainSeatNumber", String.valueOf(n(s(to, "remainSeatNumber")) - number));
                passenger.addProperty("idSchedule", s(to, "id"));
                return null;
            }
            throw refuse("没有可顺延的班次");
        });
    }

    private void registerDispatch() {
        r.on("/zbcjcapi/cjc/driver/dispath/getlineinfo", p -> lines(agentDriver(r.agent(p), need(p, "driverId"))));
        r.on("/zbcjcapi/cjc/driver/dispath/create/new/order", p -> {
            JsonObject agent = r.agent(p);
            JsonObject driver = agentDriver(agent, need(p, "driverId"));
            JsonObject line = r.one(lines(driver), "id", need(p, "lineId"), "线路不存在");
            int adults = n(need(p, "adultsNumber"));
            if (adults <= 0 || !need(p, "passengerPhone").matches("1\\d{10}")) {
                throw refuse("乘客手机号或人数不正确");
            }
            JsonObject order = new JsonObject();
            for (String key : new String[]{"passengerPhone", "departure", "depLongitude", "depLatitude", "destination",
                    "destLongitude", "destLatitude", "startFenceId", "endFenceId"}) {
                order.addProperty(key, p.getOrDefault(key, ""));
            }
            order.addProperty("fenceId", p.getOrDefault("startFenceId", ""));
            order.addProperty("driver", s(driver, "driverMobile"));
            order.addProperty("driverId", s(driver, "id"));
            order.addProperty("driverName", s(driver, "driverName"));
            order.addProperty("driverMobile", s(driver, "driverMobile"));
            order.addProperty("plateNo", s(driver, "carPlateNo"));
            order.addProperty("idAgent", s(agent, "idAgent"));
            order.addProperty("adultsNumber", String.valueOf(adults));
            order.addProperty("babyNumber", "0");
            order.addProperty("money", money(s(line, "price")).multiply(BigDecimal.valueOf(adults)).toPlainString());
            order.addProperty("status", 2);
            order.addProperty("orderStatus", 1);
            order.addProperty("orderType", 2);
            order.addProperty("payType", 1);
            order.addProperty("haveDispatch", "1");
            order.addProperty("createTime", now());
            order.addProperty("hopeSetoutStartTime", now());
            order.addProperty("hopeSetoutEndTime", String.valueOf(System.currentTimeMillis() + 3600000L));
            r.add("cjcOrders", order);
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/order/canel/dispath", p -> {
            JsonObject agent = r.agent(p);
            JsonObject order = r.one(r.where("cjcOrders", o -> s(o, "idAgent").equals(s(agent, "idAgent"))),
                    "id", need(p, "orderId"), "订单不存在");
            cancel(order);
            return null;
        });
        r.on("/zbcjcapi/cjc/driver/dispath/query/order", p -> {
            JsonObject agent = r.agent(p);
            // 0 unpaid, 1 not yet under way, 5 on board, 6 arrived, 7 cancelled
            int state = n(p.getOrDefault("queryStatus", "1"));
            String driverId = p.getOrDefault("idDriver", "");
            String phone = p.getOrDefault("passengerPhone", "");
            String date = p.getOrDefault("createTime", "");
            List<JsonObject> orders = r.where("cjcOrders", o -> s(o, "idAgent").equals(s(agent, "idAgent"))
                    && (state == 0 ? n(s(o, "orderStatus")) == 1 && status(o) != 7 : state == 1 ? status(o) < 5 : status(o) == state)
                    && (driverId.isEmpty() || s(o, "driverId").equals(driverId))
                    && s(o, "passengerPhone").contains(phone)
                    && (date.isEmpty() || day(s(o, "createTime")).equals(date)));
            // the dispatcher cancels by the main order's id (parentId)
            orders.forEach(o -> o.addProperty("parentId", parentId(o)));
            return page(orders, "createTime", p);
        });
    }

    // ---- helpers

    static int status(JsonObject o) {
        return n(s(o, "status"));
    }

    /** Moves a record to a new status if it is in one of the states that allow it. */
    private static JsonObject move(JsonObject record, int to, Set<Integer> from, String refused) {
        if (!from.contains(status(record))) {
            throw refuse(refused);
        }
        record.addProperty("status", to);
        return record;
    }

    /** Cancels an intercity order (status 7, orderStatus 4), or says why it can't be. */
    private static void cancel(JsonObject order) {
        if (status(order) == 7) {
            throw refuse("订单已取消");
        }
        if (status(order) == 6) {
            throw refuse("行程已结束，不能取消");
        }
        move(order, 7, Set.of(1, 2, 3), "乘客已上车，不能取消");
        order.addProperty("orderStatus", 4);
    }

    private JsonObject kOrder(Map<String, String> p) {
        return r.one(r.mine("kOrders", r.driver(p)), "id", need(p, "orderId"), "订单不存在");
    }

    private JsonObject cjcOrder(Map<String, String> p) {
        return r.one(r.mine("cjcOrders", r.driver(p)), "id", need(p, "orderId"), "订单不存在");
    }

    private JsonObject scheduling(Map<String, String> p) {
        return r.one(r.mine("schedulings", r.driver(p)), "id", need(p, "id"), "行程不存在");
    }

    private JsonObject schedule(Map<String, String> p) {
        return r.one(r.mine("schedules", r.driver(p)), "id", need(p, "scheduleId"), "班次不存在");
    }

    private JsonObject passenger(Map<String, String> p) {
        JsonObject driver = r.driver(p);
        JsonObject passenger = r.one(r.all("passengers"), "id", need(p, "orderId"), "乘客订单不存在");
        r.one(r.mine("schedules", driver), "id", s(passenger, "idSchedule"), "乘客订单不存在");
        return passenger;
    }

    private List<JsonObject> passengers(String scheduleId) {
        return r.where("passengers", o -> s(o, "idSchedule").equals(scheduleId));
    }

    /** Express total: fare plus highway and parking fees. */
    private static void total(JsonObject order) {
        BigDecimal total = money(s(order, "driverMoney")).add(money(s(order, "highspeedMoney"))).add(money(s(order, "parkMoney")));
        order.addProperty("totalMoney", total.toPlainString());
        order.addProperty("factMoney", total.toPlainString());
    }

    /**
     * The number the driver calls the passenger on. There is no number-masking service here, so
     * it is the passenger's own number.
     */
    private static JsonObject secretMobile(String orderId, String mobile) {
        JsonObject secret = new JsonObject();
        secret.addProperty("orderId", orderId);
        secret.addProperty("secretMobile", mobile);
        secret.addProperty("subsId", "");
        return secret;
    }

    private List<JsonObject> lines(JsonObject driver) {
        return r.where("lines", o -> s(o, "idAgent").equals(s(driver, "idAgent")));
    }

    private JsonObject agentDriver(JsonObject agent, String driverId) {
        return r.one(r.where("drivers", o -> s(o, "idAgent").equals(s(agent, "idAgent"))), "id", driverId, "司机不存在");
    }

    private String queuePlace(JsonObject driver, String date) {
        for (JsonObject row : r.where("queue", o -> day(s(o, "date")).equals(date))) {
            if (s(row, "driverId").equals(s(driver, "id"))) {
                return s(row, "sort");
            }
        }
        return "-";
    }

    /** Intercity orders the driver has taken and not yet finished the trip of. */
    private List<JsonObject> goingOrders(JsonObject driver, String schedulingId) {
        return r.where("cjcOrders", o -> s(o, "driver").equals(s(driver, "driverMobile"))
                && (schedulingId == null || schedulingId.isEmpty() || s(o, "schedulingId").equals(schedulingId))
                && (status(o) == 3 || status(o) == 5 || (status(o) == 6 && !o.has("settled"))));
    }

    /** The id of the main order an intercity order was split from; an order not split is its own main order. */
    private static String parentId(JsonObject order) {
        return order.has("parentId") ? s(order, "parentId") : s(order, "id");
    }

    private JsonObject ongoing(JsonObject driver, String schedulingId) {
        JsonObject ongoing = new JsonObject();
        ongoing.addProperty("driverStatus", n(s(driver, "tripStatus")));
        List<JsonObject> orders = goingOrders(driver, schedulingId);
        orders.forEach(o -> o.addProperty("parentId", parentId(o)));
        ongoing.add("itemOrderList", BackendServer.GSON.toJsonTree(orders));
        return ongoing;
    }
}
