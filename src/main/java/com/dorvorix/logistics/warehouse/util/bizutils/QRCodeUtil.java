/*
 * Sorts scanned code strings by their text prefix and strips the prefix off. Each parse method
 * returns a fresh result object and sets resultStatus to success, null input or no match; when it
 * matches, it also sets the code type and the raw content that follows the prefix. The validate
 * methods are plain boolean prefix checks. All methods share isEmpty for the null-input case, and
 * parseServerREGoodsCheckCode falls back to parseShipCode for codes that are not service-center
 * codes.
 */
package com.dorvorix.logistics.warehouse.util.bizutils;

import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsBatchExpressCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCollectPackageCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ServerREGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

/**
 * 二维码解析工具
 */
public class QRCodeUtil {

  /**
   * 普通二维码前缀
   */
  public static final String CODE_PREFIX = "QPP";
  /**
   * The parsers cut prefixes ending in '*' by fixed offsets equal to their length: 7 for the
   * "QPP1xx*" and "QPP2xx*" forms and 6 for the "QPP0x*" forms. A prefix that changes length needs
   * its substring offset changed too.
   */
  public static final String CODE_PREFIX_EXPRESS_NEW_SELF = "QPP102*";
  public static final String CODE_PREFIX_EXPRESS_THIRD_PARTY = "QPP07*";
  public static final String CODE_PREFIX_EXPRESS_OLD_SELF = "QPP02*";
  public static final String CODE_PREFIX_PLATE = "v";
  public static final String CODE_PREFIX_PACKAGE_THIRD_PARTY = "QPP04*";
  public static final String CODE_PREFIX_OLD_REGOODS = "QPP05*";
  public static final String CODE_PREFIX_REGOODS = "QPP103*";
  public static final String CODE_PREFIX_NEW_REGOODS = "QPP104*";
  public static final String CODE_PREFIX_SERVER_REGOODS = "QPP201*";
  public static final String CODE_PREFIX_SERVER_RETURN_GOODS = "QPP202*";
  public static final String CODE_PREFIX_SERVER_EXCHANGE_GOODS = "QPP203*";
  public static final String CODE_PREFIX_WMS_PACKAGE = "QPP401*";
  public static final String CODE_PREFIX_REGOODS_COLLECT_PACKAGE_NO = "RCP";

  /**
   * 微信订单号开头
   */
  public static final String CODE_PREFIX_OFFLINE_ORDER = "TDO";
  /**
   * 批次号 出入库单号开头
   */
  public static final String CODE_PREFIX_OUTSTORE_OR_INSTORE_BATCH_NO = "TS";
  /**
   * 采购入库单号开头
   */
  public static final String CODE_PREFIX_PURCHASE_INSTORE_CODE = "RS";
  /**
   * 微信下单条形码开头
   */
  public static final String CODE_PREFIX_TTX_PACKAE = "BTL";

  /**
   * 快递单号条形码前缀 新面单、第三方面单
   */
  public static final String BAR_CODE_PREFIX_EXPRESS_NEW_SELF = "102";
  public static final String BAR_CODE_PREFIX_EXPRESS_THIRD_PARTY = "07";

  /**
   * 回货批量做快递二维码前缀
   */
  public static final String BAR_CODE_PREFIX_BATCH_REGOODS_EXPRESS = "F";

  /**
   * 快递单类型
   */
  public final static int CODE_TYPE_EXPRESS = 1;
  /**
   * 回货二维码
   */
  public static final int CODE_TYPE_REGOODS = 0;
  /**
   * In parseRegoodsCheckCode, 11 and 12 mark the old and new return-goods forms, and
   * CODE_TYPE_REGOODS (0) marks the plain form. Several code-type constants share values (1, 2 and
   * 3 each appear twice), so a code type is only meaningful together with the parser that set it.
   */
  public static final int CODE_TYPE_OLD_REGOODS = 11;
  public static final int CODE_TYPE_NEW_REGOODS = 12;
  /**
   * 回货做快递批量单
   */
  public static final int CODE_TYPE_REGOODS_EXPRESS_BATCH = 2;
  /**
   * 服务中心快递单 标签省略
   */
  public static final int CODE_TYPE_SERVER = 2;
  /**
   * 服务中心退货 收集包裏标簽
   */
  public static final int CODE_TYPE_SERVER_RETURN_GOODS_COLLECT_PACKAGE = 3;
  /**
   * 供应商二维码
   */
  public final static int CODE_TYPE_SUPPLIER = 3;
  /**
   * 仓库二维码标签
   */
  public static final int CODE_TYPE_WAREHOUSE = 1;
  public static final int CODE_TYPE_WMS = 4;
  /**
   * 新面单
   */
  public static final int TYPE_NEW_SELF = 0;
  /**
   * 第三方面单
   */
  public static final int TYPE_THIRD_PARTY = 1;
  /**
   * 老面单
   */
  public static final int TYPE_OLD_SELF = 2;
  /**
   * 微信订单号订单号
   */
  public static final int TYPE_WD_ORDER = 3;

