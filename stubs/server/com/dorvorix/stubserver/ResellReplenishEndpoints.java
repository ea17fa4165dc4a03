/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for the resell, replenishment, exception
 * (responsibility) register and centre-warehouse return-goods jobs: SpApiInfo RESELL_*, REPLENISHMENT_INSTORE_*,
 * RETURN_SUPPLIER_INSTORE_PRINT_TAG, ER_*, REGC_FIND_* (the return-goods lists the register opens) and CWRG_*.
 * Rows live in the seed's tables resell_parts, replenish_orders, exception_orders, exception_registers,
 * center_packages; submits change them. The register also opens the parts of the return-goods check's orders.
 */
package com.dorvorix.stubserver;

import com.dorvorix.stubserver.WarehouseServer.Call;
import com.dorvorix.stubserver.WarehouseServer.Fail;
import com.dorvorix.stubserver.WarehouseServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Maps request paths to handlers that read and change the JSON rows in the call's data tables.
 * Each handler answers with Reply.model, Reply.models or Reply.ok, and stops a bad call by
 * throwing a Fail with a message. Rows are changed in place, so call order matters: resellAdd sets
 * onSale, which resellUpdate and resellPrice need through partOnSale. replenishConfirm inserts a
 * replenish_inbounds unit that replenishDetail counts and replenishPrint looks up, and
 * exceptionSubmit stamps exception_registers rows with the registerTime that exceptionList filters
 * on.
 */
final class ResellReplenishEndpoints {

    static void register(WarehouseServer s) {
        s.on("/returnGoodsPurchase/findPartsByOpReturnGoodsDetailId", ResellReplenishEndpoints::resellFind);
        s.on("/returnGoodsPurchase/addParts", ResellReplenishEndpoints::resellAdd);
        s.on("/returnGoodsPurchase/updateParts", c -> resellUpdate(c, "carType", "partsBrandName", "partsName", "remark", "originPartsCode", "audit"));
        s.on("/returnGoodsPurchase/updateSalesPriceByPartsId", ResellReplenishEndpoints::resellPrice);
        s.on("/returnGoodsPurchase/updateWarehouseShelfByPartsId", c -> resellUpdate(c, "locationCode"));
        s.on("/returnSupplierBackInb/queryBackOrder", ResellReplenishEndpoints::replenishOrder);
        s.on("/returnSupplierBackInb/queryBackOrderDetail", ResellReplenishEndpoints::replenishDetail);
        s.on("/returnSupplierBackInb/confirmInb", ResellReplenishEndpoints::replenishConfirm);
        s.on("/returnSupplier/refactor2/printNewReturnSupplierCode", ResellReplenishEndpoints::replenishPrint);
        s.on("/returnGoods/check/getByOrderIdOrDetailId", c -> returnOrders(c, "id", "orderNo", "returnCode", "orderId"));
        s.on("/returnGoods/check/getByOpReturnGoodsDetailId", c -> returnOrders(c, "opReturnGoodsDetailId"));
        s.on("/returnGoods/check/scanRefundPackage", c -> returnOrders(c, "packageId", "expressNo"));
        s.on("/register/exception/getOrderDetail", ResellReplenishEndpoints::exceptionPart);
        s.on("/register/exception/submit", ResellReplenishEndpoints::exceptionSubmit);
        s.on("/register/exception/getExceptionList", ResellReplenishEndpoints::exceptionList);
        s.on("/reentryGoods/queryCancelPackage", ResellReplenishEndpoints::centerPackages);
        s.on("/reentryGoods/queryCancelPackageDetail", ResellReplenishEndpoints::centerPackage);
        s.on("/reentryGoods/print", ResellReplenishEndpoints::centerPrint);
    }

    // ---- resell (P6) ----

