/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for receiving and counting returned goods
 * (SpApiInfo REGR_* receive list and submit, REGI_* batch count, part checks, counted batches and waybill).
 * Rows live in the seed's regoods_receive_* tables: receive rows (regoods_receive_rows), delivery batches
 * (regoods_receive_batches), the parts in them (regoods_receive_parts, whose check is kept on the row) and the
 * counts made (regoods_receive_counts).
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

final class RegoodsReceiveEndpoints {

    private static final String ROWS = "regoods_receive_rows";
    private static final String BATCHES = "regoods_receive_batches";
    private static final String PARTS = "regoods_receive_parts";
    private static final String COUNTS = "regoods_receive_counts";

    static void register(WarehouseServer s) {
        s.on("/returnGoodsReceive/receiveList", c -> receiveList(c, "orderId"));
        s.on("/returnGoodsReceive/scanList", RegoodsReceiveEndpoints::scanList);
        s.on("/returnGoodsReceive/submit", RegoodsReceiveEndpoints::submitReceive);
        s.on("/countGoods/queryPreCountGoodsByReturnCode", c -> batchOfPart(c, "reverseNo", c.need("returnCode")));
        s.on("/countGoods/queryPreCountGoodsByCollectionNo", c -> batchOfPart(c, "collectionNo", c.need("colletionNo")));
        s.on("/countGoods/queryPreCountGoodsByReturnId", RegoodsReceiveEndpoints::batchOfDetail);
        s.on("/countGoods/queryPreCountGoodsByCollectionId", c -> batchOfPart(c, "collectionId", c.needLong("collectionId")));
        s.on("/countGoods/queryPreCountGoodsByBatchNo", c -> batch(c, c.data().find(BATCHES, "deliveryBatchNo", c.need("batchNo"))));
        s.on("/countGoods/createCountGoods", RegoodsReceiveEndpoints::createCount);
        s.on("/countGoods/queryPreCountGoodsDetailById", RegoodsReceiveEndpoints::countDetail);
        s.on("/countGoods/queryCountGoodsDetail", RegoodsReceiveEndpoints::countDetail);
        s.on("/countGoods/createCountGoodsDetails", RegoodsReceiveEndpoints::checkParts);
        s.on("/countGoods/confirmCountGoods", RegoodsReceiveEndpoints::finishCount);
        s.on("/countGoods/queryCountGoodsList", RegoodsReceiveEndpoints::countedBatches);
        s.on("/countGoods/queryExpressInfo", RegoodsReceiveEndpoints::waybill);
    }

    /** ?id= → models = the receive rows whose field (for receiveList the order id) equals it. */
    private static Reply receiveList(Call c, String field) {
        return receiveRows(c, c.data().findAll(ROWS, field, c.needLong("id")));
    }

    /** ?id[&packageType] → the rows of a QPP20x detail id, or of a waybill (1), F batch (2) or RCP package (3). */
    private static Reply scanList(Call c) {
        String type = c.param("packageType");
        if (type == null) {
            List<JsonObject> rows = c.data().findAll(ROWS, "opReturnGoodsDetailId", c.needLong("id"));
            rows.addAll(c.data().findAll(ROWS, "smsReturnGoodsDetailId", c.needLong("id")));
            return receiveRows(c, rows);
        }
        String[] fields = {null, "expressNo", "batchNo", "collectionId"};
        int t = Integer.parseInt(type);
        if (t < 1 || t > 3) {
            throw new Fail("未知的包裹类型: " + type);
        }
        return receiveList(c, fields[t]);
    }

