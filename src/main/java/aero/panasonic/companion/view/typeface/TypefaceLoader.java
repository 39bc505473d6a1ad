/*
 * Registers each injected typeface family with the TypefaceManager under its name, once per
 * process, and reports whether that has happened.
 */
package aero.panasonic.companion.view.typeface;

import io.mercury.android.typefaced.TypefaceManager;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TypefaceLoader {

    /**
     * Static, so the guard spans every loader instance.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);

    private final TypefaceManager typefaceManager;
    private final Set<TypefaceFamily> typefaceFamilies;

    @Inject
    public TypefaceLoader(
            TypefaceManager typefaceManager,
            Set<TypefaceFamily> typefaceFamilies) {
        this.typefaceManager = typefaceManager;
        this.typefaceFamilies = typefaceFamilies;
    }

    public boolean isLoaded() {
        return loaded.get();
    }

    /**
     * Checked and set under this object's lock; the flag flips only after every family is added,
     * so if one add throws, the next load retries the whole set.
     */
    public synchronized void load() {
        if (!isLoaded()) {
            for (TypefaceFamily typefaceFamily : typefaceFamilies) {
                typefaceManager.addTypefaceFamily(typefaceFamily.name, typefaceFamily);
            }
            loaded.set(true);
        }
    }
}