    /** ?smsReturnGoodsDetailId= | returnSupplierInbId= → model = the part, with the urls of its uploaded images. */
    private static Reply resellFind(Call c) {
        String key = c.param("smsReturnGoodsDetailId") != null ? "smsReturnGoodsDetailId" : "returnSupplierInbId";
        JsonObject part = c.data().find("resell_parts", key, c.needLong(key));
        if (part == null) {
            throw new Fail("未找到该退换货配件");
        }
        JsonObject model = part.deepCopy();
        JsonArray urls = new JsonArray();
        for (JsonObject image : c.data().findAll("images", "returnSupplierInbId", part.get("returnSupplierInbId").getAsLong())) {
            urls.add(image.get("url"));
        }
        model.add("imageUrlList", urls);
        return Reply.model(model);
    }

    /** AddPartRequestDO → puts the part on sale (a new one when returnSupplierInbId is 0); model = a message. */
    private static Reply resellAdd(Call c) {
        long inbId = c.needLong("returnSupplierInbId");
        if (c.needLong("stockNum") <= 0) {
            throw new Fail("入库数量必须大于0");
        }
        JsonObject part = inbId == 0 ? null : c.data().find("resell_parts", "returnSupplierInbId", inbId);
        if (part == null && inbId != 0) {
            throw new Fail("未找到退供入库记录" + inbId);
        }
        if (part != null && part.get("onSale").getAsBoolean()) {
            throw new Fail("该配件已上架：" + part.get("partsCode").getAsString());
        }
        if (part == null) {
            long max = 0;
            for (JsonObject p : c.data().table("resell_parts")) {
                max = Math.max(max, p.get("returnSupplierInbId").getAsLong());
            }
            part = c.data().insert("resell_parts", new JsonObject());
            part.addProperty("returnSupplierInbId", max + 1);
            part.addProperty("partsCode", "ZYP" + (max + 1));
        }
        JsonObject body = c.json.getAsJsonObject();
        for (String f : new String[]{"carType", "imageUrl", "originPartsCode", "originPlaceName", "partsBrandName",
                "partsCategoryName", "partsName", "remark", "salesPrice", "stockNum", "locationCode", "audit"}) {
            if (body.has(f)) {
                part.add(f, body.get(f));
            }
        }
        part.addProperty("onSale", true);
        return Reply.model("上架成功，自营编号：" + part.get("partsCode").getAsString());
    }

    /** {partsCode, fields…} → copies the fields onto the part on sale with that code. */
    private static Reply resellUpdate(Call c, String... fields) {
        JsonObject part = partOnSale(c);
        JsonObject body = c.json.getAsJsonObject();
        for (String f : fields) {
            if (body.has(f)) {
                part.add(f, body.get(f));
            }
        }
        return Reply.ok("修改成功");
    }

    /** {partsCode, salesPrice: text} → the part's new price. */
    private static Reply resellPrice(Call c) {
        JsonObject part = partOnSale(c);
        float price;
        try {
            price = Float.parseFloat(c.need("salesPrice"));
        } catch (NumberFormatException e) {
            throw new Fail("售价格式不正确");
        }
        if (price <= 0) {
            throw new Fail("售价必须大于0");
        }
        part.addProperty("salesPrice", price);
        return Reply.ok("修改成功");
    }

    private static JsonObject partOnSale(Call c) {
        JsonObject part = c.data().find("resell_parts", "partsCode", c.need("partsCode"));
        if (part == null || !part.get("onSale").getAsBoolean()) {
            throw new Fail("自营商品不存在");
        }
        return part;
    }

    // ---- replenishment in-store (P7) ----

    private static final int REPLENISH_PHOTO_BIZ_TYPE = 430;

    /** ?orderId=<typed order number or id> → model = the order with its part lines. */
    private static Reply replenishOrder(Call c) {
        String typed = c.need("orderId");
        JsonObject order = c.data().find("replenish_orders", "orderNo", typed);
        if (order == null && typed.matches("\\d+")) {
            order = c.data().find("replenish_orders", "orderId", typed);
        }
        if (order == null) {
            throw new Fail("未找到补货单" + typed);
        }
        JsonObject model = order.deepCopy();
        model.add("orderDetailDTOs", model.remove("details"));
        return Reply.model(model);
    }

