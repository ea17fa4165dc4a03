/*
 * Passes Long as CommonResultDO's type argument and adds no members.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class OldREQCodeReusltDO extends CommonResultDO<Long>{

}
