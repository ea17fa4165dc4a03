/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for the resell, replenishment, exception
 * (responsibility) register and centre-warehouse return-goods jobs: SpApiInfo RESELL_*, REPLENISHMENT_INSTORE_*,
 * RETURN_SUPPLIER_INSTORE_PRINT_TAG, ER_*, REGC_FIND_* (the return-goods lists the register opens) and CWRG_*.
 * Rows live in the seed's tables resell_parts, replenish_orders, exception_orders, exception_registers,
 * center_packages; submits change them.
 */
package com.dorvorix.stubserver;

import com.dorvorix.stubserver.WarehouseServer.Call;
import com.dorvorix.stubserver.WarehouseServer.Fail;
import com.dorvorix.stubserver.WarehouseServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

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
}
