/*
 * Plain holder with no logic. Setters store values unchecked, so resultStatus and codeType read 0
 * and code and rawContent read null until a caller sets them.
 */
package com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do;

/**
 * 退货码的解析结果
 */
public class REGoodsCheckCodeDO {
    private int resultStatus;
    /**
     * Raw int: nothing here names or limits its values.
     */
    private int codeType;
    private String code;
    private String rawContent;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRawContent() {
        return rawContent;
    }

    public void setRawContent(String rawContent) {
        this.rawContent = rawContent;
    }
}
