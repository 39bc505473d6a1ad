/*
 * Integer state flow built on D_2 with 1, Integer.MAX_VALUE and DROP_OLDEST, seeded through e with
 * the initial value.
 */
package galtador;

import B9.D_2;
import B9.M_2;

import channels.BufferOverflow;

final class CounterStateFlow extends D_2 implements M_2 {
    public CounterStateFlow(int i) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        e(i);
    }

    @Override
    public Integer getValue() {
        Integer num;
        synchronized (this) {
            num = ((Number) M()).intValue();
        }
        return num;
    }

    public final boolean addValue(int amount) {
        boolean updateValue;
        synchronized (this) {
            // The read and the e call share one lock, so two addValue calls never interleave. For
            // example, value 3 with amount 2 passes 5 to e.
            updateValue = e(((Number) M()).intValue() + amount);
        }
        return updateValue;
    }
}
