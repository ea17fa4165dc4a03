/*
 * Checks util rules under Robolectric. ConfigUtil must merge remote switches by scope and version,
 * and ACache must keep strings and lists across a fresh get. A text watcher on a scan field must
 * report two fast scans and clear the field, and a few DataValidator conversions are covered.
 */
package com.dorvorix.logistics.warehouse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorvorix.logistics.warehouse.MyApplication;
import com.dorvorix.logistics.warehouse.config.model.ConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules the start, login form and every form rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    private static ConfigInfo.Model config(String name, String value, int scope, String version) {
        ConfigInfo.Model model = new ConfigInfo.Model();
        model.setSwitchName(name);
        model.setSwitchValue(value);
        model.setActionScope(scope);
        model.setVersion(version);
        return model;
    }

    @Test
    public void remoteConfigMergesByScopeAndVersion() throws Exception {
        // Nulls ConfigUtil's static instance field through reflection, so the first getInstance
        // below does not reuse an object set up earlier in the run.
        ReflectionHelpers.setStaticField(ConfigUtil.class, "instance", null);
        String name = ConfigInfo.CONFIG_NAME_EXPRESS_TAG_DISPLAY_MONEY;
        // The running app's own version name, used so that a CURRENT_VERSION entry can be made to
        // match.
        String version = CommonUtil.getVersionName(MyApplication.getAppContext());
        ConfigInfo remote = new ConfigInfo();

        remote.setModels(Arrays.asList(config(name, "0", ConfigInfo.ACTION_SCOPE_CURRENT_VERSION, "0.0.1")));
        ConfigUtil.getInstance().setConfigValues(remote);
        // An entry for version 0.0.1 does not match the running version, so the value stays 1,
        // which this expectation shows is the local value before any merge.
        assertEquals("another version's value is ignored", "1", ConfigUtil.getInstance().getConfigValue(name));

        // A GLOBAL entry marked ALL applies whatever the version and overrides the value to 0.
        remote.setModels(Arrays.asList(config(name, "0", ConfigInfo.ACTION_SCOPE_GLOBAL, "ALL")));
        ConfigUtil.getInstance().setConfigValues(remote);
        assertEquals("0", ConfigUtil.getInstance().getConfigValue(name));

        remote.setModels(Arrays.asList(config(name, "1", ConfigInfo.ACTION_SCOPE_CURRENT_VERSION, version),
                config("NewSwitch", "on", ConfigInfo.ACTION_SCOPE_GLOBAL, "ALL")));
        // A CURRENT_VERSION entry carrying the app's own version sets the value back from 0 to 1.
        // A name not known locally is added rather than dropped.
        ConfigUtil.getInstance().setConfigValues(remote);
        assertEquals("this version's value applies", "1", ConfigUtil.getInstance().getConfigValue(name));
        assertEquals("an unknown switch is added", "on", ConfigUtil.getInstance().getConfigValue("NewSwitch"));
    }

    @Test
    public void cacheKeepsWhatTheLoginFormSaves() {
        ACache cache = ACache.get(MyApplication.getAppContext());
        // NAME must start empty; a value left by an earlier test would fail this.
        assertNull(cache.getAsString("NAME"));
        cache.put("NAME", "zhangsan");
        cache.put("AUTOCOMPLETENAME", new ArrayList<>(Arrays.asList("zhangsan", "lisi")));
        ACache again = ACache.get(MyApplication.getAppContext());
        assertEquals("zhangsan", again.getAsString("NAME"));
        assertEquals(Arrays.asList("zhangsan", "lisi"), again.getAsObject("AUTOCOMPLETENAME"));
        // getAsString gives null for an entry saved as an object, so a reader must use the
        // matching getter.
        assertNull("a list is not a string", again.getAsString("AUTOCOMPLETENAME"));
    }

    @Test
    public void scannerFieldReportsAndClearsTwoQuickScans() {
        EditText field = new EditText(MyApplication.getAppContext());
        List<String> codes = new ArrayList<>();
        field.addTextChangedListener(new ScanCodeSuccessListener(field) {
            @Override
            public void onScanPartCodeSuccess(String scanCode) {
                codes.add(scanCode);
            }
        });
        field.setText("QPP103*880101");
        // Both scans reach onScanPartCodeSuccess in order and the field ends empty, so clearing
        // after the first scan does not swallow the second.
        field.setText("QPP103*880102"); // the next scan, well within 500 ms
        assertEquals(Arrays.asList("QPP103*880101", "QPP103*880102"), codes);
        assertEquals("", field.getText().toString());
    }

    @Test
    public void dataValidatorConversions() {
        // The literal text null becomes empty and negatives become 0. An unparsable number gives 0
        // rather than throwing, [] counts as empty JSON, and a decimal is not numeric.
        assertEquals("", DataValidator.emptyStringConverter("null"));
        assertEquals(0, DataValidator.nagetiveIntConverter(-3));
        assertEquals(0, DataValidator.convertStringToInteger("12a"));
        assertEquals(12L, DataValidator.convertStringToLong("12"));
        assertTrue(DataValidator.emptyJsonStringValidate("[]"));
        assertFalse(DataValidator.isNumeric("1.5"));
    }
}
