/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for stock checks, collecting and the nail box:
 * the stock-check task (SpApiInfo INVENTORY_*, and the tag-id translation TRANSLATE_REGOODS_TAG_ID it uses), the
 * inventory-surplus tags (INVENTORY_GET_INVENTORIED_LIST, RETURN_SUPPLIER_INSTORE_PRINT_TAG), the self-run warehouse
 * stocktake (GET_PROPRIETARY_INVENTORY_STATUS, PROPRIETARY_INVENTORY_*, GET_PROPRIETARY_INVENTORY_SCANNED_PART_NUM), the
 * stocktake of packages kept in the warehouse (KWPI_*), the nail box (NAIL_BOX_SCAN, SUBMIT_NAIL_BOX, CANLCLE_NAIL_BOX),
 * collecting packages and cancelling it (COLLECT_PACKAGE_SCAN / UNCOLLECT_PACKAGE_SCAN, COLLECT_GET_PACKAGE_BY_DELIVERY_CODE,
 * COLLECT_CONFIRM, UNCOLLECT_CONFIRM).
 * Tables: inventory_tasks (one row a stock-check task), inventory_parts (parts in store, by returnSupplierInbId),
 * inventory_checks (one row a part checked in a task, by whom), inventory_profits (surplus parts found by a check,
 * by their surplus order number; printCount counts their tag prints), inventory_selfrun_warehouses (the self-run
 * warehouse of a user's warehouse name, with its region), inventory_selfrun_tasks (stocktakes, inventoryStatus 1 once
 * finished), inventory_selfrun_parts (the parts scanned in a stocktake), inventory_keep_packages (packages by
 * packageId and packageType as the app sends it, 1 for QPP102/102 codes, 2 for QPP04/QPP07/07 ones; inventoriedState -1 cleared, 1 not received, 2 received, 3 shipped;
 * receiveTime, and inventoriedTime once counted; times "yyyy-MM-dd HH:mm:ss"), nailbox_packages (by packageId and
 * packageType as the app sends them: 0 new waybill, 1 third-party (QPP04) codes; status null/0 not boxed, 1 boxed, -1 cancelled;
 * size 0..3 chosen for offline orders), collect_collections (collections by collectionNo, deliveryState 0 open),
 * collect_packages (packages by packageId/packageNo and packageType, with their position cityId, order state
 * (8 closed) and the collectionNo they are collected into, null when not).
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
import java.util.List;

final class InventoryEndpoints {

