/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for stock checks, collecting and the nail box:
 * the stock-check task (SpApiInfo INVENTORY_*, and the tag-id translation TRANSLATE_REGOODS_TAG_ID it uses).
 * Tables: inventory_tasks (one row a stock-check task), inventory_parts (parts in store, by returnSupplierInbId),
 * inventory_checks (one row a part checked in a task, by whom).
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
        s.on("/returnSupplier/refactor2/translateOld2New", c -> Reply.model(byField(c, "smsReturnGoodsDetailId", c.need("smsReturnGoodsDetailId")).get("returnSupplierInbId")));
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
