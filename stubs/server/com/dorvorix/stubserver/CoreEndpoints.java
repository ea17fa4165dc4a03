/*
 * Endpoints of the stand-in warehouse server (see WarehouseServer) that every part of the app uses:
 * login (SpApiInfo.SP_LOGIN, LoginApi.Login), the app config (SP_GET_CONFIG) and image uploads
 * (UPLOAD_IMAGE, Api.UploadImage, UPLOAD_IMAGE_TO_ERP), plus reading a stored image back by its url.
 */
package com.dorvorix.stubserver;

import com.dorvorix.stubserver.WarehouseServer.Call;
import com.dorvorix.stubserver.WarehouseServer.Fail;
import com.dorvorix.stubserver.WarehouseServer.Reply;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class CoreEndpoints {

    private static final String IMAGES = "/upload/images/";

    static void register(WarehouseServer s) {
        s.open("/user/login", CoreEndpoints::login);
        s.on("/appConfig/queryAppConfig", CoreEndpoints::config);
        s.on("/upload/picture", CoreEndpoints::uploadPicture);
        s.on("/returnGoodsPurchase/uploadPartsImg", CoreEndpoints::uploadToErp);
        s.open(IMAGES + "*", CoreEndpoints::image);
    }

    /** {loginName, password[, pdaType]} → data = the user (as UserInfo.Data reads it), and a new session. */
    private static Reply login(Call c) {
        String loginName = c.need("loginName");
        JsonObject user = c.data().find("users", "loginName", loginName);
        if (user == null) {
            throw new Fail("账号不存在");
        }
        if (!user.get("password").getAsString().equals(c.param("password"))) {
            throw new Fail("账号或密码错误");
        }
        JsonObject data = user.deepCopy();
        data.remove("password");
        return Reply.data(data).session(c.server.openSession(user));
    }

    /** ?version=… → models = the switches for that version plus the global ones (actionScope 1). */
    private static Reply config(Call c) {
        String version = c.need("version");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : c.data().table("configs")) {
            if (row.get("actionScope").getAsInt() == 1 || version.equals(row.get("version").getAsString())) {
                rows.add(row);
            }
        }
        return Reply.models(rows);
    }

    /** {bizType, bizId, file: Base64} → data = {id, url, bizId, bizType} of the stored image. */
    private static Reply uploadPicture(Call c) {
        long bizId = c.needLong("bizId");
        long bizType = c.needLong("bizType");
        JsonObject image = store(c);
        image.addProperty("bizId", bizId);
        image.addProperty("bizType", bizType);
        return Reply.data(image);
    }

    /** {returnSupplierInbId, file: Base64} → model = the stored image's url. */
    private static Reply uploadToErp(Call c) {
        long inbId = c.needLong("returnSupplierInbId");
        JsonObject image = store(c);
        image.addProperty("returnSupplierInbId", inbId);
        return Reply.model(image.get("url").getAsString());
    }

    /** GET {url of a stored image} → its bytes. */
    private static Reply image(Call c) {
        String name = c.rest;
        String id = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        byte[] bytes = id.matches("\\d+") ? c.data().imageBytes(Long.parseLong(id)) : null;
        if (bytes == null) {
            Reply missing = Reply.fail("图片不存在: " + name);
            missing.httpStatus = 404;
            return missing;
        }
        return Reply.bytes(name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }

    /** Decodes the Base64 "file" (line breaks allowed), checks it is a JPEG or PNG, and adds it to table "images". */
    private static JsonObject store(Call c) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(c.need("file"));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片数据不是Base64");
        }
        String ext;
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            ext = ".jpg";
        } else if (bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            ext = ".png";
        } else {
            throw new Fail("上传的不是JPEG或PNG图片");
        }
        JsonObject image = c.data().insert("images", new JsonObject());
        long id = image.get("id").getAsLong();
        image.addProperty("url", c.server.url() + IMAGES + id + ext);
        c.data().putImageBytes(id, bytes);
        return image;
    }
}
