/*
 * Trims the settings screen inherited from the base emulator settings activity once the base
 * onCreate has run. If an item keyed app_about exists, only that item is removed. Otherwise the
 * children of the groups keyed upgrade, license and legal are cleared, each only when it is
 * present.
 */
package com.midedex.maeo;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

public class EmulatorSettings extends com.androidemu.snes.EmulatorSettings {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The edits below work on whatever preference screen the base onCreate leaves behind, so
        // this call must come first.
        super.onCreate(savedInstanceState);

        final PreferenceScreen rootGroup = this.getPreferenceScreen();

        if (rootGroup != null) {
            Preference about = rootGroup.findPreference("app_about");
            if (about != null) {
                rootGroup.removePreference(about);
            } else {
                // These casts require each key, when present, to name a preference group; a plain
                // preference under one of these keys would throw ClassCastException.
                PreferenceGroup upgradeGrp = (PreferenceGroup) rootGroup.findPreference("upgrade");
                PreferenceGroup licenseGrp = (PreferenceGroup) rootGroup.findPreference("license");
                PreferenceGroup legalGrp = (PreferenceGroup) rootGroup.findPreference("legal");

                if (upgradeGrp != null) {
                    upgradeGrp.removeAll();
                }
                if (licenseGrp != null) {
                    licenseGrp.removeAll();
                }
                if (legalGrp != null) {
                    legalGrp.removeAll();
                }
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