    /** ?orderDetailId&orderId → model = the part line, the order's fields, and the units already in store. */
    private static Reply replenishDetail(Call c) {
        JsonObject[] found = replenishLineOfOrder(c);
        JsonObject model = found[1].deepCopy();
        for (String f : new String[]{"orderId", "orderNo", "creditScore"}) {
            model.add(f, found[0].get(f));
        }
        JsonArray inbed = new JsonArray();
        for (JsonObject inb : c.data().findAll("replenish_inbounds", "orderDetailId", model.get("orderDetailId").getAsLong())) {
            JsonObject unit = inb.deepCopy();
            JsonArray pics = new JsonArray();
            for (JsonObject image : c.data().findAll("images", "bizId", inb.get("returnSupplierInbId").getAsLong())) {
                if (image.get("bizType").getAsInt() == REPLENISH_PHOTO_BIZ_TYPE) {
                    pics.add(image.get("url"));
                }
            }
            unit.add("pics", pics);
            inbed.add(unit);
        }
        model.addProperty("inbNum", inbed.size());
        model.add("inbedDTOs", inbed);
        return Reply.model(model);
    }

    /** ReplenishhmentInstoreConfirmRequestDO → one more unit of the line in store; model = its returnSupplierInbId. */
    private static Reply replenishConfirm(Call c) {
        JsonObject[] found = replenishLineOfOrder(c);
        JsonObject line = found[1];
        long goodsType = c.needLong("goodsType");
        if (goodsType < 1 || goodsType > 5) {
            throw new Fail("货物类别不正确");
        }
        List<JsonObject> inbed = c.data().findAll("replenish_inbounds", "orderDetailId", line.get("orderDetailId").getAsLong());
        if (inbed.size() >= line.get("num").getAsInt()) {
            throw new Fail("该配件已全部入库");
        }
        JsonObject unit = new JsonObject();
        unit.add("orderDetailId", line.get("orderDetailId"));
        unit.addProperty("flowNo", c.need("flowNo"));
        unit.addProperty("goodsType", goodsType);
        unit = c.data().insert("replenish_inbounds", unit);
        unit.add("returnSupplierInbId", unit.get("id"));
        return Reply.model(unit.get("id").getAsLong());
    }

    /** ?returnSupplierInbId → model = what the in-store tag shows for that unit. */
    private static Reply replenishPrint(Call c) {
        JsonObject unit = c.data().find("replenish_inbounds", "returnSupplierInbId", c.needLong("returnSupplierInbId"));
        if (unit == null) {
            throw new Fail("未找到入库记录");
        }
        JsonObject[] found = replenishLine(c, unit.get("orderDetailId").getAsLong());
        JsonObject line = found[1];
        JsonObject model = new JsonObject();
        model.add("returnSupplierInbId", unit.get("returnSupplierInbId"));
        model.add("flowNo", unit.get("flowNo"));
        model.add("orderNo", found[0].get("orderNo"));
        for (String f : new String[]{"returnCode", "supplierName", "partsCode", "partsName", "brandName", "locationCode"}) {
            model.add(f, line.get(f));
        }
        return Reply.model(model);
    }

    /** {orderId, orderDetailId} → the order and its part line, or a failure. */
    private static JsonObject[] replenishLineOfOrder(Call c) {
        JsonObject[] found = replenishLine(c, c.needLong("orderDetailId"));
        if (found[0].get("orderId").getAsLong() != c.needLong("orderId")) {
            throw new Fail("该明细不属于此补货单");
        }
        return found;
    }

