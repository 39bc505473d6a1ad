/*
 * A PopupMenu that, on construction, reads PopupMenu's private field named mPopup by reflection
 * and calls setForceShowIcon(true) on the helper it holds, so menu item icons are shown. Any
 * failure leaves an ordinary menu without icons.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple extension of PopupMenu that uses reflection to enable icons
 */
public class IconPopupMenu extends PopupMenu {

    private static final Logger LOG = LoggerFactory.getLogger(IconPopupMenu.class);

    public IconPopupMenu(Context context, View view) {
        super(context, view);
        try {
            // Only fields declared directly on PopupMenu are searched, and the loop stops at the
            // first field named mPopup.
            Field[] fields = getClass().getSuperclass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(this);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    try {
                        // getMethod looks the method up on the helper's runtime class and finds it
                        // only if it is public.
                        Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                    } catch (NoSuchMethodException e) {
                        // fail silently
                    } catch (IllegalAccessException e) {
                        // fail silently
                    } catch (InvocationTargetException e) {
                        // fail silently
                    } catch (IllegalArgumentException e) {
                        // fail silently
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Errors in the field access or the class lookup land here and are only logged; the
            // menu is still usable.
            LOG.error("Problem with reflect, fix immediately", e);
        }
    }

}
