/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for sales out-store (/sell/out/*, SpApiInfo
 * SALES_OUTSTORE_*) and purchase in-store (/sell/inb/*, PURCHASE_INSTORE_*), plus the old-to-new tag translation
 * (TRANSLATE_REGOODS_TAG_ID) their scans use. It stands in for the company's server: one company sells stocked
 * return parts to another in a batch ("TS…"), the buying company scans that batch and takes each part in.
 * Tables (warehouse-seed.json): sales_companies (the logged-in user's company is the one whose warehouseName is
 * the user's userWarehouseName), sales_parts (stocked parts; id = returnSupplierInbId), sales_batches (sell-out
 * batches; sellOutStatus 0 scanning, 1 out), sales_details (a batch's parts), sales_replaces (change-order-tag
 * records), purchase_inbs (the in-store record of a batch for the company that takes it in; source 1 sold,
 * 2 changed order tag), purchase_inb_details (parts taken in; each gets a new sales_parts row), purchase_suppliers.
 */
package com.dorvorix.stubserver;

import com.dorvorix.stubserver.WarehouseServer.Call;
import com.dorvorix.stubserver.WarehouseServer.Fail;
import com.dorvorix.stubserver.WarehouseServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PurchaseSalesEndpoints {

    static void register(WarehouseServer s) {
        s.on("/returnSupplier/refactor2/translateOld2New", PurchaseSalesEndpoints::translate);
        s.on("/sell/out/querySellCompanies", PurchaseSalesEndpoints::companies);
        s.on("/sell/out/createSellOutBatchNo", PurchaseSalesEndpoints::createBatch);
        s.on("/sell/out/querySellOutDetail", PurchaseSalesEndpoints::batchParts);
        s.on("/sell/out/createRSSellOutDetail", PurchaseSalesEndpoints::scanOut);
        s.on("/sell/out/deleteDetail", PurchaseSalesEndpoints::deleteDetail);
        s.on("/sell/out/confirmSellOut", PurchaseSalesEndpoints::confirmOut);
        s.on("/sell/out/getSellOutPrintDTO", c -> Reply.model(printModel(c, batch(c, c.needLong("id")))));
        s.on("/sell/out/querySellOutHistory", PurchaseSalesEndpoints::outHistory);
        s.on("/sell/inb/scanRSSellOutBatchNo", PurchaseSalesEndpoints::scanInBatch);
        s.on("/sell/inb/scanRSSellOutDetailInfo", PurchaseSalesEndpoints::scanInPart);
        s.on("/sell/inb/queryDivisionSupplier", PurchaseSalesEndpoints::suppliers);
        s.on("/sell/inb/createSellInbRecord", PurchaseSalesEndpoints::confirmIn);
        s.on("/sell/inb/getSellInbPrint", PurchaseSalesEndpoints::printIn);
        s.on("/sell/inb/changeRSSellOutPrint", PurchaseSalesEndpoints::changeOrderTag);
        s.on("/sell/inb/queryHistorySellInb", PurchaseSalesEndpoints::inHistory);
    }

    /** {smsReturnGoodsDetailId} (an old return-goods tag) → model = the stocked part's returnSupplierInbId. */
    private static Reply translate(Call c) {
        JsonObject part = found(c, "sales_parts", "smsReturnGoodsDetailId", c.need("smsReturnGoodsDetailId"), "未找到此退换货码对应的逆向入库码");
        return Reply.model(part.get("id").getAsLong());
    }

    /** → models: the other companies, each with its batch still scanning from this company (sellOutStatus 0) if any. */
    private static Reply companies(Call c) {
        JsonObject me = company(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject co : c.data().table("sales_companies")) {
            if (co.get("companyId").equals(me.get("companyId"))) {
                continue;
            }
            JsonObject row = pick(co, "companyId", "companyName", "regionName");
            row.addProperty("masterId", 0);
            row.addProperty("sellOutStatus", 1);
            for (JsonObject b : c.data().findAll("sales_batches", "targetCompanyId", co.get("companyId").getAsLong())) {
                if (b.get("fromCompanyId").equals(me.get("companyId")) && b.get("sellOutStatus").getAsInt() == 0) {
                    row.add("masterId", b.get("id"));
                    row.addProperty("sellOutStatus", 0);
                }
            }
            rows.add(row);
        }
        return Reply.model(rows);
    }

    /** {targetCompanyId} → a new scanning batch from this company: model {id, targetCompanyId, targetCompanyName, sellOutBatchNo}. */
    private static Reply createBatch(Call c) {
        JsonObject me = company(c);
        JsonObject target = c.data().find("sales_companies", "companyId", c.needLong("targetCompanyId"));
        if (target == null || target.get("companyId").equals(me.get("companyId"))) {
            throw new Fail("目标公司不存在");
        }
        JsonObject b = new JsonObject();
        b.add("fromCompanyId", me.get("companyId"));
        b.add("fromCompanyName", me.get("companyName"));
        b.add("targetCompanyId", target.get("companyId"));
        b.add("targetCompanyName", target.get("companyName"));
        b.add("targetCompanyRegionName", target.get("regionName"));
        b.addProperty("sellOutStatus", 0);
        c.data().insert("sales_batches", b);
        b.addProperty("sellOutBatchNo", "TS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", b.get("id").getAsLong() % 1000));
        return Reply.model(pick(b, "id", "targetCompanyId", "targetCompanyName", "sellOutBatchNo"));
    }

    /** {masterId} → model: the parts scanned into the batch. */
    private static Reply batchParts(Call c) {
        JsonObject b = batch(c, c.needLong("masterId"));
        return Reply.model(c.data().findAll("sales_details", "masterId", b.get("id").getAsLong()));
    }

    /** {masterId, returnSupplierInbId} → adds this company's stocked part to its scanning batch; model = the new row. */
    private static Reply scanOut(Call c) {
        JsonObject me = company(c);
        JsonObject b = scanningBatch(c, c.needLong("masterId"));
        JsonObject part = found(c, "sales_parts", "id", c.needLong("returnSupplierInbId"), "退换货码不存在");
        if (!part.get("companyId").equals(me.get("companyId"))) {
            throw new Fail("此配件不属于本公司");
        }
        JsonObject in = c.data().find("sales_details", "returnSupplierInbId", part.get("id").getAsLong());
        if (in != null) {
            throw new Fail("此配件已在销售批次" + batch(c, in.get("masterId").getAsLong()).get("sellOutBatchNo").getAsString() + "中");
        }
        JsonObject d = pick(part, "orderDetailId", "partsName", "qualityTag", "returnCode", "orderNo", "supplierName", "divisionId");
        d.add("masterId", b.get("id"));
        d.add("returnSupplierInbId", part.get("id"));
        d.addProperty("partsNum", 1);
        return Reply.model(c.data().insert("sales_details", d));
    }

    /** {id} → takes a scanned part out of its batch while the batch is still scanning. */
    private static Reply deleteDetail(Call c) {
        JsonObject d = found(c, "sales_details", "id", c.needLong("id"), "此配件不在批次中");
        scanningBatch(c, d.get("masterId").getAsLong());
        synchronized (c.data()) {
            c.data().table("sales_details").remove(d);
        }
        return Reply.ok("删除成功");
    }

    /** POST {masterId, partsQuantity, partsSpecies, discount} → the batch goes out; model = its print data. */
    private static Reply confirmOut(Call c) {
        JsonObject b = scanningBatch(c, c.needLong("masterId"));
        int count = c.data().findAll("sales_details", "masterId", b.get("id").getAsLong()).size();
        if (count == 0) {
            throw new Fail("批次里还没有配件");
        }
        if (c.needLong("partsQuantity") != count) {
            throw new Fail("配件数量与批次不符，请刷新后再试");
        }
        b.addProperty("partsQuantity", count);
        b.addProperty("partsSpecies", c.needLong("partsSpecies"));
        b.addProperty("discount", c.needLong("discount"));
        b.addProperty("sellOutTime", System.currentTimeMillis());
        b.addProperty("sellOutStatus", 1);
        JsonObject inb = new JsonObject();
        inb.add("outId", b.get("id"));
        inb.add("inbCompanyId", b.get("targetCompanyId"));
        inb.add("inbCompanyName", b.get("targetCompanyName"));
        inb.addProperty("source", 1);
        c.data().insert("purchase_inbs", inb);
        return Reply.model(printModel(c, b));
    }

    /** {sellOutBatchNo} (part of it, or empty) → models: this company's batches gone out, newest first. */
    private static Reply outHistory(Call c) {
        JsonObject me = company(c);
        String no = c.param("sellOutBatchNo") == null ? "" : c.param("sellOutBatchNo").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : newestFirst(c.data().findAll("sales_batches", "fromCompanyId", me.get("companyId").getAsLong()), "sellOutTime")) {
            if (b.get("sellOutStatus").getAsInt() == 1 && b.get("sellOutBatchNo").getAsString().contains(no)) {
                JsonObject row = pick(b, "sellOutBatchNo", "targetCompanyRegionName", "targetCompanyName", "sellOutTime");
                JsonArray parts = new JsonArray();
                for (JsonObject d : c.data().findAll("sales_details", "masterId", b.get("id").getAsLong())) {
                    parts.add(pick(d, "masterId", "partsName", "returnCode", "qualityTag"));
                }
                row.add("sellOutDetailDTOS", parts);
                rows.add(row);
            }
        }
        return Reply.model(rows);
    }

    /**
     * {outBatchNo} → model {id (the in-store record), outId, outBatchNo, discount, hasInbPartsNum, notInbPartsNum};
     * a batch taken in by another company answers status 1 with "此批次码不属此公司入库" and both companies.
     */
    private static Reply scanInBatch(Call c) {
        JsonObject me = company(c);
        JsonObject b = c.data().find("sales_batches", "sellOutBatchNo", c.need("outBatchNo"));
        if (b == null) {
            throw new Fail("批次码不存在");
        }
        if (b.get("sellOutStatus").getAsInt() != 1) {
            throw new Fail("此批次还未出库");
        }
        JsonObject inb = c.data().find("purchase_inbs", "outId", b.get("id").getAsLong());
        if (!inb.get("inbCompanyId").equals(me.get("companyId"))) {
            JsonObject m = pick(inb, "id", "outId", "inbCompanyId", "inbCompanyName");
            m.add("outCompanyId", b.get("fromCompanyId"));
            m.add("outCompanyName", b.get("fromCompanyName"));
            m.add("outBatchNo", b.get("sellOutBatchNo"));
            copy(b, m, "partsSpecies", "partsQuantity", "discount");
            m.add("currentCompanyId", me.get("companyId"));
            m.add("currentCompanyName", me.get("companyName"));
            Reply r = new Reply(1, "此批次码不属此公司入库");
            r.model = m;
            return r;
        }
        int has = c.data().findAll("purchase_inb_details", "masterId", inb.get("id").getAsLong()).size();
        JsonObject m = pick(inb, "id", "outId");
        m.add("outBatchNo", b.get("sellOutBatchNo"));
        m.add("discount", b.get("discount"));
        m.addProperty("hasInbPartsNum", has);
        m.addProperty("notInbPartsNum", c.data().findAll("sales_details", "masterId", b.get("id").getAsLong()).size() - has);
        return Reply.model(m);
    }

    /**
     * {masterId (in-store record), returnSupplierInbId} → model: the part of that batch; a part of no or another
     * batch answers status 1 with "此退换货码不属此批次号" and {outCompanyName, sellOutStatus (0 in a sales batch,
     * 1 in none), outBatchNo}.
     */
    private static Reply scanInPart(Call c) {
        JsonObject inb = inb(c, c.needLong("masterId"));
        JsonObject b = batch(c, inb.get("outId").getAsLong());
        long code = c.needLong("returnSupplierInbId");
        JsonObject d = null;
        JsonObject other = null;
        for (JsonObject row : c.data().findAll("sales_details", "returnSupplierInbId", code)) {
            if (row.get("masterId").equals(b.get("id"))) {
                d = row;
            } else {
                other = row;
            }
        }
        JsonObject part = c.data().find("sales_parts", "id", code);
        if (d == null) {
            if (part == null) {
                throw new Fail("退换货码不存在");
            }
            JsonObject m = new JsonObject();
            JsonObject ob = other == null ? null : batch(c, other.get("masterId").getAsLong());
            m.add("outCompanyName", ob != null ? ob.get("fromCompanyName")
                    : c.data().find("sales_companies", "companyId", part.get("companyId").getAsLong()).get("companyName"));
            m.addProperty("sellOutStatus", ob != null ? 0 : 1);
            m.addProperty("outBatchNo", ob != null ? ob.get("sellOutBatchNo").getAsString() : "");
            Reply r = new Reply(1, "此退换货码不属此批次号");
            r.model = m;
            return r;
        }
        if (takenIn(c, inb, code) != null) {
            throw new Fail("此配件已入库");
        }
        JsonObject m = pick(part, "orderNo", "returnCode", "partsName", "partsCode", "orgName", "orgRegionName", "originalSupplierName",
                "qualityTag", "applyRemark", "auditRemark", "logisticsCheckStatus");
        m.add("masterId", inb.get("id"));
        m.add("outCompanyName", b.get("fromCompanyName"));
        return Reply.model(m);
    }

    /** → model: {supplierId: supplierName} of this company's suppliers. */
    private static Reply suppliers(Call c) {
        Map<String, String> m = new LinkedHashMap<>();
        for (JsonObject s : c.data().findAll("purchase_suppliers", "companyId", company(c).get("companyId").getAsLong())) {
            m.put(s.get("id").getAsString(), s.get("supplierName").getAsString());
        }
        return Reply.model(m);
    }

    /**
     * POST {oldReturnSupplierInbId, masterId, isSupplier (0: supplierId/supplierName chosen, 1: keep the part's),
     * …} → the part is taken in: a new stocked part of this company and an in-store detail; model {id} of the detail.
     */
    private static Reply confirmIn(Call c) {
        JsonObject me = company(c);
        JsonObject inb = inb(c, c.needLong("masterId"));
        JsonObject b = batch(c, inb.get("outId").getAsLong());
        long old = c.needLong("oldReturnSupplierInbId");
        JsonObject d = null;
        for (JsonObject row : c.data().findAll("sales_details", "returnSupplierInbId", old)) {
            d = row.get("masterId").equals(b.get("id")) ? row : d;
        }
        if (d == null) {
            throw new Fail("此退换货码不属此批次号");
        }
        if (takenIn(c, inb, old) != null) {
            throw new Fail("此配件已入库");
        }
        JsonObject part = c.data().find("sales_parts", "id", old);
        String supplierName = part.get("supplierName").getAsString();
        if (c.needLong("isSupplier") == 0) {
            JsonObject s = c.data().find("purchase_suppliers", "id", c.needLong("supplierId"));
            if (s == null || !s.get("companyId").equals(me.get("companyId"))) {
                throw new Fail("供应商不存在");
            }
            supplierName = s.get("supplierName").getAsString();
        }
        JsonObject stocked = part.deepCopy();
        stocked.remove("id");
        stocked.remove("smsReturnGoodsDetailId");
        stocked.add("companyId", me.get("companyId"));
        stocked.addProperty("supplierName", supplierName);
        stocked.add("locationCode", me.get("inbLocationCode"));
        c.data().insert("sales_parts", stocked);
        JsonObject in = pick(stocked, "orderNo", "partsCode", "partsName", "qualityTag", "returnCode", "supplierName", "locationCode");
        in.add("masterId", inb.get("id"));
        in.addProperty("oldReturnSupplierInbId", old);
        in.addProperty("returnSupplierInbId", stocked.get("id").getAsString());
        in.add("outCompanyName", b.get("fromCompanyName"));
        in.add("source", inb.get("source"));
        c.data().insert("purchase_inb_details", in);
        in.addProperty("tzNo", "TZ" + b.get("sellOutBatchNo").getAsString().substring(2) + "-" + in.get("id").getAsLong());
        return Reply.model(pick(in, "id"));
    }

    /** {sellInbDetailId} → model: the in-store detail as its tag prints it. */
    private static Reply printIn(Call c) {
        return Reply.model(found(c, "purchase_inb_details", "id", c.needLong("sellInbDetailId"), "入库记录不存在"));
    }

    /** {outId} → the batch is taken in by this company instead (a change record); model = the batch's print data. */
    private static Reply changeOrderTag(Call c) {
        JsonObject me = company(c);
        JsonObject b = batch(c, c.needLong("outId"));
        JsonObject inb = b.get("sellOutStatus").getAsInt() == 1 ? c.data().find("purchase_inbs", "outId", b.get("id").getAsLong()) : null;
        if (inb == null) {
            throw new Fail("此批次还未出库");
        }
        if (inb.get("inbCompanyId").equals(me.get("companyId"))) {
            throw new Fail("此批次属于本公司入库，无需换单");
        }
        JsonObject r = new JsonObject();
        r.add("outId", b.get("id"));
        r.add("replaceCompanyId", me.get("companyId"));
        r.add("replaceCompanyName", me.get("companyName"));
        c.data().insert("sales_replaces", r);
        inb.add("inbCompanyId", me.get("companyId"));
        inb.add("inbCompanyName", me.get("companyName"));
        inb.addProperty("source", 2);
        return Reply.model(printModel(c, b));
    }

    /** {outBatchNo} (part of it, or empty) → models: this company's in-store records with parts taken in. */
    private static Reply inHistory(Call c) {
        JsonObject me = company(c);
        String no = c.param("outBatchNo") == null ? "" : c.param("outBatchNo").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inb : c.data().findAll("purchase_inbs", "inbCompanyId", me.get("companyId").getAsLong())) {
            JsonObject b = batch(c, inb.get("outId").getAsLong());
            List<JsonObject> parts = c.data().findAll("purchase_inb_details", "masterId", inb.get("id").getAsLong());
            if (parts.isEmpty() || !b.get("sellOutBatchNo").getAsString().contains(no)) {
                continue;
            }
            JsonObject row = pick(inb, "inbCompanyName", "source");
            row.add("outBatchNo", b.get("sellOutBatchNo"));
            row.add("outCompanyName", b.get("fromCompanyName"));
            row.add("outCompanyRegionName", c.data().find("sales_companies", "companyId", b.get("fromCompanyId").getAsLong()).get("regionName"));
            row.add("outTime", b.get("sellOutTime"));
            JsonArray dtos = new JsonArray();
            for (JsonObject p : parts) {
                dtos.add(pick(p, "id", "partsName", "returnCode", "outCompanyName", "qualityTag"));
            }
            row.add("rsSellInbDetailDTOS", dtos);
            rows.add(row);
        }
        return Reply.model(newestFirst(rows, "outTime"));
    }

    private static JsonObject printModel(Call c, JsonObject b) {
        if (b.get("sellOutStatus").getAsInt() != 1) {
            throw new Fail("此批次还未出库");
        }
        JsonObject m = pick(b, "id", "partsQuantity", "partsSpecies", "targetCompanyId", "targetCompanyName", "sellOutBatchNo",
                "targetCompanyRegionName", "discount");
        m.add("fromCompanyName", b.get("fromCompanyName"));
        JsonArray parts = new JsonArray();
        for (JsonObject d : c.data().findAll("sales_details", "masterId", b.get("id").getAsLong())) {
            parts.add(pick(d, "orderNo", "returnCode", "partsNum"));
        }
        m.add("sellOutDetailDTOS", parts);
        JsonArray replaces = new JsonArray();
        for (JsonObject r : c.data().findAll("sales_replaces", "outId", b.get("id").getAsLong())) {
            replaces.add(pick(r, "replaceCompanyId", "replaceCompanyName"));
        }
        m.add("rsSellOutReplaceDTOS", replaces);
        return m;
    }

    /** The logged-in user's company: the one whose warehouseName is the user's userWarehouseName. */
    private static JsonObject company(Call c) {
        return found(c, "sales_companies", "warehouseName", c.user.get("userWarehouseName").getAsString(), "登录账户未关联公司");
    }

    private static JsonObject batch(Call c, long id) {
        return found(c, "sales_batches", "id", id, "批次不存在");
    }

    /** The row of table whose field is value, else a failure with the message missing. */
    private static JsonObject found(Call c, String table, String field, Object value, String missing) {
        JsonObject row = c.data().find(table, field, value);
        if (row == null) {
            throw new Fail(missing);
        }
        return row;
    }

    private static JsonObject scanningBatch(Call c, long id) {
        JsonObject b = batch(c, id);
        if (!b.get("fromCompanyId").equals(company(c).get("companyId"))) {
            throw new Fail("此批次不属于本公司");
        }
        if (b.get("sellOutStatus").getAsInt() != 0) {
            throw new Fail("此批次已出库");
        }
        return b;
    }

    private static JsonObject inb(Call c, long id) {
        return found(c, "purchase_inbs", "id", id, "入库批次不存在");
    }

    /** The in-store detail of this record for the old part, or null when it is not taken in yet. */
    private static JsonObject takenIn(Call c, JsonObject inb, long oldId) {
        for (JsonObject in : c.data().findAll("purchase_inb_details", "masterId", inb.get("id").getAsLong())) {
            if (in.get("oldReturnSupplierInbId").getAsLong() == oldId) {
                return in;
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.has(timeField) ? r.get(timeField).getAsLong() : 0).reversed());
        return rows;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        copy(from, to, keys);
        return to;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k)) {
                to.add(k, from.get(k));
            }
        }
    }
}