  /**
   * result_status 成功
   */
  public static final int RESULT_STATUS_SUCCESS = 0;
  /**
   * 输入为空
   */
  public static final int RESULT_STATUS_NULL = 1;
  /**
   * 不匹配
   */
  public static final int RESULT_STATUS_NOT_MATCH = 2;


  //解析快递单号
  public static ShipCodeDO parseShipCode(String code) {
    // Never returns null; callers read resultStatus before the other fields.
    ShipCodeDO shipCodeDO = new ShipCodeDO();
    // Empty means null, "", or a string that is exactly one newline.
    if (isEmpty(code)) {
      shipCodeDO.setResultStatus(RESULT_STATUS_NULL);
    } else if (code.startsWith(CODE_PREFIX)) {
      // Once a code starts with "QPP", it can only match one of these three express prefixes; it
      // never falls through to the bare-barcode branches below. For example, "QPP02*AB12" gives
      // "AB12" as an old-self code.
      if (code.startsWith(CODE_PREFIX_EXPRESS_OLD_SELF)) {  //老面单前缀
        shipCodeDO.setShipCode(code.substring(6));
        shipCodeDO.setCodeType(TYPE_OLD_SELF);
        shipCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
      } else if (code.startsWith(CODE_PREFIX_EXPRESS_THIRD_PARTY)) {
        shipCodeDO.setShipCode(code.substring(6));
        shipCodeDO.setCodeType(TYPE_THIRD_PARTY);
        shipCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
      } else if (code.startsWith(CODE_PREFIX_EXPRESS_NEW_SELF)) {
        // "QPP102*9876" yields ship code "9876".
        shipCodeDO.setShipCode(code.substring(7));
        shipCodeDO.setCodeType(TYPE_NEW_SELF);
        shipCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
      } else {
        shipCodeDO.setResultStatus(RESULT_STATUS_NOT_MATCH);
      }
    } else if (code.startsWith(BAR_CODE_PREFIX_EXPRESS_THIRD_PARTY)) {
      shipCodeDO.setShipCode(code.substring(2));
      shipCodeDO.setCodeType(TYPE_THIRD_PARTY);
      shipCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
    } else if (code.startsWith(BAR_CODE_PREFIX_EXPRESS_NEW_SELF) && code.length() >= 7) {
      shipCodeDO.setShipCode(code.substring(3));
      shipCodeDO.setCodeType(TYPE_NEW_SELF);
      shipCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
    } else {
      shipCodeDO.setResultStatus(RESULT_STATUS_NOT_MATCH);
    }
    return shipCodeDO;
  }

  /**
   * Only the prefix is checked, so "BTL" alone returns true; the other validate methods behave the
   * same way with their own prefixes.
   */
  public static boolean validateTTXPackageCode(String code) {
    boolean result = false;
    if (!isEmpty(code) && code.startsWith(CODE_PREFIX_TTX_PACKAE)) {
      result = true;
    }
    return result;
  }

  public static boolean validateOutStoreOrInStoreBatchNo(String code) {
    boolean result = false;
    if (!isEmpty(code) && code.startsWith(CODE_PREFIX_OUTSTORE_OR_INSTORE_BATCH_NO)) {
      result = true;
    }
    return result;
  }

  public static boolean validatePurchaseInstoreCode(String code) {
    boolean result = false;
    if (!isEmpty(code) && code.startsWith(CODE_PREFIX_PURCHASE_INSTORE_CODE)) {
      result = true;
    }
    return result;
  }

  public static boolean validateOfflineOrderCode(String code) {
    boolean result = false;
    if (!isEmpty(code) && code.startsWith(CODE_PREFIX_OFFLINE_ORDER)) {
      result = true;
    }
    return result;
  }

  public static String createREGoodsCheckCode(String content) {
    // The result parses back through parseRegoodsCheckCode to the original content with
    // CODE_TYPE_REGOODS. For example, "abc" becomes "QPP103*abc" and then "abc" again.
    return content == null ? null : CODE_PREFIX_REGOODS + content;
  }

