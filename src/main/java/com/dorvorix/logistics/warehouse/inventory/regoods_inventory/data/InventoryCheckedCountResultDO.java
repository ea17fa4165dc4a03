/*
 * Carries two counts, one for the current user and one overall, as the payload type of
 * CommonResultDO.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class InventoryCheckedCountResultDO extends CommonResultDO<InventoryCheckedCountResultDO.Model> {
    /**
     * An inner (non-static) class, so each instance needs an enclosing
     * InventoryCheckedCountResultDO and cannot be built with a plain new Model() from outside one.
     */
    public class Model {

        private int currentUserTotalCount;
        private int totalCount;

        public int getCurrentUserTotalCount() {
            return currentUserTotalCount;
        }

        public void setCurrentUserTotalCount(int currentUserTotalCount) {
            this.currentUserTotalCount = currentUserTotalCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
