// Stands in for the timing settings' values, as timing.properties gives them.
package unnamed;

import java.util.Properties;

public final class TimingConfig {
    private final Properties values;

    public TimingConfig(Properties values) {
        this.values = values;
    }

    private long number(String key) {
        return Long.parseLong(values.getProperty(key));
    }

    public long getSetting01() { return number("setting01"); }
    public long getSetting02() { return number("setting02"); }
    public long getSetting03() { return number("setting03"); }
    public long getSetting04() { return number("setting04"); }
    public long getSetting05() { return number("setting05"); }
    public long getSetting06() { return number("setting06"); }
    public long getSetting07() { return number("setting07"); }
    public long getSetting08() { return number("setting08"); }
    public long getSetting09() { return number("setting09"); }
    public long getSetting10() { return number("setting10"); }
    public long getSetting11() { return number("setting11"); }
    public long getSetting12() { return number("setting12"); }
    public long getSetting13() { return number("setting13"); }
    public long getSetting14() { return number("setting14"); }
    public long getSetting15() { return number("setting15"); }
    public long getSetting16() { return number("setting16"); }
    public long getSetting17() { return number("setting17"); }
    public long getSetting18() { return number("setting18"); }
    public long getSetting19() { return number("setting19"); }
    public long getSetting20() { return number("setting20"); }
    public long getSetting21() { return number("setting21"); }
    public long getSetting22() { return number("setting22"); }
    public long getSetting23() { return number("setting23"); }
    public long getSetting24() { return number("setting24"); }
    public long getSetting25() { return number("setting25"); }
    public long getSetting26() { return number("setting26"); }
    public long getSetting27() { return number("setting27"); }
    public long getSetting28() { return number("setting28"); }
    public long getSetting29() { return number("setting29"); }
    public long getSetting30() { return number("setting30"); }
    public long getSetting31() { return number("setting31"); }
    public long getSetting32() { return number("setting32"); }
    public long getSetting33() { return number("setting33"); }
    public long getSetting34() { return number("setting34"); }
    public long getSetting35() { return number("setting35"); }
    public long getSetting36() { return number("setting36"); }
    public long getSetting37() { return number("setting37"); }

    public String getText01() { return values.getProperty("text01"); }
    public String getText02() { return values.getProperty("text02"); }
    public String getText03() { return values.getProperty("text03"); }
    public String getText04() { return values.getProperty("text04"); }
    public String getText05() { return values.getProperty("text05"); }
    public String getText06() { return values.getProperty("text06"); }
    public String getText07() { return values.getProperty("text07"); }
    public String getText08() { return values.getProperty("text08"); }
    public String getText09() { return values.getProperty("text09"); }
    public String getText10() { return values.getProperty("text10"); }
}