    static void register(WarehouseServer s) {
        s.on("/inventoryCheck/checkHasInInventoryCheckJob", InventoryEndpoints::hasTask);
        s.on("/inventoryCheck/createInventoryCheckJob", InventoryEndpoints::createTask);
        s.on("/inventoryCheck/endInventoryCheckJob", InventoryEndpoints::endTask);
        s.on("/inventoryCheck/afterCheckGetCount", c -> Reply.model(counts(c, openTask(c))));
        s.on("/inventoryCheck/queryPartsState", c -> Reply.ok(part(c, c.needLong("returnSupplierInbId")).get("partState").getAsString()));
        s.on("/inventoryCheck/scanInventoryCheck", InventoryEndpoints::scanCheck);
        s.on("/inventoryCheck/queryParamInventoryCheck", InventoryEndpoints::search);
        s.on("/inventoryCheck/batchInventoryCheck", InventoryEndpoints::batchCheck);
        s.on("/inventoryCheck/compatibilityOldOrder", c -> Reply.model(byField(c, "oldREQCode", c.need("oldREQCode")).get("smsReturnGoodsDetailId")));
        s.on("/inventoryCheck/inventoryProfit", c -> Reply.model(c.data().findAll("inventory_profits", "orderNo", c.need("orderNo"))));
        s.on("/returnSupplier/refactor2/printNewReturnSupplierCode", InventoryEndpoints::printTag);
        s.on("/selfSupportInventory/checkHasInventory", InventoryEndpoints::selfRunStatus);
        s.on("/selfSupportInventory/createInventory", InventoryEndpoints::selfRunCreate);
        s.on("/selfSupportInventory/createInventoryParts", InventoryEndpoints::selfRunScan);
        s.on("/selfSupportInventory/inventoryPartsList", c -> Reply.model(c.data().findAll("inventory_selfrun_parts", "inventoryId", selfRunTask(c).get("inventoryId"))));
        s.on("/selfSupportInventory/currentCheckNum", c -> Reply.model(c.data().findAll("inventory_selfrun_parts", "inventoryId", selfRunTask(c).get("inventoryId")).size()));
        s.on("/selfSupportInventory/endOfTask", c -> {
            JsonObject task = selfRunTask(c);
            task.addProperty("inventoryStatus", 1);
            task.addProperty("inventoryCheckEndTime", System.currentTimeMillis());
            return Reply.ok("盘点结束");
        });
        s.on("/inventory/getToInventoryList", c -> keepList(c, "receiveStartQueryTime", "receiveEndQueryTime", "receiveTime", false));
        s.on("/inventory/getInventoriedList", c -> keepList(c, "inventoriedStartQueryTime", "inventoriedEndQueryTime", "inventoriedTime", true));
        s.on("/inventory/getInventoriedCount", c -> Reply.model(keepRows(c, "inventoriedStartQueryTime", "inventoriedEndQueryTime", "inventoriedTime", true).size()));
        s.on("/inventory/scanPackageToInventory", InventoryEndpoints::keepScan);
        s.on("/inventory/insertOrUpdateInventoryInfo", c -> {
            JsonObject p = c.data().find("inventory_keep_packages", "packageNo", c.need("packageNo"));
            if (p == null || p.get("packageType").getAsInt() != c.needLong("packageType")) {
                throw new Fail("包裹不存在");
            }
            p.addProperty("inventoriedTime", time(System.currentTimeMillis()));
            return Reply.ok("盘点成功");
        });
        s.on("/bookCase/scanPackageInfoById", c -> Reply.model(nailBoxPackage(c, c.json.getAsJsonObject())));
        s.on("/bookCase/confirmBookCase", InventoryEndpoints::nailBoxConfirm);
        s.on("/bookCase/cancelBookCase", c -> {
            JsonObject p = nailBoxPackage(c, c.json.getAsJsonObject());
            if (p.get("status").isJsonNull() || p.get("status").getAsInt() != 1) {
                throw new Fail("包裹" + p.get("packageNo").getAsString() + "未钉箱");
            }
            p.addProperty("status", -1);
            return Reply.ok("取消钉箱成功");
        });
        s.on("/collectionPackage/scanCollectPackage", InventoryEndpoints::collection);
        s.on("/collectionPackage/scanDeliveryCode", c -> Reply.model(collectPackageModel(c)));
        s.on("/collectionPackage/confirmCollectionPackage", InventoryEndpoints::collectConfirm);
        s.on("/collectionPackage/cancelCollectPackage", c -> {
            JsonObject p = collectPackage(c, c.json.getAsJsonObject());
            if (p.get("collectionNo").isJsonNull()) {
                throw new Fail("包裹" + p.get("packageNo").getAsString() + "未集包");
            }
            p.add("collectionNo", com.google.gson.JsonNull.INSTANCE);
            return Reply.ok("取消集包成功");
        });
        s.on("/returnSupplier/refactor2/translateOld2New", c -> Reply.model(byField(c, "smsReturnGoodsDetailId", c.need("smsReturnGoodsDetailId")).get("returnSupplierInbId")));
    }

    /** ?returnSupplierInbId → the in-store tag's data of that surplus part; counts the print. */
    private static Reply printTag(Call c) {
        JsonObject row = c.data().find("inventory_profits", "returnSupplierInbId", c.needLong("returnSupplierInbId"));
        if (row == null) {
            throw new Fail("没有该配件的入库信息");
        }
        row.addProperty("printCount", row.has("printCount") ? row.get("printCount").getAsInt() + 1 : 1);
        return Reply.model(row);
    }

