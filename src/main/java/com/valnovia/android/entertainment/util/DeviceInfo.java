/*
 * Immutable value object for device and host-app details, made only through the nested Builder.
 * Each Builder setter stores one value and returns the same Builder, so calls chain. build()
 * copies the six values into a new DeviceInfo whose fields are final. A Builder can keep being
 * changed and built again without touching instances it already produced. Values never set stay
 * null, or 0 for appVersionCode.
 */
package com.valnovia.android.entertainment.util;

/**
 * Describes the device and host app; its toString() is sent with every request as the device-info
 * header.
 */
public final class DeviceInfo {
    private final String platformVersionNumber;
    private final String manufacturer;
    private final String model;
    private final String appName;
    private final String appVersionName;
    private final int appVersionCode;

    /**
     * Private, so build() is the only way in; the values are read from the Builder at the moment
     * build() runs.
     */
    private DeviceInfo(Builder builder) {
        this.platformVersionNumber = builder.platformVersionNumber;
        this.manufacturer = builder.manufacturer;
        this.model = builder.model;
        this.appName = builder.appName;
        this.appVersionName = builder.appVersionName;
        this.appVersionCode = builder.appVersionCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String platformVersionNumber() {
        return platformVersionNumber;
    }

    public String manufacturer() {
        return manufacturer;
    }

    public String model() {
        return model;
    }

    public String appName() {
        return appName;
    }

    public String appVersionName() {
        return appVersionName;
    }

    public int appVersionCode() {
        return appVersionCode;
    }

    @Override
    public String toString() {
        // Values are joined as they are, with no quoting or escaping; with only appVersionCode(7)
        // set this gives "DeviceInfo{platformVersionNumber=null, manufacturer=null, model=null,
        // appName=null, appVersionName=null, appVersionCode=7}".
        return "DeviceInfo{"
                + "platformVersionNumber=" + platformVersionNumber + ", "
                + "manufacturer=" + manufacturer + ", "
                + "model=" + model + ", "
                + "appName=" + appName + ", "
                + "appVersionName=" + appVersionName + ", "
                + "appVersionCode=" + appVersionCode
                + "}";
    }

    public static final class Builder {
        private String platformVersionNumber;
        private String manufacturer;
        private String model;
        private String appName;
        private String appVersionName;
        private int appVersionCode;

        /**
         * Package-private, so code outside this package gets a Builder only from
         * DeviceInfo.builder().
         */
        Builder() {
        }

        public Builder platformVersionNumber(String platformVersionNumber) {
            this.platformVersionNumber = platformVersionNumber;
            return this;
        }

        public Builder manufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
            return this;
        }

        public Builder appVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        /**
         * Each call returns a new instance, so one Builder can produce several DeviceInfo objects.
         */
        public DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}
