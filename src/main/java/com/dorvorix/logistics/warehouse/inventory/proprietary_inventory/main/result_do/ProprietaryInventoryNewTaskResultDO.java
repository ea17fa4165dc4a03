/*
 * Describes the reply to creating an own-stock inventory task. Its Model carries only the new
 * task's long id, which reads 0 if it was never set.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 新建自营盘点任务的返回参数
 */
public class ProprietaryInventoryNewTaskResultDO extends CommonResultDO<ProprietaryInventoryNewTaskResultDO.Model> {

    public static class Model {

        private long inventoryId; //盘点任务id

        public long getInventoryId() {
            return inventoryId;
        }

        public void setInventoryId(long inventoryId) {
            this.inventoryId = inventoryId;
        }
    }
}
