/*
 * Stores and reads the user's first name, last name, email and loyalty number through the injected
 * data store, and pushes changes to registered listeners. Each setter writes one field and then
 * sends all four current values to every listener. Registering a listener triggers the same
 * broadcast, so the new listener gets the current state right away. Clearing sets every field to
 * null before a single notification.
 */
package aero.panasonic.companion.userdata

import java.util.HashSet
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserInfoManager @Inject constructor(private val store: UserDataStore) {

    /**
     * A HashSet keeps one entry for a listener registered twice, and notification order is not
     * defined.
     */
    private val listeners = HashSet<OnUserInfoChangedListener>()

    fun setFirstName(firstName: String) {
        store.setFirstName(firstName)
        notifyListeners()
    }

    fun getFirstName(def: String): String? {
        return store.getFirstName(def)
    }

    fun setLastName(lastName: String) {
        store.setLastName(lastName)
        notifyListeners()
    }

    fun getLastName(def: String): String? {
        return store.getLastName(def)
    }

    fun setEmail(email: String) {
        store.setEmail(email)
        notifyListeners()
    }

    fun getEmail(def: String): String? {
        return store.getEmail(def)
    }

    fun setLoyaltyNumber(loyaltyNumber: String) {
        store.setLoyaltyNumber(loyaltyNumber)
        notifyListeners()
    }

    fun getLoyaltyNumber(def: String): String? {
        return store.getLoyaltyNumber(def)
    }

    fun registerListener(listener: OnUserInfoChangedListener) {
        listeners.add(listener)
        // Every registered listener is notified, not only the new one.
        notifyListeners()
    }

    fun unregisterListener(listener: OnUserInfoChangedListener) {
        listeners.remove(listener)
    }

    /**
     * Each listener gets fresh reads of all four fields.
     */
    fun notifyListeners() {
        for (listener in listeners) {
            listener.onUserInfoChanged(store.getFirstName(""),
                    store.getLastName(""),
                    store.getEmail(""),
                    store.getLoyaltyNumber(""))
        }
    }

    /**
     * Nulling all four fields before one notification means listeners see a single change, not
     * four partial ones.
     */
    fun clearUserInfo() {
        store.setFirstName(null)
        store.setLastName(null)
        store.setEmail(null)
        store.setLoyaltyNumber(null)

        notifyListeners()
    }

    interface OnUserInfoChangedListener {
        fun onUserInfoChanged(firstName: String?, lastName: String?, email: String?, loyaltyNumber: String?)
    }
}
