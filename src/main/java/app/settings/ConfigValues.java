/*
 * Captures a fixed set of long settings once, while the class is being initialized, and serves
 * them through the single shared INSTANCE. Each static field makes its own
 * SettingsProvider.getInstance().getSettings() call, followed by one value getter, in declaration
 * order. The public getters only return those captured values, so values the provider yields after
 * class initialization never appear here. Many fields read the same provider getter. For example,
 * getValueD feeds the fields behind getSettingZ, getSettingH, getSettingI, getSettingUpperA and
 * others.
 */
package app.settings;

import config.SettingsProvider;

public final class ConfigValues {

    /**
     * INSTANCE is built before the setting fields below it, and its empty constructor reads none
     * of them. Any getter called before class initialization finishes, for example from code the
     * provider runs during these initializers, returns 0.
     */
    public static final ConfigValues INSTANCE = new ConfigValues();

    /**
     * Initializers run top to bottom the first time the class is used. Each one calls the provider
     * separately, so fields that share a getter agree only if the provider returns the same value
     * on every call. If any call throws, class initialization fails with
     * ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
     */
    private static final long settingB = SettingsProvider.getInstance().getSettings().getValueW();
    private static final long settingC = SettingsProvider.getInstance().getSettings().getValueW();
    private static final long settingD = SettingsProvider.getInstance().getSettings().getValueV();
    private static final long settingE = SettingsProvider.getInstance().getSettings().getValueW();
    private static final long settingF = SettingsProvider.getInstance().getSettings().getValueW();
    private static final long settingG = SettingsProvider.getInstance().getSettings().getValueX();
    private static final long settingH = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingI = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingJ = SettingsProvider.getInstance().getSettings().getValueB();
    private static final long settingK = SettingsProvider.getInstance().getSettings().getValueZ();
    private static final long settingL = SettingsProvider.getInstance().getSettings().getValueUpperA();
    private static final long settingM = SettingsProvider.getInstance().getSettings().getValueZ();
    private static final long settingN = SettingsProvider.getInstance().getSettings().getValueUpperC();
    private static final long settingO = SettingsProvider.getInstance().getSettings().getValueUpperD();
    private static final long settingP = SettingsProvider.getInstance().getSettings().getValueUpperB();
    private static final long settingQ = SettingsProvider.getInstance().getSettings().getValueUpperC();
    private static final long settingR = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingS = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingT = SettingsProvider.getInstance().getSettings().getValueC();
    private static final long settingU = SettingsProvider.getInstance().getSettings().getValueZ();
    private static final long settingV = SettingsProvider.getInstance().getSettings().getValueUpperA();
    private static final long settingW = SettingsProvider.getInstance().getSettings().getValueUpperC();
    private static final long settingX = SettingsProvider.getInstance().getSettings().getValueUpperD();
    private static final long settingY = SettingsProvider.getInstance().getSettings().getValueUpperB();
    private static final long settingZ = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingUpperA = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingUpperB = SettingsProvider.getInstance().getSettings().getValueE();
    private static final long settingUpperC = SettingsProvider.getInstance().getSettings().getValueE();
    private static final long settingUpperD = SettingsProvider.getInstance().getSettings().getValueF();
    private static final long settingUpperE = SettingsProvider.getInstance().getSettings().getValueH();
    private static final long settingUpperF = SettingsProvider.getInstance().getSettings().getValueH();
    private static final long settingUpperG = SettingsProvider.getInstance().getSettings().getValueI();
    private static final long settingUpperH = SettingsProvider.getInstance().getSettings().getValueG();
    private static final long settingUpperI = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingUpperJ = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingUpperK = SettingsProvider.getInstance().getSettings().getValueC();
    private static final long settingUpperL = SettingsProvider.getInstance().getSettings().getValueE();
    private static final long settingUpperM = SettingsProvider.getInstance().getSettings().getValueE();
    private static final long settingUpperN = SettingsProvider.getInstance().getSettings().getValueH();
    private static final long settingUpperO = SettingsProvider.getInstance().getSettings().getValueH();
    private static final long settingUpperP = SettingsProvider.getInstance().getSettings().getValueG();
    private static final long settingUpperQ = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingUpperR = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingUpperS = SettingsProvider.getInstance().getSettings().getValueQ();
    private static final long settingUpperT = SettingsProvider.getInstance().getSettings().getValueQ();
    private static final long settingUpperU = SettingsProvider.getInstance().getSettings().getValueP();
    private static final long settingUpperV = SettingsProvider.getInstance().getSettings().getValueS();
    private static final long settingUpperW = SettingsProvider.getInstance().getSettings().getValueS();
    private static final long settingUpperX = SettingsProvider.getInstance().getSettings().getValueR();
    private static final long settingUpperY = SettingsProvider.getInstance().getSettings().getValueU();
    private static final long settingUpperZ = SettingsProvider.getInstance().getSettings().getValueU();
    private static final long settingA0 = SettingsProvider.getInstance().getSettings().getValueT();
    private static final long settingB0 = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingC0 = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingD0 = SettingsProvider.getInstance().getSettings().getValueB();
    private static final long settingE0 = SettingsProvider.getInstance().getSettings().getValueK();
    private static final long settingF0 = SettingsProvider.getInstance().getSettings().getValueK();
    private static final long settingG0 = SettingsProvider.getInstance().getSettings().getValueJ();
    private static final long settingH0 = SettingsProvider.getInstance().getSettings().getValueM();
    private static final long settingI0 = SettingsProvider.getInstance().getSettings().getValueM();
    private static final long settingJ0 = SettingsProvider.getInstance().getSettings().getValueL();
    private static final long settingK0 = SettingsProvider.getInstance().getSettings().getValueO();
    private static final long settingL0 = SettingsProvider.getInstance().getSettings().getValueO();
    private static final long settingM0 = SettingsProvider.getInstance().getSettings().getValueN();
    private static final long settingN0 = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingO0 = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingP0 = SettingsProvider.getInstance().getSettings().getValueB();
    private static final long settingQ0 = SettingsProvider.getInstance().getSettings().getValueZ();
    private static final long settingR0 = SettingsProvider.getInstance().getSettings().getValueUpperA();
    private static final long settingS0 = SettingsProvider.getInstance().getSettings().getValueY();
    private static final long settingT0 = SettingsProvider.getInstance().getSettings().getValueUpperC();
    private static final long settingU0 = SettingsProvider.getInstance().getSettings().getValueUpperD();
    private static final long settingV0 = SettingsProvider.getInstance().getSettings().getValueUpperB();
    private static final long settingW0 = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingX0 = SettingsProvider.getInstance().getSettings().getValueD();
    private static final long settingY0 = SettingsProvider.getInstance().getSettings().getValueY();
    private static final long settingZ0 = SettingsProvider.getInstance().getSettings().getValueD();
    /**
     * When this last initializer completes, class initialization is done. From then on, every
     * thread sees all of these final static values, and no getter changes them.
     */
    private static final long settingUpperA0 = SettingsProvider.getInstance().getSettings().getValueA();

