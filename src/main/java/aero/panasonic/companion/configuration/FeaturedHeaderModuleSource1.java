/*
 * An empty class with no fields, and unlike the other module sources it implements no interface.
 */
package aero.panasonic.companion.configuration;

public class FeaturedHeaderModuleSource1 {

}
