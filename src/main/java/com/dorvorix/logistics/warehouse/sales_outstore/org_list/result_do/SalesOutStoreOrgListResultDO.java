/*
 * Declares the response listing the companies for sales outstore. CommonResultDO is typed with a
 * list of Model, one per company, each with company and batch ids, names and an outstore status.
 * The getters and setters are plain.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.org_list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 销售出库的公司列表
 */
public class SalesOutStoreOrgListResultDO extends CommonResultDO<List<SalesOutStoreOrgListResultDO.Model>> {

    public static class Model {

        private long companyId; //公司id
        /**
         * Has the same name as the masterId in HistoryListResultDO.RSSellOutDetailDTO. It reads 0
         * when absent.
         */
        private long masterId; //出库批次id
        private String companyName; //公司
        private String regionName; //区域
        /**
         * A raw int status. It reads 0 when the response omits it.
         */
        private int sellOutStatus; //出库状态

        public long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(long companyId) {
            this.companyId = companyId;
        }

        public long getMasterId() {
            return masterId;
        }

        public void setMasterId(long masterId) {
            this.masterId = masterId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public int getSellOutStatus() {
            return sellOutStatus;
        }

        public void setSellOutStatus(int sellOutStatus) {
            this.sellOutStatus = sellOutStatus;
        }
    }
}