    /**
     * The constructor is private, so INSTANCE is the only object of this class. The getters are
     * instance methods and are reached through INSTANCE.
     */
    private ConfigValues() {}

    /**
     * Returns the getValueD reading captured at class initialization.
     */
    public final long getSettingZ() {
        return settingZ;
    }

    /**
     * Returns the getValueUpperA reading captured for settingV.
     */
    public final long getSettingV() {
        return settingV;
    }

    /**
     * Returns the getValueZ reading captured for settingU.
     */
    public final long getSettingU() {
        return settingU;
    }

    /**
     * Returns a getValueD reading from its own separate provider call.
     */
    public final long getSettingUpperR() {
        return settingUpperR;
    }

    /**
     * Returns a getValueD reading, taken just before the one returned by getSettingUpperR.
     */
    public final long getSettingUpperQ() {
        return settingUpperQ;
    }

    /**
     * Returns a getValueE reading. getSettingUpperL reads the same provider getter.
     */
    public final long getSettingUpperM() {
        return settingUpperM;
    }

    /**
     * Returns the getValueE reading taken just before the one returned by getSettingUpperM.
     */
    public final long getSettingUpperL() {
        return settingUpperL;
    }

    /**
     * Returns the getValueG reading captured for settingUpperP.
     */
    public final long getSettingUpperP() {
        return settingUpperP;
    }

    /**
     * Returns a getValueH reading. getSettingUpperN reads the same provider getter.
     */
    public final long getSettingUpperO() {
        return settingUpperO;
    }

