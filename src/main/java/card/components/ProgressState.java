/*
 * Names three progress states; ordinals follow declaration order, so not started, complete and in
 * progress are 0, 1 and 2.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Progress states.
 */
public enum ProgressState {
    NOT_STARTED,
    COMPLETE,
    IN_PROGRESS;

    private static final EnumEntries<ProgressState> ENTRIES;

    static {
        ProgressState[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
