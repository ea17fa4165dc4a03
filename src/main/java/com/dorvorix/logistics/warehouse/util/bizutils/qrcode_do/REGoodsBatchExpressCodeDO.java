/*
 * Plain holder with no logic. Setters store values unchecked, so resultStatus reads 0 and
 * batchCode and rawContent read null until a caller sets them.
 */
package com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do;

/**
 * 退货批次发货码的解析结果
 */
public class REGoodsBatchExpressCodeDO {
    /**
     * Raw int: nothing here names or limits its values.
     */
    private int resultStatus;
    private String batchCode;
    private String rawContent;

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getRawContent() {
        return rawContent;
    }

    public void setRawContent(String rawContent) {
        this.rawContent = rawContent;
    }
}
