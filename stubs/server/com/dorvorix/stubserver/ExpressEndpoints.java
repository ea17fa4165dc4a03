/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) for shipping (E1-E5): the position scan and
 * the package, TTX, WD, collection and ferry ship calls of HZDeliveryApi; the waiting-to-ship counts and list
 * (SpApiInfo GET_WAIT_TO_EXPRESS_*); car and batch shipping and the electronic receipts (batchDelivery/*); and
 * the handover photos of shipped packages (express/*). Rows live in the seed tables express_positions (a
 * warehouse position = cityId), express_packages (shaped as HZReceiveGoodsOrderPackageEntity, plus codeType
 * 0 new self / 1 third party / 3 WD, ttxPackageNo, the offline order and the upload flag), express_collections
 * (CollectionInfoResultDO.Model), express_plates and express_batches.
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

final class ExpressEndpoints {

    static void register(WarehouseServer s) {
        s.on("/orderPackageDelivery/scanWarehousePositionCode/*", ExpressEndpoints::position);
        s.on("/deliveryOrderStatistics/queryDeliveryOrderStatisticsInfo", ExpressEndpoints::counts);
        s.on("/inbDelivery/scanPackageDeliveryCode", c -> scanPackage(c, 0));
        s.on("/orderPackageDelivery/scanPackageDeliveryCode", c -> scanPackage(c, 1));
        s.on("/logisticsPacked/queryTTXPackageId", ExpressEndpoints::ttx);
        s.on("/collectionPackage/scanCollectPackage", ExpressEndpoints::scanCollection);
        s.on("/inbDelivery/deliveryOrderPackage", ExpressEndpoints::ship);
        s.on("/orderPackageDelivery/deliveryOrderPackage", ExpressEndpoints::ship);
        s.on("/orderPackageDelivery/deliveryWDOrderPackage", ExpressEndpoints::ship);
        s.on("/collectionPackage/deliveryCollectionPackage", ExpressEndpoints::shipCollection);
        s.on("/inbDelivery/deliveryOfflineBdOrderPackage", ExpressEndpoints::shipFerry);
        s.on("/deliveryOrderStatistics/queryPreDeliveryPackageByCityId", ExpressEndpoints::waitingList);
        s.on("/deliveryOrderStatistics/queryDeliveryCodeInfoVo", ExpressEndpoints::quality);
        s.on("/batchDelivery/scanPlateNumber", ExpressEndpoints::plate);
        s.on("/batchDelivery/scanCityId", c -> editCities(c, true));
        s.on("/batchDelivery/deleteCityId", c -> editCities(c, false));
        s.on("/batchDelivery/generateBatchNo", ExpressEndpoints::generate);
        s.on("/batchDelivery/printBatchListByPlateId", ExpressEndpoints::receipts);
        s.on("/batchDelivery/printBatchListByBatchNo", ExpressEndpoints::receipt);
        s.on("/express/queryNoUploadListByPackageNo", ExpressEndpoints::notUploadedByPackage);
        s.on("/express/querySupplierNoUploadNum", ExpressEndpoints::notUploadedSuppliers);
        s.on("/express/queryAllOfflineCityName", ExpressEndpoints::offlineCities);
        s.on("/express/queryNoUploadExpressOrderList", ExpressEndpoints::notUploadedOfSupplier);
        s.on("/express/saveExpressPicture", ExpressEndpoints::savePictures);
    }

    /** GET …/scanWarehousePositionCode/{id} → data = the position {id, receivingPointName, city_name, type}. */
    private static Reply position(Call c) {
        return Reply.data(position(c, c.rest));
    }

    private static JsonObject position(Call c, String id) {
        JsonObject p = c.data().find("express_positions", "id", id);
        if (p == null) {
            throw new Fail("仓位" + id + "不存在");
        }
        return p;
    }

    /** Shippable as the app tells it: state 0 or 100, or 3 / 400 with isNeedTrans 1. */
    static boolean waiting(JsonObject p) {
        int state = p.get("deliveryState").getAsInt();
        boolean trans = p.has("isNeedTrans") && p.get("isNeedTrans").getAsInt() == 1;
        return state == 0 || state == 100 || (state == 3 || state == 400) && trans;
    }

    static int cityOf(JsonObject p) {
        return p.getAsJsonObject("orderMap").get("cityId").getAsInt();
    }

    /** Packages (and collections) of a position, waiting to ship or shipped. */
    private static List<JsonObject> at(Call c, long cityId, boolean waiting) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.data().table("express_packages")) {
            if (cityOf(p) == cityId && (waiting ? waiting(p) : p.get("deliveryState").getAsInt() == 2)) {
                rows.add(p);
            }
        }
        for (JsonObject col : c.data().findAll("express_collections", "cityId", cityId)) {
            if ((col.get("deliveryState").getAsInt() == 0) == waiting && col.get("mappingCollectionNo").getAsLong() != -1) {
                rows.add(col);
            }
        }
        return rows;
    }

    /** ?cityId → model{preDeliveryPackageNum, needDeliveryPackageNum, deliveredPackageNum} of that position. */
    private static Reply counts(Call c) {
        long cityId = c.needLong("cityId");
        JsonObject pos = position(c, "" + cityId);
        int pre = at(c, cityId, true).size();
        int done = at(c, cityId, false).size();
        JsonObject m = new JsonObject();
        m.addProperty("cityId", cityId);
        m.addProperty("cityName", pos.get("city_name").getAsString());
        m.addProperty("preDeliveryPackageNum", pre);
        m.addProperty("deliveredPackageNum", done);
        m.addProperty("needDeliveryPackageNum", pre + done);
        return Reply.model(m);
    }

    /** ?cityId → models = what waits to ship there {boxNo, cityName, receivePointName, collection, order, parts}. */
    private static Reply waitingList(Call c) {
        long cityId = c.needLong("cityId");
        JsonObject pos = position(c, "" + cityId);
        List<JsonObject> models = new ArrayList<>();
        for (JsonObject p : at(c, cityId, true)) {
            JsonObject m = new JsonObject();
            boolean collection = p.has("collectionNo");
            m.addProperty("collection", collection);
            m.addProperty("boxNo", (collection ? p.get("collectionNo") : p.get("packageNo")).getAsString());
            m.addProperty("cityName", pos.get("city_name").getAsString());
            m.addProperty("receivePointName", pos.get("receivingPointName").getAsString());
            if (!collection) {
                m.add("orderId", p.getAsJsonObject("orderMap").get("orderId"));
                m.add("orderNo", p.getAsJsonObject("orderMap").get("orderNo"));
                m.add("packageId", p.get("packageId"));
                m.add("packageType", p.get("packageType"));
                m.add("packageDetailPrintVos", p.has("parts") ? p.get("parts") : new JsonArray());
            }
            models.add(m);
        }
        return Reply.models(models);
    }

    /** POST {orderId, orderNo, packageId, packageType} → model{showNailBoxTag, showInspectionTag, showRandomInspectionTag}. */
    private static Reply quality(Call c) {
        JsonObject p = c.data().find("express_packages", "packageId", c.needLong("packageId"));
        if (p == null || !p.getAsJsonObject("orderMap").get("orderNo").getAsString().equals(c.param("orderNo"))) {
            throw new Fail("包裹" + c.param("packageId") + "不存在");
        }
        JsonObject m = new JsonObject();
        m.addProperty("showNailBoxTag", p.has("nailBox") && p.get("nailBox").getAsBoolean());
        m.addProperty("showRandomInspectionTag", p.has("randomInspection") && p.get("randomInspection").getAsBoolean());
        m.addProperty("showInspectionTag", m.get("showRandomInspectionTag").getAsBoolean());
        return Reply.model(m);
    }

    /** ?packageId&batchId → the package in both keys (the position screen reads data, the batch screen model). */
    private static Reply scanPackage(Call c, int codeType) {
        String id = c.need("packageId");
        JsonObject p = c.data().find("express_packages", "packageId", id);
        if (p == null || p.get("codeType").getAsInt() != codeType) {
            throw new Fail("发货码" + id + "不存在");
        }
        long batchId = c.param("batchId") == null ? 0 : c.needLong("batchId");
        if (batchId > 0) {
            requireBatchCity(c, batchId, cityOf(p));
        }
        Reply r = Reply.data(p);
        r.model = p;
        return r;
    }

    /** ?packageNo=BTL… → model = the package's ship code (its packageId) as text. */
    private static Reply ttx(Call c) {
        JsonObject p = c.data().find("express_packages", "ttxPackageNo", c.need("packageNo"));
        if (p == null) {
            throw new Fail("TTX包裹" + c.need("packageNo") + "不存在");
        }
        return Reply.model(p.get("packageId").getAsString());
    }

    /** ?collectionNo&batchId → model = the collection. */
    private static Reply scanCollection(Call c) {
        JsonObject col = c.data().find("express_collections", "collectionNo", c.need("collectionNo"));
        if (col == null) {
            throw new Fail("集包码" + c.need("collectionNo") + "不存在");
        }
        long batchId = c.param("batchId") == null ? 0 : c.needLong("batchId");
        if (batchId > 0) {
            requireBatchCity(c, batchId, col.get("cityId").getAsLong());
        }
        return Reply.model(col);
    }

    /** Marks a package shipped with the express details; refuses one not waiting to ship. */
    private static void shipOne(Call c, JsonObject p, JsonObject express, long batchId) {
        if (!waiting(p)) {
            throw new Fail("包裹" + p.get("packageNo").getAsString() + "不是待发货状态");
        }
        p.addProperty("deliveryState", 2);
        p.addProperty("deliveryTime", System.currentTimeMillis());
        p.addProperty("batchId", batchId);
        p.add("deliveryExpress", express == null ? new JsonObject() : express.deepCopy());
        p.addProperty("deliveryBy", c.user.get("userName").getAsString());
    }

    private static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /**
     * POST HZExpressGoodsConfirmExpress {batchId, orderPackageDeliveryVo[{packageId | packageNo (WD), cityId}],
     * deliveryExpressDTO{companyName, expressNo, contactPhone, memo}, returnPartsVoList} → ships each package.
     */
    private static Reply ship(Call c) {
        JsonObject body = obj(c.json);
        if (body == null || !body.has("orderPackageDeliveryVo")) {
            throw new Fail("缺少参数orderPackageDeliveryVo");
        }
        JsonObject express = obj(body.get("deliveryExpressDTO"));
        long batchId = body.has("batchId") ? body.get("batchId").getAsLong() : 0;
        boolean wd = c.path.endsWith("WDOrderPackage");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("orderPackageDeliveryVo")) {
            JsonObject vo = e.getAsJsonObject();
            JsonObject p = wd ? c.data().find("express_packages", "packageNo", vo.get("packageNo").getAsString())
                    : c.data().find("express_packages", "packageId", vo.get("packageId").getAsLong());
            if (p == null || wd && p.get("codeType").getAsInt() != 3) {
                throw new Fail("包裹" + (wd ? vo.get("packageNo").getAsString() : vo.get("packageId").getAsString()) + "不存在");
            }
            if (wd && vo.get("cityId").getAsLong() != cityOf(p)) {
                throw new Fail("WD单" + p.get("packageNo").getAsString() + "不属于该仓位");
            }
            found.add(p);
        }
        for (JsonObject p : found) {
            shipOne(c, p, express, batchId);
        }
        return Reply.ok("发货成功");
    }

    /** POST ConfirmExpressCollectPackage {batchId, collectionPackageId, deliveryExpressDTO} → ships the collection. */
    private static Reply shipCollection(Call c) {
        JsonObject col = c.data().find("express_collections", "id", c.needLong("collectionPackageId"));
        if (col == null) {
            throw new Fail("集包不存在");
        }
        if (col.get("deliveryState").getAsInt() != 0) {
            throw new Fail("集包" + col.get("collectionNo").getAsString() + "已发货");
        }
        col.addProperty("deliveryState", 2);
        col.addProperty("batchId", c.param("batchId") == null ? 0 : c.needLong("batchId"));
        col.add("deliveryExpress", obj(c.json).get("deliveryExpressDTO"));
        return Reply.ok("发货成功");
    }

    /** POST {"packageIds":[…]} → ships ferry (offline BD) packages. */
    private static Reply shipFerry(Call c) {
        JsonArray ids = obj(c.json) == null ? null : obj(c.json).getAsJsonArray("packageIds");
        if (ids == null || ids.size() == 0) {
            throw new Fail("缺少参数packageIds");
        }
        for (JsonElement id : ids) {
            JsonObject p = c.data().find("express_packages", "packageId", id.getAsLong());
            if (p == null || !p.has("bdOfflineOrder") || !p.get("bdOfflineOrder").getAsBoolean()) {
                throw new Fail("摆渡包裹" + id + "不存在");
            }
            shipOne(c, p, null, 0);
        }
        return Reply.ok("发货成功");
    }

    /** A batch scan must be for a city already added to the open batch. */
    private static void requireBatchCity(Call c, long batchId, long cityId) {
        JsonObject batch = batch(c, batchId);
        if (batch.get("batchStatus").getAsInt() != 0) {
            throw new Fail("批次已发车");
        }
        for (JsonElement city : batch.getAsJsonArray("cityIds")) {
            if (city.getAsLong() == cityId) {
                return;
            }
        }
        throw new Fail("包裹的仓位" + cityId + "不在本批次中，请先扫描仓位码");
    }

    private static JsonObject batch(Call c, long batchId) {
        JsonObject batch = c.data().find("express_batches", "id", batchId);
        if (batch == null) {
            throw new Fail("批次" + batchId + "不存在");
        }
        return batch;
    }

    /** LocationInfoWithPlateResultDO.Model of a batch: its cities with the packages shipped in it, and their totals. */
    private static JsonObject batchModel(Call c, JsonObject batch) {
        JsonObject m = new JsonObject();
        long batchId = batch.get("id").getAsLong();
        m.addProperty("batchId", batchId);
        for (String f : new String[]{"batchNo", "batchStatus", "plateNumber", "driverName", "printTime"}) {
            m.add(f, batch.get(f));
        }
        JsonArray cities = new JsonArray();
        int total = 0;
        for (JsonElement id : batch.getAsJsonArray("cityIds")) {
            int n = 0;
            for (String table : new String[]{"express_packages", "express_collections"}) {
                for (JsonObject p : c.data().findAll(table, "batchId", batchId)) {
                    long city = table.equals("express_packages") ? cityOf(p) : p.get("cityId").getAsLong();
                    n += city == id.getAsLong() && p.get("deliveryState").getAsInt() == 2 ? 1 : 0;
                }
            }
            JsonObject city = new JsonObject();
            city.add("cityId", id);
            city.add("cityName", position(c, id.getAsString()).get("city_name"));
            city.addProperty("packageNumber", n);
            cities.add(city);
            total += n;
        }
        m.add("batchCityList", cities);
        m.addProperty("cityNumber", cities.size());
        m.addProperty("packageNumber", total);
        return m;
    }

    /** ?plateId (the plate code without its "v") → model = the plate's open batch, a new one when it has none. */
    private static Reply plate(Call c) {
        JsonObject plate = c.data().find("express_plates", "plateId", c.need("plateId"));
        if (plate == null) {
            throw new Fail("车牌码v" + c.need("plateId") + "不存在");
        }
        for (JsonObject b : c.data().findAll("express_batches", "plateId", plate.get("plateId").getAsLong())) {
            if (b.get("batchStatus").getAsInt() == 0) {
                return Reply.model(batchModel(c, b));
            }
        }
        JsonObject b = new JsonObject();
        b.add("plateId", plate.get("plateId"));
        b.add("plateNumber", plate.get("plateNumber"));
        b.add("driverName", plate.get("driverName"));
        b.addProperty("batchStatus", 0);
        b.add("cityIds", new JsonArray());
        return Reply.model(batchModel(c, c.data().insert("express_batches", b)));
    }

    /** ?cityId&batchId → adds the position to (or takes one without packages off) the open batch; model = the batch. */
    private static Reply editCities(Call c, boolean add) {
        JsonObject batch = batch(c, c.needLong("batchId"));
        String cityId = c.need("cityId");
        position(c, cityId);
        if (batch.get("batchStatus").getAsInt() != 0) {
            throw new Fail("批次已发车");
        }
        JsonArray ids = batch.getAsJsonArray("cityIds");
        int at = -1;
        for (int i = 0; i < ids.size(); i++) {
            at = ids.get(i).getAsString().equals(cityId) ? i : at;
        }
        if (add && at >= 0) {
            throw new Fail("仓位" + cityId + "已在本批次中");
        } else if (add) {
            ids.add(Long.parseLong(cityId));
        } else if (at < 0) {
            throw new Fail("仓位" + cityId + "不在本批次中");
        } else {
            for (JsonElement city : batchModel(c, batch).getAsJsonArray("batchCityList")) {
                if (city.getAsJsonObject().get("cityId").getAsString().equals(cityId) && city.getAsJsonObject().get("packageNumber").getAsInt() > 0) {
                    throw new Fail("仓位" + cityId + "已有发货包裹，不能删除");
                }
            }
            ids.remove(at);
        }
        return Reply.model(batchModel(c, batch));
    }

    /** ?batchId → closes the batch with its number (20yyMMdd + id) and print time; model = the batch. */
    private static Reply generate(Call c) {
        JsonObject batch = batch(c, c.needLong("batchId"));
        if (batch.get("batchStatus").getAsInt() != 0) {
            throw new Fail("批次已发车");
        }
        if (batchModel(c, batch).get("packageNumber").getAsInt() == 0) {
            throw new Fail("批次中没有已发货的包裹");
        }
        java.util.Date now = new java.util.Date();
        batch.addProperty("batchStatus", 1);
        batch.addProperty("batchNo", new java.text.SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", batch.get("id").getAsLong()));
        batch.addProperty("printTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        return Reply.model(batchModel(c, batch));
    }

    /** ?plateId → model = the plate's batches, newest first. */
    private static Reply receipts(Call c) {
        List<JsonObject> rows = c.data().findAll("express_batches", "plateId", c.need("plateId"));
        if (c.data().find("express_plates", "plateId", c.need("plateId")) == null) {
            throw new Fail("车牌码v" + c.need("plateId") + "不存在");
        }
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            list.add(batchModel(c, rows.get(i)));
        }
        return Reply.model(list);
    }

    /** ?batchNo → model = that batch. */
    private static Reply receipt(Call c) {
        JsonObject batch = c.data().find("express_batches", "batchNo", c.need("batchNo"));
        if (batch == null) {
            throw new Fail("批次" + c.need("batchNo") + "不存在");
        }
        return Reply.model(batchModel(c, batch));
    }

    /** A "yyyy-MM-dd HH:mm:ss" bound in ms; none → the given default. */
    private static long time(Call c, String name, long none) {
        String v = c.param(name);
        try {
            return v == null ? none : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v).getTime();
        } catch (java.text.ParseException e) {
            throw new Fail("时间格式错误: " + v);
        }
    }

    /**
     * Offline-order packages of a supplier still without handover photos: the shipped ones (state 2) whose
     * delivery time is in [beginTime, endTime], and with allShown also those waiting to ship (state 100).
     * Each as AlreadyExpressedOrderResultDO.Model.
     */
    private static List<JsonObject> notUploaded(Call c, long supplierId, boolean allShown, long cityId) {
        long begin = time(c, "beginTime", Long.MIN_VALUE);
        long end = time(c, "endTime", Long.MAX_VALUE);
        List<JsonObject> models = new ArrayList<>();
        for (JsonObject p : c.data().findAll("express_packages", "supplierId", supplierId)) {
            int state = p.get("deliveryState").getAsInt();
            long at = p.has("deliveryTime") ? p.get("deliveryTime").getAsLong() : 0;
            boolean shown = state == 2 && at >= begin && at <= end || allShown && state == 100;
            if (!shown || !p.has("offlineOrderId") || p.get("pictureUploaded").getAsBoolean() || cityId > 0 && cityOf(p) != cityId) {
                continue;
            }
            JsonObject m = new JsonObject();
            for (String f : new String[]{"offlineOrderId", "offlineOrderNo", "packageNo", "packageId", "deliveryState"}) {
                m.add(f, p.get(f));
            }
            m.add("supplierName", p.get("supplier"));
            m.add("cityName", p.getAsJsonObject("orderMap").get("cityName"));
            JsonObject org = p.getAsJsonObject("orderMap").getAsJsonObject("server");
            m.add("orgName", org == null ? null : org.get("orgName"));
            m.addProperty("receiveTime", at);
            models.add(m);
        }
        return models;
    }

    /** POST {beginTime, endTime, packageNo} → model = the not-uploaded packages of that package's supplier. */
    private static Reply notUploadedByPackage(Call c) {
        String no = c.need("packageNo");
        JsonObject p = c.data().find("express_packages", "packageNo", no);
        if (p == null) {
            throw new Fail("未找到包裹" + no);
        }
        return Reply.model(notUploaded(c, p.get("supplierId").getAsLong(), true, 0));
    }

    /** GET → model = [{supplierId, supplierName, num}] of suppliers with shipped packages still without photos. */
    private static Reply notUploadedSuppliers(Call c) {
        List<JsonObject> suppliers = new ArrayList<>();
        for (JsonObject p : c.data().table("express_packages")) {
            if (c.data().findAll("express_packages", "supplierId", p.get("supplierId").getAsLong()).get(0) != p) {
                continue;
            }
            int num = notUploaded(c, p.get("supplierId").getAsLong(), false, 0).size();
            if (num > 0) {
                JsonObject m = new JsonObject();
                m.add("supplierId", p.get("supplierId"));
                m.add("supplierName", p.get("supplier"));
                m.addProperty("num", num);
                suppliers.add(m);
            }
        }
        return Reply.model(suppliers);
    }

    /** GET → model = [{cityId, cityName}] of the positions. */
    private static Reply offlineCities(Call c) {
        List<JsonObject> cities = new ArrayList<>();
        for (JsonObject pos : c.data().table("express_positions")) {
            JsonObject m = new JsonObject();
            m.add("cityId", pos.get("id"));
            m.add("cityName", pos.get("city_name"));
            cities.add(m);
        }
        return Reply.model(cities);
    }

    /** POST {beginTime, endTime, cityId?, supplierId} → model = the supplier's shipped packages without photos. */
    private static Reply notUploadedOfSupplier(Call c) {
        long cityId = c.param("cityId") == null ? 0 : c.needLong("cityId");
        return Reply.model(notUploaded(c, c.needLong("supplierId"), false, cityId));
    }

    /** POST {offlinePackageVos[{packageId, packageNo, offlineOrderId, offlineOrderNo}], logisticsCheckPicIds[]} → marks them uploaded. */
    private static Reply savePictures(Call c) {
        JsonObject body = obj(c.json);
        JsonArray pics = body == null ? null : body.getAsJsonArray("logisticsCheckPicIds");
        JsonArray vos = body == null ? null : body.getAsJsonArray("offlinePackageVos");
        if (pics == null || pics.size() == 0 || vos == null || vos.size() == 0) {
            throw new Fail("请选择包裹并上传图片");
        }
        for (JsonElement id : pics) {
            if (c.data().find("images", "id", id.getAsLong()) == null) {
                throw new Fail("图片" + id + "不存在");
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : vos) {
            JsonObject vo = e.getAsJsonObject();
            JsonObject p = c.data().find("express_packages", "packageId", vo.get("packageId").getAsLong());
            if (p == null || !p.get("packageNo").getAsString().equals(vo.get("packageNo").getAsString())
                    || !p.get("offlineOrderNo").getAsString().equals(vo.get("offlineOrderNo").getAsString())) {
                throw new Fail("包裹" + vo.get("packageNo") + "不存在");
            }
            if (p.get("deliveryState").getAsInt() != 2) {
                throw new Fail("包裹" + p.get("packageNo").getAsString() + "未发货");
            }
            found.add(p);
        }
        for (JsonObject p : found) {
            p.addProperty("pictureUploaded", true);
            p.add("logisticsCheckPicIds", pics.deepCopy());
        }
        return Reply.ok("上传成功");
    }
}
