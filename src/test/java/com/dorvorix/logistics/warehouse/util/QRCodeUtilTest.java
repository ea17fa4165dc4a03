/*
 * Checks QRCodeUtil's parsers in plain JUnit, with no Android runner. Ship codes are checked by
 * prefix, and return-goods codes in new, old and created forms. Server return codes fall back to
 * ship codes, and batch and collect-package codes are checked as well.
 */
package com.dorvorix.logistics.warehouse.util;

import static org.junit.Assert.assertEquals;

import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ServerREGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import org.junit.Test;

/** The code parsing every scanning job rests on. */
public class QRCodeUtilTest {

    /**
     * Type and ship code are compared only on success. The input itself is the assertion message,
     * so a failing case names its code.
     */
    private static void assertShip(String code, int status, int type, String shipCode) {
        ShipCodeDO result = QRCodeUtil.parseShipCode(code);
        assertEquals(code, status, result.getResultStatus());
        if (status == QRCodeUtil.RESULT_STATUS_SUCCESS) {
            assertEquals(code, type, result.getCodeType());
            assertEquals(code, shipCode, result.getShipCode());
        }
    }

    @Test
    public void shipCodesByPrefix() {
        assertShip("QPP02*123", QRCodeUtil.RESULT_STATUS_SUCCESS, QRCodeUtil.TYPE_OLD_SELF, "123");
        assertShip("QPP07*456", QRCodeUtil.RESULT_STATUS_SUCCESS, QRCodeUtil.TYPE_THIRD_PARTY, "456");
        assertShip("QPP102*789", QRCodeUtil.RESULT_STATUS_SUCCESS, QRCodeUtil.TYPE_NEW_SELF, "789");
        // Bar codes without QPP use the same prefixes: 0755501 drops 07 to give 55501, and 1029876
        // drops 102 to give 9876. Length matters for the 102 form, as seven characters match and
        // six do not.
        assertShip("0755501", QRCodeUtil.RESULT_STATUS_SUCCESS, QRCodeUtil.TYPE_THIRD_PARTY, "55501");
        assertShip("1029876", QRCodeUtil.RESULT_STATUS_SUCCESS, QRCodeUtil.TYPE_NEW_SELF, "9876");
        // a bar code too short for a new ship code, an unknown QPP code, other text, nothing
        assertShip("102987", QRCodeUtil.RESULT_STATUS_NOT_MATCH, 0, null);
        assertShip("QPP999*1", QRCodeUtil.RESULT_STATUS_NOT_MATCH, 0, null);
        assertShip("ABC", QRCodeUtil.RESULT_STATUS_NOT_MATCH, 0, null);
        // A lone newline counts as no input at all, not as a mismatch.
        assertShip("\n", QRCodeUtil.RESULT_STATUS_NULL, 0, null);
    }

    @Test
    public void returnGoodsCodes() {
        REGoodsCheckCodeDO newCode = QRCodeUtil.parseRegoodsCheckCode("QPP104*77");
        assertEquals(QRCodeUtil.CODE_TYPE_NEW_REGOODS, newCode.getCodeType());
        assertEquals("77", newCode.getRawContent());
        // Parsing the output of createREGoodsCheckCode gives CODE_TYPE_REGOODS and the content 88
        // back.
        REGoodsCheckCodeDO created = QRCodeUtil.parseRegoodsCheckCode(QRCodeUtil.createREGoodsCheckCode("88"));
        assertEquals(QRCodeUtil.CODE_TYPE_REGOODS, created.getCodeType());
        assertEquals("88", created.getRawContent());
        assertEquals("99", QRCodeUtil.parseRegoodsCheckCode("QPP05*99").getRawContent());
        // A new-form ship code is not accepted as a return-goods code.
        assertEquals(QRCodeUtil.RESULT_STATUS_NOT_MATCH, QRCodeUtil.parseRegoodsCheckCode("QPP102*1").getResultStatus());

        ServerREGoodsCheckCodeDO server = QRCodeUtil.parseServerREGoodsCheckCode("QPP202*5");
        assertEquals("5", server.getRawContent());
        // anything else is read as a ship code
        ServerREGoodsCheckCodeDO express = QRCodeUtil.parseServerREGoodsCheckCode("QPP02*6");
        assertEquals(QRCodeUtil.CODE_TYPE_EXPRESS, express.getCodeType());
        assertEquals("6", express.getRawContent());

        assertEquals("12", QRCodeUtil.parseREGoodsExpressBatchCode("F12").getRawContent());
        assertEquals("34", QRCodeUtil.parseREGoodsCollectPackageCode("RCP34").getRawContent());
        // Without the RCP prefix the collect-package parse fails.
        assertEquals(QRCodeUtil.RESULT_STATUS_NOT_MATCH, QRCodeUtil.parseREGoodsCollectPackageCode("X34").getResultStatus());
    }
}
