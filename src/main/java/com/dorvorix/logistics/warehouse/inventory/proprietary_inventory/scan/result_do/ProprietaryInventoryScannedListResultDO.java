/*
 * Carries a list of proprietary scan records whose elements are
 * ProprietaryInventoryScanResultDO.Model, so both results share one record shape.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public class ProprietaryInventoryScannedListResultDO extends CommonResultDO<List<ProprietaryInventoryScanResultDO.Model>> {

}