    /** The order and its part line with that detail id, or a failure. */
    private static JsonObject[] replenishLine(Call c, long orderDetailId) {
        for (JsonObject order : c.data().table("replenish_orders")) {
            for (JsonElement line : order.getAsJsonArray("details")) {
                if (line.getAsJsonObject().get("orderDetailId").getAsLong() == orderDetailId) {
                    return new JsonObject[]{order, line.getAsJsonObject()};
                }
            }
        }
        throw new Fail("未找到补货单明细" + orderDetailId);
    }

    // ---- exception (responsibility) register (P8, P9) ----

    /** The reasons the register screen offers (its radio buttons), by code. */
    private static final String[][] EXCEPTION_REASONS = {{"4", "破损"}, {"6", "少货"}, {"7", "多货"}, {"8", "错包"}, {"9", "少包"}, {"10", "违规配件"}};

    /**
     * ?param=value → models = the return-goods orders (exception_orders) whose field equals value, each with its
     * parts; with no field named, those holding a part of that opReturnGoodsDetailId.
     */
    private static Reply returnOrders(Call c, String param, String... fields) {
        String value = c.need(param);
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject order : c.data().table("exception_orders")) {
            boolean match = fields.length == 0 && partOf(order, Long.parseLong(value)) != null;
            for (String f : fields) {
                match |= order.has(f) && order.get(f).getAsString().equals(value);
            }
            if (match) {
                found.add(order);
            }
        }
        if (found.isEmpty()) {
            throw new Fail("未找到退换货记录：" + value);
        }
        return Reply.models(found);
    }

    private static JsonObject partOf(JsonObject order, long opReturnGoodsDetailId) {
        for (JsonElement part : order.getAsJsonArray("partsDetailVos")) {
            if (part.getAsJsonObject().get("opReturnGoodsDetailId").getAsLong() == opReturnGoodsDetailId) {
                return part.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The orders the register's look-ups list: exception_orders, and the return-goods check's orders
     * (regoods_check_orders) each with its parts (regoods_check_parts).
     */
    private static List<JsonObject> registerOrders(Call c) {
        List<JsonObject> orders = new java.util.ArrayList<>(c.data().table("exception_orders"));
        for (JsonObject checkOrder : c.data().table("regoods_check_orders")) {
            JsonObject order = checkOrder.deepCopy();
            JsonArray parts = new JsonArray();
            for (JsonObject part : c.data().findAll("regoods_check_parts", "orderId", checkOrder.get("orderId"))) {
                parts.add(part);
            }
            order.add("partsDetailVos", parts);
            orders.add(order);
        }
        return orders;
    }

    /** ?opReturnGoodsDetailId → model = the part with its order's numbers, to register. */
    private static Reply exceptionPart(Call c) {
        long id = c.needLong("opReturnGoodsDetailId");
        for (JsonObject order : registerOrders(c)) {
            JsonObject part = partOf(order, id);
            if (part != null) {
                JsonObject model = part.deepCopy();
                model.add("orderNo", order.get("orderNo"));
                model.add("returnCode", order.get("returnCode"));
                return Reply.model(model);
            }
        }
        throw new Fail("未找到该退换货配件");
    }

    /** [RegisterDTO …] → each becomes a row of exception_registers (a part is registered once). */
    private static Reply exceptionSubmit(Call c) {
        if (!c.json.isJsonArray() || c.json.getAsJsonArray().size() == 0) {
            throw new Fail("没有要登记的配件");
        }
        for (JsonElement e : c.json.getAsJsonArray()) {
            JsonObject dto = e.getAsJsonObject();
            JsonObject part = null;
            for (JsonObject order : registerOrders(c)) {
                if (order.get("opReturnGoodsId").getAsLong() != dto.get("bizId").getAsLong()) {
                    continue;
                }
                for (JsonElement p : order.getAsJsonArray("partsDetailVos")) {
                    if (p.getAsJsonObject().get("partsCode").equals(dto.get("partsCode"))) {
                        part = p.getAsJsonObject();
                    }
                }
            }
            if (part == null) {
                throw new Fail("未找到要登记的配件");
            }
            int num = dto.get("num").getAsInt();
            if (num <= 0 || num > part.get("num").getAsInt()) {
                throw new Fail("出错数量不正确");
            }
            if (reason(dto.get("exceptionReason").getAsInt()) == null) {
                throw new Fail("出错原因不正确");
            }
            for (JsonObject r : c.data().findAll("exception_registers", "bizId", dto.get("bizId").getAsLong())) {
                if (r.get("partsCode").equals(dto.get("partsCode"))) {
                    throw new Fail("该配件已登记追责");
                }
            }
            JsonObject row = dto.deepCopy();
            row.addProperty("registerTime", System.currentTimeMillis());
            c.data().insert("exception_registers", row);
        }
        return Reply.ok("登记成功");
    }

    private static String reason(int code) {
        for (String[] r : EXCEPTION_REASONS) {
            if (r[0].equals(String.valueOf(code))) {
                return r[1];
            }
        }
        return null;
    }

    /** {startTime, endTime: "yyyy-MM-dd HH:mm:ss"[, orderNo]} → model = the reason texts and the registers in that time. */
    private static Reply exceptionList(Call c) throws java.text.ParseException {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start = format.parse(c.need("startTime")).getTime();
        long end = format.parse(c.need("endTime")).getTime() + 999;
        String orderNo = c.param("orderNo");
        JsonArray registers = new JsonArray();
        for (JsonObject r : c.data().table("exception_registers")) {
            long time = r.get("registerTime").getAsLong();
            if (time >= start && time <= end && (orderNo == null || r.get("orderNo").getAsString().equals(orderNo))) {
                registers.add(r);
            }
        }
        JsonObject reasons = new JsonObject();
        for (String[] r : EXCEPTION_REASONS) {
            reasons.addProperty(r[0], r[1]);
        }
        JsonObject model = new JsonObject();
        model.add("exceptionReasonMap", reasons);
        model.add("registerResponsibilityDTOs", registers);
        return Reply.model(model);
    }

    // ---- centre-warehouse return goods (P10) ----

    /** ?orderNo (empty: all) → models = the packages returned to the centre warehouse, with their part counts. */
    private static Reply centerPackages(Call c) {
        String orderNo = c.param("orderNo") == null ? "" : c.param("orderNo").trim();
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject p : c.data().table("center_packages")) {
            if (orderNo.isEmpty() || p.get("orderNo").getAsString().equals(orderNo)) {
                JsonObject row = p.deepCopy();
                int num = 0;
                for (JsonElement part : p.getAsJsonArray("reentryPackageDetailDTOList")) {
                    num += part.getAsJsonObject().get("num").getAsInt();
                }
                row.addProperty("num", num);
                found.add(row);
            }
        }
        if (found.isEmpty()) {
            throw new Fail("未找到订单" + orderNo + "的货返包裹");
        }
        return Reply.models(found);
    }

    /** ?packageNo → model = the package's return slip with its parts. */
    private static Reply centerPackage(Call c) {
        JsonObject p = c.data().find("center_packages", "packageNo", c.need("packageNo"));
        if (p == null) {
            throw new Fail("未找到该包裹的货返单");
        }
        return Reply.model(p);
    }

    /** ?reentryGoodsId → the slip is marked printed (printCount, lastPrintTime). */
    private static Reply centerPrint(Call c) {
        JsonObject p = c.data().find("center_packages", "reentryGoodsId", c.needLong("reentryGoodsId"));
        if (p == null) {
            throw new Fail("货返单不存在");
        }
        p.addProperty("printCount", (p.has("printCount") ? p.get("printCount").getAsInt() : 0) + 1);
        p.addProperty("lastPrintTime", System.currentTimeMillis());
        return Reply.ok("可以打印");
    }
}
