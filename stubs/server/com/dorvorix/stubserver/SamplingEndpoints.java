/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for package spot checks (SamplingAPIComponent):
 * the package look-up by order number or package id, the spot-check and exception-feedback submits, the
 * return-to-supplier tag data, the error registration of an order, and the hand-over list of unqualified parts.
 * Rows: sampling_packages (one a package), sampling_parts (one a package line; a spot check gives it a recordId),
 * sampling_errors (registered error information), sampling_problem_types and sampling_status_types (the choices).
 */
package com.dorvorix.stubserver;

import com.dorvorix.stubserver.WarehouseServer.Call;
import com.dorvorix.stubserver.WarehouseServer.Fail;
import com.dorvorix.stubserver.WarehouseServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SamplingEndpoints {

    private static final long DAY = 24L * 3600 * 1000;
    /** The fields a spot check or an exception feedback writes onto a part row. */
    private static final String[] RESULT = {"havePack", "haveTag", "haveSecurityCode", "inspectionState", "quality",
            "packType", "unqualified", "exceptionType", "inspectionRemark"};

    static void register(WarehouseServer s) {
        s.on("/randomInspection/queryRecordsByOrderNo", SamplingEndpoints::packagesOfOrder);
        s.on("/randomInspection/scanPackageInfoById", SamplingEndpoints::scan);
        s.on("/randomInspection/createSpotCheck", SamplingEndpoints::spotCheck);
        s.on("/randomInspection/exceptionFeedback", SamplingEndpoints::exceptionFeedback);
        s.on("/randomInspection/queryPrintData", SamplingEndpoints::printData);
        s.on("/randomInspection/recordInfo", SamplingEndpoints::recordInfo);
        s.on("/randomInspection/add", SamplingEndpoints::addError);
        s.on("/randomInspection/queryRecordInfoByOrderId", SamplingEndpoints::errors);
        s.on("/randomInspection/queryRandomPackageByPage", SamplingEndpoints::unqualified);
        s.on("/randomInspection/updateToTake", SamplingEndpoints::take);
    }

    /** GET orderNo → model = the order's packages. */
    private static Reply packagesOfOrder(Call c) {
        List<JsonObject> pkgs = c.data().findAll("sampling_packages", "orderNo", c.need("orderNo"));
        if (pkgs.isEmpty()) {
            throw new Fail("没有找到该订单的包裹");
        }
        return Reply.model(pkgs);
    }

    /** {packageId, packageType} → model = the package with its parts (and their uploaded photos). */
    private static Reply scan(Call c) {
        JsonObject pkg = c.data().find("sampling_packages", "packageId", c.needLong("packageId"));
        if (pkg == null || !String.valueOf(pkg.get("packageType")).equals(c.need("packageType"))) {
            throw new Fail("包裹不存在");
        }
        JsonObject model = pkg.deepCopy();
        JsonArray parts = new JsonArray();
        for (JsonObject part : c.data().findAll("sampling_parts", "packageId", pkg.get("packageId"))) {
            parts.add(withImages(c, part));
        }
        model.add("randomInspectionPartsDTOList", parts);
        return Reply.model(model);
    }

    /** The package model as the app scanned it, its parts as set → records them; model = the failed parts' recordIds. */
    private static Reply spotCheck(Call c) {
        JsonObject pkg = c.data().find("sampling_packages", "packageId", c.needLong("packageId"));
        if (pkg == null) {
            throw new Fail("包裹不存在");
        }
        if (pkg.get("inspected").getAsBoolean()) {
            throw new Fail("该包裹已抽检");
        }
        List<Long> failed = new ArrayList<>();
        for (JsonElement e : c.json.getAsJsonObject().getAsJsonArray("randomInspectionPartsDTOList")) {
            JsonObject part = write(c, e.getAsJsonObject());
            part.addProperty("recordId", nextRecordId(c));
            part.addProperty("inspectTime", System.currentTimeMillis());
            part.addProperty("takeState", 0);
            if (part.get("inspectionState").getAsInt() == -1) {
                failed.add(part.get("recordId").getAsLong());
            }
        }
        pkg.addProperty("inspected", true);
        return Reply.model(failed);
    }

    /** {orderId, packageId, …, randomInspectionExceptionPartsDTOList} → the parts take the feedback. */
    private static Reply exceptionFeedback(Call c) {
        JsonObject pkg = c.data().find("sampling_packages", "packageId", c.needLong("packageId"));
        if (pkg == null || !pkg.get("isExcept").getAsBoolean()) {
            throw new Fail("该包裹不是异常件");
        }
        for (JsonElement e : c.json.getAsJsonObject().getAsJsonArray("randomInspectionExceptionPartsDTOList")) {
            write(c, e.getAsJsonObject()).addProperty("feedback", true);
        }
        return Reply.ok("反馈成功");
    }

    /** {recordIds} → model = one return-to-supplier tag a record. */
    private static Reply printData(Call c) {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject part : records(c)) {
            JsonObject pkg = c.data().find("sampling_packages", "packageId", part.get("packageId"));
            JsonObject tag = new JsonObject();
            tag.add("packageNo", pkg.get("packageNo"));
            tag.addProperty("randomInspectionNoPassCode", "CJ" + part.get("recordId").getAsLong());
            tag.add("partsName", part.get("partsName"));
            tag.add("packageState", pkg.get("packageState"));
            tag.add("supplierContact", pkg.get("supplierContact"));
            tag.add("supplierName", pkg.get("supplierName"));
            tags.add(tag);
        }
        return Reply.model(tags);
    }

    /** GET orderId → model = {orderDetailMap, problemTypeMap, statusTypeMap}. */
    private static Reply recordInfo(Call c) {
        long orderId = c.needLong("orderId");
        JsonObject details = new JsonObject();
        for (JsonObject pkg : c.data().findAll("sampling_packages", "orderId", orderId)) {
            for (JsonObject part : c.data().findAll("sampling_parts", "packageId", pkg.get("packageId"))) {
                details.add(part.get("orderDetailId").getAsString(), part.get("partsName"));
            }
        }
        if (details.size() == 0) {
            throw new Fail("工单不存在");
        }
        JsonObject model = new JsonObject();
        model.add("orderDetailMap", details);
        model.add("problemTypeMap", choices(c, "sampling_problem_types"));
        model.add("statusTypeMap", choices(c, "sampling_status_types"));
        return Reply.model(model);
    }

    /** {orderId, orderDetailId, problemType, partsName, status, content, telephone} → a new sampling_errors row. */
    private static Reply addError(Call c) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"orderId", "orderDetailId", "problemType", "status"}) {
            row.addProperty(f, c.needLong(f));
        }
        row.addProperty("partsName", c.param("partsName"));
        if (c.param("content") == null || c.param("content").trim().isEmpty()) {
            throw new Fail("请填写沟通记录");
        }
        row.addProperty("content", c.param("content"));
        row.addProperty("telephone", c.param("telephone"));
        row.addProperty("channel", 3);
        row.add("operator", c.user.get("userName"));
        row.addProperty("createTime", System.currentTimeMillis());
        c.data().insert("sampling_errors", row);
        return Reply.ok("提交成功");
    }

    /** GET orderId → models = the order's registered errors. */
    private static Reply errors(Call c) {
        return Reply.models(c.data().findAll("sampling_errors", "orderId", c.needLong("orderId")));
    }

    /**
     * {takeState, inspectionState, orderNo | supplierName, queryDays, page{current, size}} → model = {records}: the
     * packages, a page of them, with parts in that state inspected within queryDays days and not yet taken.
     */
    private static Reply unqualified(Call c) {
        JsonObject q = c.json.getAsJsonObject();
        long since = q.has("queryDays") ? System.currentTimeMillis() - q.get("queryDays").getAsLong() * DAY : 0;
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject pkg : c.data().table("sampling_packages")) {
            if (q.has("orderNo") && !pkg.get("orderNo").getAsString().equals(q.get("orderNo").getAsString())
                    || q.has("supplierName") && !pkg.get("supplierName").getAsString().contains(q.get("supplierName").getAsString())) {
                continue;
            }
            JsonArray parts = new JsonArray();
            for (JsonObject part : c.data().findAll("sampling_parts", "packageId", pkg.get("packageId"))) {
                if (part.has("recordId") && part.get("inspectionState").getAsInt() == q.get("inspectionState").getAsInt()
                        && part.get("takeState").getAsInt() == q.get("takeState").getAsInt() && inspectTime(part) >= since) {
                    parts.add(withImages(c, part));
                }
            }
            if (parts.size() > 0) {
                JsonObject record = pkg.deepCopy();
                record.add("randomInspectionPartsDTOList", parts);
                records.add(record);
            }
        }
        JsonObject page = q.getAsJsonObject("page");
        int size = page.get("size").getAsInt();
        int from = Math.min(records.size(), (page.get("current").getAsInt() - 1) * size);
        JsonArray pageRows = new JsonArray();
        for (JsonObject record : records.subList(from, Math.min(records.size(), from + size))) {
            pageRows.add(record);
        }
        JsonObject model = new JsonObject();
        model.add("records", pageRows);
        return Reply.model(model);
    }

    /** {recordIds} → the records are handed over (takeState 1) and leave the hand-over list. */
    private static Reply take(Call c) {
        List<JsonObject> parts = records(c);
        for (JsonObject part : parts) {
            if (part.get("takeState").getAsInt() != 0) {
                throw new Fail("配件" + part.get("partsName").getAsString() + "已交接");
            }
        }
        for (JsonObject part : parts) {
            part.addProperty("takeState", 1);
        }
        return Reply.ok("交接成功");
    }

    /** The part rows of the body's recordIds; an unknown one fails. */
    private static List<JsonObject> records(Call c) {
        List<JsonObject> parts = new ArrayList<>();
        JsonElement ids = c.json.isJsonObject() ? c.json.getAsJsonObject().get("recordIds") : null;
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Fail("缺少参数recordIds");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject part = c.data().find("sampling_parts", "recordId", id.getAsBigDecimal());
            if (part == null) {
                throw new Fail("抽检记录不存在: " + id);
            }
            parts.add(part);
        }
        return parts;
    }

    /** Copies a sent part's result fields onto its row (found by packageDetailId). */
    private static JsonObject write(Call c, JsonObject sent) {
        JsonObject part = c.data().find("sampling_parts", "packageDetailId", sent.get("packageDetailId"));
        if (part == null) {
            throw new Fail("配件明细不存在: " + sent.get("packageDetailId"));
        }
        for (String f : RESULT) {
            if (sent.has(f)) {
                part.add(f, sent.get(f));
            }
        }
        return part;
    }

    private static long nextRecordId(Call c) {
        long max = 9000;
        for (JsonObject part : c.data().table("sampling_parts")) {
            if (part.has("recordId")) {
                max = Math.max(max, part.get("recordId").getAsLong());
            }
        }
        return max + 1;
    }

    /** Seed rows give inspectDaysAgo; a spot check stores inspectTime. */
    private static long inspectTime(JsonObject part) {
        if (part.has("inspectTime")) {
            return part.get("inspectTime").getAsLong();
        }
        return System.currentTimeMillis() - part.get("inspectDaysAgo").getAsLong() * DAY + 60000;
    }

    /** A copy of the part with imageUrls = the urls of the photos uploaded for its line. */
    private static JsonObject withImages(Call c, JsonObject part) {
        JsonObject copy = part.deepCopy();
        JsonArray urls = new JsonArray();
        for (JsonObject image : c.data().findAll("images", "bizId", part.get("packageDetailId"))) {
            urls.add(image.get("url"));
        }
        copy.add("imageUrls", urls);
        return copy;
    }

    private static JsonObject choices(Call c, String table) {
        JsonObject map = new JsonObject();
        for (JsonObject row : c.data().table(table)) {
            map.add(row.get("key").getAsString(), row.get("name"));
        }
        return map;
    }
}
