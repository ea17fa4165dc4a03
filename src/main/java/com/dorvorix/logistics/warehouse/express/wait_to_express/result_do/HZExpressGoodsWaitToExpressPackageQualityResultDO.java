/*
 * Carries three display flags for the wait-to-express step as the Model payload of CommonResultDO;
 * each flag has a plain getter and setter and no other logic.
 */
package com.dorvorix.logistics.warehouse.express.wait_to_express.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class HZExpressGoodsWaitToExpressPackageQualityResultDO extends CommonResultDO<HZExpressGoodsWaitToExpressPackageQualityResultDO.Model> {

    /**
     * Each flag is a primitive boolean, so a flag that is never set reads as false, which a caller
     * cannot tell apart from an explicit false.
     */
    public static class Model {
        private boolean showNailBoxTag;
        private boolean showInspectionTag;
        private boolean showRandomInspectionTag;

        public boolean isShowNailBoxTag() {
            return showNailBoxTag;
        }

        public void setShowNailBoxTag(boolean showNailBoxTag) {
            this.showNailBoxTag = showNailBoxTag;
        }

        public boolean isShowInspectionTag() {
            return showInspectionTag;
        }

        public void setShowInspectionTag(boolean showInspectionTag) {
            this.showInspectionTag = showInspectionTag;
        }

        public boolean isShowRandomInspectionTag() {
            return showRandomInspectionTag;
        }

        public void setShowRandomInspectionTag(boolean showRandomInspectionTag) {
            this.showRandomInspectionTag = showRandomInspectionTag;
        }
    }
}
