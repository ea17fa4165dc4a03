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
import com.google.gson.JsonObject;

import java.util.List;

final class ResellReplenishEndpoints {

    static void register(WarehouseServer s) {
        s.on("/returnGoodsPurchase/findPartsByOpReturnGoodsDetailId", ResellReplenishEndpoints::resellFind);
        s.on("/returnGoodsPurchase/addParts", ResellReplenishEndpoints::resellAdd);
        s.on("/returnGoodsPurchase/updateParts", c -> resellUpdate(c, "carType", "partsBrandName", "partsName", "remark", "originPartsCode", "audit"));
        s.on("/returnGoodsPurchase/updateSalesPriceByPartsId", ResellReplenishEndpoints::resellPrice);
        s.on("/returnGoodsPurchase/updateWarehouseShelfByPartsId", c -> resellUpdate(c, "locationCode"));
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
}
