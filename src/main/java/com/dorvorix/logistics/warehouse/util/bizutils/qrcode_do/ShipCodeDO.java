/*
 * Plain holder with no logic. Setters store values unchecked, so resultStatus and codeType read 0
 * and shipCode reads null until a caller sets them.
 */
package com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do;

/**
 * 发货码的解析结果
 */
public class ShipCodeDO {
    private int resultStatus;
    /**
     * Raw int: nothing here names or limits its values.
     */
    private int codeType;
    private String shipCode;

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }
}
