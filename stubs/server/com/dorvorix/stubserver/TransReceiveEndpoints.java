/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for transport and receiving:
 * the ferry handover and its delivery orders, the transit take-over (SpApiInfo FERRY_TRANS_* and
 * TAKE_OVER_TRANS_*, paths under /returnDelivery/), and receiving packages into store
 * (HZReceiveGoodsApi, paths under /receiveGoods/, and the TTX look-up /logisticsPacked/queryTTXPackageId for
 * its packages, which ExpressEndpoints serves for the packages to ship). Rows live in the seed tables trans_plates, trans_returns, trans_orders (a delivery
 * order holds its packages: returnId, status, taken), receive_packages (shaped as
 * HZReceiveGoodsOrderPackageEntity, receiveState 0 waiting / 1 in store / 2 refused, plus the express tag's
 * fields in "tag" and what a scan does in "scanInStore": 3 in store and print, 4 in store) and
 * receive_collections (collectionNo, packages; inStore or split once scanned).
 */
package com.dorvorix.stubserver;

import com.dorvorix.stubserver.WarehouseServer.Call;
import com.dorvorix.stubserver.WarehouseServer.Fail;
import com.dorvorix.stubserver.WarehouseServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class TransReceiveEndpoints {

    private static final String RD = "/returnDelivery/";
    private static final String RG = "/receiveGoods/";

    static void register(WarehouseServer s) {
        s.on(RD + "getCurrentDeliveryOrderId", TransReceiveEndpoints::currentOrderId);
        s.on(RD + "showTmsDeliveryOrderDetailInfo", c -> Reply.model(view(c, order(c), false)));
        s.on(RD + "scanFerryReturnCode", TransReceiveEndpoints::ferryScan);
        s.on(RD + "cancelFerryReturnCode", TransReceiveEndpoints::ferryCancel);
        s.on(RD + "confirmDeliveryOrder", TransReceiveEndpoints::ferryConfirm);
        s.on(RD + "printDeliveryOrder", TransReceiveEndpoints::printData);
        s.on(RD + "queryTmsDeliveryOrders", TransReceiveEndpoints::queryOrders);
        s.on(RD + "showTakeOverTmsDeliveryOrderInfo", c -> Reply.model(view(c, inTransit(c), true)));
        s.on(RD + "validateTakeOverPackage", c -> Reply.model(pkg(inTransit(c), ret(c)) == null));
        s.on(RD + "takeOverPackage", TransReceiveEndpoints::takeOver);
        s.on(RD + "cancelTakeOverPackage", TransReceiveEndpoints::takeOverCancel);
        s.on(RD + "confirmTakeOverDeliveryOrder", TransReceiveEndpoints::takeOverConfirm);
        s.on(RG + "query", TransReceiveEndpoints::query);
        s.on(RG + "scanById", c -> scanned(c, byId(c)));
        s.on(RG + "scanByWmsContainerNo", c -> scanned(c, found(c.data().find("receive_packages", "wmsContainerNo", c.need("packageNo")))));
        s.on(RG + "goDetail", c -> Reply.data(byId(c)));
        s.on(RG + "inStore", TransReceiveEndpoints::inStore);
        s.on(RG + "reprint", TransReceiveEndpoints::reprint);
        s.on(RG + "refuse", TransReceiveEndpoints::refuse);
        s.on(RG + "collectionInStore", TransReceiveEndpoints::collectionInStore);
        s.on("/logisticsPacked/queryTTXPackageId", c -> Reply.model(
                found(c.data().find("receive_packages", "ttxPackageNo", c.need("packageNo"))).get("packageId").getAsString()));
    }

    /** ?orderNo (an order or package number; GET, or POST with paging) → data = its packages. */
    private static Reply query(Call c) {
        String no = c.need("orderNo");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : c.data().table("receive_packages")) {
            if (no.equals(p.get("packageNo").getAsString()) || no.equals(p.getAsJsonObject("orderMap").get("orderNo").getAsString())) {
                found.add(p);
            }
        }
        if (found.isEmpty()) {
            throw new Fail("没有找到" + no + "的包裹");
        }
        return Reply.data(found);
    }

    private static JsonObject found(JsonObject p) {
        if (p == null) {
            throw new Fail("包裹不存在");
        }
        return p;
    }

    private static JsonObject byId(Call c) {
        return found(c.data().find("receive_packages", "packageId", c.needLong("packageId")));
    }

    /** A scanned package: one whose scan stores it (scanInStore 3 or 4) is put in store; data = the package and operationType. */
    private static Reply scanned(Call c, JsonObject p) {
        JsonObject d = p.deepCopy();
        int op = 1;
        if (p.has("scanInStore") && p.get("receiveState").getAsInt() == 0 && p.get("isCancel").getAsInt() == 0) {
            op = p.get("scanInStore").getAsInt();
            receive(c, p);
        }
        d.addProperty("operationType", op);
        return Reply.data(d);
    }

    private static void receive(Call c, JsonObject p) {
        p.addProperty("receiveState", 1);
        p.addProperty("operateTime", System.currentTimeMillis());
        p.addProperty("userName", c.user.get("userName").getAsString());
    }

    /** ?packageId&packageType[&packageNo] (a WD package by its number, id 0) → the package goes in store; data = its tag. */
    private static Reply inStore(Call c) {
        JsonObject p = c.needLong("packageId") > 0 ? byId(c) : found(c.data().find("receive_packages", "packageNo", c.need("packageNo")));
        if (p.get("isCancel").getAsInt() != 0) {
            throw new Fail("订单已取消，不能入库");
        }
        int state = p.get("receiveState").getAsInt();
        if (state != 0) {
            throw new Fail(state == 1 ? "包裹已收货，请不要重复收货" : "包裹已拒收");
        }
        receive(c, p);
        return Reply.data(tag(p));
    }

    /** ?packageId&packageType → data = the tag of a package in store. */
    private static Reply reprint(Call c) {
        JsonObject p = byId(c);
        if (p.get("receiveState").getAsInt() != 1) {
            throw new Fail("包裹未入库，不能打印");
        }
        return Reply.data(tag(p));
    }

    /** ?packageId&packageType&reason → a waiting package is refused with the reason (1 goods, 2 package damaged). */
    private static Reply refuse(Call c) {
        JsonObject p = byId(c);
        if (p.get("receiveState").getAsInt() != 0) {
            throw new Fail("包裹不是待入库状态，不能拒收");
        }
        p.addProperty("receiveState", 2);
        p.addProperty("operateReason", c.needLong("reason"));
        return Reply.ok("拒收成功");
    }

    /** What HZReceiveGoodsPrintTag.data reads: the package, its order map with the tag's fields, its tag flags. */
    private static JsonObject tag(JsonObject p) {
        JsonObject t = new JsonObject();
        for (String k : new String[]{"packageId", "packageNo", "partsNum"}) {
            t.add(k, p.get(k));
        }
        JsonObject map = p.has("tag") ? p.getAsJsonObject("tag").deepCopy() : new JsonObject();
        for (String k : new String[]{"orderNo", "cityName", "receivePointName", "warehouseName"}) {
            map.add(k, p.getAsJsonObject("orderMap").get(k));
        }
        t.add("orderMap", map);
        t.add("deliveryCodeInfoVo", p.get("deliveryCodeInfoVo"));
        return t;
    }

    /**
     * ?collectPackageNo (its number or the new one given at in-store) → model = the collection with
     * operationType: 1 put in store now (new number given), 2 holds several positions or partners so it is
     * split and its number no longer counts, 3 already in store (print only).
     */
    private static Reply collectionInStore(Call c) {
        String no = c.need("collectPackageNo");
        JsonObject col = c.data().find("receive_collections", "collectionNo", no);
        col = col != null ? col : c.data().find("receive_collections", "newCollectionNo", no);
        if (col == null || col.has("split")) {
            throw new Fail(col == null ? "集包码" + no + "不存在" : "集包码" + no + "已拆包，原集包码无效");
        }
        int op = 3;
        if (!col.has("newCollectionNo")) {
            Set<String> places = new HashSet<>();
            for (JsonElement e : col.getAsJsonArray("orderPackageDTOS")) {
                places.add(e.getAsJsonObject().get("cityName").getAsString() + "/" + e.getAsJsonObject().get("crmTeamName").getAsString());
            }
            op = places.size() > 1 ? 2 : 1;
            if (op == 2) {
                col.addProperty("split", true);
            } else {
                col.addProperty("newCollectionNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", col.get("id").getAsLong()));
            }
        }
        JsonObject m = col.deepCopy();
        m.addProperty("packageNum", col.getAsJsonArray("orderPackageDTOS").size());
        m.addProperty("operationType", op);
        return Reply.model(m);
    }

    /** ?plateId → model = the id of the plate's open (status 0) delivery order, made when it has none. */
    private static Reply currentOrderId(Call c) {
        JsonObject plate = c.data().find("trans_plates", "plateId", c.needLong("plateId"));
        if (plate == null) {
            throw new Fail("车辆不存在");
        }
        for (JsonObject o : c.data().findAll("trans_orders", "plateId", plate.get("plateId").getAsLong())) {
            if (o.get("status").getAsInt() == 0) {
                return Reply.model(o.get("id").getAsLong());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("plateId", plate.get("plateId").getAsLong());
        o.addProperty("status", 0);
        o.addProperty("createTime", System.currentTimeMillis());
        o.add("packages", new JsonArray());
        return Reply.model(c.data().insert("trans_orders", o).get("id").getAsLong());
    }

    /** ?tmsDeliveryOrderId&returnId → adds the return-goods package to the open order; model = the order. */
    private static Reply ferryScan(Call c) {
        JsonObject o = order(c);
        JsonObject ret = ret(c);
        if (o.get("status").getAsInt() != 0) {
            throw new Fail("运单已生成，不能再扫描");
        }
        for (JsonObject other : c.data().table("trans_orders")) {
            if (pkg(other, ret) != null) {
                throw new Fail("逆向入库码" + ret.get("returnId").getAsString() + "已在运单中");
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("returnId", ret.get("returnId").getAsLong());
        p.addProperty("status", 0);
        p.addProperty("taken", false);
        o.getAsJsonArray("packages").add(p);
        return Reply.model(view(c, o, false));
    }

    /** ?tmsDeliveryOrderId&returnId → removes the package from the open order; model = the order. */
    private static Reply ferryCancel(Call c) {
        JsonObject o = order(c);
        if (o.get("status").getAsInt() != 0 || !o.getAsJsonArray("packages").remove(pkg(o, ret(c)))) {
            throw new Fail("运单中没有这个逆向入库码");
        }
        return Reply.model(view(c, o, false));
    }

    /** POST {deliveryOrderId, plateId} → the open order goes on its way (status 1); model = its new number. */
    private static Reply ferryConfirm(Call c) {
        JsonObject o = c.data().find("trans_orders", "id", c.needLong("deliveryOrderId"));
        if (o == null || o.get("status").getAsInt() != 0 || o.get("plateId").getAsLong() != c.needLong("plateId")) {
            throw new Fail("运单不存在或已生成");
        }
        if (o.getAsJsonArray("packages").size() == 0) {
            throw new Fail("运单中没有包裹");
        }
        long now = System.currentTimeMillis();
        String no = "P" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%04d", o.get("id").getAsLong());
        o.addProperty("deliveryOrderNo", no);
        o.addProperty("status", 1);
        o.addProperty("pickTime", now);
        o.addProperty("pickUserName", c.user.get("userName").getAsString());
        for (JsonElement p : o.getAsJsonArray("packages")) {
            p.getAsJsonObject().addProperty("status", 1);
        }
        return Reply.model(no);
    }

    /** ?tmsDeliveryOrderId → model = what the delivery order's tag prints. */
    private static Reply printData(Call c) {
        JsonObject o = order(c);
        if (!o.has("deliveryOrderNo")) {
            throw new Fail("运单还未生成");
        }
        JsonObject v = view(c, o, false);
        JsonObject m = new JsonObject();
        for (String k : new String[]{"deliveryOrderId", "deliveryOrderNo", "driverName", "pickPackageNum", "pickTime", "plateNo"}) {
            m.add(k, v.get(k));
        }
        return Reply.model(m);
    }

    /**
     * POST {plateId | plateNo (part of it) | deliveryOrderNo, statusList} → model = {regionName, warehouseName
     * (where the first order goes), tmsDeliveryOrderDTOS}.
     */
    private static Reply queryOrders(Call c) {
        String plateId = c.param("plateId");
        String plateNo = c.param("plateNo");
        String no = c.param("deliveryOrderNo");
        Set<Integer> statuses = new HashSet<>();
        if (c.json.isJsonObject() && c.json.getAsJsonObject().get("statusList") instanceof JsonArray) {
            for (JsonElement s : c.json.getAsJsonObject().getAsJsonArray("statusList")) {
                statuses.add(s.getAsInt());
            }
        }
        JsonObject m = new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonObject o : c.data().table("trans_orders")) {
            JsonObject v = view(c, o, false);
            if (statuses.contains(o.get("status").getAsInt())
                    && (plateId == null || plateId.equals(o.get("plateId").getAsString()))
                    && (plateNo == null || v.get("plateNo").getAsString().contains(plateNo.trim()))
                    && (no == null || no.isEmpty() || no.equals(v.get("deliveryOrderNo").getAsString()))) {
                v.remove("tmsDeliveryOrderPackageDisplayDTOS");
                rows.add(v);
                if (!m.has("regionName")) {
                    m.add("regionName", v.get("destinationRegionName"));
                    m.add("warehouseName", v.get("destinationPlaceName"));
                }
            }
        }
        m.add("tmsDeliveryOrderDTOS", rows);
        return Reply.model(m);
    }

    /** ?tmsDeliveryOrderId&returnId&isExcept → takes the package over (one not on the order only when isExcept). */
    private static Reply takeOver(Call c) {
        JsonObject o = inTransit(c);
        JsonObject ret = ret(c);
        JsonObject p = pkg(o, ret);
        if (p != null && p.get("taken").getAsBoolean()) {
            throw new Fail("该逆向入库码已接货");
        }
        if (p == null) {
            if (!"true".equals(c.param("isExcept"))) {
                throw new Fail("逆向入库码不属于运单" + o.get("deliveryOrderNo").getAsString());
            }
            p = new JsonObject();
            p.addProperty("returnId", ret.get("returnId").getAsLong());
            p.addProperty("extra", true);
            o.getAsJsonArray("packages").add(p);
        }
        p.addProperty("taken", true);
        p.addProperty("status", p.has("extra") ? 3 : 2);
        return Reply.model(view(c, o, true));
    }

    /** ?tmsDeliveryOrderId&returnId → undoes a take-over; model = the order. */
    private static Reply takeOverCancel(Call c) {
        JsonObject o = inTransit(c);
        JsonObject p = pkg(o, ret(c));
        if (p == null || !p.get("taken").getAsBoolean()) {
            throw new Fail("该逆向入库码未接货");
        }
        if (p.has("extra")) {
            o.getAsJsonArray("packages").remove(p);
        } else {
            p.addProperty("taken", false);
            p.addProperty("status", 1);
        }
        return Reply.model(view(c, o, true));
    }

    /** ?tmsDeliveryOrderId → the order is taken over (status 2); packages not taken become missing (4). */
    private static Reply takeOverConfirm(Call c) {
        JsonObject o = inTransit(c);
        for (JsonElement e : o.getAsJsonArray("packages")) {
            if (!e.getAsJsonObject().get("taken").getAsBoolean()) {
                e.getAsJsonObject().addProperty("status", 4);
            }
        }
        o.addProperty("status", 2);
        o.addProperty("takeUserName", c.user.get("userName").getAsString());
        JsonObject v = view(c, o, true);
        JsonObject m = new JsonObject();
        for (String k : new String[]{"deliveryOrderId", "deliveryOrderNo", "destinationRegionName", "destinationPlaceName", "plateNo"}) {
            m.add(k, v.get(k));
        }
        return Reply.model(m);
    }

    private static JsonObject order(Call c) {
        JsonObject o = c.data().find("trans_orders", "id", c.needLong("tmsDeliveryOrderId"));
        if (o == null) {
            throw new Fail("运单不存在");
        }
        return o;
    }

    private static JsonObject inTransit(Call c) {
        JsonObject o = order(c);
        if (o.get("status").getAsInt() != 1) {
            throw new Fail("运单不在运输中");
        }
        return o;
    }

    private static JsonObject ret(Call c) {
        JsonObject r = c.data().find("trans_returns", "returnId", c.needLong("returnId"));
        if (r == null) {
            throw new Fail("逆向入库码不存在");
        }
        return r;
    }

    private static JsonObject pkg(JsonObject order, JsonObject ret) {
        for (JsonElement p : order.getAsJsonArray("packages")) {
            if (p.getAsJsonObject().get("returnId").getAsLong() == ret.get("returnId").getAsLong()) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The order as FerryTransScanREGoodsResultDO.Model reads it: its plate, counts, and packages (all of
     * them; for the take-over only those taken over).
     */
    private static JsonObject view(Call c, JsonObject o, boolean takenOnly) {
        JsonObject v = new JsonObject();
        v.addProperty("deliveryOrderId", o.get("id").getAsLong());
        for (String k : new String[]{"deliveryOrderNo", "status", "createTime", "pickTime", "pickUserName"}) {
            if (o.has(k)) {
                v.add(k, o.get(k));
            }
        }
        JsonArray list = new JsonArray();
        Set<String> picked = new HashSet<>(), taken = new HashSet<>(), exp = new HashSet<>();
        int pickedNum = 0, takenNum = 0, expNum = 0;
        for (JsonElement e : o.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject r = c.data().find("trans_returns", "returnId", p.get("returnId").getAsLong());
            String supplier = r.get("supplierName").getAsString();
            if (!p.has("extra")) {
                pickedNum++;
                picked.add(supplier);
            }
            if (p.get("taken").getAsBoolean()) {
                takenNum++;
                taken.add(supplier);
            }
            if (p.get("status").getAsInt() >= 3) {
                expNum++;
                exp.add(supplier);
            }
            if (!takenOnly || p.get("taken").getAsBoolean()) {
                JsonObject row = r.deepCopy();
                row.addProperty("outerOrderPackageNo", "RS-" + r.get("returnId").getAsString());
                row.addProperty("status", p.get("status").getAsInt());
                list.add(row);
            }
        }
        JsonObject plate = c.data().find("trans_plates", "plateId", o.get("plateId").getAsLong());
        for (String k : plate.keySet()) {
            v.add(k, plate.get(k));
        }
        v.addProperty("scanPackageNum", pickedNum);
        v.addProperty("scanSupplierNum", picked.size());
        v.addProperty("pickPackageNum", pickedNum);
        v.addProperty("pickSupplierNum", picked.size());
        v.addProperty("takePackageNum", takenNum);
        v.addProperty("takeSupplierNum", taken.size());
        v.addProperty("expPackageNum", expNum);
        v.addProperty("expSupplierNum", exp.size());
        v.add("tmsDeliveryOrderPackageDisplayDTOS", list);
        return v;
    }
}
