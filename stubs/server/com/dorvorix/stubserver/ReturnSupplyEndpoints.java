/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for returns to suppliers (ReturnSupplierAPIComponent):
 * the suppliers with parts to return and those parts, picking a return batch by scanning, the parts a supplier sent
 * back (audit, return-to-warehouse in-store and its tags) and cancelling an outbound.
 * Rows: return_supply_suppliers, return_supply_batches (returnSupplierId, returnSupplierNo, supplierId, confirmed) and
 * return_supply_parts, one a returned part by returnSupplierInbId, whose status tells where it is: 0 waiting to go back
 * to its supplier, 10 picked into a batch, 45 sent out, 48 sent back by the supplier and waiting for audit, 50 waiting
 * to return to the warehouse, 60 returned to the warehouse, 70 outbound cancelled.
 */
package com.dorvorix.stubserver;

import com.dorvorix.stubserver.WarehouseServer.Call;
import com.dorvorix.stubserver.WarehouseServer.Fail;
import com.dorvorix.stubserver.WarehouseServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReturnSupplyEndpoints {

    private static final String PARTS = "return_supply_parts";
    private static final String BATCHES = "return_supply_batches";
    private static final String[] SETTLE = {"重新退供", "报废", "自营"};

    static void register(WarehouseServer s) {
        s.on("/returnSupplier/refactor2/supplierList", ReturnSupplyEndpoints::suppliers);
        s.on("/returnSupplier/refactor2/supplierDetailList", ReturnSupplyEndpoints::supplierParts);
        s.on("/returnSupplier/refactor2/translateOld2New", ReturnSupplyEndpoints::translate);
        s.on("/returnSupplier/refactor2/createReturnSupplierBatch", ReturnSupplyEndpoints::newBatch);
        s.on("/returnSupplier/refactor2/queryReturnSupplierDetail", ReturnSupplyEndpoints::batchParts);
        s.on("/returnSupplier/refactor2/addReturnSupplierDetail", ReturnSupplyEndpoints::pick);
        s.on("/returnSupplier/refactor2/deleteReturnSupplierDetail", ReturnSupplyEndpoints::unpick);
        s.on("/returnSupplier/refactor2/confirm", ReturnSupplyEndpoints::confirmPick);
        s.on("/returnSupplierBack/backList", ReturnSupplyEndpoints::backBatches);
        s.on("/returnSupplierBack/queryByReturnSupplierNo", ReturnSupplyEndpoints::backPartsOfBatch);
        s.on("/returnSupplierBack/queryByReturnCode", ReturnSupplyEndpoints::backPartsOfReturn);
        s.on("/returnSupplierBack/scanCode", c -> backDetail(c, part(c, "returnSupplierInbId", "returnSupplierInbId")));
        s.on("/returnSupplierBack/queryBySmsReturnGoodsId", c -> backDetail(c, part(c, "smsReturnGoodsId", "smsReturnGoodsId")));
        s.on("/returnSupplierBack/confirmReturnSupplierBack", ReturnSupplyEndpoints::backInstore);
        s.on("/returnSupplier/refactor2/printNewReturnSupplierCode", ReturnSupplyEndpoints::tag);
        s.on("/returnBackAudit/query", ReturnSupplyEndpoints::auditList);
        s.on("/returnBackAudit/scan", ReturnSupplyEndpoints::auditScan);
        s.on("/returnBackAudit/audit", ReturnSupplyEndpoints::audit);
        s.on("/returnBackAudit/reset", ReturnSupplyEndpoints::reset);
        s.on("/returnSupplierCancel/scan", ReturnSupplyEndpoints::cancelDetail);
        s.on("/returnSupplierCancel/cancel", ReturnSupplyEndpoints::cancel);
    }

    /** {pageIdx, pageSize, supplierName} → model = a page of the suppliers with parts waiting or an open batch. */
    private static Reply suppliers(Call c) {
        String name = c.param("supplierName") == null ? "" : c.param("supplierName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : c.data().table("return_supply_suppliers")) {
            JsonObject open = openBatch(c, s.get("supplierId").getAsLong());
            if (s.get("supplierName").getAsString().contains(name) && (open != null || !parts(c, s, 0).isEmpty())) {
                JsonObject row = s.deepCopy();
                row.addProperty("flag", open != null);
                row.addProperty("returnSupplierId", open == null ? 0 : open.get("returnSupplierId").getAsLong());
                rows.add(row);
            }
        }
        return Reply.model(page(c, rows));
    }

    /** {pageIdx, pageSize, supplierId} → model = a page of the supplier's parts waiting to go back. */
    private static Reply supplierParts(Call c) {
        JsonObject s = c.data().find("return_supply_suppliers", "supplierId", c.needLong("supplierId"));
        if (s == null) {
            throw new Fail("供应商不存在");
        }
        return Reply.model(page(c, parts(c, s, 0)));
    }

    /** GET smsReturnGoodsDetailId (an old return tag) → model = the part's returnSupplierInbId. */
    private static Reply translate(Call c) {
        return Reply.model(part(c, "smsReturnGoodsDetailId", "smsReturnGoodsDetailId").get("returnSupplierInbId"));
    }

    /** GET supplierId → model = the id of the supplier's open batch, a new one when it has none. */
    private static Reply newBatch(Call c) {
        long supplierId = c.needLong("supplierId");
        if (c.data().find("return_supply_suppliers", "supplierId", supplierId) == null) {
            throw new Fail("供应商不存在");
        }
        JsonObject batch = openBatch(c, supplierId);
        if (batch == null) {
            batch = new JsonObject();
            long id = 7000 + c.data().table(BATCHES).size() + 1;
            batch.addProperty("returnSupplierId", id);
            batch.addProperty("returnSupplierNo", "RS20261210" + id);
            batch.addProperty("supplierId", supplierId);
            batch.addProperty("confirmed", false);
            c.data().table(BATCHES).add(batch);
        }
        return Reply.model(batch.get("returnSupplierId"));
    }

    /** GET returnSupplierId → model = the parts picked into the batch. */
    private static Reply batchParts(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.data().findAll(PARTS, "returnSupplierId", c.needLong("returnSupplierId"))) {
            if (p.get("status").getAsInt() == 10) {
                rows.add(p);
            }
        }
        return Reply.model(rows);
    }

    /** GET returnSupplierId, returnSupplierInbId, supplierId → the part joins the open batch; model = the part. */
    private static Reply pick(Call c) {
        JsonObject batch = c.data().find(BATCHES, "returnSupplierId", c.needLong("returnSupplierId"));
        if (batch == null || batch.get("confirmed").getAsBoolean()) {
            throw new Fail("退供批次不存在或已出库");
        }
        JsonObject p = part(c, "returnSupplierInbId", "returnSupplierInbId");
        if (p.get("supplierId").getAsLong() != c.needLong("supplierId")) {
            throw new Fail("该商品不属于当前退供供应商");
        }
        if (p.get("status").getAsInt() == 10 && p.get("returnSupplierId").equals(batch.get("returnSupplierId"))) {
            return Reply.model(p);
        }
        if (p.get("status").getAsInt() != 0) {
            throw new Fail("该配件不是待退供状态");
        }
        long detailId = 8000;
        for (JsonObject other : c.data().table(PARTS)) {
            detailId = Math.max(detailId, other.has("returnSupplierDetailId") ? other.get("returnSupplierDetailId").getAsLong() : 0);
        }
        p.addProperty("status", 10);
        p.add("returnSupplierId", batch.get("returnSupplierId"));
        p.addProperty("returnSupplierDetailId", detailId + 1);
        return Reply.model(p);
    }

    /** GET returnSupplierDetailId → the picked part leaves its batch and waits again. */
    private static Reply unpick(Call c) {
        JsonObject p = part(c, "returnSupplierDetailId", "returnSupplierDetailId");
        if (p.get("status").getAsInt() != 10) {
            throw new Fail("该配件已出库，不能移除");
        }
        p.addProperty("status", 0);
        p.remove("returnSupplierId");
        p.remove("returnSupplierDetailId");
        return Reply.ok("移除成功");
    }

    /** GET returnSupplierId → the batch and its parts go out; model = {returnSupplierId, No, Time, supplierId, Name}. */
    private static Reply confirmPick(Call c) {
        JsonObject batch = c.data().find(BATCHES, "returnSupplierId", c.needLong("returnSupplierId"));
        if (batch == null || batch.get("confirmed").getAsBoolean()) {
            throw new Fail("退供批次不存在或已出库");
        }
        List<JsonObject> picked = c.data().findAll(PARTS, "returnSupplierId", batch.get("returnSupplierId"));
        picked.removeIf(p -> p.get("status").getAsInt() != 10);
        if (picked.isEmpty()) {
            throw new Fail("批次内没有配件");
        }
        for (JsonObject p : picked) {
            p.addProperty("status", 45);
        }
        batch.addProperty("confirmed", true);
        batch.addProperty("returnSupplierTime", System.currentTimeMillis());
        batch.add("operator", c.user.get("userName"));
        JsonObject model = batch.deepCopy();
        model.add("supplierName", supplier(c, batch).get("supplierName"));
        return Reply.model(model);
    }

    /** {pageIdx, pageSize, supplierName?, state 0 waiting | 1 returned} → model = a page of batches with such parts. */
    private static Reply backBatches(Call c) {
        int status = c.needLong("state") == 1 ? 60 : 50;
        String name = c.param("supplierName") == null ? "" : c.param("supplierName");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject p : c.data().findAll(PARTS, "status", status)) {
            JsonObject batch = c.data().find(BATCHES, "returnSupplierId", p.get("returnSupplierId"));
            String supplierName = supplier(c, batch).get("supplierName").getAsString();
            if (supplierName.contains(name)) {
                JsonObject row = rows.computeIfAbsent(batch.get("returnSupplierNo").getAsString(), no -> new JsonObject());
                row.add("returnSupplierNo", batch.get("returnSupplierNo"));
                row.addProperty("supplierName", supplierName);
                row.add("operator", batch.get("operator"));
                row.addProperty("num", (row.has("num") ? row.get("num").getAsInt() : 0) + p.get("num").getAsInt());
            }
        }
        return Reply.model(page(c, new ArrayList<>(rows.values())));
    }

    /** GET returnSupplierNo, state → model = the batch's parts waiting (0) or returned (1). */
    private static Reply backPartsOfBatch(Call c) {
        JsonObject batch = c.data().find(BATCHES, "returnSupplierNo", c.need("returnSupplierNo"));
        List<JsonObject> rows = new ArrayList<>();
        int status = c.needLong("state") == 1 ? 60 : 50;
        for (JsonObject p : batch == null ? new ArrayList<JsonObject>() : c.data().findAll(PARTS, "returnSupplierId", batch.get("returnSupplierId"))) {
            if (p.get("status").getAsInt() == status) {
                rows.add(backRow(c, p));
            }
        }
        if (rows.isEmpty()) {
            throw new Fail("没有找到该批次的返仓配件");
        }
        return Reply.model(rows);
    }

    /** GET returnCode → model = the return's parts waiting or returned. */
    private static Reply backPartsOfReturn(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.data().findAll(PARTS, "returnCode", c.need("returnCode"))) {
            if (p.get("status").getAsInt() == 50 || p.get("status").getAsInt() == 60) {
                rows.add(backRow(c, p));
            }
        }
        if (rows.isEmpty()) {
            throw new Fail("没有找到该退换货号的返仓配件");
        }
        return Reply.model(rows);
    }

    private static JsonObject backRow(Call c, JsonObject p) {
        JsonObject row = p.deepCopy();
        JsonObject batch = c.data().find(BATCHES, "returnSupplierId", p.get("returnSupplierId"));
        row.add("returnSupplierNo", batch.get("returnSupplierNo"));
        row.add("operator", batch.get("operator"));
        row.add("pickNum", p.get("num"));
        row.addProperty("back", p.get("status").getAsInt() == 60);
        return row;
    }

    /** The part sent back to the warehouse, as the in-store detail reads it. */
    private static Reply backDetail(Call c, JsonObject p) {
        if (p.get("status").getAsInt() != 50 && p.get("status").getAsInt() != 60) {
            throw new Fail("该配件不在返仓流程中");
        }
        JsonObject model = backRow(c, p);
        JsonObject batch = c.data().find(BATCHES, "returnSupplierId", p.get("returnSupplierId"));
        model.add("supplierName", supplier(c, batch).get("supplierName"));
        model.add("returnSupplierInbTime", batch.get("returnSupplierTime"));
        JsonArray ids = new JsonArray();
        ids.add(p.get("returnSupplierInbId"));
        model.add("returnSupplierInbIds", ids);
        JsonArray infos = new JsonArray();
        infos.add(supplier(c, batch));
        model.add("supplierInfos", infos);
        return Reply.model(model);
    }

    /** {returnSupplierDetailId, settleMethod 0..2, reason} → the part is back in store; model = its location. */
    private static Reply backInstore(Call c) {
        JsonObject p = settle(c, 50, "该配件不是待返仓状态", 60);
        p.addProperty("reason", c.param("reason"));
        p.addProperty("updateTime", System.currentTimeMillis());
        return Reply.model(p.get("locationCode").getAsString());
    }

    /** GET returnSupplierInbId → model = the in-store tag's data. */
    private static Reply tag(Call c) {
        JsonObject p = part(c, "returnSupplierInbId", "returnSupplierInbId");
        JsonObject model = p.deepCopy();
        model.add("supplierName", c.data().find("return_supply_suppliers", "supplierId", p.get("supplierId")).get("supplierName"));
        return Reply.model(model);
    }

    /** {pageIdx, pageSize, returnSupplierNo | returnCode | orderNo | supplyName} → model = a page of parts waiting for audit. */
    private static Reply auditList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.data().findAll(PARTS, "status", 48)) {
            JsonObject row = auditRow(c, p);
            if (matches(c, row, "returnSupplierNo") && matches(c, row, "returnCode") && matches(c, row, "orderNo")
                    && row.get("supplierName").getAsString().contains(c.param("supplyName") == null ? "" : c.param("supplyName"))) {
                rows.add(row);
            }
        }
        return Reply.model(page(c, rows));
    }

    /** GET returnSupplierInbId → model = that part, when it waits for audit. */
    private static Reply auditScan(Call c) {
        JsonObject p = part(c, "returnSupplierInbId", "returnSupplierInbId");
        if (p.get("status").getAsInt() != 48) {
            throw new Fail("该配件不是待审核状态");
        }
        List<JsonObject> rows = new ArrayList<>();
        rows.add(auditRow(c, p));
        return Reply.model(rows);
    }

    /** {id, pass 1 | 2, remark} → passed: waits to return to the warehouse; refused: stays with the supplier. model = returnSupplierDetailId. */
    private static Reply audit(Call c) {
        JsonObject p = waitingAudit(c);
        p.addProperty("status", c.needLong("pass") == 1 ? 50 : 45);
        p.addProperty("auditRemark", c.param("remark"));
        return Reply.model(p.get("returnSupplierDetailId"));
    }

    /** GET id → the part waits again to be returned to its supplier. */
    private static Reply reset(Call c) {
        JsonObject p = waitingAudit(c);
        p.addProperty("status", 0);
        p.remove("returnSupplierId");
        p.remove("returnSupplierDetailId");
        return Reply.ok("重置成功");
    }

    /** GET returnSupplierInbId → model = the outbound of that part. */
    private static Reply cancelDetail(Call c) {
        JsonObject p = part(c, "returnSupplierInbId", "returnSupplierInbId");
        if (p.get("status").getAsInt() != 45) {
            throw new Fail("该配件不是已出库状态");
        }
        JsonObject batch = c.data().find(BATCHES, "returnSupplierId", p.get("returnSupplierId"));
        JsonObject model = p.deepCopy();
        model.add("returnSupplierNo", batch.get("returnSupplierNo"));
        model.add("operator", batch.get("operator"));
        model.add("createTime", batch.get("returnSupplierTime"));
        model.add("supplierName", supplier(c, batch).get("supplierName"));
        return Reply.model(model);
    }

    /** GET reason, returnSupplierDetailId, settleMethod → the outbound is cancelled. */
    private static Reply cancel(Call c) {
        JsonObject p = settle(c, 45, "该配件不是已出库状态", 70);
        p.addProperty("cancelReason", c.param("reason"));
        return Reply.ok("取消出库成功");
    }

    /** The part of returnSupplierDetailId, in status from, moves to status to with the settleMethod (0..2) asked. */
    private static JsonObject settle(Call c, int from, String notFrom, int to) {
        JsonObject p = part(c, "returnSupplierDetailId", "returnSupplierDetailId");
        int settle = (int) c.needLong("settleMethod");
        if (p.get("status").getAsInt() != from) {
            throw new Fail(notFrom);
        }
        if (settle < 0 || settle >= SETTLE.length) {
            throw new Fail("处理方式不正确");
        }
        p.addProperty("status", to);
        p.addProperty("settleMethodStr", SETTLE[settle]);
        return p;
    }

    private static JsonObject waitingAudit(Call c) {
        JsonObject p = part(c, "returnSupplierInbId", "id");
        if (p.get("status").getAsInt() != 48) {
            throw new Fail("该配件不是待审核状态");
        }
        return p;
    }

    private static JsonObject auditRow(Call c, JsonObject p) {
        JsonObject row = backRow(c, p);
        row.add("id", p.get("returnSupplierInbId"));
        row.add("supplierName", c.data().find("return_supply_suppliers", "supplierId", p.get("supplierId")).get("supplierName"));
        return row;
    }

    private static boolean matches(Call c, JsonObject row, String field) {
        return c.param(field) == null || c.param(field).equals(row.get(field).getAsString());
    }

    /** The part whose field equals the request's parameter; a miss fails. */
    private static JsonObject part(Call c, String field, String param) {
        JsonObject p = c.data().find(PARTS, field, c.needLong(param));
        if (p == null) {
            throw new Fail("配件不存在: " + c.param(param));
        }
        return p;
    }

    private static List<JsonObject> parts(Call c, JsonObject supplier, int status) {
        List<JsonObject> rows = c.data().findAll(PARTS, "supplierId", supplier.get("supplierId"));
        rows.removeIf(p -> p.get("status").getAsInt() != status);
        return rows;
    }

    private static JsonObject openBatch(Call c, long supplierId) {
        for (JsonObject b : c.data().findAll(BATCHES, "supplierId", supplierId)) {
            if (!b.get("confirmed").getAsBoolean()) {
                return b;
            }
        }
        return null;
    }

    private static JsonObject supplier(Call c, JsonObject batch) {
        return c.data().find("return_supply_suppliers", "supplierId", batch.get("supplierId"));
    }

    /** The pageIdx-th (from 0) page of pageSize rows. */
    private static List<JsonObject> page(Call c, List<JsonObject> rows) {
        int size = (int) c.needLong("pageSize");
        int from = (int) Math.min(rows.size(), c.needLong("pageIdx") * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }
}
