/*
 * Seven font-size steps in ascending order, with lookup by exact size and stepping one place up or
 * down, stopping at either end.
 */
package com.melviza.zhao.bean;

public enum SmediaSize {
    XXS(8f), XS(11f), S(14f), M(20f), L(30f), XL(45f), XXL(70f);

    private float size = 0;

    SmediaSize(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    /**
     * Matches by exact float equality, so a size not in the table, such as 12f, returns null.
     */
    public static SmediaSize getSmediaSize(float size) {
        for (SmediaSize smediaSize : SmediaSize.values()) {
            if (smediaSize.getSize() == size) return smediaSize;
        }

        return null;
    }

    public SmediaSize decrease() {
        // Clamps at the ends: `M.decrease()` gives `S`, while `XXS.decrease()` returns `XXS`
        // itself.
        return ordinal() > 0 ? values()[ordinal() - 1] : this;
    }

    public SmediaSize increase() {
        return ordinal() < values().length - 1 ? values()[ordinal() + 1] : this;
    }

    public boolean isMax() {
        return ordinal() == (values().length - 1);
    }

    public boolean isMin() {
        return ordinal() == 0;
    }
}
