/*
 * Checks, without any screen, two pure rules behind the collect and stocktake screens: which
 * password a region's self-run stocktake accepts, and how package and nail-box state codes turn
 * into the texts their rows show.
 */
package com.dorvorix.logistics.warehouse.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do.KeepWarehousePartInventoryPackageDataResultDO;
import com.dorvorix.logistics.warehouse.nailbox.detail.result_do.NailBoxScanResultDO;

import org.junit.Test;

/** Rules of I5–I7: the self-run stocktake's password by region, and the state texts the rows show. */
public class InventoryCollectRulesTest {

    @Test
    public void selfRunPasswordIsOnlyThatOfTheWarehousesRegion() {
        // Region 3 accepts 333333, but region 2 does not accept it, region 9 is refused with
        // 999999, and region 1 refuses an empty password.
        assertTrue(Const.checkProprietaryInventoryPassword(3, "333333"));
        assertFalse(Const.checkProprietaryInventoryPassword(2, "333333"));
        assertFalse(Const.checkProprietaryInventoryPassword(9, "999999"));
        assertFalse(Const.checkProprietaryInventoryPassword(1, ""));
    }

    @Test
    public void keptPackageAndNailBoxStatesReadAsTheirTexts() {
        // The array is indexed by state + 1, so states -1 to 4 map to positions 0 to 5; states 0
        // and 4 give an empty text.
        String[] kept = {"本仓已清除", "", "本仓未收货", "本仓已收货", "本仓已发货", ""};
        for (int state = -1; state <= 4; state++) {
            assertEquals(kept[state + 1], KeepWarehousePartInventoryPackageDataResultDO.Model.getInventoryStateDesc(state));
        }
        // A null state is accepted and, like the unknown state 2, gives an empty text rather than
        // failing.
        assertEquals("", NailBoxScanResultDO.Model.getStatusDesc(null));
        assertEquals("已取消钉箱", NailBoxScanResultDO.Model.getStatusDesc(-1));
        assertEquals("未钉箱", NailBoxScanResultDO.Model.getStatusDesc(0));
        assertEquals("已钉箱", NailBoxScanResultDO.Model.getStatusDesc(1));
        assertEquals("", NailBoxScanResultDO.Model.getStatusDesc(2));
    }
}
