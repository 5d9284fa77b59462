/*
 * Carries a single settings flag, mapped to and from JSON by Gson.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

import com.google.gson.annotations.SerializedName;

public class GeneralSettingsClass {

    /**
     * Gson uses the JSON key updateDisabled for this field; if the key is absent, the field stays
     * false.
     */
    @SerializedName("updateDisabled")
    public boolean updateDisabled;

    public GeneralSettingsClass() {
    }

    public GeneralSettingsClass(boolean updateDisabled) {
        this.updateDisabled = updateDisabled;
    }
}
