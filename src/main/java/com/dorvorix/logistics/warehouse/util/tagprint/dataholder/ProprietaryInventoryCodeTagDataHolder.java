/*
 * Plain bean for one self-coded inventory tag. Its five text fields each have a getter and a
 * setter, and the proprietary inventory code print task takes one holder per tag.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

/**
 * 自编码标签的数据。Setters store values unchecked, so unset strings stay null.
 */
public class ProprietaryInventoryCodeTagDataHolder {

    private String selfCoding;

    private String codeContent;

    private String partName;

    private String partCode;

    /**
     * partQuality is text, not a number, so any quantity or grade is stored exactly as the caller
     * formats it.
     */
    private String partQuality;

    public String getSelfCoding() {
        return selfCoding;
    }

    public void setSelfCoding(String selfCoding) {
        this.selfCoding = selfCoding;
    }

    public String getCodeContent() {
        return codeContent;
    }

    public void setCodeContent(String codeContent) {
        this.codeContent = codeContent;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getPartQuality() {
        return partQuality;
    }

    public void setPartQuality(String partQuality) {
        this.partQuality = partQuality;
    }
}
