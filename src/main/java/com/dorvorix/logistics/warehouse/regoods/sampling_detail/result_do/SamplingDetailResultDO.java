/*
 * Declares the response of a sampling-record query. CommonResultDO is typed with a list of Model,
 * so the payload holds one Model per sampling record of a package. Each Model is a plain holder
 * with a getter and setter per field and no checks.
 */
package com.dorvorix.logistics.warehouse.regoods.sampling_detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 销退配件的抽检记录
 */
public class SamplingDetailResultDO extends CommonResultDO<List<SamplingDetailResultDO.Model>> {

    /**
     * One sampling record. Only plain getters and setters, so any value may be absent: strings and
     * the list are null, and the time is 0.
     */
    public static class Model {

        private String packageNo; //包裹号
        private long inspectionTime; //抽检时间
        private String quality; //配件状态
        private String inspectionRemark; //抽检备注
        /**
         * Nothing initialises this list, so it is null when a record comes without images. Callers
         * must check for null before they iterate.
         */
        private List<String> picPath; //抽检图片

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public long getInspectionTime() {
            return inspectionTime;
        }

        public void setInspectionTime(long inspectionTime) {
            this.inspectionTime = inspectionTime;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getInspectionRemark() {
            return inspectionRemark;
        }

        public void setInspectionRemark(String inspectionRemark) {
            this.inspectionRemark = inspectionRemark;
        }

        public List<String> getPicPath() {
            return picPath;
        }

        public void setPicPath(List<String> picPath) {
            this.picPath = picPath;
        }
    }
}
