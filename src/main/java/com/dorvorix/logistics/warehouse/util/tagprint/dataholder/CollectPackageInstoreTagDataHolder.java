/*
 * Holds the six text fields of one collect-package in-store tag as a plain bean. The
 * collect-package print task hands each instance to the tag printer, one tag per holder.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

/**
 * 集包入库码标签的数据。Setters store values unchecked, so unset strings stay null.
 */
public class CollectPackageInstoreTagDataHolder {

    private String warehouse;

    private String location;

    private String type;

    private String dispatcher;

    private String mobile;

    /**
     * code is stored as given, with no length or format check here, so any rule on what the
     * printer can encode belongs to the caller.
     */
    private String code;

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(String dispatcher) {
        this.dispatcher = dispatcher;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