  public static ServerREGoodsCheckCodeDO parseServerREGoodsCheckCode(String code) {
    ServerREGoodsCheckCodeDO checkCodeDO = new ServerREGoodsCheckCodeDO();
    if (isEmpty(code)) {
      checkCodeDO.setResultStatus(RESULT_STATUS_NULL);
    } else if (code.startsWith(CODE_PREFIX_SERVER_REGOODS) || code.startsWith(CODE_PREFIX_SERVER_RETURN_GOODS) || code.startsWith(CODE_PREFIX_SERVER_EXCHANGE_GOODS)) {
      checkCodeDO.setCode(code);
      checkCodeDO.setRawContent(code.substring(7));
      checkCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
      checkCodeDO.setCodeType(0);
    } else {
      // For any other code, the status and raw content come from the ship-code parse, and the code
      // type is set to CODE_TYPE_EXPRESS even when that parse reports NOT_MATCH.
      ShipCodeDO shipCodeDO = parseShipCode(code);
      if (shipCodeDO != null) {
        checkCodeDO.setCodeType(CODE_TYPE_EXPRESS);
        checkCodeDO.setCode(code);
        checkCodeDO.setResultStatus(shipCodeDO.getResultStatus());
        checkCodeDO.setRawContent(shipCodeDO.getShipCode());
      } else {
        checkCodeDO.setResultStatus(RESULT_STATUS_NULL);
      }
    }
    return checkCodeDO;
  }

  public static REGoodsCheckCodeDO parseRegoodsCheckCode(String code) {
    REGoodsCheckCodeDO checkCodeDO = new REGoodsCheckCodeDO();
    if (isEmpty(code)) {
      checkCodeDO.setResultStatus(RESULT_STATUS_NULL);
    } else if (code.startsWith(CODE_PREFIX_NEW_REGOODS)) {
      checkCodeDO.setCode(code);
      checkCodeDO.setRawContent(code.substring(7));
      checkCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
      checkCodeDO.setCodeType(CODE_TYPE_NEW_REGOODS);
    } else if (code.startsWith(CODE_PREFIX_REGOODS)) {
      checkCodeDO.setCode(code);
      checkCodeDO.setRawContent(code.substring(7));
      checkCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
      checkCodeDO.setCodeType(CODE_TYPE_REGOODS);
    } else if (code.startsWith(CODE_PREFIX_OLD_REGOODS)) {
      checkCodeDO.setCode(code);
      checkCodeDO.setRawContent(code.substring(6));
      checkCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
      checkCodeDO.setCodeType(CODE_TYPE_OLD_REGOODS);
    } else {
      checkCodeDO.setResultStatus(RESULT_STATUS_NOT_MATCH);
    }
    return checkCodeDO;
  }

  public static REGoodsBatchExpressCodeDO parseREGoodsExpressBatchCode(String code) {
    REGoodsBatchExpressCodeDO expressCodeDO = new REGoodsBatchExpressCodeDO();
    if (isEmpty(code)) {
      expressCodeDO.setResultStatus(RESULT_STATUS_NULL);
    } else if (code.startsWith(BAR_CODE_PREFIX_BATCH_REGOODS_EXPRESS)) {
      expressCodeDO.setBatchCode(code);
      expressCodeDO.setRawContent(code.substring(BAR_CODE_PREFIX_BATCH_REGOODS_EXPRESS.length()));
      expressCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
    } else {
      expressCodeDO.setResultStatus(RESULT_STATUS_NOT_MATCH);
    }
    return expressCodeDO;
  }

  public static REGoodsCollectPackageCodeDO parseREGoodsCollectPackageCode(String code) {
    REGoodsCollectPackageCodeDO packageCodeDO = new REGoodsCollectPackageCodeDO();
    if (isEmpty(code)) {
      packageCodeDO.setResultStatus(RESULT_STATUS_NULL);
    } else if (code.startsWith(CODE_PREFIX_REGOODS_COLLECT_PACKAGE_NO)) {
      packageCodeDO.setCodeType(CODE_TYPE_SERVER_RETURN_GOODS_COLLECT_PACKAGE);
      packageCodeDO.setCode(code);
      packageCodeDO.setRawContent(code.substring(CODE_PREFIX_REGOODS_COLLECT_PACKAGE_NO.length()));
      packageCodeDO.setResultStatus(RESULT_STATUS_SUCCESS);
    } else {
      packageCodeDO.setResultStatus(RESULT_STATUS_NOT_MATCH);
    }
    return packageCodeDO;
  }

  public static boolean isEmpty(String code) {
    // Only a lone "\n" counts as empty. Strings such as " " or "\r\n" are not empty, and a code
    // with a trailing newline keeps it in its parsed content.
    return code == null || code.length() <= 0 || "\n".equals(code);
  }
}
