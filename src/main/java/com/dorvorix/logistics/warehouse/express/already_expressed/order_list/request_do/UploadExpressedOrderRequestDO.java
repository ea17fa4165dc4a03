/*
 * Request body for uploading shipped orders: a list of package and offline-order identifiers plus
 * a list of picture ids. Both lists start as empty ArrayLists, so callers can append through the
 * getters without setup, which is how the presenter's confirm fills them.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.order_list.request_do;

import java.util.ArrayList;
import java.util.List;

public class UploadExpressedOrderRequestDO {

    /**
     * 已发货票据包裹数据
     */
    private List<OfflineOrderVo> offlinePackageVos = new ArrayList<>();
    /**
     * 物流图片
     */
    private List<Long> logisticsCheckPicIds = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding to the result changes this request.
     */
    public List<OfflineOrderVo> getOfflinePackageVos() {
        return offlinePackageVos;
    }

    /**
     * Replaces the list instance; after passing null, the getter returns null and appending
     * through it would throw.
     */
    public void setOfflinePackageVos(List<OfflineOrderVo> offlinePackageVos) {
        this.offlinePackageVos = offlinePackageVos;
    }

    public List<Long> getLogisticsCheckPicIds() {
        return logisticsCheckPicIds;
    }

    public void setLogisticsCheckPicIds(List<Long> logisticsCheckPicIds) {
        this.logisticsCheckPicIds = logisticsCheckPicIds;
    }

    /**
     * One entry per uploaded order, holding the identifiers copied from the order list model.
     */
    public static class OfflineOrderVo {
        /**
         * 包裹ID
         */
        private long packageId;
        /**
         * 包裹号
         */
        private String packageNo;
        /**
         * 线下订单ID
         */
        private long offlineOrderId;
        /**
         * 线下订单号
         */
        private String offlineOrderNo;

        public long getPackageId() {
            return packageId;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public long getOfflineOrderId() {
            return offlineOrderId;
        }

        public void setOfflineOrderId(long offlineOrderId) {
            this.offlineOrderId = offlineOrderId;
        }

        public String getOfflineOrderNo() {
            return offlineOrderNo;
        }

        public void setOfflineOrderNo(String offlineOrderNo) {
            this.offlineOrderNo = offlineOrderNo;
        }
    }

}
