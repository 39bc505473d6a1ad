/*
 * Mutable value holder for one seat display unit, with public type, subtype, ip and label fields.
 * equals and hashCode both use all four fields and both accept null strings, so objects that are
 * equal always hash the same.
 */
package aero.panasonic.inflight.services.data.iicore.datasource;

import android.text.TextUtils;

public class SeatDisplayLru {
    public int type;
    public int subtype;
    public String ip;
    public String label;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(SeatDisplayLru.class.getSimpleName());
        builder.append("{type:").append(type);
        builder.append(", subtype:").append(subtype).append("");
        builder.append(ip);
        builder.append(", label:").append(label);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SeatDisplayLru)) return false;
        SeatDisplayLru value = (SeatDisplayLru)o;
        return (this.type == value.type)
                && (this.subtype == value.subtype)
                && (TextUtils.equals(this.ip, value.ip))
                && (TextUtils.equals(this.label, value.label));
    }

    @Override
    public int hashCode() {
        // Fields stay mutable, so changing one after an object goes into a hash-based collection
        // changes its hash. Example: type 2 and subtype 3 give 37; with ip and label both null
        // this becomes 629, then 10693.
        int code = 17*type+subtype;
        code = 17*code+((ip==null)?0:ip.hashCode());
        code = 17*code+((label==null)?0:label.hashCode());
        return code;
    }
}
