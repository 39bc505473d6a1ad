/*
 * Maps a requirement name string to a Requirement value.
 */
package aero.panasonic.inflight.services.exconnect.v1;

class CaptchaRequirement {

    /**
     * CAPTCHA requirement types
     */
    public enum Requirement {
        YES,
        NO,
        NOT_FOUND;

        static Requirement getRequirementByName(String requirementName) {

            // Matching is exact and case-sensitive, so any other name, such as "yes", gives
            // NOT_FOUND; a null name throws NullPointerException, as a switch on String does.
            switch (requirementName) {

                case "YES":
                    return YES;

                case "NO":
                    return NO;

                default:
                    return NOT_FOUND;
            }

        }
    }

}