    /**
     * Returns the getValueH reading taken just before the one returned by getSettingUpperO.
     */
    public final long getSettingUpperN() {
        return settingUpperN;
    }

    /**
     * Returns the getValueUpperB reading captured for settingY.
     */
    public final long getSettingY() {
        return settingY;
    }

    /**
     * Returns the getValueUpperD reading captured for settingX.
     */
    public final long getSettingX() {
        return settingX;
    }

    /**
     * Returns the getValueUpperC reading captured for settingW.
     */
    public final long getSettingW() {
        return settingW;
    }

    /**
     * Returns a getValueB reading. getSettingD0 and getSettingJ read the same provider getter.
     */
    public final long getSettingP0() {
        return settingP0;
    }

    /**
     * Returns a getValueD reading, taken right after the one returned by getSettingN0.
     */
    public final long getSettingO0() {
        return settingO0;
    }

    /**
     * Returns a getValueD reading captured at class initialization.
     */
    public final long getSettingN0() {
        return settingN0;
    }

    /**
     * Returns the getValueJ reading captured for settingG0.
     */
    public final long getSettingG0() {
        return settingG0;
    }

    /**
     * Returns a getValueK reading, taken right after the one returned by getSettingE0.
     */
    public final long getSettingF0() {
        return settingF0;
    }

    /**
     * Returns a getValueK reading captured at class initialization.
     */
    public final long getSettingE0() {
        return settingE0;
    }

    /**
     * Returns the getValueN reading captured for settingM0.
     */
    public final long getSettingM0() {
        return settingM0;
    }

    /**
     * Returns a getValueO reading, taken right after the one returned by getSettingK0.
     */
    public final long getSettingL0() {
        return settingL0;
    }

    /**
     * Returns a getValueO reading captured at class initialization.
     */
    public final long getSettingK0() {
        return settingK0;
    }

    /**
     * Returns a getValueB reading, taken right after the getValueD readings returned by
     * getSettingB0 and getSettingC0.
     */
    public final long getSettingD0() {
        return settingD0;
    }

    /**
     * Returns a getValueD reading captured at class initialization.
     */
    public final long getSettingC0() {
        return settingC0;
    }

    /**
     * Returns a getValueD reading, taken just before the one returned by getSettingC0.
     */
    public final long getSettingB0() {
        return settingB0;
    }

    /**
     * Returns the getValueP reading captured for settingUpperU.
     */
    public final long getSettingUpperU() {
        return settingUpperU;
    }

    /**
     * Returns a getValueQ reading, taken right after the one returned by getSettingUpperS.
     */
    public final long getSettingUpperT() {
        return settingUpperT;
    }

    /**
     * Returns a getValueQ reading captured at class initialization.
     */
    public final long getSettingUpperS() {
        return settingUpperS;
    }

    /**
     * Returns the getValueT reading captured for settingA0.
     */
    public final long getSettingA0() {
        return settingA0;
    }

    /**
     * Returns a getValueU reading, taken right after the one returned by getSettingUpperY.
     */
    public final long getSettingUpperZ() {
        return settingUpperZ;
    }

    /**
     * Returns a getValueU reading captured at class initialization.
     */
    public final long getSettingUpperY() {
        return settingUpperY;
    }

    /**
     * Returns a getValueB reading, taken right after the getValueD readings returned by
     * getSettingH and getSettingI.
     */
    public final long getSettingJ() {
        return settingJ;
    }

    /**
     * Returns a getValueD reading captured at class initialization.
     */
    public final long getSettingI() {
        return settingI;
    }

    /**
     * Returns a getValueD reading, taken just before the one returned by getSettingI.
     */
    public final long getSettingH() {
        return settingH;
    }

    /**
     * Returns the getValueV reading captured for settingD.
     */
    public final long getSettingD() {
        return settingD;
    }

    /**
     * Returns a getValueW reading. getSettingB reads the same provider getter in the first
     * initializer.
     */
    public final long getSettingC() {
        return settingC;
    }

    /**
     * Returns the getValueW reading from the first setting initializer, which is the first
     * provider call the class makes.
     */
    public final long getSettingB() {
        return settingB;
    }

    /**
     * Returns the getValueX reading captured for settingG.
     */
    public final long getSettingG() {
        return settingG;
    }

    /**
     * Returns a getValueD reading, taken right after the one returned by getSettingZ.
     */
    public final long getSettingUpperA() {
        return settingUpperA;
    }
}
