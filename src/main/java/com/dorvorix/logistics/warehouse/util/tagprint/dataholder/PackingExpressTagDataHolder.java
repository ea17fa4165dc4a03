/*
 * Mutable bean carrying the values a packing express tag is printed from. These are routing names,
 * the bar code content, order and package numbers, a parts count, receiver and dispatcher contact
 * details, and boolean flags for OQC, inspection, nail box, no-problem, offline order and rocket
 * tag. Every getter and setter reads or writes its field directly with no checks. Null or empty
 * strings pass through unchanged, and unset numbers and flags read as 0 and false.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

public class PackingExpressTagDataHolder {

    /**
     * This single warehouse name is kept apart from firstWarehouseName and lastWarehouseName, and
     * no code here derives any of them from the others.
     */
    private String wareHouseName;

    /**
     * City name, stored independently of firstCityName and lastCityName; setting one leaves the
     * others unchanged.
     */
    private String cityName;

    /**
     * 是否在系统中显示火箭标签，默认为false
     */
    private boolean showRocketTag = false;

    /**
     * The first and last fields form pairs that the setters fill one at a time, so either end may
     * be set in any order or left null.
     */
    private String firstWarehouseName;

    private String lastWarehouseName;

    /**
     * City ids are stored as Strings rather than numbers, so any leading zeros or non-digit
     * characters are kept exactly as given.
     */
    private String firstCityId;

    private String lastCityId;

    private String firstCityName;

    private String lastCityName;

    /**
     * This is a primitive int, so an unset city type reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int cityType;

    private String receivePointName;

    private String carrierCustName;

    /**
     * Free text with no fixed set of allowed values enforced here.
     */
    private String dispatchMethod;

    /**
     * 条形码内容
     */
    private String barCodeContent;

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 包裹编号
     */
    private String packageNo;

    /**
     * 配件数量
     */
    private int partsNum;

    /**
     * 收货人
     */
    private String receiverName;

    /**
     * 收货电话
     */
    private String customerPhone;

    /**
     * 收货地址
     */
    private String receiveAddress;

    /**
     * 客户简称
     */
    private String customerName;

    /**
     * 是否是质检标签
     */
    private boolean isOQC;

    /**
     * 抽检标签
     */
    private boolean isInspection;

    /**
     * 是否为钉盒标签
     */
    private boolean isNailBox;

    /**
     * 是不是没有问题标标签
     */
    private boolean isNoProblemTag;

    /**
     * 派送员名称
     */
    private String dispatcherName;

    /**
     * 派送员联系方式
     */
    private String dispatcherPhone;

    /**
     * 物流管护联系人
     */
    private String contectPerson;

    /**
     * 线下订单
     */
    private boolean isOfflineOrder;

    public String getWareHouseName() {
        return wareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        this.wareHouseName = wareHouseName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFirstWarehouseName() {
        return firstWarehouseName;
    }

    public void setFirstWarehouseName(String firstWarehouseName) {
        this.firstWarehouseName = firstWarehouseName;
    }

    public String getLastWarehouseName() {
        return lastWarehouseName;
    }

    public void setLastWarehouseName(String lastWarehouseName) {
        this.lastWarehouseName = lastWarehouseName;
    }

    public String getFirstCityId() {
        return firstCityId;
    }

    public void setFirstCityId(String firstCityId) {
        this.firstCityId = firstCityId;
    }

    public String getLastCityId() {
        return lastCityId;
    }

    public void setLastCityId(String lastCityId) {
        this.lastCityId = lastCityId;
    }

    public String getFirstCityName() {
        return firstCityName;
    }

    public void setFirstCityName(String firstCityName) {
        this.firstCityName = firstCityName;
    }

    public String getLastCityName() {
        return lastCityName;
    }

    public void setLastCityName(String lastCityName) {
        this.lastCityName = lastCityName;
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public String getReceivePointName() {
        return receivePointName;
    }

    public void setReceivePointName(String receivePointName) {
        this.receivePointName = receivePointName;
    }

    public String getCarrierCustName() {
        return carrierCustName;
    }

    public void setCarrierCustName(String carrierCustName) {
        this.carrierCustName = carrierCustName;
    }

    public String getDispatchMethod() {
        return dispatchMethod;
    }

    public void setDispatchMethod(String dispatchMethod) {
        this.dispatchMethod = dispatchMethod;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public int getPartsNum() {
        return partsNum;
    }

    /**
     * Accepts any int, including zero or negative counts, because no range is enforced.
     */
    public void setPartsNum(int partsNum) {
        this.partsNum = partsNum;
    }

    /**
     * The setter drops the is prefix (setOQC), so JavaBeans introspection names this property OQC
     * rather than isOQC; the other is-prefixed flags follow the same pattern.
     */
    public boolean isOQC() {
        return isOQC;
    }

    public void setOQC(boolean OQC) {
        isOQC = OQC;
    }

    public boolean isNailBox() {
        return isNailBox;
    }

    public void setNailBox(boolean nailBox) {
        isNailBox = nailBox;
    }

    /**
     * The bar code content is stored exactly as given, and no length or character check is made
     * before printing.
     */
    public String getBarCodeContent() {
        return barCodeContent;
    }

    public void setBarCodeContent(String barCodeContent) {
        this.barCodeContent = barCodeContent;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    /**
     * The phone number is kept as free text, so its format is not checked.
     */
    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    /**
     * JavaBeans introspection maps this isX/setX pair to the property noProblemTag, not to the
     * field name isNoProblemTag.
     */
    public boolean isNoProblemTag() {
        return isNoProblemTag;
    }

    public void setNoProblemTag(boolean noProblemTag) {
        isNoProblemTag = noProblemTag;
    }

    public String getDispatcherName() {
        return dispatcherName;
    }

    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    public String getDispatcherPhone() {
        return dispatcherPhone;
    }

    public void setDispatcherPhone(String dispatcherPhone) {
        this.dispatcherPhone = dispatcherPhone;
    }

    public String getContectPerson() {
        return contectPerson;
    }

    public void setContectPerson(String contectPerson) {
        this.contectPerson = contectPerson;
    }

    public boolean isInspection() {
        return isInspection;
    }

    public void setInspection(boolean inspection) {
        isInspection = inspection;
    }

    public boolean isOfflineOrder() {
        return isOfflineOrder;
    }

    public void setOfflineOrder(boolean offlineOrder) {
        isOfflineOrder = offlineOrder;
    }

    /**
     * Unlike the other flags, the field has no is prefix and is explicitly initialised to false,
     * which matches the Java default, so a holder that never calls the setter reads false.
     */
    public boolean isShowRocketTag() {
        return showRocketTag;
    }

    public void setShowRocketTag(boolean showRocketTag) {
        this.showRocketTag = showRocketTag;
    }
}