    /** The caller's self-run warehouse: the row named as the user's warehouse. */
    private static JsonObject selfRunWarehouse(Call c) {
        JsonObject w = c.data().find("inventory_selfrun_warehouses", "warehouseName", c.user.get("userWarehouseName").getAsString());
        if (w == null) {
            throw new Fail("当前仓库没有自营仓");
        }
        return w;
    }

    /** The unfinished stocktake of the caller's warehouse, or null. */
    private static JsonObject selfRunOpen(Call c) {
        for (JsonObject t : c.data().findAll("inventory_selfrun_tasks", "warehouseId", selfRunWarehouse(c).get("warehouseId").getAsLong())) {
            if (t.get("inventoryStatus").getAsInt() == 0) {
                return t;
            }
        }
        return null;
    }

    /** ?inventoryId → that stocktake, which must be unfinished. */
    private static JsonObject selfRunTask(Call c) {
        JsonObject task = c.data().find("inventory_selfrun_tasks", "inventoryId", c.needLong("inventoryId"));
        if (task == null || task.get("inventoryStatus").getAsInt() != 0) {
            throw new Fail("盘点任务不存在或已结束");
        }
        return task;
    }

    /** → the warehouse (regionId, warehouseName) and its unfinished stocktake if any (hasExistInventoryJob 1). */
    private static Reply selfRunStatus(Call c) {
        JsonObject open = selfRunOpen(c);
        JsonObject model = (open != null ? open : selfRunWarehouse(c)).deepCopy();
        model.addProperty("hasExistInventoryJob", open != null ? 1 : 0);
        return Reply.model(model);
    }

    /** GET → a new stocktake of the caller's warehouse, refused while one is unfinished. */
    private static Reply selfRunCreate(Call c) {
        if (selfRunOpen(c) != null) {
            throw new Fail("已有未结束的盘点");
        }
        JsonObject task = selfRunWarehouse(c).deepCopy();
        long id = c.data().table("inventory_selfrun_tasks").size() + 1;
        task.addProperty("inventoryId", id);
        task.addProperty("inventorySeq", "ZY" + (200000 + id));
        task.addProperty("inventoryCheckStartTime", System.currentTimeMillis());
        task.addProperty("inventoryStatus", 0);
        return Reply.model(c.data().insert("inventory_selfrun_tasks", task));
    }

    /** ?returnSupplierInbId (the part's own code), inventoryId → the part counted in the stocktake, with currentCheckNum. */
    private static Reply selfRunScan(Call c) {
        JsonObject task = selfRunTask(c);
        String code = c.need("returnSupplierInbId");
        JsonObject part = code.matches("\\d{1,18}") ? c.data().find("inventory_parts", "returnSupplierInbId", Long.parseLong(code)) : null;
        if (part == null) {
            throw new Fail("自编码不存在：" + code);
        }
        List<JsonObject> scanned = c.data().findAll("inventory_selfrun_parts", "inventoryId", task.get("inventoryId"));
        JsonObject row = null;
        for (JsonObject r : scanned) {
            row = r.get("inbId").getAsLong() == part.get("returnSupplierInbId").getAsLong() ? r : row;
        }
        if (row == null) {
            row = part.deepCopy();
            row.add("inbId", part.get("returnSupplierInbId"));
            row.add("inventoryId", task.get("inventoryId"));
            row.addProperty("createTime", System.currentTimeMillis());
            c.data().insert("inventory_selfrun_parts", row);
        }
        JsonObject model = row.deepCopy();
        model.addProperty("currentCheckNum", c.data().findAll("inventory_selfrun_parts", "inventoryId", task.get("inventoryId")).size());
        return Reply.model(model);
    }

