/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for the return-goods logistics check
 * (Returns tab 退货物流检查 and 异常客户登记): finding return orders by id, QR code or express code, a part's
 * check detail with its pricing and supplier-communication info, the responsible departments and reasons,
 * the three check submits (/returnGoods/check/submit for RG and E, checkRefundPackage for RF, checkREPackage
 * for RE), the in-store tag ids and tag data a check makes, a part's sampling records and the exception
 * customer (blacklist) register. Rows live in the seed tables regoods_check_* (orders, parts, pricing,
 * communications, reasons, inbs, samplings, blacklist_reasons, blacklists).
 */
package com.dorvorix.stubserver;

import com.dorvorix.stubserver.WarehouseServer.Call;
import com.dorvorix.stubserver.WarehouseServer.Fail;
import com.dorvorix.stubserver.WarehouseServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RegoodsCheckEndpoints {

    private static final String ORDERS = "regoods_check_orders";
    private static final String PARTS = "regoods_check_parts";
    private static final String INBS = "regoods_check_inbs";
    private static final String BLACKLISTS = "regoods_check_blacklists";
    private static final String CHECK = "/returnGoods/check/";

    static void register(WarehouseServer s) {
        s.on(CHECK + "getByOrderIdOrDetailId", RegoodsCheckEndpoints::findByOrderIdOrDetailId);
        s.on(CHECK + "getByOpReturnGoodsDetailId", c -> orders(c.data().findAll(PARTS, "opReturnGoodsDetailId", c.needLong("opReturnGoodsDetailId")), c, true));
        s.on(CHECK + "scanRefundPackage", RegoodsCheckEndpoints::findByExpress);
        s.on(CHECK + "getDetailBySmsReturnGoodsDetailId", c -> detail(part(c, "smsReturnGoodsDetailId"), c));
        s.on(CHECK + "refundPackageDetail", c -> detail(part(c, "opReturnGoodsDetailId"), c));
        s.on(CHECK + "getPurchaseInfoByOrderDetailIdAndOrderId", RegoodsCheckEndpoints::pricing);
        s.on(CHECK + "getSupplierCommunication", RegoodsCheckEndpoints::communication);
        s.on(CHECK + "queryAllReason", RegoodsCheckEndpoints::reasons);
        s.on(CHECK + "submit", c -> check(c, "smsReturnGoodsDetailId", "RG", "E"));
        s.on(CHECK + "checkRefundPackage", c -> check(c, "opReturnGoodsDetailId", "RF"));
        s.on(CHECK + "checkREPackage", c -> check(c, "smsReturnGoodsDetailId", "RE"));
        s.on(CHECK + "getQRCodes", RegoodsCheckEndpoints::inbIds);
        s.on("/returnSupplier/refactor2/translateOld2New", RegoodsCheckEndpoints::translate);
        s.on("/returnSupplier/refactor2/printNewReturnSupplierCode", RegoodsCheckEndpoints::printTag);
        s.on(CHECK + "getRandomInspectionDetailsByOrderDetailId", RegoodsCheckEndpoints::samplings);
        s.on(CHECK + "addBlacklistView", RegoodsCheckEndpoints::blacklistView);
        s.on(CHECK + "addBlacklistSubmit", RegoodsCheckEndpoints::blacklistSubmit);
    }

    /** ?id= an order id, order number, return code or sms detail id → models = the matching orders with their parts. */
    private static Reply findByOrderIdOrDetailId(Call c) {
        String id = c.need("id");
        for (JsonObject order : c.data().table(ORDERS)) {
            if (id.equals(str(order, "orderId")) || id.equals(str(order, "orderNo")) || id.equals(str(order, "returnCode"))) {
                return orders(c.data().findAll(PARTS, "orderId", order.get("orderId")), c, false);
            }
        }
        return orders(c.data().findAll(PARTS, "smsReturnGoodsDetailId", id), c, false);
    }

    /** ?packageId=&packageType= (the express code the parts came back in) → models = their orders. */
    private static Reply findByExpress(Call c) {
        List<JsonObject> parts = new ArrayList<>();
        for (JsonObject p : c.data().findAll(PARTS, "packageId", c.need("packageId"))) {
            if (c.need("packageType").equals(str(p, "packageType"))) {
                parts.add(p);
            }
        }
        return orders(parts, c, false);
    }

    /** The orders of these parts, each with its parts (all of them when wholeOrder), as REGoodsListResultDO.Models. */
    private static Reply orders(List<JsonObject> parts, Call c, boolean wholeOrder) {
        if (parts.isEmpty()) {
            throw new Fail("没有找到待验收的退换货单");
        }
        Map<String, JsonObject> orders = new LinkedHashMap<>();
        for (JsonObject p : parts) {
            JsonObject order = orders.get(str(p, "orderId"));
            if (order == null) {
                order = c.data().find(ORDERS, "orderId", p.get("orderId")).deepCopy();
                order.add("partsDetailVos", new JsonArray());
                orders.put(str(p, "orderId"), order);
                if (wholeOrder) {
                    for (JsonObject q : c.data().findAll(PARTS, "orderId", p.get("orderId"))) {
                        order.getAsJsonArray("partsDetailVos").add(q);
                    }
                }
            }
            if (!wholeOrder) {
                order.getAsJsonArray("partsDetailVos").add(p);
            }
        }
        return Reply.models(new ArrayList<>(orders.values()));
    }

    private static JsonObject part(Call c, String key) {
        JsonObject p = c.data().find(PARTS, key, c.needLong(key));
        if (p == null) {
            throw new Fail("退换货配件不存在: " + c.param(key));
        }
        return p;
    }

    /** One part's check detail: the part's fields with its order's, id = smsReturnGoodsDetailId (REGoodsDetailResultDO.Model). */
    private static Reply detail(JsonObject part, Call c) {
        JsonObject model = c.data().find(ORDERS, "orderId", part.get("orderId")).deepCopy();
        model.remove("orderDetailId");
        for (Map.Entry<String, JsonElement> e : part.entrySet()) {
            model.add(e.getKey(), e.getValue());
        }
        model.add("id", part.get("smsReturnGoodsDetailId"));
        return Reply.model(model);
    }

    /** ?orderId=&orderDetailId= → model = that order line's pricing (orderDetailRemark, orderRemark, state). */
    private static Reply pricing(Call c) {
        for (JsonObject row : c.data().findAll("regoods_check_pricing", "orderDetailId", c.needLong("orderDetailId"))) {
            if (c.need("orderId").equals(str(row, "orderId"))) {
                return Reply.model(row);
            }
        }
        throw new Fail("没有定价信息");
    }

    /** ?returnGoodsDetailId=&orderType= → model = the first-round supplier communication of that part. */
    private static Reply communication(Call c) {
        JsonObject row = c.data().find("regoods_check_communications", "returnGoodsDetailId", c.needLong("returnGoodsDetailId"));
        if (row == null || !c.need("orderType").equals(str(row, "orderType"))) {
            throw new Fail("没有退供沟通信息");
        }
        return Reply.model(row);
    }

    /** → model = {departId: [{departId, departName, reasonId, reasonDesc}, …]} of every reason row. */
    private static Reply reasons(Call c) {
        JsonObject byDepart = new JsonObject();
        for (JsonObject r : c.data().table("regoods_check_reasons")) {
            if (!byDepart.has(str(r, "departId"))) {
                byDepart.add(str(r, "departId"), new JsonArray());
            }
            byDepart.getAsJsonArray(str(r, "departId")).add(r);
        }
        return Reply.model(byDepart);
    }

    /**
     * REGoodsComfirmCheckRequestDO → the part (found by key, of one of types) gets its check result, and one
     * in-store record (RF: one a piece) is made for its tag; model = the first record's id.
     */
    private static Reply check(Call c, String key, String... types) {
        JsonObject part = part(c, key);
        if (!java.util.Arrays.asList(types).contains(str(part, "orderType"))) {
            throw new Fail("该配件不是此类退换货单: " + str(part, "orderType"));
        }
        if (part.get("logisticsCheckStatus").getAsInt() != 100) {
            throw new Fail("该配件已验收");
        }
        int status = (int) c.needLong("logisticsCheckStatus");
        long goodsType = c.needLong("goodsType");
        if ((status != 200 && status != 299) || goodsType < 1 || goodsType > 6) {
            throw new Fail("验收结果或货物类别不正确");
        }
        if (status == 299 && "RG".equals(str(part, "orderType"))) {
            JsonObject reason = c.data().find("regoods_check_reasons", "reasonId", c.needLong("reasonId"));
            if (reason == null || !c.need("departId").equals(str(reason, "departId"))) {
                throw new Fail("责任部门或原因不存在");
            }
            part.addProperty("departId", c.needLong("departId"));
            part.addProperty("reasonId", c.needLong("reasonId"));
        }
        part.addProperty("logisticsCheckStatus", status);
        part.addProperty("goodsType", goodsType);
        for (String f : new String[]{"outerPack", "innerPack", "productTag", "productEntity", "remark", "otherRemark"}) {
            part.addProperty(f, c.param(f));
        }
        JsonObject order = c.data().find(ORDERS, "orderId", part.get("orderId"));
        long first = 0;
        int pieces = "RF".equals(str(part, "orderType")) ? part.get("num").getAsInt() : 1;
        for (int i = 0; i < pieces; i++) {
            JsonObject inb = new JsonObject();
            inb.addProperty("returnSupplierInbId", nextInbId(c));
            for (String f : new String[]{"smsReturnGoodsDetailId", "opReturnGoodsDetailId", "partsCode", "partsName", "brandName"}) {
                inb.add(f, part.get(f));
            }
            inb.add("supplierName", part.getAsJsonObject("purchaseVo").get("supplierName"));
            inb.add("returnCode", order.get("returnCode"));
            inb.add("orderNo", order.get("orderNo"));
            inb.addProperty("flowNo", str(order, "returnCode") + "-" + part.get("sequence").getAsInt() + "-" + (i + 1));
            inb.addProperty("locationCode", (status == 200 ? "THA-" : "THB-") + "0" + goodsType);
            c.data().insert(INBS, inb);
            first = first == 0 ? inb.get("returnSupplierInbId").getAsLong() : first;
        }
        return Reply.model(first);
    }

    private static long nextInbId(Call c) {
        long max = 0;
        for (JsonObject r : c.data().table(INBS)) {
            max = Math.max(max, r.get("returnSupplierInbId").getAsLong());
        }
        return max + 1;
    }

    /** ?opReturnGoodsDetailId= → models = the in-store record ids of that checked part. */
    private static Reply inbIds(Call c) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject r : c.data().findAll(INBS, "opReturnGoodsDetailId", c.needLong("opReturnGoodsDetailId"))) {
            ids.add(r.get("returnSupplierInbId").getAsLong());
        }
        if (ids.isEmpty()) {
            throw new Fail("该配件还没有入库记录");
        }
        return Reply.models(ids);
    }

    /** ?smsReturnGoodsDetailId= → model = the id of that part's in-store record. */
    private static Reply translate(Call c) {
        JsonObject r = c.data().find(INBS, "smsReturnGoodsDetailId", c.needLong("smsReturnGoodsDetailId"));
        if (r == null) {
            throw new Fail("该配件还没有入库记录");
        }
        return Reply.model(r.get("returnSupplierInbId").getAsLong());
    }

    /** ?returnSupplierInbId= → model = the record's tag data (ReturnSupplierInstoreDetailPrintTagResultDO.Model). */
    private static Reply printTag(Call c) {
        JsonObject r = c.data().find(INBS, "returnSupplierInbId", c.needLong("returnSupplierInbId"));
        if (r == null) {
            throw new Fail("入库记录不存在: " + c.param("returnSupplierInbId"));
        }
        return Reply.model(r);
    }

    /** ?orderDetailId= → model = that order line's sampling records. */
    private static Reply samplings(Call c) {
        List<JsonObject> rows = c.data().findAll("regoods_check_samplings", "orderDetailId", c.needLong("orderDetailId"));
        if (rows.isEmpty()) {
            throw new Fail("该配件没有抽检记录");
        }
        return Reply.model(rows);
    }

    /** ?smsReturnGoodsDetailId= → model = {returnGoodsBlacklist (registered or to fill), returnGoodsBlacklistReasonMap, pictures}. */
    private static Reply blacklistView(Call c) {
        JsonObject part = part(c, "smsReturnGoodsDetailId");
        JsonObject order = c.data().find(ORDERS, "orderId", part.get("orderId"));
        JsonObject blacklist = c.data().find(BLACKLISTS, "returnGoodsDetailId", part.get("smsReturnGoodsDetailId"));
        JsonArray pictures = new JsonArray();
        if (blacklist == null) {
            blacklist = new JsonObject();
            blacklist.add("returnGoodsDetailId", part.get("smsReturnGoodsDetailId"));
            blacklist.add("returnGoodsId", order.get("opReturnGoodsId"));
            for (String f : new String[]{"orgId", "orgName", "returnCode"}) {
                blacklist.add(f, order.get(f));
            }
            blacklist.add("partsName", part.get("partsName"));
            blacklist.addProperty("status", 1);
        } else if (blacklist.has("abnormalPics") && !str(blacklist, "abnormalPics").isEmpty()) {
            for (String url : str(blacklist, "abnormalPics").split(",")) {
                pictures.add(url);
            }
        }
        JsonObject reasons = new JsonObject();
        for (JsonObject r : c.data().table("regoods_check_blacklist_reasons")) {
            reasons.add(str(r, "id"), r);
        }
        JsonObject model = new JsonObject();
        model.add("returnGoodsBlacklist", blacklist);
        model.add("returnGoodsBlacklistReasonMap", reasons);
        model.add("pictures", pictures);
        return Reply.model(model);
    }

    /** {smsReturnGoodsDetailId, returnGoodsBlacklist{abnormalReason, abnormalMemo, abnormalPics, …}} → the customer is registered (status 0). */
    private static Reply blacklistSubmit(Call c) {
        JsonObject part = part(c, "smsReturnGoodsDetailId");
        if (c.data().find(BLACKLISTS, "returnGoodsDetailId", part.get("smsReturnGoodsDetailId")) != null) {
            throw new Fail("该客户已登记");
        }
        JsonObject sent = c.json.getAsJsonObject().getAsJsonObject("returnGoodsBlacklist");
        if (sent == null || c.data().find("regoods_check_blacklist_reasons", "id", sent.get("abnormalReason").getAsLong()) == null) {
            throw new Fail("请选择异常原因");
        }
        JsonObject row = sent.deepCopy();
        row.add("returnGoodsDetailId", part.get("smsReturnGoodsDetailId"));
        row.addProperty("status", 0);
        row.addProperty("operator", c.user.get("loginName").getAsString());
        c.data().insert(BLACKLISTS, row);
        return Reply.ok("登记成功");
    }

    private static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