    /** Copies of the rows, each with the urls of the photos uploaded for it (bizType 410 RF, 420 RE, else 400). */
    private static Reply receiveRows(Call c, List<JsonObject> rows) {
        if (rows.isEmpty()) {
            throw new Fail("未找到退换货收货信息");
        }
        List<JsonObject> models = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject m = row.deepCopy();
            String type = m.get("orderType").getAsString();
            int bizType = type.equals("RF") ? 410 : type.equals("RE") ? 420 : 400;
            long bizId = m.get(bizType == 400 ? "smsReturnGoodsDetailId" : "opReturnGoodsDetailId").getAsLong();
            JsonArray pics = new JsonArray();
            for (JsonObject image : c.data().findAll("images", "bizId", bizId)) {
                if (image.get("bizType").getAsInt() == bizType) {
                    pics.add(image.get("url"));
                }
            }
            m.add("pics", pics);
            models.add(m);
        }
        return Reply.models(models);
    }

    /** {receiveDTOs: [{receiveDetailId, receiveStatus, remark, …}]} → each waiting row takes its status and remark. */
    private static Reply submitReceive(Call c) {
        JsonElement dtos = c.json.isJsonObject() ? c.json.getAsJsonObject().get("receiveDTOs") : null;
        if (dtos == null || !dtos.isJsonArray() || dtos.getAsJsonArray().size() == 0) {
            throw new Fail("没有要收货的配件");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : dtos.getAsJsonArray()) {
            JsonObject dto = e.getAsJsonObject();
            JsonObject row = c.data().find(ROWS, "receiveDetailId", dto.get("receiveDetailId").getAsLong());
            if (row == null || row.get("receiveStatus").getAsInt() != 0) {
                throw new Fail("收货明细" + dto.get("receiveDetailId") + "不存在或已收货");
            }
            rows.add(row);
        }
        for (int i = 0; i < rows.size(); i++) {
            JsonObject dto = dtos.getAsJsonArray().get(i).getAsJsonObject();
            rows.get(i).add("receiveStatus", dto.get("receiveStatus"));
            rows.get(i).addProperty("remark", dto.has("remark") ? dto.get("remark").getAsString() : "");
        }
        return Reply.ok("收货成功");
    }

    /** The batch holding the part whose field equals value. */
    private static Reply batchOfPart(Call c, String field, Object value) {
        JsonObject part = c.data().find(PARTS, field, value);
        return batch(c, part == null ? null : c.data().find(BATCHES, "deliveryBatchNo", part.get("deliveryBatchNo").getAsString()));
    }

    /** ?detailId[&orderType R|E] (a QPP202 or QPP203 code) → the batch holding that return's part. */
    private static Reply batchOfDetail(Call c) {
        for (JsonObject part : c.data().findAll(PARTS, "detailId", c.needLong("detailId"))) {
            if (c.param("orderType") == null || c.param("orderType").equals(part.get("orderType").getAsString())) {
                return batchOfPart(c, "tmsReturnGoodsId", part.get("tmsReturnGoodsId").getAsLong());
            }
        }
        return batch(c, null);
    }

    /** model = the batch to count, with the id and state of its count when it has been counted already. */
    private static Reply batch(Call c, JsonObject batch) {
        if (batch == null) {
            throw new Fail("未找到待点货批次");
        }
        JsonObject m = batch.deepCopy();
        JsonObject count = c.data().find(COUNTS, "deliveryBatchNo", batch.get("deliveryBatchNo").getAsString());
        if (count != null) {
            m.add("id", count.get("id"));
            m.add("countGoodsState", count.get("countGoodsState"));
        }
        return Reply.model(m);
    }

    /** {deliveryBatchNo, countGoodsState, countGoodsNumber, remark, hasAllPass} → a new count; hasAllPass 0 ends it at once. */
    private static Reply createCount(Call c) {
        JsonObject batch = c.data().find(BATCHES, "deliveryBatchNo", c.need("deliveryBatchNo"));
        if (batch == null) {
            throw new Fail("未找到待点货批次");
        }
        if (c.data().find(COUNTS, "deliveryBatchNo", c.need("deliveryBatchNo")) != null) {
            throw new Fail("该批次已点货");
        }
        JsonObject count = new JsonObject();
        for (String f : new String[]{"deliveryBatchNo", "countGoodsState", "countGoodsNumber", "remark", "hasAllPass"}) {
            count.add(f, c.json.getAsJsonObject().get(f));
        }
        count.add("goodsNumber", batch.get("goodsNumber"));
        if (c.needLong("hasAllPass") == 0) {
            count.addProperty("countGoodsEndTime", System.currentTimeMillis());
        }
        return Reply.model(c.data().insert(COUNTS, count));
    }

    private static JsonObject count(Call c, long id) {
        JsonObject count = c.data().find(COUNTS, "id", id);
        if (count == null) {
            throw new Fail("点货记录不存在: " + id);
        }
        return count;
    }

    /** The parts of the count's batch, each with masterId = the count's id. */
    private static List<JsonObject> parts(Call c, JsonObject count) {
        List<JsonObject> parts = new ArrayList<>();
        for (JsonObject part : c.data().findAll(PARTS, "deliveryBatchNo", count.get("deliveryBatchNo").getAsString())) {
            JsonObject p = part.deepCopy();
            p.add("masterId", count.get("id"));
            parts.add(p);
        }
        return parts;
    }

    /** ?id= a count → model = its batch, the parts in no package, and the packages with their parts. */
    private static Reply countDetail(Call c) {
        JsonObject count = count(c, c.needLong("id"));
        JsonObject batch = c.data().find(BATCHES, "deliveryBatchNo", count.get("deliveryBatchNo").getAsString());
        JsonObject m = batch == null ? new JsonObject() : batch.deepCopy();
        m.add("goodsNumber", count.get("goodsNumber"));
        m.add("countGoodsNumber", count.get("countGoodsNumber"));
        JsonArray loose = new JsonArray();
        Map<String, JsonObject> packages = new LinkedHashMap<>();
        for (JsonObject p : parts(c, count)) {
            if (!p.has("collectionNo")) {
                loose.add(p);
                continue;
            }
            JsonObject pack = packages.get(p.get("collectionNo").getAsString());
            if (pack == null) {
                pack = new JsonObject();
                pack.add("collectionNo", p.get("collectionNo"));
                pack.addProperty("number", 0);
                pack.add("countGoodsDetailDTOS", new JsonArray());
                packages.put(p.get("collectionNo").getAsString(), pack);
            }
            pack.addProperty("number", pack.get("number").getAsInt() + p.get("number").getAsInt());
            pack.getAsJsonArray("countGoodsDetailDTOS").add(p);
        }
        JsonArray packs = new JsonArray();
        packages.values().forEach(packs::add);
        m.add("notCollectionCountGoodsDetailDTOS", loose);
        m.add("collectionCountGoodsDTOS", packs);
        return Reply.model(m);
    }

    /** A bare list of {masterId, tmsReturnGoodsId, goodsDamage, packageDamage, collectionPackageDamage, responsibleParty, proofPic}: each unchecked part of that count takes its check. */
    private static Reply checkParts(Call c) {
        if (!c.json.isJsonArray() || c.json.getAsJsonArray().size() == 0) {
            throw new Fail("没有要点货的配件");
        }
        List<JsonObject> parts = new ArrayList<>();
        for (JsonElement e : c.json.getAsJsonArray()) {
            JsonObject check = e.getAsJsonObject();
            JsonObject count = count(c, check.get("masterId").getAsLong());
            JsonObject part = c.data().find(PARTS, "tmsReturnGoodsId", check.get("tmsReturnGoodsId").getAsLong());
            if (part == null || !part.get("deliveryBatchNo").equals(count.get("deliveryBatchNo")) || part.has("goodsDamage")) {
                throw new Fail("配件" + check.get("tmsReturnGoodsId") + "不在该批次或已点货");
            }
            parts.add(part);
        }
        List<JsonObject> checked = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            JsonObject check = c.json.getAsJsonArray().get(i).getAsJsonObject();
            for (String f : new String[]{"goodsDamage", "packageDamage", "collectionPackageDamage", "responsibleParty", "proofPic"}) {
                if (check.has(f)) {
                    parts.get(i).add(f, check.get(f));
                }
            }
            JsonObject done = parts.get(i).deepCopy();
            done.add("masterId", check.get("masterId"));
            checked.add(done);
        }
        return Reply.model(checked);
    }

    /** ?masterId= → ends the count once every part of its batch is checked. */
    private static Reply finishCount(Call c) {
        JsonObject count = count(c, c.needLong("masterId"));
        for (JsonObject p : parts(c, count)) {
            if (!p.has("goodsDamage")) {
                throw new Fail("还有配件未点货: " + p.get("reverseNo").getAsString());
            }
        }
        count.addProperty("countGoodsEndTime", System.currentTimeMillis());
        return Reply.ok("点货完成");
    }

    /** {deliveryBatchNo (part of it, or empty), pageSupport {pageIndex from 0, pageSize}} → model.list = that page of the ended counts, latest first. */
    private static Reply countedBatches(Call c) {
        String no = c.param("deliveryBatchNo") == null ? "" : c.param("deliveryBatchNo");
        JsonObject page = c.json.getAsJsonObject().getAsJsonObject("pageSupport");
        int size = page.get("pageSize").getAsInt();
        int from = page.get("pageIndex").getAsInt() * size;
        List<JsonObject> ended = new ArrayList<>();
        for (JsonObject count : c.data().table(COUNTS)) {
            if (count.has("countGoodsEndTime") && count.get("deliveryBatchNo").getAsString().contains(no)) {
                ended.add(count);
            }
        }
        ended.sort((a, b) -> Long.compare(b.get("countGoodsEndTime").getAsLong(), a.get("countGoodsEndTime").getAsLong()));
        JsonArray list = new JsonArray();
        ended.subList(Math.min(from, ended.size()), Math.min(from + size, ended.size())).forEach(list::add);
        JsonObject m = new JsonObject();
        m.add("list", list);
        return Reply.model(m);
    }

    /** ?batchNo= → model = the batch's waybill: expressNo, expressCompany, expressTel, deliveryRemark, expressImageUrl. */
    private static Reply waybill(Call c) {
        JsonObject batch = c.data().find(BATCHES, "deliveryBatchNo", c.need("batchNo"));
        if (batch == null) {
            throw new Fail("未找到该批次的运单信息");
        }
        JsonObject m = new JsonObject();
        for (String f : new String[]{"expressNo", "expressCompany", "expressTel", "deliveryRemark", "expressImageUrl"}) {
            if (batch.has(f)) {
                m.add(f, batch.get(f));
            }
        }
        return Reply.model(m);
    }
}