    /** Packages whose time field lies in the request's range (an absent bound is open), counted or not yet. */
    private static List<JsonObject> keepRows(Call c, String from, String to, String field, boolean counted) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject p : c.data().table("inventory_keep_packages")) {
            String t = p.has(field) ? p.get(field).getAsString() : null;
            boolean kept = counted ? t != null : p.get("inventoriedState").getAsInt() == 2 && !p.has("inventoriedTime");
            if (kept && t != null && (c.param(from) == null || t.compareTo(c.param(from)) >= 0)
                    && (c.param(to) == null || t.compareTo(c.param(to)) <= 0)) {
                rows.add(p);
            }
        }
        return rows;
    }

    /** {…time range, page{current, size}} → model.records = that page of the packages. */
    private static Reply keepList(Call c, String from, String to, String field, boolean counted) {
        List<JsonObject> rows = keepRows(c, from, to, field, counted);
        JsonObject page = c.json.getAsJsonObject().getAsJsonObject("page");
        int size = page.get("size").getAsInt();
        int start = Math.min(rows.size(), (page.get("current").getAsInt() - 1) * size);
        JsonObject model = new JsonObject();
        model.add("records", new com.google.gson.Gson().toJsonTree(rows.subList(start, Math.min(rows.size(), start + size))));
        return Reply.model(model);
    }

    /** ?packageId, packageType → the package; one received here (state 2) is counted at once. */
    private static Reply keepScan(Call c) {
        JsonObject p = null;
        for (JsonObject row : c.data().findAll("inventory_keep_packages", "packageId", c.need("packageId"))) {
            p = row.get("packageType").getAsLong() == c.needLong("packageType") ? row : p;
        }
        if (p == null) {
            throw new Fail("包裹不存在");
        }
        if (p.get("inventoriedState").getAsInt() == 2) {
            p.addProperty("inventoriedTime", time(System.currentTimeMillis()));
        }
        return Reply.model(p);
    }

    /** The nail-box package named by {packageId, packageType}. */
    private static JsonObject nailBoxPackage(Call c, JsonObject req) {
        for (JsonObject p : c.data().findAll("nailbox_packages", "packageId", req.get("packageId").getAsLong())) {
            if (p.get("packageType").getAsInt() == req.get("packageType").getAsInt()) {
                return p;
            }
        }
        throw new Fail("包裹不存在");
    }

    /** [{packageId, packageType, size, …}] → each package boxed (status 1) in its size; all refused if one cannot be. */
    private static Reply nailBoxConfirm(Call c) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : c.json.getAsJsonArray()) {
            JsonObject p = nailBoxPackage(c, e.getAsJsonObject());
            int size = e.getAsJsonObject().get("size").getAsInt();
            if (!p.get("status").isJsonNull() && p.get("status").getAsInt() == 1) {
                throw new Fail("包裹" + p.get("packageNo").getAsString() + "已钉箱");
            }
            if (!p.get("onlineOrder").getAsBoolean() && (size < 0 || size > 3)) {
                throw new Fail("包裹" + p.get("packageNo").getAsString() + "未选择钉箱规格");
            }
            rows.add(p);
            p.addProperty("size", size);
        }
        for (JsonObject p : rows) {
            p.addProperty("status", 1);
        }
        return Reply.ok("确认钉箱成功");
    }

    /** ?collectionNo → the collection, with the packages collected into it as detailEntityList. */
    private static Reply collection(Call c) {
        JsonObject row = c.data().find("collect_collections", "collectionNo", c.need("collectionNo"));
        if (row == null) {
            throw new Fail("集包码不存在");
        }
        JsonObject model = row.deepCopy();
        model.add("detailEntityList", new com.google.gson.Gson().toJsonTree(c.data().findAll("collect_packages", "collectionNo", row.get("collectionNo").getAsString())));
        return Reply.model(model);
    }

    /** The package a request names: by packageId and packageType when packageId is given, else by packageNo. */
    private static JsonObject collectPackage(Call c, JsonObject req) {
        long id = req.has("packageId") ? req.get("packageId").getAsLong() : 0;
        for (JsonObject p : c.data().table("collect_packages")) {
            if (id > 0 ? p.get("packageId").getAsLong() == id && p.get("packageType").getAsInt() == req.get("packageType").getAsInt()
                    : req.has("packageNo") && p.get("packageNo").getAsString().equals(req.get("packageNo").getAsString())) {
                return p;
            }
        }
        throw new Fail("包裹不存在");
    }

    /** {cityId, packageId, packageType, packageNo[, status -1 to cancel]} → the package; one of another position is marked. */
    private static JsonObject collectPackageModel(Call c) {
        JsonObject req = c.json.getAsJsonObject();
        JsonObject p = collectPackage(c, req).deepCopy();
        if (req.has("status") && req.get("status").getAsInt() == -1 && p.get("collectionNo").isJsonNull()) {
            throw new Fail("该包裹未集包");
        }
        if (req.get("cityId").getAsLong() != 0 && req.get("cityId").getAsLong() != p.get("cityId").getAsLong()) {
            p.addProperty("userDefinedMessage", "非同个仓位");
        }
        return p;
    }

    /** {collectionPackageId, collectionType, packageDTOs[]} → the packages collected into the open collection. */
    private static Reply collectConfirm(Call c) {
        JsonObject col = c.data().find("collect_collections", "id", c.needLong("collectionPackageId"));
        if (col == null || col.get("deliveryState").getAsInt() != 0) {
            throw new Fail("集包不存在或已发货");
        }
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : c.json.getAsJsonObject().getAsJsonArray("packageDTOs")) {
            rows.add(collectPackage(c, e.getAsJsonObject()));
        }
        for (JsonObject p : rows) {
            p.add("collectionNo", col.get("collectionNo"));
        }
        return Reply.ok("确认集包成功");
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** → model {endJob (1 when there is no unfinished task), stockCheckJobId, stockCheckNo, start time} of the latest task. */
    private static Reply hasTask(Call c) {
        List<JsonObject> tasks = c.data().table("inventory_tasks");
        JsonObject model = new JsonObject();
        model.addProperty("endJob", 1);
        if (!tasks.isEmpty()) {
            model = tasks.get(tasks.size() - 1).deepCopy();
            model.addProperty("stockCheckStartTimeStr", time(model.get("stockCheckStartTime").getAsLong()));
        }
        return Reply.model(model);
    }

    /** GET → a new task, refused while one is unfinished. */
    private static Reply createTask(Call c) {
        if (!c.data().findAll("inventory_tasks", "endJob", 0).isEmpty()) {
            throw new Fail("还有未结束的盘点任务");
        }
        JsonObject task = new JsonObject();
        long id = c.data().table("inventory_tasks").size() + 1;
        task.addProperty("stockCheckJobId", id);
        task.addProperty("stockCheckNo", "PD" + (100000 + id));
        task.addProperty("stockCheckStartTime", System.currentTimeMillis());
        task.addProperty("endJob", 0);
        return Reply.model(c.data().insert("inventory_tasks", task));
    }

    /** {stockCheckJobId, stockCheckNo} → the task ended (endJob 1), with its end time and count. */
    private static Reply endTask(Call c) {
        JsonObject task = openTask(c);
        task.addProperty("endJob", 1);
        task.addProperty("stockCheckEndTime", System.currentTimeMillis());
        task.addProperty("stockCheckNum", checks(c, task).size());
        return Reply.model(task);
    }

    /** {returnSupplierInbId, stockCheckJobId, stockCheckNo} → the part checked in the task, and the counts. */
    private static Reply scanCheck(Call c) {
        JsonObject task = openTask(c);
        JsonObject record = check(c, task, c.needLong("returnSupplierInbId"));
        JsonObject model = counts(c, task);
        model.add("inventoryCheckRecordEntity", record);
        return Reply.model(model);
    }

    /** {returnSupplierInbIds[], stockCheckJobId, stockCheckNo} → each part checked, the records and counts. */
    private static Reply batchCheck(Call c) {
        JsonObject task = openTask(c);
        JsonArray records = new JsonArray();
        for (JsonElement id : c.json.getAsJsonObject().getAsJsonArray("returnSupplierInbIds")) {
            records.add(check(c, task, id.getAsLong()));
        }
        JsonObject model = counts(c, task);
        model.add("inventoryCheckRecordEntities", records);
        return Reply.model(model);
    }

    /** {queryParam, stockCheckJobId, stockCheckNo} → the parts whose return code, order number or name holds queryParam. */
    private static Reply search(Call c) {
        JsonObject task = openTask(c);
        String q = c.need("queryParam");
        JsonArray records = new JsonArray();
        for (JsonObject p : c.data().table("inventory_parts")) {
            if ((p.get("returnCode").getAsString() + " " + p.get("orderNo").getAsString() + " " + p.get("partsName").getAsString()).contains(q)) {
                records.add(record(c, task, p));
            }
        }
        JsonObject model = counts(c, task);
        model.add("inventoryCheckRecordEntities", records);
        return Reply.model(model);
    }

    /** Records the part as checked in the task by the caller (once) and returns its record. */
    private static JsonObject check(Call c, JsonObject task, long inbId) {
        JsonObject part = part(c, inbId);
        if (record(c, task, part).get("inventoryIsCheck").getAsInt() == 0) {
            JsonObject row = new JsonObject();
            row.add("stockCheckJobId", task.get("stockCheckJobId"));
            row.addProperty("returnSupplierInbId", inbId);
            row.add("userId", c.user.get("userId"));
            c.data().insert("inventory_checks", row);
        }
        return record(c, task, part);
    }

    /** The part as the app's check records read it, inventoryIsCheck 1 once checked in this task. */
    private static JsonObject record(Call c, JsonObject task, JsonObject part) {
        JsonObject r = part.deepCopy();
        int checked = 0;
        for (JsonObject row : checks(c, task)) {
            if (row.get("returnSupplierInbId").getAsLong() == part.get("returnSupplierInbId").getAsLong()) {
                checked = 1;
            }
        }
        r.addProperty("inventoryIsCheck", checked);
        return r;
    }

    private static List<JsonObject> checks(Call c, JsonObject task) {
        return c.data().findAll("inventory_checks", "stockCheckJobId", task.get("stockCheckJobId").getAsLong());
    }

    /** {currentUserTotalCount: checked by the caller in the task, totalCount: parts in store}. */
    private static JsonObject counts(Call c, JsonObject task) {
        int mine = 0;
        for (JsonObject row : checks(c, task)) {
            mine += row.get("userId").getAsLong() == c.user.get("userId").getAsLong() ? 1 : 0;
        }
        JsonObject m = new JsonObject();
        m.addProperty("currentUserTotalCount", mine);
        m.addProperty("totalCount", c.data().table("inventory_parts").size());
        return m;
    }

    /** The unfinished task the request names by stockCheckJobId and stockCheckNo. */
    private static JsonObject openTask(Call c) {
        JsonObject task = c.data().find("inventory_tasks", "stockCheckJobId", c.needLong("stockCheckJobId"));
        if (task == null || !task.get("stockCheckNo").getAsString().equals(c.need("stockCheckNo"))) {
            throw new Fail("盘点任务不存在");
        }
        if (task.get("endJob").getAsInt() == 1) {
            throw new Fail("本次盘点已经结束");
        }
        return task;
    }

    private static JsonObject part(Call c, long inbId) {
        return byField(c, "returnSupplierInbId", inbId);
    }

    private static JsonObject byField(Call c, String field, Object value) {
        JsonObject part = c.data().find("inventory_parts", field, value);
        if (part == null) {
            throw new Fail("配件不存在");
        }
        return part;
    }
}
